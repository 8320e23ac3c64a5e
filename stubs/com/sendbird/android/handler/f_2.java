// Stand-in for Sendbird Chat's ConnectionHandler (minified f_2 in the callers): connected, disconnected, reconnect started/succeeded/failed.
package com.sendbird.android.handler;

public interface f_2 {
  void a();

  void b();

  void d(String userId);

  void e();

  void f(String userId);
}
