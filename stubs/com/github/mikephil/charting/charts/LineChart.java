// Stand-in for MPAndroidChart's LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends Chart {
  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
