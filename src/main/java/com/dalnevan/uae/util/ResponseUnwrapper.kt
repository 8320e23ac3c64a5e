package com.dalnevan.uae.util

import app.network3.unwrapResponse
import retrofit2.Response

/** The data repositories' way of reading a gateway answer: its body, or the gateway's error thrown. */
object ResponseUnwrapper {
    fun <T> unwrap(response: Response<T>): T = response.unwrapResponse()
}
