/*
 * Builds the PlansApi with NetworkModule.createPlansApi from the Retrofit that the injected
 * provider returns.
 */
package com.dalnevan.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.service.PlansApi;

public final class PlansApiProvider implements yt.d_2 {
  private final Provider<Retrofit> retrofitProvider;

  public PlansApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlansApi get() {
    // A Retrofit is requested again on each get().
    return providePlansApi(retrofitProvider.get());
  }

  public static PlansApi providePlansApi(Retrofit retrofit) {
    return yt.c_2.c(NetworkModule.INSTANCE.createPlansApi(retrofit));
  }
}
