// Stand-in for MPAndroidChart's ChartData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
  public final List<Object> dataSets;
  public boolean drawValues = true;

  public ChartData(List<?> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  /** No values are drawn here. */
  public void setValueTextSize(float size) {}
}
