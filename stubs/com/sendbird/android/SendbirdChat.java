// Stand-in for the Sendbird Chat facade SendbirdChat: connects with a session
// token the service (chatservice.StandInChatService) has issued for the user, keeps the connected user and
// hands the messages others post in the user's channels to the registered channel handlers on the main thread.
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import chatservice.StandInChatService;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.ConnectionHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.SessionHandler;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.UserUpdateParams;
import com.sendbird.android.user.User;
import exception.SendbirdException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SendbirdChat {
  private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
  private static final Map<String, GroupChannelHandler> channelHandlers = new LinkedHashMap<>();
  private static final Handler mainThread = new Handler(Looper.getMainLooper());
  private static SessionHandler sessionHandler;
  private static boolean autoBackgroundDetection = true;
  private static volatile User currentUser;

  private SendbirdChat() {}

  /** Sendbird Chat's failure when the service cannot be reached. */
  public static SendbirdException notAvailable() {
    return new SendbirdException("Chat service not available", 800200);
  }

  /** The failure of a call made before connecting. */
  public static SendbirdException notConnected() {
    return new SendbirdException("Connection must be made before you send message.", 800101);
  }

  /** Runs a callback as the SDK does: later, on the main thread. */
  public static void answer(Runnable callback) {
    mainThread.post(callback);
  }

  /** getTotalUnreadMessageCount: the messages others sent in the user's open tickets since the user last read each. */
  public static void getTotalUnreadMessageCount(com.sendbird.android.handler.UnreadMessageCountHandler handler) {
    User user = currentUser;
    if (user == null) {
      answer(() -> handler.onResult(0, notConnected()));
      return;
    }
    int count = 0;
    for (StandInChatService.Ticket ticket : StandInChatService.get().tickets(user.e(), false)) {
      count += new GroupChannel(ticket.channelUrl).T0();
    }
    int total = count;
    answer(() -> handler.onResult(total, null));
  }

  /** getCurrentUser: the connected user; an empty one while nobody is connected. */
  public static User getCurrentUser() {
    User user = currentUser;
    return user != null ? user : new User("", "", "");
  }

  /** addChannelHandler */
  public static void addChannelHandler(String identifier, GroupChannelHandler handler) {
    synchronized (channelHandlers) {
      channelHandlers.put(identifier, handler);
    }
  }

  /** removeAllChannelHandlers */
  public static void removeAllChannelHandlers() {
    synchronized (channelHandlers) {
      channelHandlers.clear();
    }
  }

  /** setAutoBackgroundDetection */
  public static void setAutoBackgroundDetection(boolean enabled) {
    autoBackgroundDetection = enabled;
  }

  /** addConnectionHandler */
  public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
    connectionHandlers.put(identifier, handler);
  }

  /** removeConnectionHandler (and removeChannelHandler: the app removes both by id through it) */
  public static void removeConnectionHandler(String identifier) {
    connectionHandlers.remove(identifier);
    synchronized (channelHandlers) {
      channelHandlers.remove(identifier);
    }
  }

  /** getConnectionState */
  public static ConnectionState getConnectionState() {
    return currentUser != null ? ConnectionState.OPEN : ConnectionState.CLOSED;
  }

  /** connect: the token must be one the service issued for this user. */
  public static void connect(String userId, String authToken, ConnectHandler handler) {
    if (!StandInChatService.get().accepts(userId, authToken)) {
      if (handler != null) answer(() -> handler.a(null, new SendbirdException("Invalid session token.", 400302)));
      return;
    }
    User user = currentUser != null && currentUser.e().equals(userId) ? currentUser : new User(userId, "", "");
    currentUser = user;
    StandInChatService.get().listen(userId, message -> answer(() -> received(message)));
    if (handler != null) answer(() -> handler.a(user, null));
  }

  /** A message someone else posted in one of the user's channels reaches each channel handler. */
  private static void received(StandInChatService.Message message) {
    GroupChannel channel = new GroupChannel(message.channelUrl);
    BaseMessage received = BaseMessage.of(message, null);
    for (GroupChannelHandler handler : handlers()) {
      handler.k(channel, received);
    }
  }

  private static Iterable<GroupChannelHandler> handlers() {
    synchronized (channelHandlers) {
      return new ArrayList<>(channelHandlers.values());
    }
  }

  /** disconnect */
  public static void disconnect(DisconnectHandler handler) {
    User user = currentUser;
    currentUser = null;
    if (user != null) StandInChatService.get().listen(user.e(), null);
    if (handler != null) answer(handler::onDisconnected);
  }

  /** setSessionHandler */
  public static void setSessionHandler(SessionHandler handler) {
    sessionHandler = handler;
  }

  /** updateCurrentUserInfo: the connected user's nickname and picture. */
  public static void updateCurrentUserInfo(UserUpdateParams params, CompletionHandler handler) {
    User user = currentUser;
    if (user == null) {
      if (handler != null) answer(() -> handler.onResult(notConnected()));
      return;
    }
    currentUser = new User(user.e(), params.nickname != null ? params.nickname : user.i(),
        params.profileImageUrl != null ? params.profileImageUrl : user.l());
    if (handler != null) answer(() -> handler.onResult(null));
  }

  /** registerPushToken: no push service here */
  public static void registerPushToken(String token, boolean unique, CompletionHandler handler) {
    if (handler != null) answer(() -> handler.onResult(notAvailable()));
  }
}
