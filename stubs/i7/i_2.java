// Stand-in for MPAndroidChart's YAxis (minified i7.i_2 in the callers).
package i7;

public class i_2 extends a_2 {
  public boolean drawZeroLine;
  public float spaceBottom;

  /** setDrawZeroLine */
  public void h0(boolean enabled) {
    drawZeroLine = enabled;
  }

  /** setSpaceBottom */
  public void i0(float percent) {
    spaceBottom = percent;
  }
}
