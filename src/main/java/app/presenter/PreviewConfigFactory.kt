/*
 * Builds an ImageCaptureEncoder sized to the capture size when the presenter asks for it, or else
 * to the preview size. It is wired to the presenter's coroutine scope and capture listener.
 */
package app.presenter

import image.yuv.ImageCaptureEncoder

class PreviewConfigFactory(private val presenter: LivenessPresenter) : () -> Any {
    override fun invoke(): Any {
        val size = if (presenter.useCaptureSize()) presenter.getCaptureSize() else presenter.getPreviewSize()
        return ImageCaptureEncoder(
            size.width,
            size.height,
            presenter.coroutineScope,
            true,
            presenter.captureListener
        )
    }
}
