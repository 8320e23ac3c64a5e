// Stand-in for the services adapter's environment switch (org.xms.g.utils.GlobalEnvSetting): Google services only here.
package org.xms.g.utils;

public final class GlobalEnvSetting {
  private GlobalEnvSetting() {}

  public static boolean isHms() {
    return false;
  }
}
