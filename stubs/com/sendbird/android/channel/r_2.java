// Stand-in for Sendbird Chat's GroupChannel (minified r_2 in the callers): no chat server here, so sends fail and queries come back empty.
package com.sendbird.android.channel;

import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.message.e_2;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.params.g_2;
import com.sendbird.android.s_2;
import com.sendbird.android.user.User;
import exception.SendbirdException;
import java.util.Collections;
import java.util.List;

public class r_2 extends BaseChannel {
  /** GroupChannel's companion: c() is getChannel. */
  public static final Companion o0 = new Companion();

  public r_2(String url) {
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
      handler.onResult(null, s_2.notAvailable());
    }
  }

  /** getChannel */
  public static void C0(String channelUrl, GroupChannelHandler handler) {
    o0.c(channelUrl, handler);
  }

  /** getReadMembers of a message */
  public List<User> Y(com.sendbird.android.message.BaseMessage message, boolean includeAllMembers) {
    return Collections.emptyList();
  }

  /** getUnreadMemberCount of a message */
  public int Z(com.sendbird.android.message.BaseMessage message) {
    return 0;
  }

  /** getUnreadMessageCount */
  public int T0() {
    return 0;
  }

  /** getLastMessage */
  public com.sendbird.android.message.BaseMessage E0() {
    return null;
  }

  /** markAsRead */
  public void B0() {}

  /** refresh */
  public void h1(CompletionHandler handler) {
    if (handler != null) handler.onResult(s_2.notAvailable());
  }

  /** endTyping */
  public void G1() {}

  /** isPublic: whether the user may join */
  public boolean b1() {
    return false;
  }

  /** join */
  public void e1(CompletionHandler handler) {
    if (handler != null) handler.onResult(s_2.notAvailable());
  }

  /** getTypingUsers */
  public List<User> R0() {
    return Collections.emptyList();
  }

  /** sendFileMessage: the pending message, then the failure */
  public FileMessage P(FileMessageCreateParams params, FileMessageHandler handler) {
    FileMessage message = new FileMessage(x(), params.getFileName());
    if (handler != null) handler.onSent(message, s_2.notAvailable());
    return message;
  }

  /** sendUserMessage with params */
  public UserMessage Q(UserMessageCreateParams params, UserMessageHandler handler) {
    UserMessage message = new UserMessage(x(), params.getMessage(), params.getCustomType());
    if (handler != null) handler.onSent(message, s_2.notAvailable());
    return message;
  }

  /** sendUserMessage with text */
  public UserMessage R(String text, UserMessageHandler handler) {
    UserMessage message = new UserMessage(x(), text, null);
    if (handler != null) handler.onSent(message, s_2.notAvailable());
    return message;
  }

  /** getMessagesByTimestamp: no messages are kept here */
  public void t(long timestamp, com.sendbird.android.params.f_2 params, com.sendbird.android.handler.b_2 handler) {
    handler.a(Collections.emptyList(), null);
  }

  /** updateUserMessage: replaces the data of a sent message */
  public void updateUserMessage(long messageId, String data, UserMessageHandler handler) {
    handler.onSent(null, s_2.notAvailable());
  }

  /** createPreviousMessageListQuery */
  public PreviousMessageListQuery j(g_2 params) {
    return new PreviousMessageListQuery();
  }

  public static class PreviousMessageListQuery {
    public interface Handler {
      void onResult(List<com.sendbird.android.message.BaseMessage> messages, SendbirdException e);
    }

    /** load */
    public void c(Handler handler) {
      handler.onResult(null, s_2.notAvailable());
    }
  }
}
