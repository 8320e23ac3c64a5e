// Stand-in for Sendbird Calls' CallOptions: whether the call starts with camera and microphone on, and where video shows.
package com.sendbird.calls;

public class CallOptions {
  private boolean videoEnabled = true;
  private boolean audioEnabled = true;

  public CallOptions setVideoEnabled(boolean enabled) {
    videoEnabled = enabled;
    return this;
  }

  public CallOptions setAudioEnabled(boolean enabled) {
    audioEnabled = enabled;
    return this;
  }

  public CallOptions setLocalVideoView(SendBirdVideoView view) {
    return this;
  }

  public CallOptions setRemoteVideoView(SendBirdVideoView view) {
    return this;
  }

  public boolean isVideoEnabled() {
    return videoEnabled;
  }

  public boolean isAudioEnabled() {
    return audioEnabled;
  }
}
