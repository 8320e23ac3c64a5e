// Stand-in for Sendbird Chat's GroupChannel.
package com.sendbird.android.channel;

public class GroupChannel extends r_2 {
  public GroupChannel(String url) {
    super(url);
  }
}
