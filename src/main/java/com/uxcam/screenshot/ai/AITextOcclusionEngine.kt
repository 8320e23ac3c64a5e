/*
 * Declares a text-detection contract: prepare it with a context, then receive text rectangles
 * found in a bitmap through callbacks.
 */
package com.uxcam.screenshot.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.uxcam.screenshot.model.MLKitLanguage

interface AITextOcclusionEngine {
    fun initialize(context: Context)
    fun detectTextBoundingBoxes(
        bitmap: Bitmap,
        language: MLKitLanguage,
        onSuccess: (List<Rect>) -> Unit,
        onFailure: (Throwable) -> Unit
    )
}
