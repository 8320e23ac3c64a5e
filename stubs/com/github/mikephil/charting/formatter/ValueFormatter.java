// Stand-in for MPAndroidChart's ValueFormatter: d() is getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
  public String d(float value) {
    return String.valueOf(value);
  }
}
