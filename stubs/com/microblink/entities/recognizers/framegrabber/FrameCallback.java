// Stand-in for Microblink BlinkID's frame grabber callback.
package com.microblink.entities.recognizers.framegrabber;

import android.os.Parcelable;
import com.microblink.image.Image;

public interface FrameCallback extends Parcelable {
  void onFrameAvailable(Image image, boolean isFocused, double frameQuality);
}
