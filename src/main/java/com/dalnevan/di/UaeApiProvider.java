/*
 * Supplies the SettingsStore returned by NetworkModule.createSettingsStore, passed through
 * yt.c_2.c; it takes no inputs.
 */
package com.dalnevan.di;

import com.dalnevan.uae.api.SettingsStore;

public final class UaeApiProvider implements yt.d_2 {
  @Override
  public SettingsStore get() {
    return provideUaeApi();
  }

  public static SettingsStore provideUaeApi() {
    return yt.c_2.c(NetworkModule.INSTANCE.createSettingsStore());
  }
}
