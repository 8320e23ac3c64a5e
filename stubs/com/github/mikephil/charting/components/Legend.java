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

  /** setForm */
  public void I(LegendForm form) {
    this.form = form;
  }
}
