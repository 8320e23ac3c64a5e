package app.maps.camera

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

/**
 * Keeps compose views in the map's view tree without showing them.
 */
internal class ComposeHostView(context: Context): ViewGroup(context) {
    // Hosted views only take part in composition and are never drawn.
    override fun dispatchDraw(canvas: Canvas) {
    }

    /**
     * Children are never positioned, so they take no on-screen space.
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
    }
}
