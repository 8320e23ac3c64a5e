// Stand-in for the Sendbird Chat facade SendbirdChat (minified s_2 in the callers): no chat server here, so every connect fails and the state stays CLOSED.
package com.sendbird.android;

import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.d_2;
import com.sendbird.android.handler.f_2;
import com.sendbird.android.handler.h_2;
import com.sendbird.android.handler.t_2;
import com.sendbird.android.params.i_2;
import com.sendbird.android.handler.o_2;
import exception.SendbirdException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class s_2 {
  private static final Map<String, f_2> connectionHandlers = new LinkedHashMap<>();
  private static t_2 sessionHandler;

  private s_2() {}

  private static final Map<String, o_2> channelHandlers = new LinkedHashMap<>();
  private static boolean autoBackgroundDetection = true;

  /** Sendbird Chat's failure when the service cannot be reached. */
  public static SendbirdException notAvailable() {
    return new SendbirdException("Chat service not available", 800200);
  }

  /** getTotalUnreadMessageCount: nobody is connected to chat here, so the handler gets the failure. */
  public static void getTotalUnreadMessageCount(com.sendbird.android.handler.UnreadMessageCountHandler handler) {
    handler.onResult(0, notAvailable());
  }

  /** getCurrentUser: nobody is signed in to chat here, so an empty local user. */
  public static com.sendbird.android.user.User m() {
    return new com.sendbird.android.user.User("", "", "");
  }

  /** addChannelHandler */
  public static void o(String identifier, o_2 handler) {
    channelHandlers.put(identifier, handler);
  }

  /** removeAllChannelHandlers */
  public static void removeAllChannelHandlers() {
    channelHandlers.clear();
  }

  /** setAutoBackgroundDetection */
  public static void d0(boolean enabled) {
    autoBackgroundDetection = enabled;
  }

  /** addConnectionHandler */
  public static void p(String identifier, f_2 handler) {
    connectionHandlers.put(identifier, handler);
  }

  /** removeConnectionHandler */
  public static void Z(String identifier) {
    connectionHandlers.remove(identifier);
  }

  /** getConnectionState */
  public static b_2 H() {
    return b_2.CLOSED;
  }

  /** connect */
  public static void v(String userId, String authToken, d_2 handler) {
    if (handler != null) handler.a(null, notAvailable());
  }

  /** disconnect */
  public static void A(h_2 handler) {
    if (handler != null) handler.onDisconnected();
  }

  /** setSessionHandler */
  public static void e0(t_2 handler) {
    sessionHandler = handler;
  }

  /** updateCurrentUserInfo */
  public static void i0(i_2 params, CompletionHandler handler) {
    if (handler != null) handler.onResult(notAvailable());
  }

  /** registerPushToken: no push service here */
  public static void registerPushToken(String token, boolean unique, CompletionHandler handler) {
    if (handler != null) handler.onResult(notAvailable());
  }
}
