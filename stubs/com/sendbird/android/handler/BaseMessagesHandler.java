// Stand-in for Sendbird Chat's BaseMessagesHandler: the messages, or the failure.
package com.sendbird.android.handler;

import com.sendbird.android.message.BaseMessage;
import exception.SendbirdException;
import java.util.List;

public interface BaseMessagesHandler {
  void a(List<BaseMessage> messages, SendbirdException e);
}
