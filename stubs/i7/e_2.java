// Stand-in for MPAndroidChart's Legend (minified i7.e_2 in the callers).
package i7;

public class e_2 {
  public enum c_2 {
    NONE,
    EMPTY,
    DEFAULT,
    SQUARE,
    CIRCLE,
    LINE
  }

  public c_2 form = c_2.SQUARE;

  /** setForm */
  public void I(c_2 form) {
    this.form = form;
  }
}
