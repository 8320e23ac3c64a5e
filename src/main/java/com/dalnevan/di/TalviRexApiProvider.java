package com.dalnevan.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.service.TalviRexApi;

/**
 * Creates the TalviRexApi from a Retrofit fetched on each get(); RepositoryProvider
 * takes this API type as one of its inputs.
 */
public final class TalviRexApiProvider implements yt.d_2 {
  private final Provider<Retrofit> retrofitProvider;

  public TalviRexApiProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TalviRexApi get() {
    return provideTalviRexApi(retrofitProvider.get());
  }

  public static TalviRexApi provideTalviRexApi(Retrofit retrofit) {
    return yt.c_2.c(NetworkModule.INSTANCE.createTalviRexApi(retrofit));
  }
}
