// Stand-in for MPAndroidChart's DataSet base.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {
  public final List<T> entries;
  public final String label;
  public int color;
  public boolean visible = true;

  public DataSet(List<T> entries, String label) {
    // A null list stays null here, whereas MPAndroidChart's DataSet puts an empty list in its
    // place.
    this.entries = entries;
    this.label = label;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
