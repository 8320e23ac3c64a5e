// Stand-in for Sendbird Chat's DisconnectHandler (minified h_2 in the callers).
package com.sendbird.android.handler;

public interface h_2 {
  void onDisconnected();
}
