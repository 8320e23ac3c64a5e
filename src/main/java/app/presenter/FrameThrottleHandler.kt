/*
 * Rate-limits camera frames before recognition, letting at most one frame per presenter frame
 * interval reach the recognizer and passing its result to the active recording.
 */
package app.presenter

import android.os.SystemClock
import camera.CapturedFrame
import com.calnevia.live.core.model.PureLiveAction
import util.sizeFor

class FrameThrottleHandler(private val presenter: BasePresenter) : (CapturedFrame) -> Unit {
    override fun invoke(image: CapturedFrame) {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strictly greater: with an interval of 100 and a last time of 1000, a
        // frame at 1100 is skipped and one at 1101 is checked.
        val canCheckFrame = (now - presenter.lastFrameTime) > presenter.frameInterval
        if (canCheckFrame) {
            val size =
                if (presenter.actionType == PureLiveAction.OneShot) {
                    presenter.oneShotSize.sizeFor()
                } else {
                    presenter.defaultSize
                }
            // Recognizer exceptions are caught here, so a failing frame is dropped instead of
            // escaping the camera callback.
            val frameResult = runCatching {
                presenter.recognizer.analyze(image, size, presenter.recognizerConfig)
            }
            // The timestamp advances even when recognition fails
            presenter.lastFrameTime = now
            // Nothing is submitted when recognition failed or no recording is active.
            frameResult.getOrNull()?.let { presenter.recording?.submitFrame(it) }
        }
    }
}
