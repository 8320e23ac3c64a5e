/*
 * VirginCallback for calls with a Void body whose success and error handlers both have empty
 * bodies, so the response, error body and VirginError are dropped.
 */
package com.dalnevan.uae.ui.chat

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ErrorCallback : VirginCallback<Void>() {
    override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>) {}
    override fun onError(call: Call<Void>, body: ResponseBody?, virginError: VirginError) {}
}
