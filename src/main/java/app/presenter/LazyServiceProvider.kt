/*
 * Builds a new YuvTensorConverter from the session's config and view context on each call.
 */
package app.presenter

import image.yuv.YuvTensorConverter

class LazyServiceProvider(private val presenter: LivenessSession) : () -> YuvTensorConverter {
    override fun invoke(): YuvTensorConverter {
        return YuvTensorConverter(presenter.config, presenter.livenessView.uiContext)
    }
}
