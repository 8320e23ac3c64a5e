// Stand-in for Sendbird Chat's ConnectionHandler: connected, disconnected, reconnect started/succeeded/failed.
package com.sendbird.android.handler;

public interface ConnectionHandler {
  void a();

  void b();

  void d(String userId);

  void e();

  void f(String userId);
}
