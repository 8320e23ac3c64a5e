// Stand-in for Sendbird Chat's BaseChannel.
package com.sendbird.android.channel;

public abstract class BaseChannel extends h_2 {
  protected BaseChannel(String url) {
    super(url);
  }
}
