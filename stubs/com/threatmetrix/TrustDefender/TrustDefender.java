// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's facade (TrustDefender): profiling is not rebuilt, so every request ends without a profile.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public final class TrustDefender {
  private static final TrustDefender INSTANCE = new TrustDefender();

  private TrustDefender() {}

  public static TrustDefender getInstance() {
    return INSTANCE;
  }

  /** init with the organisation id */
  public void init(Context context, String orgId) {}

  public void doProfileRequest(String sessionId, EndNotifier callback) {
    callback.complete(new EndNotifier.b_2(sessionId, THMStatusCode.THM_Connection_Error));
  }

  /** ends profiling */
  public void e() {}
}
