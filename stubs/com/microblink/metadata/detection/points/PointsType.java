// Stand-in for Microblink BlinkID's PointsType.
package com.microblink.metadata.detection.points;

public enum PointsType {
  MRTD_DETECTION,
  OCR_RESULT,
  POINTS_OF_INTEREST
}
