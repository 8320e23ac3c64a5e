// Stand-in for the Sendbird Desk facade SendBirdDesk (minified e_2 in the callers): no desk server here, so authentication fails.
package com.sendbird.desk.android;

import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.s_2;
import java.util.Map;

public final class e_2 {
  private e_2() {}

  /** authenticate */
  public static void c(String userId, String accessToken, CompletionHandler handler) {
    if (handler != null) handler.onResult(s_2.notAvailable());
  }

  /** setCustomerCustomFields */
  public static void n(Map<String, String> customFields, CompletionHandler handler) {
    if (handler != null) handler.onResult(s_2.notAvailable());
  }
}
