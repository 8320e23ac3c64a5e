/*
 * Maps a camera id to a pair of that id and its characteristics, read through the presenter's
 * camera manager.
 */
package app.presenter

import android.hardware.camera2.CameraCharacteristics

class CameraCharacteristicsLoader(private val presenter: LivenessPresenter) : (String) -> Pair<String, CameraCharacteristics> {
    override fun invoke(cameraId: String): Pair<String, CameraCharacteristics> =
        cameraId to presenter.cameraManager.getCameraCharacteristics(cameraId)
}
