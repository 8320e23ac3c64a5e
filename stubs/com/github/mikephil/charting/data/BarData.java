// Stand-in for MPAndroidChart's BarData.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData {
  public BarData(List<?> dataSets) {
    super(dataSets);
  }

  /**
   * Ignores the width, unlike MPAndroidChart's BarData, which sets it as the bars' width.
   */
  public void setBarWidth(float width) {}
}
