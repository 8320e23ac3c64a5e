package com.sendbird.android.auth.internal.utils

/**
 * Time unit converter for [TimeSpan]
 */
internal object TimeConverter {
    /**
     * Convert [TimeSpan] to milliseconds
     * @param t time span
     * @return time in milliseconds
     */
    @JvmStatic
    fun toMillis(t: TimeSpan) = Milliseconds(t.unit.toMillis(t.value))

    /**
     * Convert [TimeSpan] to seconds
     * @param t time span
     * @return time in seconds
     */
    @JvmStatic
    fun toSeconds(t: TimeSpan) = Seconds(t.unit.toSeconds(t.value))
}
