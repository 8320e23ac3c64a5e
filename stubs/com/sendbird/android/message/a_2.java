// Stand-in for Sendbird Chat's AdminMessage core (minified a_2 in the callers).
package com.sendbird.android.message;

public abstract class a_2 extends BaseMessage {
  protected a_2(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }
}
