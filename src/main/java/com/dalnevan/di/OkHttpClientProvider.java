/*
 * Builds the plain OkHttpClient through ClientModule.createOkHttpClient from a Context and a
 * SettingsStore; unlike AuthOkHttpClientProvider, it needs no EnvironmentConfig or
 * PreferenceStore.
 */
package com.dalnevan.di;

import android.content.Context;

import com.dalnevan.uae.api.SettingsStore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements yt.d_2 {
  private final Provider<Context> contextProvider;

  /**
   * This field supplies the SettingsStore that is passed as the second argument.
   */
  private final Provider<SettingsStore> clientProvider;

  public OkHttpClientProvider(Provider<Context> contextProvider,
      Provider<SettingsStore> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(contextProvider.get(), clientProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(Context context, SettingsStore client) {
    return yt.c_2.c(ClientModule.INSTANCE.createOkHttpClient(context, client));
  }
}
