// Stand-in for MPAndroidChart's LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
  public enum Mode {
    LINEAR,
    STEPPED,
    CUBIC_BEZIER,
    HORIZONTAL_BEZIER
  }

  public boolean drawCircles = true, drawFilled;
  public Drawable fillDrawable;
  public Mode mode = Mode.LINEAR;
  public float lineWidth = 1f;

  public LineDataSet(List<Entry> entries, String label) {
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
  public void U0(Mode mode) {
    this.mode = mode;
  }

  /** setLineWidth */
  public void S0(float width) {
    lineWidth = width;
  }
}
