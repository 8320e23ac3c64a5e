// Stand-in for the services adapter's ConnectionResult (org.norvevik.g.common.ConnectionResult).
package org.norvevik.g.common;

public class ConnectionResult {
  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
