// Stand-in for the services adapter's ResolvableApiException: hands the resolution on to play-services.
package org.xms.g.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
  private final com.google.android.gms.common.api.ResolvableApiException g;

  public ResolvableApiException(com.google.android.gms.common.api.ResolvableApiException g) {
    super(g.getStatusCode(), g.getMessage(), g);
    this.g = g;
  }

  public android.app.PendingIntent getResolution() {
    return g.getResolution();
  }

  public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    g.startResolutionForResult(activity, requestCode);
  }
}
