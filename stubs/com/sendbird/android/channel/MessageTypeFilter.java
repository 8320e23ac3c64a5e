// Stand-in for Sendbird Chat's MessageTypeFilter.
package com.sendbird.android.channel;

public enum MessageTypeFilter {
  ALL,
  USER,
  FILE,
  ADMIN
}
