// Stand-in for Sendbird Calls' DirectCallListener: connected and ended must be handled, the rest may be.
package com.sendbird.calls.handler;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;

import java.util.Set;

public abstract class DirectCallListener {
  public abstract void onConnected(DirectCall call);

  public abstract void onEnded(DirectCall call);

  public void onRemoteAudioSettingsChanged(DirectCall call) {}

  public void onAudioDeviceChanged(DirectCall call, AudioDevice currentAudioDevice, Set<AudioDevice> availableAudioDevices) {}
}
