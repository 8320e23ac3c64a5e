/*
 * Builds a Retrofit through ClientModule.createRetrofit from an OkHttpClient and a base URL
 * string, both taken from injected providers when get() is called.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements yt.d_2 {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public RetrofitProvider(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the base URL, and the two are passed in the order the static
    // method declares them.
    return provideRetrofit(clientProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit provideRetrofit(OkHttpClient client, String baseUrl) {
    return yt.c_2.c(ClientModule.INSTANCE.createRetrofit(client, baseUrl));
  }
}
