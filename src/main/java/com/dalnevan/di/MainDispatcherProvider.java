/*
 * Supplies the i0_2 value that ScopeModule.createMainDispatcher returns, after passing it through
 * yt.c_2.c; it takes no inputs.
 */
package com.dalnevan.di;

import kotlinx.coroutines.i0_2;

public final class MainDispatcherProvider implements yt.d_2 {
  @Override
  public i0_2 get() {
    return provideMainDispatcher();
  }

  public static i0_2 provideMainDispatcher() {
    return yt.c_2.c(ScopeModule.INSTANCE.createMainDispatcher());
  }
}
