/*
 * Reads a surface view's visibility, size and screen position into holders owned by the caller.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import kotlin.jvm.internal.Ref

private fun readSurfaceViewBounds(
    view: SurfaceView,
    isShown: Ref.BooleanRef,
    viewWidth: Ref.IntRef,
    viewHeight: Ref.IntRef,
    location: IntArray
) {
    isShown.element = view.isShown
    viewWidth.element = view.width
    viewHeight.element = view.height
    // Location is written only for a shown view with nonzero size; otherwise the array keeps its
    // old values.
    if (isShown.element && viewWidth.element > 0 && viewHeight.element > 0) {
        view.getLocationOnScreen(location)
    }
}
