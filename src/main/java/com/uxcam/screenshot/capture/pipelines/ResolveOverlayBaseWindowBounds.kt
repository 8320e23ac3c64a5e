/*
 * Writes the base decor view's on-screen position into the Ref out-parameters, and its size only
 * once laid out; an exception is swallowed, leaving unwritten refs as they were.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.View
import kotlin.jvm.internal.Ref

internal fun resolveOverlayBaseWindowBounds(
    baseDecorView: View,
    baseLeft: Ref.IntRef,
    baseTop: Ref.IntRef,
    baseWidth: Ref.IntRef,
    baseHeight: Ref.IntRef
) {
    try {
        val loc = IntArray(2)
        baseDecorView.getLocationOnScreen(loc)
        baseLeft.element = loc[0]
        baseTop.element = loc[1]
        // Size is skipped at zero so values already in the refs survive.
        if (baseDecorView.width > 0 && baseDecorView.height > 0) {
            baseWidth.element = baseDecorView.width
            baseHeight.element = baseDecorView.height
        }
    } catch (_: Exception) {
    }
}
