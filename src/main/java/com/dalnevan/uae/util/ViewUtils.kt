/*
 * Helpers for text input, px/dp conversion, throttled clicks and popup placement, with conversions
 * based on the system display density.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) =
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(t: Editable?) {
            // For a null Editable, toString gives the string "null", so the callback always
            // receives a non-null String.
            afterTextChanged.invoke(t.toString())
        }
    })

/**
 * Both conversions truncate toward zero. At a density of 2.75, 100 px gives 36 dp, and 36 dp
 * converts back to 99 px.
 */
fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun View.setThrottledClickListener(
    doClick: (View) -> Unit,
    delayMillis: Long,
) = setOnClickListener(ThrottledClickListener(delayMillis = delayMillis, doClick))

fun PopupWindow.showPopupAtAnchor(
    context: Context,
    anchorView: View,
) {
    val anchorLocation = IntArray(2)
    anchorView.getLocationOnScreen(anchorLocation)

    // Y-coordinate of the anchor on screen
    val yOffset = anchorLocation[1]

    // Measure the popup view to get its dimensions
    val popupView = contentView
    popupView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    val popupSize = Size(popupView.measuredWidth, popupView.measuredHeight)

    // The threshold uses integer math. On a 2400 px tall display it is 1600, so an anchor whose
    // top is below y=1600 opens upward, shifted up by the popup's measured height plus the
    // anchor's height. Both branches shift the popup left by 250 dp.
    if (yOffset > context.resources.displayMetrics.heightPixels * 2 / 3) {
        // If the anchor is in the lower third of the screen, show the popup above
        showAsDropDown(
            anchorView,
            dpToPx(-250),
            -(popupSize.height + anchorView.height),
        )
    } else {
        // Otherwise, show the popup below
        showAsDropDown(anchorView, dpToPx(-250), 0)
    }
}
