/*
 * Bridges a PixelCopy completion callback to a suspended coroutine, resuming it with true only on
 * success.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.PixelCopy
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class SurfaceViewCopyListener(
    private val cont: CancellableContinuation<Boolean>
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        cont.resume(copyResult == PixelCopy.SUCCESS)
    }
}
