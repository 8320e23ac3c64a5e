// Stand-in for Lokalise's context wrapper (com.lokalise.sdk.LokaliseContextWrapper): resources stay the packaged ones.
package com.lokalise.sdk;

import android.content.Context;

public final class LokaliseContextWrapper {
  private LokaliseContextWrapper() {}

  public static Context wrap(Context base) {
    return base;
  }
}
