// Stand-in for MPAndroidChart's BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart {
  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Ignored here; in MPAndroidChart it pads the x range by half a bar so the edge bars show in
   * full.
   */
  public void setFitBars(boolean enabled) {}
}
