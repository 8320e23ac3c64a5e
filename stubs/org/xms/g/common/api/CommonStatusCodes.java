// Stand-in for the services adapter's CommonStatusCodes: the play-services values.
package org.xms.g.common.api;

public final class CommonStatusCodes {
  private CommonStatusCodes() {}

  public static int getRESOLUTION_REQUIRED() {
    return com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED;
  }
}
