// Stands in for the UAE PASS SDK's base of its token clients (absent from the tree's copy of the SDK).
package network

import ae.sdg.libraryuaepass.network.SDGAbstractHttpClient
import callback.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Holds a client's HTTP client and hands each call's answer to its callback. */
abstract class BaseAuthClient {
    protected lateinit var client: SDGAbstractHttpClient

    /** A 2xx answer with a body is a success; anything else, or no answer, an error. */
    protected fun <T> executeCall(call: Call<T>, callback: ApiCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onError("HTTP ${response.code()}")
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onError(t.message ?: t.toString())
            }
        })
    }
}
