/*
 * Callback pair for connection transitions, one method for each direction.
 */
package com.sendbird.android.auth

interface ConnectionStateListener {
    fun onDisconnect()

    fun onConnect()
}
