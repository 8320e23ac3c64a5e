/*
 * Builds the ConsentApi through NetworkModule.createConsentApi, taking the Retrofit from the
 * injected provider.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.service.ConsentApi;

public final class ConsentApiProvider implements yt.d_2 {
  private final Provider<Retrofit> retrofitProvider;

  public ConsentApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentApi get() {
    // Each get() asks the provider for a Retrofit again before building the API.
    return provideConsentApi(retrofitProvider.get());
  }

  public static ConsentApi provideConsentApi(Retrofit retrofit) {
    return yt.c_2.c(NetworkModule.INSTANCE.createConsentApi(retrofit));
  }
}
