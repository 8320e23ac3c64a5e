// Stand-in for MPAndroidChart's BarDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
  public BarDataSet(List<BarEntry> entries, String label) {
    super(entries, label);
  }

  /** The bars' gradients; kept, not drawn. */
  public List<com.github.mikephil.charting.model.GradientColor> gradientColors;

  public void setGradientColors(List<com.github.mikephil.charting.model.GradientColor> colors) {
    gradientColors = colors;
  }
}
