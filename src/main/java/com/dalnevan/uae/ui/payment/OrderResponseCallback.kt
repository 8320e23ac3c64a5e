/*
 * Serves as a Retrofit callback for calls with no response body, and both hooks are empty, so
 * success and failure are both dropped without any effect.
 */
package com.dalnevan.uae.ui.payment

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class OrderResponseCallback : VirginCallback<Void>() {
    override fun onError(call: Call<Void>, errorBody: ResponseBody, error: VirginError) {
        // Errors are ignored
    }

    override fun onSuccess(call: Call<Void>, response: Void?, requestResponse: Response<*>?) {
        // Nothing to do on success
    }
}
