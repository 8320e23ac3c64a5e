// Stand-in for Sendbird Chat's GroupChannelHandler: k() message received, G() read status, H() typing status.
package com.sendbird.android.handler;

import com.sendbird.android.channel.h_2;
import com.sendbird.android.channel.r_2;
import com.sendbird.android.message.e_2;

public abstract class GroupChannelHandler {
  public abstract void k(h_2 channel, e_2 message);

  public void G(r_2 channel) {}

  public void H(r_2 channel) {}
}
