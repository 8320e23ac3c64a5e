// Stand-in for Microblink BlinkID's OcrResultDotsView: an overlay that shows no dots here.
package com.microblink.view.ocrResult;

import android.content.Context;
import android.view.View;
import com.microblink.hardware.orientation.Orientation;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.view.OrientationChangeListener;

/**
 * Here the overlay is a plain empty View, and the add, clear and orientation calls do nothing,
 * whereas BlinkID's view draws detected points.
 */
public class OcrResultDotsView implements OrientationChangeListener {
  private final View view;

  public OcrResultDotsView(Context context, Orientation hostScreenOrientation, Orientation initialOrientation) {
    view = new View(context);
  }

  public View getView() {
    return view;
  }

  public void addDisplayablePointsDetection(DisplayablePointsDetection detection) {}

  public void clearDisplayedContent() {}

  public void setHostActivityOrientation(Orientation hostScreenOrientation) {}

  @Override
  public void onOrientationChange(Orientation orientation) {}
}
