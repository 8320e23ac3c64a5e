// Stand-in for the Sendbird Desk facade SendBirdDesk: authenticates the user with a
// session token the service (chatservice.StandInChatService) issued, and keeps the customer's custom fields.
package com.sendbird.desk.android;

import chatservice.StandInChatService;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.SendbirdChat;
import exception.SendbirdException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SendBirdDesk {
  private static volatile String customerId;
  /** The customer's custom fields, as setCustomerCustomFields last set them. */
  static final Map<String, String> customerFields = new ConcurrentHashMap<>();

  private SendBirdDesk() {}

  /** The authenticated desk customer, or null; desk calls go over the chat connection, so none while it is closed. */
  static String customer() {
    return SendbirdChat.getConnectionState() == com.sendbird.android.ConnectionState.OPEN ? customerId : null;
  }

  /** authenticate */
  public static void c(String userId, String accessToken, CompletionHandler handler) {
    boolean accepted = StandInChatService.get().accepts(userId, accessToken);
    if (accepted) customerId = userId;
    SendbirdException error = accepted ? null : new SendbirdException("Invalid session token.", 400302);
    if (handler != null) SendbirdChat.answer(() -> handler.onResult(error));
  }

  /** setCustomerCustomFields */
  public static void n(Map<String, String> customFields, CompletionHandler handler) {
    if (customerId == null) {
      if (handler != null) SendbirdChat.answer(() -> handler.onResult(SendbirdChat.notConnected()));
      return;
    }
    customerFields.putAll(customFields);
    if (handler != null) SendbirdChat.answer(() -> handler.onResult(null));
  }
}
