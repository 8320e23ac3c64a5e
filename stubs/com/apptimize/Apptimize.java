// Stand-in for the Apptimize SDK (com.apptimize.Apptimize): no experiments run, so every test takes its baseline.
package com.apptimize;

public final class Apptimize {
  private Apptimize() {}

  public interface OnApptimizeInitializedListener {
    void onApptimizeInitialized();
  }

  /** Nothing to fetch here, so the SDK counts as initialized at once. */
  public static void setOnApptimizeInitializedListener(OnApptimizeInitializedListener listener) {
    if (listener != null) listener.onApptimizeInitialized();
  }

  public static void runTest(String testName, ApptimizeTest test) {
    test.baseline();
  }

  public static void setUserAttribute(String name, String value) {}

  public static void track(String eventName, double value) {}
}
