/*
 * Builds a Retrofit through NetworkModule.createRetrofitWithGson from an OkHttpClient and a base
 * URL string; RetrofitProvider takes the same two inputs but calls ClientModule.createRetrofit
 * instead.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PlainRetrofitProvider implements yt.d_2 {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public PlainRetrofitProvider(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both inputs are resolved on every get() call, the client first.
    return provideRetrofitWithGson(clientProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit provideRetrofitWithGson(OkHttpClient client, String baseUrl) {
    return yt.c_2.c(NetworkModule.INSTANCE.createRetrofitWithGson(client, baseUrl));
  }
}
