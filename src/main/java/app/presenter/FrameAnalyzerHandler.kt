/*
 * Rate-limits camera frames so that only frames arriving more than getDefaultErrorCode()
 * milliseconds after the session's stored timestamp are converted and passed to the current
 * processor. The stored timestamp is then reset to the current time. The conversion target size
 * depends on the current action: OneShot uses the video size with its dimensions swapped, and any
 * other action uses the preview size.
 */
package app.presenter

import android.os.SystemClock
import app.android.swapDimensions
import com.calnevia.live.core.model.PureLiveAction
import image.yuv.ImageFrame

internal class FrameAnalyzerHandler(
    private val presenter: LivenessSession,
) : (ImageFrame) -> Unit {
    override fun invoke(image: ImageFrame) {
        val now = SystemClock.elapsedRealtime()
        // The session start time serves as the last-handled timestamp, so with a value of 100, a
        // frame at 1050 after one at 1000 is skipped.
        if (now - presenter.getSessionStartTime() > presenter.getDefaultErrorCode()) {
            val imageSize = if (presenter.peekCurrentAction() == PureLiveAction.OneShot) {
                presenter.getVideoSize().swapDimensions()
            } else {
                presenter.getPreviewSize2()
            }
            val tfImage =
                runCatching {
                    presenter.getOrientationDetector()
                        .convert(image, imageSize, presenter.getOrientation())
                }
            // The timestamp is reset before the failure check, so a frame whose conversion fails
            // still uses up the interval.
            presenter.setSessionStartTime(now)
            if (tfImage.isFailure) {
                return
            }
            tfImage.getOrNull()?.let {
                presenter.getCurrentProcessor()?.processFrame(
                    it
                )
            }
        }
    }
}
