/*
 * Flags a camera that lacks any of seven sensor calibration characteristics. It reads them from a
 * CameraCharacteristics object when one is given, and otherwise through the Camera2 interop info.
 */
package emulator.detect

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo

class CameraKeysChecker : ChannelBuilderParams {
    companion object {
        private val CAMERA_KEYS: List<CameraCharacteristics.Key<*>> = listOf(
            CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN,
            CameraCharacteristics.SENSOR_COLOR_TRANSFORM1,
            CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE,
            CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION,
            CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE,
            CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL,
            CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY,
        )
    }

    override fun check(
        chars: CameraCharacteristics?,
        camera2CameraInfo: Camera2CameraInfo?
    ): Pair<Boolean, Map<String, Any>> {
        // The raw CameraCharacteristics takes precedence. With neither source the result is false,
        // and the details map is always empty.
        val raw = if (chars != null) {
            // One missing key is enough to flag the camera.
            CAMERA_KEYS.any { chars.get(it) == null }
        } else if (camera2CameraInfo != null) {
            CAMERA_KEYS.any { camera2CameraInfo.getCameraCharacteristic(it) == null }
        } else {
            false
        }
        return Pair(raw, mapOf())
    }
}
