/*
 * Decides whether the device should be treated as compromised by combining RootDetector's root
 * check with local Frida probes. isDeviceCompromised is the only public entry point. It runs the
 * root check first and falls through to isFridaDetected only when that check returns false. The
 * probes turn the exceptions they catch into false, so a probe that cannot run reads as not
 * detected.
 */
package com.dalnevan.uae.util

import android.content.Context
import security.RootDetector
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

object AntiFridaDetector {

    /**
     * Frida checks on top of RootDetector:
     *  - frida-server default ports 27042 and 27043 (via socket)
     *  - known frida file paths
     *  - frida libraries mapped into the process (/proc/self/maps)
     *  - frida class names (Class.forName)
     */
    private fun isFridaDetected(): Boolean {
        // The probes run in this order and stop at the first true. The port probe can block for up
        // to 200 ms per port before the others run.
        return hasFridaPorts()   ||
               hasFridaFiles()   ||
               hasFridaMaps()    ||
               hasFridaClasses()
    }

    private fun hasFridaFiles(): Boolean {
        return listOf(
            "/data/local/tmp/frida-server",
            "/data/local/tmp/frida-*",
            "/system/bin/frida-server",
            "/data/local/tmp/frida-gadget.so"
        ).any {
            // A file counts only if it exists at exactly this path. An exception from the check is
            // treated as absent.
            try { File(it).exists() } catch (_: Exception) { false }
        }
    }

    private fun hasFridaClasses(): Boolean {
        return listOf(
            "com.frida",
            "re.frida",
            "frida"
        ).any {
            // A name counts as present when it resolves through the caller's class loader. Only
            // ClassNotFoundException maps to false; other loading errors propagate.
            try { Class.forName(it); true } catch (_: ClassNotFoundException) { false }
        }
    }

    private fun hasFridaPorts(): Boolean {
        return listOf(27042, 27043).any { port ->
            try {
                // A TCP connect to loopback that succeeds within the 200 ms timeout means
                // something is listening on that port, and use closes the socket either way. A
                // refused, timed-out or otherwise failing connect returns false.
                Socket().use { s ->
                    s.connect(InetSocketAddress("127.0.0.1", port), 200)
                    true
                }
            } catch (_: Exception) { false }
        }
    }

    private fun hasFridaMaps(): Boolean {
        return try {
            // Reads the whole memory map of this process and does a plain substring search. An
            // unreadable map yields false.
            val maps = File("/proc/self/maps").readText()
            maps.contains("frida") || maps.contains("frida-gadget")
        } catch (_: Exception) { false }
    }

    fun isDeviceCompromised(context: Context): Boolean {
        // Because || short-circuits, the Frida probes run only when RootDetector does not flag the
        // device.
        val common = RootDetector(context)
        return common.isRooted() || isFridaDetected()
    }

}
