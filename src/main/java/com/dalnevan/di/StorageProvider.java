/*
 * Creates the UserPreferencesRepository from a Context through
 * DomainModule.createUserPreferencesRepository; provideStorage returns that repository type.
 */
package com.dalnevan.di;

import android.content.Context;

import javax.inject.Provider;

import app.preferences.UserPreferencesRepository;

public final class StorageProvider implements yt.d_2 {
  private final Provider<Context> contextProvider;

  public StorageProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // The Context is resolved from its provider every time get() runs.
    return provideStorage(contextProvider.get());
  }

  public static UserPreferencesRepository provideStorage(Context context) {
    return yt.c_2.c(DomainModule.INSTANCE.createUserPreferencesRepository(context));
  }
}
