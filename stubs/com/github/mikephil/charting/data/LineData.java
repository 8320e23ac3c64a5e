// Stand-in for MPAndroidChart's LineData.
package com.github.mikephil.charting.data;

import java.util.List;

import java.util.Arrays;

public class LineData extends ChartData {
  public LineData(List<?> dataSets) {
    super(dataSets);
  }

  public LineData(LineDataSet... dataSets) {
    super(Arrays.asList(dataSets));
  }
}
