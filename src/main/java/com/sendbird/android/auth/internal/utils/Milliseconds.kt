/*
 * Inline millisecond span whose seconds conversion divides by 1000.0 before ceil. So 1001 ms gives
 * 2 seconds and -1500 ms gives -1.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.TimeUnit
import kotlin.math.ceil

@JvmInline
internal value class Milliseconds(override val value: Long) : TimeSpan {
    override val unit get() = TimeUnit.MILLISECONDS

    // Rounds up to whole seconds.
    fun toSecondsCeil() = Seconds(ceil(value / 1000.0).toLong())
}
