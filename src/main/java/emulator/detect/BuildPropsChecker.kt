/*
 * Reads the seven Build identity fields on each call and tests them against fixed prefix, suffix
 * and substring markers that are typical of emulator builds. It returns true at the first match,
 * together with all the raw values. The camera arguments that the shared check signature requires
 * are ignored.
 */
package emulator.detect

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.interop.Camera2CameraInfo

class BuildPropsChecker : ChannelBuilderParams {
    companion object {
        private val HARDWARE_MARKERS = listOf("goldfish", "ranchu")

        private val MODEL_MARKERS = listOf("google_sdk", "Emulator", "Android SDK built for x86")

        private val PRODUCT_MARKERS = listOf(
            "sdk_google", "google_sdk", "sdk", "sdk_x86", "sdk_gphone64_arm64",
            "vbox86p", "emulator", "simulator"
        )
    }

    override fun check(
        chars: CameraCharacteristics?,
        camera2CameraInfo: Camera2CameraInfo?
    ): Pair<Boolean, Map<String, Any>> {
        val brand = Build.BRAND
        val device = Build.DEVICE
        val fingerprint = Build.FINGERPRINT
        val hardware = Build.HARDWARE
        val model = Build.MODEL
        val manufacture = Build.MANUFACTURER
        val product = Build.PRODUCT

        val raw = when {
            // Both brand and device must start with "generic", so a generic brand alone does not
            // match.
            brand.startsWith("generic") && device.startsWith("generic") -> true
            fingerprint.startsWith("generic") -> true
            fingerprint.startsWith("unknown") -> true
            // All tests are case-sensitive. A fingerprint ending "/release-keys" falls through
            // this branch, and one ending "/dev-keys" matches it.
            fingerprint.endsWith("/dev-keys") -> true

            HARDWARE_MARKERS.any { hardware.contains(it) } -> true

            MODEL_MARKERS.any { model.contains(it) } -> true

            manufacture.contains("Genymotion") -> true

            // This is a substring test, so "sdk" also matches a product such as
            // "sdk_gphone64_arm64".
            PRODUCT_MARKERS.any { product.contains(it) } -> true

            else -> false
        }

        // The details are built whatever the verdict, so callers see the values even when raw is
        // false.
        val details = mapOf(
            "brand" to brand,
            "device" to device,
            "fingerprint" to fingerprint,
            "hardware" to hardware,
            "model" to model,
            "manufacture" to manufacture,
            "product" to product,
        )

        return Pair(raw, details)
    }
}
