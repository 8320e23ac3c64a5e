// Stand-in for Sendbird Chat's BaseMessage: s()/F() request id, q() message id, t()/p() text, n()/l() custom type, k() created at, u() sender, m() data.
package com.sendbird.android.message;

import chatservice.StandInChatService;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.user.User;

public abstract class BaseMessage {
  private final String channelUrl;
  private final String message;
  private final String customType;
  private final String requestId;
  private final long messageId;
  private final long createdAt;
  private final User sender;
  private final String data;

  /** A message of the connected user, not yet on the server (message id 0). */
  protected BaseMessage(String channelUrl, String message, String customType) {
    this(channelUrl, message, customType, java.util.UUID.randomUUID().toString(), 0, System.currentTimeMillis(), SendbirdChat.getCurrentUser(), "");
  }

  protected BaseMessage(String channelUrl, String message, String customType, String requestId, long messageId, long createdAt,
      User sender, String data) {
    this.channelUrl = channelUrl;
    this.message = message == null ? "" : message;
    this.customType = customType == null ? "" : customType;
    this.requestId = requestId;
    this.messageId = messageId;
    this.createdAt = createdAt;
    this.sender = sender;
    this.data = data == null ? "" : data;
  }

  public String t() {
    return message;
  }

  public String n() {
    return customType;
  }

  public String s() {
    return requestId;
  }

  /** messageId: 0 while the message is not on the server */
  public long q() {
    return messageId;
  }

  public String p() {
    return message;
  }

  public String l() {
    return customType;
  }

  public long k() {
    return createdAt;
  }

  public User u() {
    return sender;
  }

  /** data */
  public String m() {
    return data;
  }

  public String F() {
    return requestId;
  }

  public String getChannelUrl() {
    return channelUrl;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  protected BaseMessage(StandInChatService.Message message, String requestId) {
    this(message.channelUrl, message.text, message.customType, requestId != null ? requestId : "server-" + message.id,
        message.id, message.createdAt, new User(message.senderId, message.senderName, ""), message.data);
  }

  /** The message the service holds, as the SDK hands it over: a system (admin) or a person's (user) message. */
  public static BaseMessage of(StandInChatService.Message message, String requestId) {
    return message.admin ? new AdminMessage(message) : new UserMessage(message, requestId);
  }
}
