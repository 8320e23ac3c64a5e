/*
 * Converts a Long size between bytes, kilobytes and megabytes using 1024-based factors.
 */
package com.sendbird.android.auth.internal.utils

enum class SizeUnit {
    BYTE, KILOBYTE, MEGABYTE;

    fun toByte(value: Long): Long = when (this) {
        BYTE -> value
        KILOBYTE -> value * BYTE_TO_KB
        MEGABYTE -> value * BYTE_TO_KB * BYTE_TO_KB
    }

    fun toKiloByte(value: Long): Long = when (this) {
        BYTE -> value / BYTE_TO_KB
        KILOBYTE -> value
        MEGABYTE -> value * BYTE_TO_KB
    }

    /**
     * Converting to a larger unit uses integer division and truncates, so
     * BYTE.toMegaByte(1_572_864) gives 1.
     */
    fun toMegaByte(value: Long): Long = when (this) {
        BYTE -> value / BYTE_TO_MB
        KILOBYTE -> value / BYTE_TO_KB
        MEGABYTE -> value
    }

    companion object {
        private const val BYTE_TO_KB = 1024L
        private const val BYTE_TO_MB = 1024L * 1024L
    }
}
