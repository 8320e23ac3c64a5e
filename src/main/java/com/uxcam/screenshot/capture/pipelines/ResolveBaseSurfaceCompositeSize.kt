/*
 * Grows the composite bitmap size held in the two Ref out-parameters so it covers the activity's
 * decor view, never shrinking it.
 */
package com.uxcam.screenshot.capture.pipelines

import com.uxcam.screenshot.capture.FrameCaptureRequest
import kotlin.jvm.internal.Ref

internal fun resolveBaseSurfaceCompositeSize(
    request: FrameCaptureRequest,
    compositeBitmapWidth: Ref.IntRef,
    compositeBitmapHeight: Ref.IntRef
) {
    val decor = request.activity.window.peekDecorView() ?: request.activity.window.decorView
    // A decor that is not yet laid out (zero size) leaves both sizes untouched.
    if (decor.width > 0 && decor.height > 0) {
        compositeBitmapWidth.element = maxOf(compositeBitmapWidth.element, decor.width)
        compositeBitmapHeight.element = maxOf(compositeBitmapHeight.element, decor.height)
    }
}
