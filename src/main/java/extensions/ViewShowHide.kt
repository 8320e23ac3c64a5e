package extensions

import android.view.View

/** Makes this view visible; a null view is ignored. */
fun View?.show() = ViewVisibility.show(this)

/** Hides this view so it takes no space (GONE); a null view is ignored. */
fun View?.hide() = ViewVisibility.hide(this)

/** The same as [show]. */
fun View?.visible() = show()

/** The same as [hide]. */
fun View?.gone() = hide()

/** The same as [show]. */
fun View?.setVisible() = show()

/** The same as [hide]. */
fun View?.setGone() = hide()

/** Hides this view but keeps its space (INVISIBLE); a null view is ignored. */
fun View?.setInvisible() {
    this?.visibility = View.INVISIBLE
}

/** Shows this view when [visible], otherwise hides it (GONE). */
fun View?.setVisibleOrGone(visible: Boolean) = ViewVisibility.setVisible(this, visible)
