/*
 * Runs every named probe in CHECKS against the filesystem and reports each result in the details,
 * keyed by probe name. Each probe is a lambda, so it runs again on every call of check rather than
 * once when the class loads. The nested FileChecks object holds the two probe routines. One tests
 * whether any path in a list exists, and the other searches two /proc files for goldfish marker
 * text.
 */
package emulator.detect

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import java.io.File

class FileProbeChecker : ChannelBuilderParams {
    companion object {
        /**
         * These markers are matched as case-sensitive substrings of the /proc file text.
         */
        val GOLDFISH_NAMES = arrayOf("goldfish")
        val PIPE_PATHS = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
        val X86_FILES =
            arrayOf(
                "ueventd.android_x86.rc",
                "x86.prop",
                "ueventd.ttVM_x86.rc",
                "init.ttVM_x86.rc",
                "fstab.ttVM_x86",
                "fstab.vbox86",
                "init.vbox86.rc",
                "ueventd.vbox86.rc",
            )
        val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
        val NOX_FILES = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

        /**
         * mapOf keeps insertion order and mapValues preserves it, so the details list the results
         * in this order.
         */
        private val CHECKS: Map<String, () -> Boolean> = mapOf(
            "ANDY_FILES" to { FileChecks.anyFileExists(ANDY_FILES) },
            "NOX_FILES" to { FileChecks.anyFileExists(NOX_FILES) },
            "QEMU_FILES" to { FileChecks.hasGoldfishInProcFiles() },
            "PIPES" to { FileChecks.anyFileExists(PIPE_PATHS) },
            "X86_FILES" to { FileChecks.anyFileExists(X86_FILES) },
        )
    }

    override fun check(
        chars: CameraCharacteristics?,
        camera2CameraInfo: Camera2CameraInfo?
    ): Pair<Boolean, Map<String, Any>> {
        // The flag is always set; the individual results are reported in the details.
        val details = CHECKS.mapValues { (_, fn) -> fn() }
        return Pair(true, details)
    }

    object FileChecks {
        /**
         * Returns true at the first path that exists, and false for an empty array. Only existence
         * is tested; nothing is opened or read.
         */
        fun anyFileExists(files: Array<String>): Boolean {
            for (file in files) {
                if (File(file).exists()) {
                    return true
                }
            }
            return false
        }

        fun hasGoldfishInProcFiles(): Boolean {
            val procFiles = arrayOf(
                "/proc/tty/drivers",
                "/proc/cpuinfo"
            )
            for (path in procFiles) {
                val file = File(path)
                // A missing or unreadable file is skipped and does not end the probe.
                if (file.exists() && file.canRead()) {
                    // Any failure while opening or reading is caught and the next path is tried,
                    // so this probe never throws.
                    try {
                        // Only the first 1024 bytes of each file are inspected.
                        val buffer = ByteArray(1024)
                        file.inputStream().use {
                            it.read(buffer)
                        }
                        // The bytes are decoded with the default charset. The marker is plain
                        // ASCII, so it is found whatever that charset is.
                        val content = String(buffer)

                        val hasMarker = GOLDFISH_NAMES.any { marker ->
                            content.contains(marker)
                        }

                        if (hasMarker) {
                            // Stops at the first file that contains a marker, so /proc/cpuinfo is
                            // read only when /proc/tty/drivers has none.
                            return true
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
            return false
        }
    }
}
