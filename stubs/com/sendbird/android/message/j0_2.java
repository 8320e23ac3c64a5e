// Stand-in for Sendbird Chat's UserMessage core (minified j0_2 in the callers).
package com.sendbird.android.message;

public abstract class j0_2 extends BaseMessage {
  protected j0_2(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }
}
