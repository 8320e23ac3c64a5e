/*
 * Builds a Retrofit through NetworkModule.createSerializingRetrofit from three inputs: an
 * OkHttpClient, a kotlinx.serialization.json.c_2 value (the type JsonProvider returns) and a base
 * URL string.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SerializingRetrofitProvider implements yt.d_2 {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<kotlinx.serialization.json.c_2> jsonProvider;

  private final Provider<String> baseUrlProvider;

  public SerializingRetrofitProvider(Provider<OkHttpClient> clientProvider,
      Provider<kotlinx.serialization.json.c_2> jsonProvider, Provider<String> baseUrlProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are resolved on each get(), in constructor order, and passed by position
    // to the static method.
    return provideSerializingRetrofit(clientProvider.get(), jsonProvider.get(), baseUrlProvider.get());
  }

  public static Retrofit provideSerializingRetrofit(OkHttpClient client,
      kotlinx.serialization.json.c_2 json, String baseUrl) {
    return yt.c_2.c(NetworkModule.INSTANCE.createSerializingRetrofit(client, json, baseUrl));
  }
}
