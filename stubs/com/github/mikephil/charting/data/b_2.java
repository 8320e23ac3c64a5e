// Stand-in for MPAndroidChart's BarDataSet (minified data.b_2 in the callers).
package com.github.mikephil.charting.data;

import java.util.List;

public class b_2 extends e_2<BarEntry> implements m7.a_2 {
  public b_2(List<BarEntry> entries, String label) {
    super(entries, label);
  }

  /** The bars' gradients; kept, not drawn. */
  public List<com.github.mikephil.charting.model.GradientColor> gradientColors;

  public void setGradientColors(List<com.github.mikephil.charting.model.GradientColor> colors) {
    gradientColors = colors;
  }
}
