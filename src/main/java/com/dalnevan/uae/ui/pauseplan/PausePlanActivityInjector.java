/*
 * Declares the injection method that PausePlanHiltActivity calls on its generated component.
 */
package com.dalnevan.uae.ui.pauseplan;

public interface PausePlanActivityInjector {
  void inject(PausePlanActivity activity);
}
