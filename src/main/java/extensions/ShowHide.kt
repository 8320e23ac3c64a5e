package extensions

import android.view.View

/** Makes [view] visible; a null view is ignored. */
fun show(view: View?) = ViewVisibility.show(view)

/** Hides [view] so it takes no space (GONE); a null view is ignored. */
fun hide(view: View?) = ViewVisibility.hide(view)

/** Shows [view] when [visible], otherwise hides it (GONE). */
fun setVisibleOrGone(view: View?, visible: Boolean) = ViewVisibility.setVisible(view, visible)

/** True when [text] holds at least one character. */
fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()
