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

  public void setDrawCircles(boolean enabled) {
    drawCircles = enabled;
  }

  public void setDrawFilled(boolean enabled) {
    drawFilled = enabled;
  }

  public void setFillDrawable(Drawable drawable) {
    fillDrawable = drawable;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public void setLineWidth(float width) {
    // Stored as given; MPAndroidChart clamps it to 0 to 10 dp and converts it to pixels.
    lineWidth = width;
  }
}
