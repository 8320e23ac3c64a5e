/*
 * Foreground or background state, which the app lifecycle observer holds in an atomic reference.
 */
package com.sendbird.android.auth

enum class AppForegroundState {
    FOREGROUND,
    BACKGROUND
}
