/*
 * Assembles the main gateway stack: a base URL, one pinned and intercepted OkHttpClient, and two
 * Retrofit instances built over that client. One Retrofit converts with the Gson-based factory and
 * the other with kotlinx serialization. Each Retrofit takes the client and the base URL, and the
 * API proxies are made from whichever Retrofit the caller supplies. Nothing here caches, so every
 * call builds a new object.
 */
package app.di2

import android.content.Context
import api2.TalviRexApi
import api2.BalanceApi
import api2.ConsentApi
import api2.PlansApi
import api2.SimDetailsApi
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.HeadersInterceptor
import com.dalnevan.uae.api.HttpLoggingInterceptor
import com.dalnevan.uae.api.TlsSocketFactory
import com.dalnevan.uae.api.VirginGsonConverterFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Unknown keys in a response are skipped instead of failing decoding. Lenient mode also
     * accepts loosely formatted JSON, such as unquoted strings.
     */
    private fun JsonBuilder.configureJson() {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Retrofit requires the trailing slash; relative endpoint paths resolve against it. The setting
     * api.base_url points the app at another gateway, as in ApiClient2.
     */
    fun provideBaseUrl(): String = System.getProperty("api.base_url", "https://wsc.carrier.example/")

    fun provideTlsSocketFactory(): TlsSocketFactory = TlsSocketFactory()

    fun provideChuckerInterceptor(context: Context): ChuckerInterceptor {
        return ChuckerInterceptor(context)
    }

    fun provideVirginRequestInterceptor(
        context: Context,
    ): HeadersInterceptor {
        return HeadersInterceptor(context)
    }

    /**
     * Only the hosts named in the pinner are pinned. A request to any other host, including a
     * gateway chosen through api.base_url, gets only ordinary chain validation. For a pinned host,
     * OkHttp accepts the connection when at least one listed hash matches a certificate in the
     * verified chain.
     */
    fun provideOkHttpClient(
        context: Context,
        tlsSocketFactory: TlsSocketFactory,
        virginRequestInterceptor: HeadersInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        "wsc.carrier.example",
                        "sha256/+/HNPzjiHBFNY7+ew5yZUB0IwnJ65RyjEnr+kSW7+MQ=",
                        "sha256/+/vBqVJUfNFkR8SzNg0a/GlLl9n3S7UrcEpQ6gV29w8o=",
                        "sha256//vBqVJUfNFkR8SzNg0a/GlLl9n3S7UrcEpQ6gV29w8o=",
                        "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="
                    )
                    .add(
                        "checkout.payfort.com",
                        "sha256/dR6LDcy1s8zyFsAHhAoTjB3q1sGf2spHjOgEsLZhCoA=",
                        "sha256/3ndsL4+gkpQmUNr66xMhDaJq5A1UBbmbvAjnLAWa+1A=",
                        "sha256/etZOUD4rzcTMps9uOSVsLQaGMaHwNp7FDh7FhsaDRdY=",
                        "sha256/ur1w642tbvImFyHA3GUaRiV5LjVwRRcgHmY0kCwWqVs="
                    )
                    .build()
            )
            .connectTimeout(80, TimeUnit.SECONDS)
            .apply {
                // Application interceptors run in the order they were added: the content-type
                // interceptor first, then the headers interceptor. The logging interceptor is a
                // network interceptor, so it sees each request after both of them, once for every
                // network hop, redirects included.
                followRedirects(true)
                readTimeout(80, TimeUnit.SECONDS)
                addInterceptor(ApiClient2.CONTENT_TYPE_INTERCEPTOR)
                addNetworkInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Level.NONE))
                addInterceptor(virginRequestInterceptor)
                // Unlike the flex client, this one validates against the factory's
                // systemDefaultTrustManager, and the pinner's checks are applied on top of that.
                sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemDefaultTrustManager())
            }
            .build()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient, BASE_URL: String): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(VirginGsonConverterFactory.createConverterFactory())
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * Each call returns a new Json instance configured by configureJson.
     */
    fun provideJson() = Json { configureJson() }

    /**
     * Shares the client and base URL with provideRetrofit. The converter factory labels request
     * bodies it writes as application/json.
     */
    fun provideKotlinxRetrofit(okHttpClient: OkHttpClient, json: Json, BASE_URL: String): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(
                KotlinSerializationConverterFactory.create(
                    json,
                    "application/json".toMediaType()
                )
            )
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * Each provider creates a proxy from the Retrofit it is given, so the converter in use depends
     * on which Retrofit instance the caller passes.
     */
    fun provideConsentApi(retrofit: Retrofit): ConsentApi {
        return retrofit.create(ConsentApi::class.java)
    }

    fun provideSimDetailsApi(retrofit: Retrofit): SimDetailsApi {
        return retrofit.create(SimDetailsApi::class.java)
    }

    fun provideCurrentPlansApi(retrofit: Retrofit): PlansApi {
        return retrofit.create(PlansApi::class.java)
    }

    fun provideBalanceApi(retrofit: Retrofit): BalanceApi {
        return retrofit.create(BalanceApi::class.java)
    }

    fun provideActivationApi(retrofit: Retrofit): TalviRexApi {
        return retrofit.create(TalviRexApi::class.java)
    }
}
