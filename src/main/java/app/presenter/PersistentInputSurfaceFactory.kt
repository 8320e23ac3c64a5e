/*
 * Creates a persistent MediaCodec input surface, prepares a presenter recorder bound to it, then
 * releases that recorder and returns the surface. It throws IllegalStateException in image-capture
 * mode.
 */
package app.presenter

import android.media.MediaCodec
import android.view.Surface

class PersistentInputSurfaceFactory(private val presenter: LivenessPresenter) : () -> Surface {
    override fun invoke(): Surface {
        if (presenter.isImageCaptureMode()) throw IllegalStateException()
        val surface = MediaCodec.createPersistentInputSurface()
        val recorder = presenter.createRecorder(surface)
        recorder.prepare()
        recorder.release()
        return surface
    }
}
