// Stand-in for Sendbird Chat's FileMessage core (minified j_2 in the callers): J0() is the file url.
package com.sendbird.android.message;

public abstract class j_2 extends BaseMessage {
  private final String url;

  protected j_2(String channelUrl, String url) {
    super(channelUrl, "", "");
    this.url = url;
  }

  public String J0() {
    return url;
  }
}
