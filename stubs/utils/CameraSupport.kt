// Stand-in for the face-liveness SDK's CameraSupport (absent from the tree): whether the device has a front camera.
package utils

import android.hardware.Camera

object CameraSupport {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun hasFrontCamera(): Boolean {
        val info = Camera.CameraInfo()
        return (0 until Camera.getNumberOfCameras()).any {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }
}
