// Stand-in for Sendbird Chat's LogLevel (minified d_2 in the callers).
package com.sendbird.android;

public enum d_2 {
  VERBOSE,
  DEBUG,
  INFO,
  WARN,
  ERROR,
  NONE
}
