// Stand-in for Sendbird Chat's BaseMessage core (minified e_2 in the callers; s()/F() request id, q() message id, t()/p() text, n()/l() custom type, k() created at, u() sender, m() data).
package com.sendbird.android.message;

import com.sendbird.android.s_2;
import com.sendbird.android.user.User;

public abstract class e_2 {
  private final String channelUrl;
  private final String message;
  private final String customType;
  private final String requestId = java.util.UUID.randomUUID().toString();
  private final long createdAt = System.currentTimeMillis();
  private final User sender = s_2.m();

  protected e_2(String channelUrl, String message, String customType) {
    this.channelUrl = channelUrl;
    this.message = message == null ? "" : message;
    this.customType = customType == null ? "" : customType;
  }

  public String t() {
    return message;
  }

  public String n() {
    return customType;
  }

  public String s() {
    return requestId;
  }

  /** messageId: 0 while the message is not on the server */
  public long q() {
    return 0;
  }

  public String p() {
    return message;
  }

  public String l() {
    return customType;
  }

  public long k() {
    return createdAt;
  }

  public User u() {
    return sender;
  }

  /** data */
  public String m() {
    return "";
  }

  public String F() {
    return requestId;
  }

  public String getChannelUrl() {
    return channelUrl;
  }

  public long getCreatedAt() {
    return createdAt;
  }
}
