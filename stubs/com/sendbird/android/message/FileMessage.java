// Stand-in for Sendbird Chat's FileMessage.
package com.sendbird.android.message;

public class FileMessage extends j_2 {
  public FileMessage(String channelUrl, String url) {
    super(channelUrl, url);
  }
}
