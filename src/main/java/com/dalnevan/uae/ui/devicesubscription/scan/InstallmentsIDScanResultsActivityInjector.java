/*
 * InstallmentsIDScanBaseActivity casts its generated component to this type and then calls inject.
 */
package com.dalnevan.uae.ui.devicesubscription.scan;

public interface InstallmentsIDScanResultsActivityInjector {
  void inject(InstallmentsIDScanResultsActivity uiActivity);
}
