/*
 * Creates the PreferenceStore from a Context through NetworkModule.createPreferenceStore;
 * AuthOkHttpClientProvider takes a PreferenceStore as one of its four inputs.
 */
package com.dalnevan.di;

import android.content.Context;

import javax.inject.Provider;

import storage.PreferenceStore;

public final class PreferenceStoreProvider implements yt.d_2 {
  private final Provider<Context> contextProvider;

  public PreferenceStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    // The Context is fetched on each call.
    return providePreferenceStore(contextProvider.get());
  }

  public static PreferenceStore providePreferenceStore(Context context) {
    return yt.c_2.c(NetworkModule.INSTANCE.createPreferenceStore(context));
  }
}
