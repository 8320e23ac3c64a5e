/*
 * Builds Retrofit services over OkHttp clients that share headers, logging, Gson conversion and
 * 90-second timeouts. newHttpClientBuilder is the common base: each of the three service builders
 * calls it and then finishes the client. On Android 7.0 and older the client trusts a bundled root
 * certificate together with the system roots. The authenticated service wraps a separate public
 * service, which is handed to TokenInterceptor together with the token.
 */
package app.network

import android.os.Build
import api.licensing.Token
import app.android.gson
import app.network.interceptors.HeaderInterceptor
import app.network.interceptors.LoggingInterceptor
import app.network.interceptors.TokenInterceptor
import appcontext.AppContextHolder
import pure.live.network.ConnectionInfo
import okhttp3.OkHttpClient
import res.RawResources
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import javax.net.ssl.TrustManagerFactory

/**
 * Factory для создания OkHttpClient и Retrofit с учётом версии ОС и Let's Encrypt CA.
 */
object ApiClientFactory {

    /**
     * Создаёт ApiService, запросы которого проходят через TokenInterceptor
     * (с API без TokenInterceptor и [token]).
     */
    fun createAuthenticatedApi(
        conn: ConnectionInfo,
        token: Token
    ): ApiService {
        // A separate service built without TokenInterceptor, handed to that interceptor together
        // with the token.
        val publicApi = createPublicApi(conn.baseUrl)

        val retrofit = Retrofit.Builder()
            .baseUrl(conn.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(
                newHttpClientBuilder()
                    .addInterceptor(TokenInterceptor(publicApi, token))
                    .build()
            )
            .build()

        return retrofit.create(ApiService::class.java)
    }

    /**
     * Later timeout calls on the builder replace the 90-second defaults, so this service waits 20
     * seconds each for connect, read and write.
     */
    fun createApiWithTimeouts(baseUrl: String): ChannelEvent {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(newHttpClientBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build())
            .build()
            .create(ChannelEvent::class.java)
    }


    /**
     * Возвращает новый OkHttpClient.Builder с:
     * - HeaderInterceptor, LoggingInterceptor
     * - если Android ≤ 24 — SSLSocketFactory с сертификатом isrgrootx1 из ресурсов
     */
    fun newHttpClientBuilder(): OkHttpClient.Builder {
        // Each call builds a new builder and, on old Android, rereads the certificate resource and
        // rebuilds the whole trust chain.
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(AppContextHolder.appContext))
            .addInterceptor(LoggingInterceptor())
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)

        // для Android 7.0 (API 24) и ниже — добавляем свой корневой сертификат
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // читаем сертификат
            val pemContent = AppContextHolder.requireAppContext.resources
                .openRawResource(RawResources.isrgrootx1)
                .bufferedReader()
                .use { it.readText() }

            // Parses the PEM text; a malformed resource throws here and no builder is returned.
            val cf = CertificateFactory.getInstance("X.509")
            val cert = cf.generateCertificate(
                ByteArrayInputStream(pemContent.toByteArray(StandardCharsets.UTF_8))
            )

            // KeyStore с нужным сертификатом
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Loading with nulls creates an empty store before any entries are added.
                load(null, null)
                setCertificateEntry("isrg_root", cert)
            }

            // Дополнительно добавляем все стандартные корневые сертификаты
            (TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers[0] as X509TrustManager)
                .acceptedIssuers.forEachIndexed { i, c ->
                    keyStore.setCertificateEntry(i.toString(), c)
                }

            // конструируем TrustManagerFactory для SSLContext
            val tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            ).apply { init(keyStore) }

            // tmf trusts the bundled root plus every issuer the default trust manager accepts,
            // stored under the aliases 0, 1, 2 and so on; no key managers are given, so no client
            // certificate is offered.
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, tmf.trustManagers, null)
            }

            // The first trust manager is used both inside the socket factory and passed here; the
            // cast assumes it is an X509TrustManager.
            builder.sslSocketFactory(
                sslContext.socketFactory,
                tmf.trustManagers[0] as X509TrustManager
            )
        }

        // On newer Android the platform's default trust setup is left unchanged.
        return builder
    }

    /**
     * Создаёт API без TokenInterceptor.
     */
    fun createPublicApi(baseUrl: String): ApiService {
        // Plain service with headers and logging but no token handling.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(newHttpClientBuilder().build())
            .build()
            .create(ApiService::class.java)
    }
}
