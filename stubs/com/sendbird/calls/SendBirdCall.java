// Stand-in for the Sendbird Calls facade SendBirdCall: no calls service or media engine here. It keeps the
// direct calls it has been told of (incoming(): the support agent's side ringing the customer) so the call
// screens can find, accept and end them; dialling out reaches nobody.
package com.sendbird.calls;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SendBirdCall {
  private static final Map<String, DirectCall> calls = new ConcurrentHashMap<>();
  private static final Handler mainThread = new Handler(Looper.getMainLooper());

  private SendBirdCall() {}

  /** The dial's answer: the call, or why it failed. */
  public interface DialHandler {
    void onResult(DirectCall call, SendBirdException e);
  }

  /** The caller's side rings this device: the call can now be found by its id. */
  public static void incoming(DirectCall call) {
    calls.put(call.getCallId(), call);
  }

  /** getCall: the call with this id, or null. */
  public static DirectCall getCall(String callId) {
    return callId == null ? null : calls.get(callId);
  }

  /** dial: nobody can be reached from here, so the handler gets the failure. */
  public static DirectCall dial(DialParams params, DialHandler handler) {
    if (handler != null) {
      mainThread.post(() -> handler.onResult(null, new SendBirdException("The callee cannot be reached.", 1800208)));
    }
    return null;
  }

  static void post(Runnable runnable) {
    mainThread.post(runnable);
  }
}
