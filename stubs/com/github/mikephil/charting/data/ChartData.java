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

  /** setDrawValues */
  public void t(boolean enabled) {
    drawValues = enabled;
  }

  /** setValueTextSize; no values are drawn here. */
  public void u(float size) {}
}
