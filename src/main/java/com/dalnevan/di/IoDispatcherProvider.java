/*
 * Supplies the i0_2 value that ScopeModule.createIoDispatcher returns, after passing it through
 * yt.c_2.c; it takes no inputs.
 */
package com.dalnevan.di;

import kotlinx.coroutines.i0_2;

public final class IoDispatcherProvider implements yt.d_2 {
  @Override
  public i0_2 get() {
    return provideIoDispatcher();
  }

  public static i0_2 provideIoDispatcher() {
    return yt.c_2.c(ScopeModule.INSTANCE.createIoDispatcher());
  }
}
