package com.sendbird.android.auth.internal.utils

import android.os.Build

internal object ClockCompat {
    fun now(): Milliseconds {
        return currentTimeCompat()
    }

    private fun currentTimeCompat(): Milliseconds {
        // Clock is consulted only on API 33 and above; older versions read the system clock
        // directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Fall back to the system clock if the clock cannot provide a time
            val millis = try {
                Clock.instance().millis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
            millis.wrap()
        } else {
            System.currentTimeMillis().wrap()
        }
    }
}
