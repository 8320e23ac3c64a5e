/*
 * Builds a separate HTTP client and Retrofit instance for the flex endpoint returned by
 * cyberSourceBaseUrl, apart from the main gateway stack. The three functions are independent, so
 * the caller passes the client and the URL into provideCyberSourceRetrofit itself.
 */
package app.di2

import android.content.Context
import com.dalnevan.uae.api.HttpLoggingInterceptor
import com.dalnevan.uae.api.TlsSocketFactory
import com.dalnevan.uae.api.VirginGsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object CyberSourceModule {

    fun cyberSourceBaseUrl() = "https://api.cybersource.com/flex/v2/"

    /**
     * Both timeouts are 30 seconds, shorter than the main client's 80. TLS uses the injected
     * factory with its own trustManager, and no certificate pins are set here.
     */
    fun provideCyberSourceHttpClient(context: Context, tlsSocketFactory: TlsSocketFactory): OkHttpClient =
        OkHttpClient
            .Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .apply {
                followRedirects(true)
                readTimeout(30, TimeUnit.SECONDS)
                addNetworkInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Level.NONE))
                sslSocketFactory(tlsSocketFactory, tlsSocketFactory.trustManager)
            }
            .build()

    /**
     * Retrofit tries converter factories in the order they were added. String and primitive bodies
     * therefore go through the scalars converter, and every other type falls through to the
     * Gson-based one.
     */
    fun provideCyberSourceRetrofit(okHttpClientCybersource: OkHttpClient, CyberSource_BASE_URL: String): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(VirginGsonConverterFactory.createConverterFactory())
            .client(okHttpClientCybersource)
            .baseUrl(CyberSource_BASE_URL)
            .build()
    }

}
