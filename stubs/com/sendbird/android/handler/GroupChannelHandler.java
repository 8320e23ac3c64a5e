// Stand-in for Sendbird Chat's GroupChannelHandler: k() message received, G() read status, H() typing status.
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;

public abstract class GroupChannelHandler {
  public abstract void k(BaseChannel channel, BaseMessage message);

  public void G(GroupChannel channel) {}

  public void H(GroupChannel channel) {}
}
