// Stand-in for Sendbird Calls' AudioDevice.
package com.sendbird.calls;

public enum AudioDevice {
  EARPIECE,
  SPEAKERPHONE,
  WIRED_HEADSET,
  BLUETOOTH
}
