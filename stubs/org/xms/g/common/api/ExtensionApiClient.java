// Stand-in for the services adapter's API client callbacks (org.xms.g.common.api.ExtensionApiClient).
package org.xms.g.common.api;

import android.os.Bundle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.huawei.hms.api.HuaweiApiClient;
import org.xms.g.common.ConnectionResult;

public final class ExtensionApiClient {
  private ExtensionApiClient() {}

  public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    default GoogleApiClient.ConnectionCallbacks getGInstanceConnectionCallbacks() {
      return a(this);
    }

    /**
     * Gives null in this stub, where the services adapter wraps the callbacks for Huawei's client;
     * the failed-connection listener's Huawei side below is null the same way.
     */
    default HuaweiApiClient.ConnectionCallbacks getHInstanceConnectionCallbacks() {
      return b(this);
    }

    static GoogleApiClient.ConnectionCallbacks a(ConnectionCallbacks callbacks) {
      return new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
          callbacks.onConnected(bundle);
        }

        @Override
        public void onConnectionSuspended(int cause) {
          callbacks.onConnectionSuspended(cause);
        }
      };
    }

    /** No Huawei services here. */
    static HuaweiApiClient.ConnectionCallbacks b(ConnectionCallbacks callbacks) {
      return null;
    }
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);

    default GoogleApiClient.OnConnectionFailedListener getGInstanceOnConnectionFailedListener() {
      return a(this);
    }

    default HuaweiApiClient.OnConnectionFailedListener getHInstanceOnConnectionFailedListener() {
      return b(this);
    }

    static GoogleApiClient.OnConnectionFailedListener a(OnConnectionFailedListener listener) {
      return result -> listener.onConnectionFailed(new ConnectionResult(result.getErrorCode()));
    }

    /** No Huawei services here. */
    static HuaweiApiClient.OnConnectionFailedListener b(OnConnectionFailedListener listener) {
      return null;
    }
  }
}
