/*
 * Stamps each outgoing request with device, locale, app and SDK identification headers and a fresh
 * random trace ID, then passes it down the chain.
 */
package app.network.interceptors

import android.content.Context
import android.os.Build
import app.util3.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class HeaderInterceptor(private val context: Context?) : Interceptor {

    @Suppress("ktlint:standard:max-line-length")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Brand falls back to the manufacturer when it is empty or literally "unknown", and to
        // "unknown" when both are empty. For example, an empty brand with manufacturer "M" and
        // model "X1" gives the family "M X1".
        val brand = DeviceInfo.instance.getBrand()
            .takeIf { it.isNotEmpty() && it != "unknown" }
            ?: DeviceInfo.instance.getManufacturer().takeIf { it.isNotEmpty() } ?: "unknown"
        val model = DeviceInfo.instance.getModel().takeIf { it.isNotEmpty() } ?: "unknown"

        // On API 24 and up the locale is the first entry of the configuration's locale list, and
        // on older versions it is the single deprecated field. A null context leaves it null, so
        // the locale header is sent empty.
        val locale = context?.resources?.configuration?.let { config ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.locales[0]
            } else {
                @Suppress("DEPRECATION")
                config.locale
            }
        }

        // addHeader appends, so a same-named header already on the request stays beside these. The
        // TraceID is a new UUID on every call, and LoggingInterceptor reads it back as the request
        // ID only if this interceptor runs before it.
        val request = chain.request().newBuilder()
            .addHeader("X-Lamb-Device-Platform", "android")
            .addHeader("X-Lamb-Device-OS-Version", Build.VERSION.RELEASE)
            .addHeader("X-Lamb-Device-Family", "$brand $model")
            .addHeader("X-Lamb-Device-Locale", locale?.language ?: "")
            .addHeader("X-Lamb-App-Identifier", context?.packageName ?: "")
            .addHeader("X-Lamb-App-Version", "8.7.4")
            .addHeader("X-Lamb-App-Build", "80704")
            .addHeader("X-Lamb-OZSDK-Version", "8.7.4")
            .addHeader("X-Forensic-SDK-Version", "8.7.4")
            .addHeader("X-Forensic-SDK-Build", "80704")
            .addHeader("X-Forensic-SDK-Bundle-ID", context?.packageName ?: "")
            .addHeader("X-Lamb-TraceID", UUID.randomUUID().toString())
        return chain.proceed(request.build())
    }
}
