// Stand-in for MPAndroidChart's Description (minified i7.c_2 in the callers).
package i7;

public class c_2 {
  public boolean enabled = true;

  /** setEnabled */
  public void g(boolean enabled) {
    this.enabled = enabled;
  }
}
