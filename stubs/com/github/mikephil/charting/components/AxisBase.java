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

  /** enableGridDashedLine */
  public void l(float lineLength, float spaceLength, float phase) {}

  /** setGranularity */
  public void M(float granularity) {
    this.granularity = granularity;
  }

  /** setTypeface */
  public void j(Typeface typeface) {
    this.typeface = typeface;
  }

  /** setTextSize */
  public void i(float size) {
    this.textSize = size;
  }

  /** setDrawAxisLine */
  public void J(boolean enabled) {
    drawAxisLine = enabled;
  }

  /** setDrawGridLines */
  public void K(boolean enabled) {
    drawGridLines = enabled;
  }

  /** setDrawLabels */
  public void L(boolean enabled) {
    drawLabels = enabled;
  }

  /** setTextColor */
  public void h(int color) {
    textColor = color;
  }

  /** setAxisLineColor */
  public void G(int color) {
    axisLineColor = color;
  }

  /** setValueFormatter */
  public void R(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  /** setLabelCount */
  public void N(int count) {
    labelCount = count;
  }

  /** setLabelCount(count, force) */
  public void O(int count, boolean force) {
    labelCount = count;
  }

  /** setAxisMaximum */
  public void H(float max) {
    axisMaximum = max;
  }

  /** setAxisMinimum */
  public void I(float min) {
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
