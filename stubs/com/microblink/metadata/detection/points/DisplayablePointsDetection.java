// Stand-in for Microblink BlinkID's DisplayablePointsDetection.
package com.microblink.metadata.detection.points;

public class DisplayablePointsDetection {
  private final PointsType pointsType;

  public DisplayablePointsDetection(PointsType pointsType) {
    this.pointsType = pointsType;
  }

  public PointsType getPointsType() {
    return pointsType;
  }
}
