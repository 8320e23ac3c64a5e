// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
  public boolean drawZeroLine;
  public float spaceBottom;

  /** setDrawZeroLine */
  public void h0(boolean enabled) {
    drawZeroLine = enabled;
  }

  /** setSpaceBottom */
  public void i0(float percent) {
    spaceBottom = percent;
  }
}
