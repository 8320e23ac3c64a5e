package com.dalnevan.uae.api;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import api.JwtApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Built lazily on the first getRetrofit call. Only the context from that call is used; a null
     * context leaves this null, so the next call tries again.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit(final Context context) {
        if (retrofit == null) {
            retrofit = createRetrofit(context, "https://api.cybersource.com/flex/v2/",  true);
        }

        return retrofit;
    }

    /**
     * Creates a 'Retrofit' Instance with the passed in 'context','baseUrl'.
     */
    public static Retrofit createRetrofit(final Context context, final String baseUrl,  boolean urlRedirectPolicy) {

        // Returns null for a null context or base URL, so callers must check the result.
        if (context == null || baseUrl == null) {
            return null;
        }

        // 30-second connect and read timeouts. Redirects are followed only when urlRedirectPolicy
        // is true.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .followRedirects(urlRedirectPolicy)
                .readTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new HttpLoggingInterceptor(HttpLoggingInterceptor.Level.NONE));

        // If the TLS factory cannot be created, the builder keeps its default socket factory and
        // the client is still built.
        try {
            final TlsSocketFactory sf = new TlsSocketFactory();
            builder.sslSocketFactory(sf, sf.getTrustManager());
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        final OkHttpClient httpClient = builder.build();

        // Scalars is registered before Gson, and Retrofit uses the first factory that accepts a
        // type, so String and primitive bodies skip Gson. This uses the plain Gson factory, not
        // VirginGsonConverterFactory.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();

        return retrofit;
    }

    public static JwtApi getApiService(Context context) {

        final Retrofit retro = getRetrofit(context);
        final JwtApi jwtApi = retro.create(JwtApi.class);

        return jwtApi;
    }

}
