// Stand-in for MPAndroidChart's LineData (minified data.i_2 in the callers).
package com.github.mikephil.charting.data;

import java.util.List;

import java.util.Arrays;

public class i_2 extends g_2 {
  public i_2(List<?> dataSets) {
    super(dataSets);
  }

  public i_2(j_2... dataSets) {
    super(Arrays.asList(dataSets));
  }
}
