// Stand-in for Sendbird Chat's BaseMessage.
package com.sendbird.android.message;

public abstract class BaseMessage extends e_2 {
  protected BaseMessage(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }
}
