// Stand-in for the services adapter's ApiException (org.xms.g.common.api.ApiException): carries the play-services status code.
package org.xms.g.common.api;

public class ApiException extends Exception {
  private final int statusCode;

  public ApiException(int statusCode, String message, Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  /** Play-services errors keep their status; a resolvable one stays resolvable. */
  public static Exception wrap(Exception e) {
    if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
      return new ResolvableApiException((com.google.android.gms.common.api.ResolvableApiException) e);
    }
    if (e instanceof com.google.android.gms.common.api.ApiException) {
      com.google.android.gms.common.api.ApiException a = (com.google.android.gms.common.api.ApiException) e;
      return new ApiException(a.getStatusCode(), a.getMessage(), a);
    }
    return e;
  }
}
