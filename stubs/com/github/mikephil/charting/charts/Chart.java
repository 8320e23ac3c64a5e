// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting.charts.Chart): keeps data and settings, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.ChartData;
import i7.c_2;
import i7.e_2;
import i7.h_2;
import i7.i_2;

public abstract class Chart extends View {
  private final c_2 description = new c_2();
  private final e_2 legend = new e_2();
  private final h_2 xAxis = new h_2();
  private final i_2 axisLeft = new i_2();
  private final i_2 axisRight = new i_2();
  private ChartData data;
  private String noDataText = "";

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public c_2 getDescription() {
    return description;
  }

  public e_2 getLegend() {
    return legend;
  }

  public h_2 getXAxis() {
    return xAxis;
  }

  public i_2 getAxisLeft() {
    return axisLeft;
  }

  public i_2 getAxisRight() {
    return axisRight;
  }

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

  public void setNoDataText(String text) {
    noDataText = text;
  }

  public void setMinOffset(float offset) {}
}
