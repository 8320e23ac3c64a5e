// Stand-in for MPAndroidChart's ValueFormatter (minified j7.e_2 in the callers): d() is getFormattedValue.
package j7;

public abstract class e_2 {
  public String d(float value) {
    return String.valueOf(value);
  }
}
