// Stand-in for Sendbird Calls' DialParams.
package com.sendbird.calls;

public class DialParams {
  private final String calleeId;
  private boolean videoCall;
  private CallOptions callOptions;

  public DialParams(String calleeId) {
    this.calleeId = calleeId;
  }

  public DialParams setVideoCall(boolean videoCall) {
    this.videoCall = videoCall;
    return this;
  }

  public DialParams setCallOptions(CallOptions callOptions) {
    this.callOptions = callOptions;
    return this;
  }
}
