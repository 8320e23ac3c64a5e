// Stand-in for Sendbird Chat's FileMessage core (minified j_2 in the callers): J0()/H() url, G() type.
package com.sendbird.android.message;

import java.util.ArrayList;
import java.util.List;

public abstract class j_2 extends BaseMessage {
  private final String url;

  protected j_2(String channelUrl, String url) {
    super(channelUrl, "", "");
    this.url = url;
  }

  public String J0() {
    return url;
  }

  public String H() {
    return url;
  }

  /** type (MIME) */
  public String G() {
    return "";
  }

  public List<ThumbnailSize> getThumbnails() {
    return new ArrayList<>();
  }
}
