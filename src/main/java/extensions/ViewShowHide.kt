package extensions

import android.view.View

/** Makes this view visible; a null view is ignored. */
fun View?.show() = ViewVisibility.show(this)

/** Hides this view so it takes no space (GONE); a null view is ignored. */
fun View?.hide() = ViewVisibility.hide(this)
