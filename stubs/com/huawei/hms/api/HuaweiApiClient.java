// Stand-in for Huawei HMS Core's API client (com.huawei.hms.api.HuaweiApiClient): no Huawei services here, only the callback types.
package com.huawei.hms.api;

public abstract class HuaweiApiClient {
  public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(Object result);
  }
}
