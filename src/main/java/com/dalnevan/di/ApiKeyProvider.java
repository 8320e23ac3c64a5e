/*
 * Supplies the API key string from NetworkModule.createApiKey, passed through yt.c_2.c before it
 * is returned.
 */
package com.dalnevan.di;

public final class ApiKeyProvider implements yt.d_2 {
  @Override
  public String get() {
    return provideApiKey();
  }

  public static String provideApiKey() {
    return yt.c_2.c(NetworkModule.INSTANCE.createApiKey());
  }
}
