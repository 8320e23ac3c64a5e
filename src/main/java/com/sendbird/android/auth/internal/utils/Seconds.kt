/*
 * Wraps a count of seconds as a TimeSpan that can be converted to milliseconds and used to work
 * out how much of a retry delay is left.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.TimeUnit
import kotlin.math.max
import logging2.Logger2

/**
 * Time span in seconds
 * @property value Long value in seconds
 */
@JvmInline
value class Seconds(override val value: Long) : TimeSpan {
    override val unit: TimeUnit
        get() = TimeUnit.SECONDS

    fun toMillis(): Milliseconds = TimeConverter.toMillis(this)

    /**
     * whenApplied is an epoch-millisecond time: Seconds(5) applied 2000 ms ago leaves 3000 ms, and
     * a delay already past clamps to 0.
     */
    fun computeRemainingRetryAfter(whenApplied: Long): Milliseconds {
        val elapsed = System.currentTimeMillis() - whenApplied
        val remaining = Milliseconds(max(toMillis().value - elapsed, 0L))
        Logger2.dev("getRemainingRetryAfter: elapsed=$elapsed, remaining=$remaining")
        return remaining
    }

    operator fun plus(other: Seconds): Seconds = Seconds(value + other.value)
}
