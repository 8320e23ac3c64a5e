/*
 * Applies one fixed Typeface to spanned text. Setting it for both drawing and measuring keeps
 * measured widths consistent with the drawn glyphs.
 */
package com.dalnevan.uae.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
