// Stand-in for Microblink BlinkID's PointSetView: an overlay that shows no points here.
package com.microblink.view.viewfinder.points;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;

public class PointSetView extends View {
  /**
   * Point radius, color and orientation are ignored in this stub.
   */
  public PointSetView(Context context, AttributeSet attrs, Orientation hostScreenOrientation, int pointRadius, int color) {
    super(context, attrs);
  }

  public void setDisplayablePointsDetection(DisplayablePointsDetection detection) {}

  public void clearDisplayedContent() {}
}
