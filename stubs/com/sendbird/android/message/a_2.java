// Stand-in for Sendbird Chat's AdminMessage core (minified a_2 in the callers).
package com.sendbird.android.message;

import chatservice.StandInChatService;

public abstract class a_2 extends BaseMessage {
  protected a_2(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }

  protected a_2(StandInChatService.Message message) {
    super(message, null);
  }
}
