// Stand-in for Sendbird Chat's AdminMessage.
package com.sendbird.android.message;

import chatservice.StandInChatService;

public class AdminMessage extends BaseMessage {
  public AdminMessage(String channelUrl, String message) {
    super(channelUrl, message, "");
  }

  AdminMessage(StandInChatService.Message message) {
    super(message, null);
  }
}
