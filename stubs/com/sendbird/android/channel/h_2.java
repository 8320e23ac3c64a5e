// Stand-in for Sendbird Chat's BaseChannel core (minified h_2 in the callers): x() url, v() name.
package com.sendbird.android.channel;

public abstract class h_2 {
  private final String url;

  protected h_2(String url) {
    this.url = url;
  }

  public String x() {
    return url;
  }

  public String v() {
    return "";
  }
}
