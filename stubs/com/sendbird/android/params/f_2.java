// Stand-in for Sendbird Chat's MessageListParams (minified f_2 in the callers): q() page size, r() reverse, o() type filter.
package com.sendbird.android.params;

import com.sendbird.android.channel.u_2;

public class f_2 {
  public int previousResultSize;
  public boolean reverse;
  public u_2 messageTypeFilter = u_2.ALL;

  public void q(int size) {
    previousResultSize = size;
  }

  public void r(boolean reverse) {
    this.reverse = reverse;
  }

  public void o(u_2 filter) {
    messageTypeFilter = filter;
  }
}
