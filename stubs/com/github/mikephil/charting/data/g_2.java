// Stand-in for MPAndroidChart's ChartData (minified data.g_2 in the callers).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
  public final List<Object> dataSets;
  public boolean drawValues = true;

  public g_2(List<?> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  /** setDrawValues */
  public void t(boolean enabled) {
    drawValues = enabled;
  }

  /** setValueTextSize; no values are drawn here. */
  public void u(float size) {}
}
