// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public boolean drawZeroLine;
  /**
   * Starts at 0 here, while MPAndroidChart's YAxis starts with 10 percent.
   */
  public float spaceBottom;

  public void setDrawZeroLine(boolean enabled) {
    drawZeroLine = enabled;
  }

  public void setSpaceBottom(float percent) {
    spaceBottom = percent;
  }
}
