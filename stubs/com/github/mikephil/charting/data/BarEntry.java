// Stand-in for MPAndroidChart's BarEntry.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
  public BarEntry(float x, float y) {
    super(x, y);
  }
}
