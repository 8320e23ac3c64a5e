// Stand-in for Sendbird Chat's UnreadMessageCountHandler: the total count, or the failure.
package com.sendbird.android.handler;

import exception.SendbirdException;

public interface UnreadMessageCountHandler {
  void onResult(int totalCount, SendbirdException e);
}
