// Stand-in for Sendbird Chat's MessageListParams: q() page size, r() reverse, o() type filter.
package com.sendbird.android.params;

import com.sendbird.android.channel.MessageTypeFilter;

public class MessageListParams {
  public int previousResultSize;
  public boolean reverse;
  public MessageTypeFilter messageTypeFilter = MessageTypeFilter.ALL;

  public void q(int size) {
    previousResultSize = size;
  }

  public void r(boolean reverse) {
    this.reverse = reverse;
  }

  public void o(MessageTypeFilter filter) {
    messageTypeFilter = filter;
  }
}
