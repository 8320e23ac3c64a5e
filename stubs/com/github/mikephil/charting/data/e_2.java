// Stand-in for MPAndroidChart's DataSet base (minified data.e_2 in the callers).
package com.github.mikephil.charting.data;

import java.util.List;

public class e_2<T extends Entry> {
  public final List<T> entries;
  public final String label;
  public int color;
  public boolean visible = true;

  public e_2(List<T> entries, String label) {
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
