/*
 * Proxy selector that defers to the system default selector and reports failed connections to it.
 * It falls back to a direct connection when no default exists or selecting throws.
 */
package com.sendbird.android.auth.network.client

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

internal class FallbackProxySelector : ProxySelector() {
    override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {
        getDefault()?.connectFailed(uri, address, e)
    }

    override fun select(uri: URI?): List<Proxy?> {
        return try {
            getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)
        } catch (e: Exception) {
            listOf(Proxy.NO_PROXY)
        }
    }
}
