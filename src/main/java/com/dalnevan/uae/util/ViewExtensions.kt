/*
 * View helpers: a lambda-based after-text listener for EditText, dp and px conversion using the
 * system display density, a throttled click-listener setter, and popup placement that opens above
 * the anchor when the anchor sits in the lower third of the screen.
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
import com.dalnevan.uae.util.ThrottledClickListener as DebouncedClickListener

fun EditText.addAfterTextChangedListener(afterTextChanged: (text: String) -> Unit) = addTextChangedListener(object : TextWatcher {
    // A null Editable is passed on as the text "null", because Kotlin's toString on a null
    // receiver returns that string.
    override fun afterTextChanged(editable: Editable?) { afterTextChanged.invoke(editable.toString()) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
})

fun pxToDp(px: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // System resources are used, so app-level density changes are ignored, and the result
    // truncates: at density 2.75, 100 px gives 36 dp.
    return (px / displayMetrics.density).toInt()
}

fun dpToPx(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Truncates as well: at density 2.75, 10 dp gives 27 px.
    return (dp * displayMetrics.density).toInt()
}

fun View.setDebouncedClickListener(doClick: (View)->Unit, debounceMillis : Long)
{
    val debounceListener = DebouncedClickListener(debounceMillis, doClick)
    setOnClickListener(debounceListener)
}

fun PopupWindow.showPopupAdjusted(context: Context, anchorView : View) {
    val location = IntArray(2)
    anchorView.getLocationOnScreen(location)

    val y = location[1]

    val size = this.contentView.run {
        // The content is measured without constraints so its natural height is known before the
        // popup is shown.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        Size(measuredWidth, measuredHeight)
    }
    // Compares the anchor's top on screen with two thirds of the display height. On a 2400 px
    // screen, an anchor below 1600 px gets the popup raised by its own height plus the anchor's
    // height, placing it above the anchor. The -250 dp horizontal offset applies in both cases.
    if(y > context.resources.displayMetrics.heightPixels * 2 / 3) {
        this.showAsDropDown(anchorView, dpToPx(-250) ,  -(size.height + anchorView.height))
    } else {
        this.showAsDropDown(anchorView,dpToPx(-250), 0)
    }
}
