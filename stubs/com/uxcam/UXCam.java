// Stand-in for the UXCam SDK facade (com.uxcam.UXCam): session recording is not rebuilt, calls do nothing.
package com.uxcam;

import android.view.View;
import com.uxcam.datamodel.UXConfig;
import java.util.Map;

public final class UXCam {
  private UXCam() {}

  public static void startWithKey(String appKey) {}

  public static void startWithConfiguration(UXConfig config) {}

  public static void tagScreenName(String screenName) {}

  public static void logEvent(String event, Map<String, Object> properties) {}

  public static void occludeSensitiveView(View view) {}

  public static void occludeSensitiveScreen(boolean occlude) {}

  public static void setUserProperty(String key, String value) {}
}
