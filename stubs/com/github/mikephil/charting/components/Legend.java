// Stand-in for MPAndroidChart's Legend.
package com.github.mikephil.charting.components;

public class Legend {
  public enum LegendForm {
    NONE,
    EMPTY,
    DEFAULT,
    SQUARE,
    CIRCLE,
    LINE
  }

  public LegendForm form = LegendForm.SQUARE;

  public void setForm(LegendForm form) {
    this.form = form;
  }
}
