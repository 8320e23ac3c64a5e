// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts.Chart): keeps data and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class Chart extends View {
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private ChartData data;
  private String noDataText = "";

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  /**
   * Only stores the data and redraws; MPAndroidChart also recalculates the value ranges from the
   * new data.
   */
  public void setData(ChartData data) {
    this.data = data;
    invalidate();
  }

  public ChartData getData() {
    return data;
  }

  public void setTouchEnabled(boolean enabled) {}

  public void setDrawGridBackground(boolean enabled) {}

  public void setHardwareAccelerationEnabled(boolean enabled) {}

  /**
   * Kept but never drawn, unlike MPAndroidChart, which shows this text while the chart has no
   * data.
   */
  public void setNoDataText(String text) {
    noDataText = text;
  }

  public void setMinOffset(float offset) {}
}
