// Stand-in for MPAndroidChart's BarData (minified data.a_2 in the callers).
package com.github.mikephil.charting.data;

import java.util.List;

public class a_2 extends g_2 {
  public a_2(List<?> dataSets) {
    super(dataSets);
  }

  /** setBarWidth */
  public void w(float width) {}
}
