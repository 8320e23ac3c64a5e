/*
 * Wraps an Android ViewGroup as a LayoutInfo whose equality and hash code depend only on the
 * wrapped view. Two wrappers of the same view are therefore equal.
 */
package com.uxcam.internals.screenaction

import android.view.View
import android.view.ViewGroup

internal class AndroidViewInfo(view: ViewGroup) : LayoutInfo() {

    val view: View = view

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidViewInfo) return false

        // The comparison uses the view's own equals.
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "AndroidViewInfo(view=$view)"
    }

}
