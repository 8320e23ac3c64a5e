// Stand-in for the ThreatMetrix TrustDefender device-profiling SDK's facade (minified f_2 in the callers): profiling is not rebuilt, so every request ends without a profile.
package com.threatmetrix.TrustDefender;

import android.content.Context;

public final class f_2 {
  private static final f_2 INSTANCE = new f_2();

  private f_2() {}

  /** getInstance */
  public static f_2 x() {
    return INSTANCE;
  }

  /** init with the organisation id */
  public void z(Context context, String orgId) {}

  /** doProfileRequest */
  public void g(String sessionId, c_2 callback) {
    callback.complete(new c_2.b_2(sessionId, e_2.THM_Connection_Error));
  }

  /** ends profiling */
  public void e() {}
}
