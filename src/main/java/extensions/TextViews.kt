package extensions

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.extensions.encodeBytesBase64

/** Sets HTML text whose links can be tapped; a null view is ignored. */
fun TextView?.setLinkText(html: String?) = ViewVisibility.setLinkText(this, html)

/** Sets this label's text; a null view is ignored. */
fun TextView?.setLabel(text: String?) = ViewVisibility.setText(this, text)

/** Shows this label when [visible], otherwise hides it (GONE). */
fun View?.setLabelVisible(visible: Boolean) = ViewVisibility.setVisible(this, visible)

/** The colour state list [colorRes] for this context's theme. */
fun Context.getColorStateListCompat(@ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, colorRes)

/** These bytes in Base64, without line breaks. */
fun ByteArray.toBase64(): String = encodeBytesBase64()

/** The width of [context]'s display in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
