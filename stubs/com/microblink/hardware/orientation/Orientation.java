// Stand-in for Microblink BlinkID's Orientation.
package com.microblink.hardware.orientation;

public enum Orientation {
  ORIENTATION_PORTRAIT,
  ORIENTATION_LANDSCAPE_RIGHT,
  ORIENTATION_PORTRAIT_UPSIDE,
  ORIENTATION_LANDSCAPE_LEFT,
  ORIENTATION_UNKNOWN
}
