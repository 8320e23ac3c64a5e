// Stand-in for Sendbird Chat's BaseMessage.
package com.sendbird.android.message;

import chatservice.StandInChatService;
import com.sendbird.android.user.User;

public abstract class BaseMessage extends e_2 {
  protected BaseMessage(String channelUrl, String message, String customType) {
    super(channelUrl, message, customType);
  }

  protected BaseMessage(StandInChatService.Message message, String requestId) {
    super(message.channelUrl, message.text, message.customType, requestId != null ? requestId : "server-" + message.id,
        message.id, message.createdAt, new User(message.senderId, message.senderName, ""), message.data);
  }

  /** The message the service holds, as the SDK hands it over: a system (admin) or a person's (user) message. */
  public static BaseMessage of(StandInChatService.Message message, String requestId) {
    return message.admin ? new AdminMessage(message) : new UserMessage(message, requestId);
  }
}
