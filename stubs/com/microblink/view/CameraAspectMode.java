// Stand-in for Microblink BlinkID's CameraAspectMode.
package com.microblink.view;

public enum CameraAspectMode {
  ASPECT_FIT,
  ASPECT_FILL
}
