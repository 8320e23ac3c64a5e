/*
 * Flags a camera whose characteristics report no sensor orientation. It prefers the
 * CameraCharacteristics argument over the interop info, returns false when neither is given, and
 * never adds details.
 */
package emulator.detect

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo

class SensorOrientationChecker : ChannelBuilderParams {
    companion object {
        private val SENSOR_ORIENTATION_KEY = CameraCharacteristics.SENSOR_ORIENTATION
    }

    override fun check(
        chars: CameraCharacteristics?,
        camera2CameraInfo: Camera2CameraInfo?
    ): Pair<Boolean, Map<String, Any>> {
        val raw = if (chars != null) {
            chars.get(SENSOR_ORIENTATION_KEY) == null
        } else if (camera2CameraInfo != null) {
            camera2CameraInfo.getCameraCharacteristic(SENSOR_ORIENTATION_KEY) == null
        } else {
            false
        }
        return Pair(raw, mapOf())
    }
}
