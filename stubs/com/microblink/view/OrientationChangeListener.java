// Stand-in for Microblink BlinkID's OrientationChangeListener.
package com.microblink.view;

import com.microblink.hardware.orientation.Orientation;

public interface OrientationChangeListener {
  void onOrientationChange(Orientation orientation);
}
