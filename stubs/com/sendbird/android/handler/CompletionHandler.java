// Stand-in for Sendbird Chat's CompletionHandler: null means success.
package com.sendbird.android.handler;

import exception.SendbirdException;

public interface CompletionHandler {
  void onResult(SendbirdException e);
}
