/*
 * Abstracts a socket client whose commands are sent with a request config and answered with a JSON
 * element.
 */
package com.sendbird.android.auth.network.client

import net.rentarex.RequestConfig

interface WebSocketClient2 {
    fun connect()
    fun disconnect()
    fun setSessionKey(key: String?)
    fun sendCommand(req: RequestConfig, command: String?): com.google.gson.JsonElement
}
