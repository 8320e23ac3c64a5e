// Stand-in for Microblink BlinkID's FailedDetectionCallback.
package com.microblink.metadata.detection;

public interface FailedDetectionCallback {
  void onDetectionFailed();
}
