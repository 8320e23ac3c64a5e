// Stand-in for MPAndroidChart's DataSet base.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {
  public final List<T> entries;
  public final String label;
  public int color;
  public boolean visible = true;

  public DataSet(List<T> entries, String label) {
    this.entries = entries;
    this.label = label;
  }

  /** setColor */
  public void G0(int color) {
    this.color = color;
  }

  /** setVisible */
  public void J0(boolean visible) {
    this.visible = visible;
  }
}
