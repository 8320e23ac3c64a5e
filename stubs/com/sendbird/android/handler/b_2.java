// Stand-in for Sendbird Chat's BaseMessagesHandler (minified b_2 in the callers): the messages, or the failure.
package com.sendbird.android.handler;

import com.sendbird.android.message.BaseMessage;
import exception.SendbirdException;
import java.util.List;

public interface b_2 {
  void a(List<BaseMessage> messages, SendbirdException e);
}
