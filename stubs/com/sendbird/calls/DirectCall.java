// Stand-in for Sendbird Calls' DirectCall: a one-to-one call's state (ringing, connected, ended), who is on the
// other end and whether the local camera and microphone are on; no media flows here. Listener callbacks come on
// the main thread.
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallListener;

public class DirectCall {
  private final String callId;
  private final User remoteUser;
  private final DirectCallUserRole myRole;
  private final boolean videoCall;
  private DirectCallListener listener;
  private boolean accepted;
  private boolean ended;
  private boolean localVideoEnabled;
  private boolean localAudioEnabled = true;

  public DirectCall(String callId, User remoteUser, DirectCallUserRole myRole, boolean videoCall) {
    this.callId = callId;
    this.remoteUser = remoteUser;
    this.myRole = myRole;
    this.videoCall = videoCall;
  }

  public interface CompletionHandler {
    void onResult(SendBirdException e);
  }

  public String getCallId() {
    return callId;
  }

  public User getRemoteUser() {
    return remoteUser;
  }

  public DirectCallUserRole getMyRole() {
    return myRole;
  }

  public boolean isVideoCall() {
    return videoCall;
  }

  public void setListener(DirectCallListener listener) {
    this.listener = listener;
  }

  /** accept: the call connects with the options asked for. */
  public void accept(AcceptParams params) {
    if (ended || accepted) return;
    accepted = true;
    CallOptions options = params.getCallOptions();
    localVideoEnabled = videoCall && (options == null || options.isVideoEnabled());
    localAudioEnabled = options == null || options.isAudioEnabled();
    SendBirdCall.post(() -> {
      if (listener != null) listener.onConnected(this);
    });
  }

  /** end: declines a ringing call or hangs up a connected one. */
  public void end() {
    if (ended) return;
    ended = true;
    SendBirdCall.post(() -> {
      if (listener != null) listener.onEnded(this);
    });
  }

  /** Whether the call was answered here. */
  public boolean isAccepted() {
    return accepted;
  }

  public boolean isEnded() {
    return ended;
  }

  public boolean isOngoing() {
    return accepted && !ended;
  }

  public boolean isLocalVideoEnabled() {
    return localVideoEnabled;
  }

  public boolean isLocalAudioEnabled() {
    return localAudioEnabled;
  }

  public void startVideo() {
    localVideoEnabled = videoCall;
  }

  public void stopVideo() {
    localVideoEnabled = false;
  }

  public void muteMicrophone() {
    localAudioEnabled = false;
  }

  public void unmuteMicrophone() {
    localAudioEnabled = true;
  }

  /** switchCamera: there is one camera here, so nothing changes. */
  public void switchCamera(CompletionHandler handler) {
    if (handler != null) SendBirdCall.post(() -> handler.onResult(null));
  }

  public void setLocalVideoView(SendBirdVideoView view) {}

  public void setRemoteVideoView(SendBirdVideoView view) {}
}
