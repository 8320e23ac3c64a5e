/*
 * Builds the SimDetailsApi from NetworkModule.createSimDetailsApi, using a Retrofit taken from the
 * injected provider.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.service.SimDetailsApi;

public final class ApiServiceProvider implements yt.d_2 {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SimDetailsApi get() {
    // A Retrofit is fetched anew from the provider on every get() call.
    return provideApiService(retrofitProvider.get());
  }

  public static SimDetailsApi provideApiService(Retrofit retrofit) {
    return yt.c_2.c(NetworkModule.INSTANCE.createSimDetailsApi(retrofit));
  }
}
