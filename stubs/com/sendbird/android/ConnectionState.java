// Stand-in for Sendbird Chat's ConnectionState.
package com.sendbird.android;

public enum ConnectionState {
  CONNECTING,
  OPEN,
  CLOSED
}
