package app.network.support

import okhttp3.Response

/**
 * @suppress
 */
internal val Response.latency: Long get() = receivedResponseAtMillis - sentRequestAtMillis
