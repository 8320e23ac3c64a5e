// Stand-in for Sendbird Chat's AdminMessage.
package com.sendbird.android.message;

public class AdminMessage extends a_2 {
  public AdminMessage(String channelUrl, String message) {
    super(channelUrl, message, "");
  }
}
