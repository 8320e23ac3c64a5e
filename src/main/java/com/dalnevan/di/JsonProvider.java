/*
 * Supplies the kotlinx.serialization.json.c_2 value from NetworkModule.createJson, passed through
 * yt.c_2.c; it takes no inputs.
 */
package com.dalnevan.di;

public final class JsonProvider implements yt.d_2 {
  @Override
  public kotlinx.serialization.json.c_2 get() {
    return provideJson();
  }

  public static kotlinx.serialization.json.c_2 provideJson() {
    return yt.c_2.c(NetworkModule.INSTANCE.createJson());
  }
}
