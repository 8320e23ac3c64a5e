// Stand-in for Sendbird Chat's SessionHandler: a() session closed, d() new session token required.
package com.sendbird.android.handler;

public abstract class SessionHandler {
  public abstract void a();

  public abstract void d(SessionTokenRequester requester);
}
