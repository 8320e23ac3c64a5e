// Stand-in for Sendbird Chat's SessionTokenRequester: the app answers with a fresh token or a failure.
package com.sendbird.android.handler;

public interface SessionTokenRequester {
  void onSuccess(String accessToken);

  void onFail();
}
