// Stand-in for MPAndroidChart's AxisBase: settings are kept, nothing is drawn.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
  public float granularity, textSize, axisMaximum, axisMinimum, labelsToSkip, spaceMin;
  public boolean drawAxisLine = true, drawGridLines = true, drawLabels = true;
  public int textColor, axisLineColor, labelCount;
  public Typeface typeface;
  public ValueFormatter valueFormatter;

  /**
   * Empty here; MPAndroidChart draws the grid lines dashed with these lengths.
   */
  public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {}

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
  }

  public void setTextSize(float size) {
    this.textSize = size;
  }

  public void setDrawAxisLine(boolean enabled) {
    drawAxisLine = enabled;
  }

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public void setTextColor(int color) {
    textColor = color;
  }

  public void setAxisLineColor(int color) {
    axisLineColor = color;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  public void setLabelCount(int count) {
    labelCount = count;
  }

  /**
   * force is ignored here; MPAndroidChart keeps it to place exactly count labels evenly.
   */
  public void setLabelCount(int count, boolean force) {
    labelCount = count;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  /** granularity-like spacing of the shown labels */
  public void Q(float value) {
    labelsToSkip = value;
  }

  /** minimum spacing of the shown labels */
  public void P(float value) {
    spaceMin = value;
  }
}
