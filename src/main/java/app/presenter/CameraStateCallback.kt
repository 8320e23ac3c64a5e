/*
 * Handles camera device lifecycle callbacks for the presenter. On open it stores the device and
 * requests a capture session over the presenter's surfaces; the nested session callback stores the
 * session and starts the preview. A disconnect closes the device and clears the presenter's
 * reference to it, while device errors and failed session setup are logged and end the run through
 * the controller's shutDown.
 */
package app.presenter

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.SystemClock
import app.logging.SdkLogger
import app.util3.AppPreferences

class CameraStateCallback(private val presenter: LivenessPresenter, private val texture: SurfaceTexture) : CameraDevice.StateCallback() {

    override fun onDisconnected(device: CameraDevice) {
        // Any exception from closing the device or clearing the reference goes to the presenter's
        // onError instead of propagating.
        val self = presenter
        try {
            val message = "Camera ${self.getCameraId()} has been disconnected"
            SdkLogger.log("PureLiveLivenessSDK", message)
            device.close()
            self.setCameraDevice(null)
        } catch (ex2: Exception) {
            self.onError(ex2)
        }
    }

    override fun onError(device: CameraDevice, error: Int) {
        // A fatal device error is also persisted as a preferences flag before the run is shut
        // down.
        if (error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE) {
            AppPreferences.putFlag("com.calnevia.live.KEY_FATAL_DEVICE")
        }
        val errorTxt: String = when (error) {
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
            else -> "Unknown"
        }
        // For ERROR_CAMERA_IN_USE on camera 0 this reads "Camera 0 error: (1) Camera in use".
        val message = "Camera ${presenter.getCameraId()} error: ($error) $errorTxt"
        SdkLogger.log("PureLiveLivenessSDK", message)
        presenter.getController().shutDown(5, null, message)
    }

    override fun onOpened(device: CameraDevice) {
        val captureSessionCallback: CameraCaptureSession.StateCallback = SessionStateCallback(device, presenter)
        // The device is stored before the session is requested, so it is already set when the
        // session callbacks arrive on the presenter's handler.
        presenter.setCameraDevice(device)
        val self = presenter
        val surfaceTexture = texture
        try {
            device.createCaptureSession(self.getSurfaces(surfaceTexture), captureSessionCallback, self.getHandler())
        } catch (ex: Exception) {
            self.onError(ex)
        }
    }

    class SessionStateCallback(private val device: CameraDevice, private val presenter: LivenessPresenter) : CameraCaptureSession.StateCallback() {

        override fun onConfigureFailed(session: CameraCaptureSession) {
            val message = "Camera ${device.id} session configuration failed"
            SdkLogger.log("PureLiveLivenessSDK", message)
            presenter.getController().shutDown(5, null, message)
        }

        override fun onConfigured(session: CameraCaptureSession) {
            val self = presenter
            self.setSession(session)
            val androidVersion = android.os.Build.VERSION.SDK_INT
            // On API level 24 and below, any repeating request is stopped before the preview is
            // started.
            if (androidVersion <= 24) {
                session.stopRepeating()
            }
            self.startPreview(session)
            SystemClock.elapsedRealtime()
        }
    }
}
