/*
 * Runs the getprop command and splits its output into name and value pairs. Only pairs for a fixed
 * set of properties are kept. The device is flagged when any QEMU property is present at all, or
 * when any expected property has its listed value. Names and values keep their square brackets, so
 * the lookup tables store bracketed strings.
 */
package emulator.detect

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import java.io.BufferedReader
import java.io.InputStreamReader

class PropertyChecker : ChannelBuilderParams {
    companion object {
        private val QEMU_PROPS =
            setOf(
                "[qemu.sf.fake_camera]",
                "[ro.kernel.qemu.avd_name]",
            )

        /**
         * Values are compared after trimming. For example, the line "[ro.secure]: [0]" gives the
         * key "[ro.secure]" and the value " [0]", which trims to "[0]" and matches.
         */
        private val EXPECTED_PROPS =
            hashMapOf(
                "[ro.debuggable]" to "[1]",
                "[ro.secure]" to "[0]",
                "[ro.build.characteristics]" to "[emulator]",
                "[ro.product.build.tags]" to "[dev-keys]",
                "[ro.build.type]" to "[userdebug]",
                "[ro.build.user]" to "[android-build]",
            )
    }

    override fun check(
        chars: CameraCharacteristics?,
        camera2CameraInfo: Camera2CameraInfo?
    ): Pair<Boolean, Map<String, Any>> {
        val proc = Runtime.getRuntime().exec("getprop")
        val reader = BufferedReader(InputStreamReader(proc.inputStream, Charsets.UTF_8))

        // getprop prints one "[name]: [value]" line per property.
        val map = try { reader.use { r ->
            r
                .readLines()
                .mapNotNull { line ->
                    val parts = line.split(":")
                    if (parts.size > 1) {
                        parts[0] to parts[1]
                    } else {
                        null
                    }
                }.filter { it.first in QEMU_PROPS || it.first in EXPECTED_PROPS.keys }
                .toMap()
        } } finally {
            // This cleanup runs even if reading fails: it closes the remaining streams, destroys
            // the process and waits for it to exit.
            proc.outputStream.close()
            proc.errorStream.close()
            proc.destroy()
            proc.waitFor()
        }

        val raw =
            map.any { (key, value) ->
                key in QEMU_PROPS || EXPECTED_PROPS[key] == value.trim()
            }

        return Pair(raw, map)
    }
}
