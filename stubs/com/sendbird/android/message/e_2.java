// Stand-in for Sendbird Chat's BaseMessage core (minified e_2 in the callers; s()/F() request id, q() message id, t()/p() text, n()/l() custom type, k() created at, u() sender, m() data).
package com.sendbird.android.message;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.user.User;

public abstract class e_2 {
  private final String channelUrl;
  private final String message;
  private final String customType;
  private final String requestId;
  private final long messageId;
  private final long createdAt;
  private final User sender;
  private final String data;

  /** A message of the connected user, not yet on the server (message id 0). */
  protected e_2(String channelUrl, String message, String customType) {
    this(channelUrl, message, customType, java.util.UUID.randomUUID().toString(), 0, System.currentTimeMillis(), SendbirdChat.m(), "");
  }

  protected e_2(String channelUrl, String message, String customType, String requestId, long messageId, long createdAt,
      User sender, String data) {
    this.channelUrl = channelUrl;
    this.message = message == null ? "" : message;
    this.customType = customType == null ? "" : customType;
    this.requestId = requestId;
    this.messageId = messageId;
    this.createdAt = createdAt;
    this.sender = sender;
    this.data = data == null ? "" : data;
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
    return messageId;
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
    return data;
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
