// Stand-in for Lokalise over-the-air strings (com.lokalise.sdk.LokaliseResources): no downloaded bundle, so no key is found.
package com.lokalise.sdk;

import android.content.Context;

public class LokaliseResources {
  public LokaliseResources(Context context) {}

  /** Null means "not translated here": callers fall back to the packaged string. */
  public String getString(String key) {
    return null;
  }
}
