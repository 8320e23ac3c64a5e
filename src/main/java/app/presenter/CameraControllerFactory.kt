/*
 * Creates a new CameraController on each call, reading the presenter's camera owner and UI context
 * at that moment.
 */
package app.presenter

import camera.CameraController

class CameraControllerFactory(private val presenter: BasePresenter) : () -> CameraController {
    override fun invoke(): CameraController = CameraController(presenter.cameraOwner, presenter.host.uiContext)
}
