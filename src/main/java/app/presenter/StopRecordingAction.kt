/*
 * Stops the current capture and then notifies the presenter with the output path. In image-capture
 * mode it releases the YUV converter and the image capture; otherwise it releases the media
 * recorder. Release failures are swallowed so the recording flag is always cleared and
 * onRecordingStopped always runs.
 */
package app.presenter

import app.logging.SdkLogger

class StopRecordingAction(private val presenter: LivenessPresenter, private val path: String) : () -> Unit {
    override fun invoke() {
        SdkLogger.log("PureLiveLivenessSDK", "stop record media recorder before")

        if (presenter.isImageCaptureMode()) {
            try {
                presenter.getYuvConverter()?.release()
            } catch (e: Throwable) {
                // release failures are ignored
            }

            presenter.releaseImageCapture()
        } else {
            // Restarts the preview on the current session, if one exists, before the recorder is
            // released.
            presenter.getSession()?.let { presenter.startPreview(it) }
            try {
                presenter.getRecorder()?.release()
            } catch (e: Throwable) {
                // release failures are ignored
            }
            presenter.releaseRecorder()
        }
        // Mark the recording as ended
        presenter.getRecording().set(false)
        SdkLogger.log("PureLiveLivenessSDK", "stop record media recorder after")
        presenter.onRecordingStopped(path)
    }
}
