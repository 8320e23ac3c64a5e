/*
 * A Retrofit callback for calls whose result needs no handling: onSuccess and onError both ignore
 * the call, the body and the error.
 */
package com.dalnevan.uae.activity

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class EmptyApiCallback : VirginCallback<Void?>() {
    override fun onSuccess(call: Call<Void?>?, void: Void?, response: Response<*>?) {
        // No Handling Needed
    }

    override fun onError(call: Call<Void?>?, body: ResponseBody?, virginError: VirginError) {
        // No Handling Needed
    }
}
