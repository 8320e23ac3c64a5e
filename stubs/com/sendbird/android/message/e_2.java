// Stand-in for Sendbird Chat's BaseMessage core (minified e_2 in the callers): F() request id, t() text, n() custom type.
package com.sendbird.android.message;

public abstract class e_2 {
  private final String channelUrl;
  private final String message;
  private final String customType;
  private final String requestId = java.util.UUID.randomUUID().toString();
  private final long createdAt = System.currentTimeMillis();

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
