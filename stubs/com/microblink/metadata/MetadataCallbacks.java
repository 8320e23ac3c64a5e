// Stand-in for Microblink BlinkID's MetadataCallbacks.
package com.microblink.metadata;

import com.microblink.metadata.detection.FailedDetectionCallback;
import com.microblink.metadata.detection.points.PointsDetectionCallback;

public class MetadataCallbacks {
  private PointsDetectionCallback pointsDetectionCallback;
  private FailedDetectionCallback failedDetectionCallback;

  /**
   * Only stored; nothing here calls it, unlike BlinkID during scanning.
   */
  public void setPointsDetectionCallback(PointsDetectionCallback callback) {
    pointsDetectionCallback = callback;
  }

  public void setFailedDetectionCallback(FailedDetectionCallback callback) {
    failedDetectionCallback = callback;
  }
}
