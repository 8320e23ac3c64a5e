/*
 * Assembles the authenticated OkHttpClient from four injected dependencies, a Context, a
 * SettingsStore, an EnvironmentConfig and a PreferenceStore, by handing them to
 * NetworkModule.createAuthOkHttpClient. get() resolves each provider when it is called and
 * delegates to the static method, which can also be called directly with instances already in
 * hand.
 */
package com.dalnevan.di;

import android.content.Context;

import com.dalnevan.uae.api.EnvironmentConfig;
import com.dalnevan.uae.api.SettingsStore;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import storage.PreferenceStore;

public final class AuthOkHttpClientProvider implements yt.d_2 {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public AuthOkHttpClientProvider(Provider<Context> contextProvider,
      Provider<SettingsStore> settingsStoreProvider,
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.contextProvider = contextProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.environmentConfigProvider = environmentConfigProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public OkHttpClient get() {
    // The four values are fetched in constructor order and passed in the order the static method
    // declares them; get() repeats this on every call.
    return provideAuthOkHttpClient(contextProvider.get(), settingsStoreProvider.get(), environmentConfigProvider.get(), preferenceStoreProvider.get());
  }

  public static OkHttpClient provideAuthOkHttpClient(Context context, SettingsStore settingsStore,
      EnvironmentConfig environmentConfig, PreferenceStore preferenceStore) {
    return yt.c_2.c(NetworkModule.INSTANCE.createAuthOkHttpClient(context, settingsStore, environmentConfig, preferenceStore));
  }
}
