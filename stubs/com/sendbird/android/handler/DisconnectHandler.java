// Stand-in for Sendbird Chat's DisconnectHandler.
package com.sendbird.android.handler;

public interface DisconnectHandler {
  void onDisconnected();
}
