// Stand-in for the services adapter's LocationListener bridge (minified d_2 in the callers): a() Google side, b() Huawei side, c() Z side.
package org.xms.g.location;

public final class d_2 {
  private d_2() {}

  public static com.google.android.gms.location.LocationListener a(LocationListener listener) {
    return listener::onLocationChanged;
  }

  /** No Huawei services here. */
  public static Object b(LocationListener listener) {
    return null;
  }

  /** The third services side (Z); none here. */
  public static Object c(LocationListener listener) {
    return null;
  }
}
