/*
 * Fixed retry timeouts of 10, 30 and 60 seconds, built with Seconds.fromRaw.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.internal.utils.Seconds

class RetryTimeouts {
    val shortTimeout = Seconds.fromRaw(10L)

    val mediumTimeout = Seconds.fromRaw(30L)

    val longTimeout = Seconds.fromRaw(60L)
}
