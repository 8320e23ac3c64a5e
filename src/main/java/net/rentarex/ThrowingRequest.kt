/*
 * Public request whose body is built on demand and may fail with SendbirdException.
 */
package net.rentarex

import exception.SendbirdException
import okhttp3.RequestBody

interface ThrowingRequest : RequestConfig {
    @Throws(SendbirdException::class)
    fun createBody(): RequestBody
}
