/*
 * Measures an OkHttp response's round trip in milliseconds, from sending the request to receiving
 * the response headers.
 */
package app.network2

import okhttp3.Response

internal fun Response.responseDurationMillis(): Long = receivedResponseAtMillis - sentRequestAtMillis
