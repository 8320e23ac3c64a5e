package com.sendbird.android.auth

/**
 * Describes the interface that state listener can implement.
 */
interface AppStateListener {
    /**
     * Detects background-state
     */
    fun onBackground()

    /**
     * Detects foreground-state
     */
    fun onForeground()
}
