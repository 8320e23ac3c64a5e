/*
 * Builds the BalanceApi through NetworkModule.createBalanceApi from a Retrofit instance supplied
 * by the injected provider.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.service.BalanceApi;

public final class BalanceApiProvider implements yt.d_2 {
  private final Provider<Retrofit> retrofitProvider;

  public BalanceApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceApi get() {
    // The Retrofit is requested from its provider each time get() runs.
    return provideBalanceApi(retrofitProvider.get());
  }

  public static BalanceApi provideBalanceApi(Retrofit retrofit) {
    return yt.c_2.c(NetworkModule.INSTANCE.createBalanceApi(retrofit));
  }
}
