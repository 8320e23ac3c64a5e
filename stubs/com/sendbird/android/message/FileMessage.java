// Stand-in for Sendbird Chat's FileMessage: J0()/H() url, G() type.
package com.sendbird.android.message;

import java.util.ArrayList;
import java.util.List;

public class FileMessage extends BaseMessage {
  private final String url;

  public FileMessage(String channelUrl, String url) {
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
