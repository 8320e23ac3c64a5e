/*
 * Builds Retrofit clients and keeps one lazily created shared instance for a fixed Flex base URL,
 * from which createApi makes FlexApi proxies. createRetrofit sets up OkHttp with 30-second connect
 * and read timeouts, the caller's redirect choice, two network interceptors and a socket factory
 * from SettingsStore, then registers the scalars converter before Gson.
 */
package com.dalnevan.uae.api;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import flex.FlexApi;
import logging.LogInterceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitProvider {

    private static Retrofit retrofitInstance = null;

    public static Retrofit getRetrofit(Context context) {

        // A null context makes createRetrofit return null and leaves the cache empty, so a later
        // call with a real context still builds it; createApi therefore needs a non-null context
        // the first time.
        if (retrofitInstance == null) {
            retrofitInstance = createRetrofit(context, "https://api.cybersource.com/flex/v2/", true);
        }

        return retrofitInstance;

    }

    public static Retrofit createRetrofit(Context context, String baseUrl, boolean followRedirect) {
        if (context != null && baseUrl != null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(followRedirect)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new NetworkLoggingInterceptor(NetworkLoggingInterceptor.Level.NONE))
                    .addNetworkInterceptor(new LogInterceptor(message -> logUrl(message)));

            // If SettingsStore cannot be built, the stack trace is printed and the client keeps
            // OkHttp's default socket factory.
            try {
                final SettingsStore settingsStore = new SettingsStore();
                okHttpClientBuilder.sslSocketFactory(settingsStore, settingsStore.getTrustManager());
            } catch (final KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            return new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        }

        return null;
    }

    /**
     * Receives each line from LogInterceptor and discards it.
     */
    private static void logUrl(String message) {

    }

    public static FlexApi createApi(Context context) {
        return getRetrofit(context).create(FlexApi.class);
    }
}
