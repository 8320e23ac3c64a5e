// Stand-in for Sendbird Chat's MessageTypeFilter (minified u_2 in the callers).
package com.sendbird.android.channel;

public enum u_2 {
  ALL,
  USER,
  FILE,
  ADMIN
}
