/*
 * Supplies the base URL string from ClientModule.createBaseUrl, passed through yt.c_2.c before it
 * is returned.
 */
package com.dalnevan.di;

public final class BaseUrlProvider implements yt.d_2 {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static String provideBaseUrl() {
    return yt.c_2.c(ClientModule.INSTANCE.createBaseUrl());
  }
}
