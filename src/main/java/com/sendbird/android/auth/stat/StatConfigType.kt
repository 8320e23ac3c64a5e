/*
 * Names the three stat categories and the server config key each one uses.
 */
package com.sendbird.android.auth.stat

enum class StatConfigType(val value: String) {
    DEFAULT("default"), DAILY("daily"), NOTIFICATION("realtime");

    companion object
}
