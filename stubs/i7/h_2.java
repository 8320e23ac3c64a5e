// Stand-in for MPAndroidChart's XAxis (minified i7.h_2 in the callers).
package i7;

public class h_2 extends a_2 {
  public enum a_2 {
    TOP,
    BOTTOM,
    BOTH_SIDED,
    TOP_INSIDE,
    BOTTOM_INSIDE
  }

  public a_2 position = a_2.TOP;
  public boolean avoidFirstLastClipping;

  /** setPosition */
  public void W(a_2 position) {
    this.position = position;
  }

  /** setAvoidFirstLastClipping */
  public void V(boolean enabled) {
    avoidFirstLastClipping = enabled;
  }
}
