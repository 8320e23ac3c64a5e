/*
 * Resolves a deep link URI through a remote link API and passes the resulting JSON to a callback
 * on the main thread. init must be called first, because it stores a weak reference to the
 * activity, the API key and the Retrofit client. Until then getDeeplinkDetails fails at once. The
 * request runs on the IO dispatcher in the activity's lifecycleScope, so it ends when that
 * activity is destroyed.
 */
package deeplink

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.api.LinkApi
import network.json.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.lang.ref.WeakReference

class DeeplinkSDK {
    private var apiKey: String? = null
    private var api: LinkApi? = null

    fun getDeeplinkDetails(data: Uri, callback: DeeplinkCallback) {
        if (data.path!=null && api!=null) {
            // If the activity has been garbage-collected, the lookup fails without making any
            // request.
            val activityReference = activityRef?.get()
            if (activityReference!=null) {
                activityReference.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        try {
                            val link = api?.expandLink(apiKey!!, data.toString())
                            withContext(Dispatchers.Main) {
                                // A null result throws here, and the catch below turns that into
                                // onFailed.
                                callback.onSuccess(link!!)
                            }
                        } catch (e: Exception){
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                callback.onFailed()
                            }
                        }
                    }
                }
            } else {
                callback.onFailed()
            }
        } else {
            callback.onFailed()
        }
    }

    private var activityRef: WeakReference<ComponentActivity>? = null
    fun init(activity: ComponentActivity, apiKey:String) : DeeplinkSDK
    {
        try {
            activityRef = WeakReference(activity)
            this.apiKey = apiKey
            // If building the client throws, api stays null and every later lookup fails at once.
            api = Retrofit.Builder()
                // deeplink.base_url points the SDK at another link service, such as the stand-in of a local run.
                .baseUrl(System.getProperty("deeplink.base_url", "https://deeplinks.example/api/v1/"))
                .addConverterFactory(JsonConverterFactory())
                .client(OkHttpClient.Builder().build())
                .build().create(LinkApi::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returns the same instance so calls can be chained after init.
        return this
    }
}
