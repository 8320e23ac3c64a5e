/*
 * Supplies the Gson instance from NetworkModule.createGson, passed through yt.c_2.c before it is
 * returned.
 */
package com.dalnevan.di;

import com.google.gson.Gson;

public final class GsonProvider implements yt.d_2 {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return yt.c_2.c(NetworkModule.INSTANCE.createGson());
  }
}
