// Stand-in for Sendbird Chat's ConnectionState (minified b_2 in the callers).
package com.sendbird.android;

public enum b_2 {
  CONNECTING,
  OPEN,
  CLOSED
}
