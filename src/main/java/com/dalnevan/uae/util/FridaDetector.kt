/*
 * Decides whether the device looks tampered with. It first asks ChannelBuilderParams for a root
 * verdict, and only if that is false does it run four probes: known file paths, a local TCP
 * connect, a substring search of this process's memory map, and class lookups by name. The first
 * probe that returns true stops the rest. The file, port and map probes turn any Exception into
 * false. The class probe catches only ClassNotFoundException.
 */
package com.dalnevan.uae.util

import android.content.Context
import security.ChannelBuilderParams
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

object FridaDetector {

    /**
     * Checks for signs of Frida instrumentation
     */
    private fun isInstrumented(): Boolean {
        // The port probe runs first and can block for up to 200 ms on each port that does not
        // answer. Only after that do the file, map and class probes run.
        return (hasFridaPort() || hasFridaFiles() || hasFridaMaps() || hasFridaClasses())
    }

    private fun hasFridaFiles(): Boolean {
        val paths = listOf(
            "/data/local/tmp/frida-server",
            "/data/local/tmp/frida-*",
            "/system/bin/frida-server",
            "/data/local/tmp/frida-gadget.so",
        )

        return paths.any { path ->
            try {
                File(path).exists()
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun hasFridaClasses(): Boolean {
        val classes = listOf(
            "com.frida",
            "re.frida",
            "frida",
        )

        return classes.any { className ->
            try {
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    private fun hasFridaPort(): Boolean {
        val ports = listOf(27042, 27043)
        return ports.any { port ->
            try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress("127.0.0.1", port), 200)
                    true
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun hasFridaMaps(): Boolean {
        return try {
            val maps = File("/proc/self/maps").readText()
            maps.contains("frida") || maps.contains("frida-gadget")
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true if the device shows a root indicator or Frida instrumentation.
     */
    fun isDeviceTampered(context: Context): Boolean {
        // 1. Check if the device has any root indicator
        val hasRoot = ChannelBuilderParams(context).isRooted()
        if (hasRoot) {
            return true
        }

        // 2. Otherwise check for Frida instrumentation
        return isInstrumented()
    }
}
