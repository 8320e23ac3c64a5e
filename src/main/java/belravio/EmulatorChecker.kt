/*
 * Runs a fixed set of named device checks against a camera's characteristics and info. Each
 * check's verdict and log go into one result map, and two of those verdicts combine into a single
 * Boolean. The checker map is built once and shared by every instance.
 */
package belravio

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import app.logging.PureLogger
import emulator.detect.BuildPropsChecker
import emulator.detect.CameraKeysChecker
import emulatordetect.DeviceCheck
import emulator.detect.FileProbeChecker
import emulator.detect.PropertyChecker
import emulator.detect.SensorOrientationChecker

internal class EmulatorChecker : BelraVio {

    companion object {
        /**
         * Built on first access and reused afterwards, so every call runs the same checker
         * objects.
         */
        private val lazyChecks = lazy {
            mapOf(
                "build_settings" to BuildPropsChecker(),
                "missing_orientation" to SensorOrientationChecker(),
                "missing_characteristics" to CameraKeysChecker(),
                "runtime_parameters" to PropertyChecker(),
                "emulator_files" to FileProbeChecker(),
            )
        }

        private fun getChecksMap(): Map<String, DeviceCheck> = lazyChecks.value
    }

    override fun check(
        characteristics: CameraCharacteristics,
        info: Camera2CameraInfo,
        logger: PureLogger?
    ): Pair<Boolean, Map<String, Any>> {
        // Holds pairs so each checker's two entries are added in order; the list becomes a map
        // after the loop.
        val map = mutableListOf<Pair<String, Any>>()
        getChecksMap().forEach { entry ->
            val key = entry.key
            val value = entry.value
            // A failing checker contributes no entries
            map.addAll(runCatching {
                val (emu, log) = value.check(characteristics, info)
                // Each checker adds two entries: its verdict under its key and its log under the
                // key plus "_log", for example build_settings and build_settings_log.
                listOf(key to emu, "${key}_log" to log)
            }
                .onFailure { t ->
                    PureLogger.logErrorMessage(logger, "Emulator checker $key: thrown error ${t.message}")
                }
                .getOrDefault(emptyList()))
        }
        val resultMap = map.toMap()

        // A missing entry from a failed checker, or a verdict that is not a Boolean, counts as
        // false here.
        val isPhysicalDevice = resultMap["build_settings"] as? Boolean ?: false
        val modifiedCharacteristic = resultMap["runtime_parameters"] as? Boolean ?: false
        // True only when both verdicts are true; for example, true and false gives false.
        val isAllModifyingCharacteristic = isPhysicalDevice && modifiedCharacteristic
        
        // The combined value is both the first element of the pair and the "result" entry of the
        // map.
        return isAllModifyingCharacteristic to (resultMap + mapOf("result" to isAllModifyingCharacteristic))
    }
}
