// Stand-in for the services adapter's ConnectionResult (org.xms.g.common.ConnectionResult).
package org.xms.g.common;

public class ConnectionResult {
  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
