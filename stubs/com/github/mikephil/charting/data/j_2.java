// Stand-in for MPAndroidChart's LineDataSet (minified data.j_2 in the callers).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import java.util.List;

public class j_2 extends e_2<Entry> {
  public enum a_2 {
    LINEAR,
    STEPPED,
    CUBIC_BEZIER,
    HORIZONTAL_BEZIER
  }

  public boolean drawCircles = true, drawFilled;
  public Drawable fillDrawable;
  public a_2 mode = a_2.LINEAR;
  public float lineWidth = 1f;

  public j_2(List<Entry> entries, String label) {
    super(entries, label);
  }

  /** setDrawCircles */
  public void T0(boolean enabled) {
    drawCircles = enabled;
  }

  /** setDrawFilled */
  public void Q0(boolean enabled) {
    drawFilled = enabled;
  }

  /** setFillDrawable */
  public void R0(Drawable drawable) {
    fillDrawable = drawable;
  }

  /** setMode */
  public void U0(a_2 mode) {
    this.mode = mode;
  }

  /** setLineWidth */
  public void S0(float width) {
    lineWidth = width;
  }
}
