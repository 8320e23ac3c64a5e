package com.dalnevan.uae.activity

import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/** Callback that ignores both the response and the error. */
internal class NoOpCallback : VirginCallback<Void>() {
    /**
     * For calls whose outcome needs no handling. Neither success nor failure reaches the user.
     */
    override fun onSuccess(call: Call<Void>, value: Void?, response: Response<*>) = Unit
    override fun onError(call: Call<Void>, body: ResponseBody?, virginError: VirginError) = Unit
}
