// Stand-in for Sendbird Calls' AcceptParams.
package com.sendbird.calls;

public class AcceptParams {
  private CallOptions callOptions;

  public AcceptParams setCallOptions(CallOptions callOptions) {
    this.callOptions = callOptions;
    return this;
  }

  public CallOptions getCallOptions() {
    return callOptions;
  }
}
