// Stand-in for Sendbird Chat's UserMessage core (minified j0_2 in the callers).
package com.sendbird.android.message;

import chatservice.StandInChatService;

public abstract class j0_2 extends BaseMessage {
  protected j0_2(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }

  protected j0_2(StandInChatService.Message message, String requestId) {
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
