/*
 * Creates the EnvironmentConfig from a Context through NetworkModule.createEnvironmentConfig;
 * AuthOkHttpClientProvider takes an EnvironmentConfig among its inputs.
 */
package com.dalnevan.di;

import android.content.Context;

import com.dalnevan.uae.api.EnvironmentConfig;

import javax.inject.Provider;

public final class UaeGatewayProvider implements yt.d_2 {
  private final Provider<Context> contextProvider;

  public UaeGatewayProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentConfig get() {
    // The Context is requested again on each get().
    return provideUaeGateway(contextProvider.get());
  }

  public static EnvironmentConfig provideUaeGateway(Context context) {
    return yt.c_2.c(NetworkModule.INSTANCE.createEnvironmentConfig(context));
  }
}
