// Stand-in for Microblink BlinkID's PointsDetectionCallback.
package com.microblink.metadata.detection.points;

public interface PointsDetectionCallback {
  void onPointsDetection(DisplayablePointsDetection detection);
}
