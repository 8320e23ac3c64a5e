// Stand-in for Sendbird Chat's ThumbnailSize.
package com.sendbird.android.message;

public class ThumbnailSize {
  public final int maxWidth, maxHeight;

  public ThumbnailSize(int maxWidth, int maxHeight) {
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
  }
}
