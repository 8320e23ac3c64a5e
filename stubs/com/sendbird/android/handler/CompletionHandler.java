// Stand-in for Sendbird Chat's CompletionHandler: null means success.
package com.sendbird.android.handler;

public interface CompletionHandler {
  void onResult(Exception e);
}
