/*
 * Builds a YuvTensorConverter from the presenter's coroutine scope and the view's UI context.
 */
package app.presenter

import image.yuv.YuvTensorConverter

class UiDispatcherFactory(private val presenter: LivenessPresenter, private val view: ConnectionState) : () -> Any {
    override fun invoke(): Any =
        YuvTensorConverter(presenter.coroutineScope, view.getUiContext())
}
