// Stand-in for Sendbird Chat's UserMessage.
package com.sendbird.android.message;

import chatservice.StandInChatService;

public class UserMessage extends BaseMessage {
  public UserMessage(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }

  UserMessage(StandInChatService.Message message, String requestId) {
    super(message, requestId);
  }

  /** A plugin attached to the message (a call's result, for one); a() is its detail. */
  public static class Plugin {
    public java.util.Map<String, String> a() {
      return null;
    }
  }

  /** getPlugins: messages here carry none */
  public java.util.List<Plugin> A0() {
    return null;
  }
}
