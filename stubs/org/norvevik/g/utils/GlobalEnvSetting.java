// Stand-in for the services adapter's environment switch (org.norvevik.g.utils.GlobalEnvSetting): Google services only here.
package org.norvevik.g.utils;

public final class GlobalEnvSetting {
  private GlobalEnvSetting() {}

  public static boolean isHms() {
    return false;
  }
}
