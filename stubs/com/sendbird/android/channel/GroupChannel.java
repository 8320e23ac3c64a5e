// Stand-in for Sendbird Chat's GroupChannel: sends and reads the channel's
// messages at the service (chatservice.StandInChatService) as the connected user; callbacks come later, on the
// main thread, as the SDK's do.
package com.sendbird.android.channel;

import chatservice.StandInChatService;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.params.PreviousMessageListQueryParams;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.user.User;
import exception.SendbirdException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GroupChannel extends BaseChannel {
  /** GroupChannel's companion: c() is getChannel. */
  public static final Companion o0 = new Companion();
  /** When the connected user last read each channel (markAsRead), by user and channel URL. */
  private static final Map<String, Long> readAt = new ConcurrentHashMap<>();

  public GroupChannel(String url) {
    super(url);
  }

  public interface GroupChannelHandler {
    void onResult(GroupChannel channel, SendbirdException e);
  }

  public interface FileMessageHandler {
    void onSent(FileMessage message, SendbirdException e);
  }

  public interface UserMessageHandler {
    void onSent(UserMessage message, SendbirdException e);
  }

  public static final class Companion {
    public void c(String channelUrl, GroupChannelHandler handler) {
      boolean known = StandInChatService.get().ticketOf(channelUrl) != null || StandInChatService.get().isDriverChannel(channelUrl);
      if (SendbirdChat.getConnectionState() != com.sendbird.android.ConnectionState.OPEN) {
        SendbirdChat.answer(() -> handler.onResult(null, SendbirdChat.notConnected()));
      } else if (!known) {
        SendbirdChat.answer(() -> handler.onResult(null, new SendbirdException("Channel not found.", 400201)));
      } else {
        SendbirdChat.answer(() -> handler.onResult(new GroupChannel(channelUrl), null));
      }
    }
  }

  /** getChannel */
  public static void C0(String channelUrl, GroupChannelHandler handler) {
    o0.c(channelUrl, handler);
  }

  private static String me() {
    return SendbirdChat.getCurrentUser().e();
  }

  private boolean connected() {
    return SendbirdChat.getConnectionState() == com.sendbird.android.ConnectionState.OPEN;
  }

  /** getReadMembers of a message: nobody but its sender is known to have read it here */
  public List<User> Y(BaseMessage message, boolean includeAllMembers) {
    return Collections.emptyList();
  }

  /** getUnreadMemberCount of a message */
  public int Z(BaseMessage message) {
    return 0;
  }

  /** getUnreadMessageCount: others' messages since the connected user last read the channel */
  public int T0() {
    long since = readAt.getOrDefault(me() + "|" + x(), 0L);
    int count = 0;
    for (StandInChatService.Message message : StandInChatService.get().messages(x())) {
      if (!message.admin && !message.senderId.equals(me()) && message.createdAt > since) {
        count++;
      }
    }
    return count;
  }

  /** getLastMessage */
  public BaseMessage E0() {
    List<StandInChatService.Message> messages = StandInChatService.get().messages(x());
    return messages.isEmpty() ? null : BaseMessage.of(messages.get(messages.size() - 1), null);
  }

  /** markAsRead */
  public void B0() {
    if (connected()) {
      readAt.put(me() + "|" + x(), System.currentTimeMillis());
    }
  }

  /** refresh */
  public void h1(CompletionHandler handler) {
    SendbirdException error = connected() ? null : SendbirdChat.notConnected();
    if (handler != null) SendbirdChat.answer(() -> handler.onResult(error));
  }

  /** endTyping */
  public void G1() {}

  /** isPublic: ticket channels are not; a delivery driver's channel is, for the customer to join */
  public boolean b1() {
    return StandInChatService.get().isDriverChannel(x());
  }

  /** join: only a ticket's customer is a member of its channel; a connected user may join a driver's channel */
  public void e1(CompletionHandler handler) {
    SendbirdException error = b1() && connected() ? null : new SendbirdException("Not authorized.", 400108);
    if (error == null) StandInChatService.get().join(x(), me());
    if (handler != null) SendbirdChat.answer(() -> handler.onResult(error));
  }

  /** getTypingUsers: nobody types here */
  public List<User> R0() {
    return Collections.emptyList();
  }

  /** sendFileMessage: the pending message, then the failure (the service keeps no files) */
  public FileMessage P(FileMessageCreateParams params, FileMessageHandler handler) {
    FileMessage message = new FileMessage(x(), params.getFileName());
    if (handler != null) SendbirdChat.answer(() -> handler.onSent(message, SendbirdChat.notAvailable()));
    return message;
  }

  /** sendUserMessage with params */
  public UserMessage Q(UserMessageCreateParams params, UserMessageHandler handler) {
    return send(params.getMessage(), params.getCustomType(), handler);
  }

  /** sendUserMessage with text */
  public UserMessage R(String text, UserMessageHandler handler) {
    return send(text, null, handler);
  }

  /** The pending message at once; the message as the service keeps it (same request id) in the handler. */
  private UserMessage send(String text, String customType, UserMessageHandler handler) {
    UserMessage pending = new UserMessage(x(), text, customType);
    if (!connected()) {
      if (handler != null) SendbirdChat.answer(() -> handler.onSent(pending, SendbirdChat.notConnected()));
      return pending;
    }
    User sender = SendbirdChat.getCurrentUser();
    StandInChatService.Message sent = StandInChatService.get().send(x(), sender.e(), sender.i(), text, customType);
    UserMessage message = (UserMessage) BaseMessage.of(sent, pending.F());
    if (handler != null) SendbirdChat.answer(() -> handler.onSent(message, null));
    return pending;
  }

  /** getMessagesByTimestamp: the messages before the timestamp, the last previousResultSize of them, oldest first */
  public void t(long timestamp, com.sendbird.android.params.MessageListParams params, com.sendbird.android.handler.BaseMessagesHandler handler) {
    if (!connected()) {
      SendbirdChat.answer(() -> handler.a(null, SendbirdChat.notConnected()));
      return;
    }
    List<BaseMessage> before = new ArrayList<>();
    for (StandInChatService.Message message : StandInChatService.get().messages(x())) {
      if (message.createdAt < timestamp) {
        before.add(BaseMessage.of(message, null));
      }
    }
    List<BaseMessage> page = before.subList(Math.max(0, before.size() - Math.max(params.previousResultSize, 0)), before.size());
    List<BaseMessage> result = new ArrayList<>(page);
    if (params.reverse) Collections.reverse(result);
    SendbirdChat.answer(() -> handler.a(result, null));
  }

  /** updateUserMessage: the service keeps messages as sent */
  public void updateUserMessage(long messageId, String data, UserMessageHandler handler) {
    SendbirdChat.answer(() -> handler.onSent(null, new SendbirdException("The message cannot be changed.", 400111)));
  }

  /** createPreviousMessageListQuery */
  public PreviousMessageListQuery j(PreviousMessageListQueryParams params) {
    return new PreviousMessageListQuery(this, params.getLimit());
  }

  public static class PreviousMessageListQuery {
    private final GroupChannel channel;
    private final int limit;

    PreviousMessageListQuery(GroupChannel channel, int limit) {
      this.channel = channel;
      this.limit = limit;
    }

    public interface Handler {
      void onResult(List<BaseMessage> messages, SendbirdException e);
    }

    /** load: the last limit messages, oldest first */
    public void c(Handler handler) {
      com.sendbird.android.params.MessageListParams params = new com.sendbird.android.params.MessageListParams();
      params.q(limit);
      channel.t(Long.MAX_VALUE, params, handler::onResult);
    }
  }
}
