// Stand-in for Sendbird Chat's SessionHandler (minified t_2 in the callers): a() session closed, d() new session token required.
package com.sendbird.android.handler;

public abstract class t_2 {
  public abstract void a();

  public abstract void d(SessionTokenRequester requester);
}
