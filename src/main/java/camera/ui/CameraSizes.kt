/*
 * Picks camera output sizes and tells when the sensor and display axes are swapped. Both size
 * choosers keep only exact 4:3 sizes within a width cap. Both fall back to 640x480 when the
 * choices are null or none pass, and they differ only in how they pick among the sizes that
 * remain. chooseVideoSize first logs the device and every offered size, and it may return an A/B
 * size instead.
 */
package camera.ui

import android.util.Size
import android.view.Surface
import app.logging.PureLogger
import app.util3.DeviceInfo
import kotlin.math.abs

object CameraSizes {

    /**
     * Width 4 to height 3; the caps and the fallbacks derive their heights from it.
     */
    private val ASPECT_RATIO = Size(4, 3)

        /**
         * Picks the 4:3 size up to 1280 wide whose area is closest to [width] x [height].
         */
        fun chooseClosestPreviewSize(choices: Array<Size>?, width: Int, height: Int): Size {
            // Example: for 1920x1080 (area 2073600), 1280x960 (difference 844800) beats 960x720
            // (difference 1382400).
            val desiredArea = width * height
            // Cap of 1280x960, since 3*1280/4 = 960.
            val maxPreviewSize = Size(1280, ASPECT_RATIO.height * 1280 / ASPECT_RATIO.width)
            return choices
                ?.asSequence()
                .orEmpty()
                .filter {
                    // Exact 4:3 check by cross-multiplying: 640x480 gives 640*3 = 1920 = 480*4 and
                    // passes, while 1920x1080 fails.
                    it.width * ASPECT_RATIO.height == it.height * ASPECT_RATIO.width &&
                            it.width <= maxPreviewSize.width &&
                            it.height <= maxPreviewSize.height
                }
                .minByOrNull { abs(desiredArea - it.width * it.height) }
                ?: Size(640, ASPECT_RATIO.height * 640 / ASPECT_RATIO.width)
        }

        /**
         * Given [choices] of [Size]s supported by a camera, returns [abTestResolution] if it is supported,
         * otherwise the widest 4:3 one up to 960 wide
         */
        fun chooseVideoSize(choices: Array<Size>?, abTestResolution: Size?): Size {
            PureLogger.log("PureLiveLivenessSDK", "Device ${DeviceInfo.manufacturer} ${DeviceInfo.model} ${DeviceInfo.display}")
            PureLogger.log("PureLiveLivenessSDK", "Camera resolutions: ")
            choices?.forEach {
                PureLogger.log("PureLiveLivenessSDK", "  $it")
            }
            // Returned only when this exact size is among the choices; otherwise the default
            // algorithm runs.
            if (abTestResolution != null && choices?.contains(abTestResolution) == true) {
                PureLogger.log("PureLiveLivenessSDK", "Video record resolution by ab configuration $abTestResolution")
                return abTestResolution
            }
            PureLogger.log("PureLiveLivenessSDK", "Video record resolution by default algorithm")
            // Cap of 960x720; the widest 4:3 size under it wins.
            val maxPreviewSize = Size(960, ASPECT_RATIO.height * 960 / ASPECT_RATIO.width)
            return choices
                ?.asSequence()
                .orEmpty()
                .filter {
                    it.width * ASPECT_RATIO.height == it.height * ASPECT_RATIO.width &&
                            it.width <= maxPreviewSize.width &&
                            it.height <= maxPreviewSize.height
                }
                .maxByOrNull { it.width }
                ?: Size(640, ASPECT_RATIO.height * 640 / ASPECT_RATIO.width)
        }

        fun isSwappedDimensions(sensorOrientation: Int, displayRotation: Int): Boolean {
            // True when the display is at ROTATION_0 or ROTATION_180 and the sensor is at 90 or
            // 270, or the reverse, e.g. sensor 90 with ROTATION_0; any other sensor angle gives
            // false.
            return ((displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180) &&
                    (sensorOrientation == 90 || sensorOrientation == 270)) ||
                    ((displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) &&
                            (sensorOrientation == 0 || sensorOrientation == 180))
        }
}
