// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
  public enum XAxisPosition {
    TOP,
    BOTTOM,
    BOTH_SIDED,
    TOP_INSIDE,
    BOTTOM_INSIDE
  }

  public XAxisPosition position = XAxisPosition.TOP;
  public boolean avoidFirstLastClipping;

  public void setPosition(XAxisPosition position) {
    this.position = position;
  }

  public void setAvoidFirstLastClipping(boolean enabled) {
    avoidFirstLastClipping = enabled;
  }
}
