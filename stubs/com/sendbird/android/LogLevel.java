// Stand-in for Sendbird Chat's LogLevel.
package com.sendbird.android;

public enum LogLevel {
  VERBOSE,
  DEBUG,
  INFO,
  WARN,
  ERROR,
  NONE
}
