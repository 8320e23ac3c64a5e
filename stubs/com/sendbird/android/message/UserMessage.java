// Stand-in for Sendbird Chat's UserMessage.
package com.sendbird.android.message;

import chatservice.StandInChatService;

public class UserMessage extends j0_2 {
  public UserMessage(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }

  UserMessage(StandInChatService.Message message, String requestId) {
    super(message, requestId);
  }
}
