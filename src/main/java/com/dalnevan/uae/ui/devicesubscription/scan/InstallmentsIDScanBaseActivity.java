/*
 * Injects an ID-scan view-model activity once, when its context becomes available. The constructor
 * registers a listener that calls injectMembers(), which overrides a BaseViewModelActivity hook.
 * injectMembers() casts this object to ObjectComponentSupplier and casts its component to
 * InstallmentsIDScanResultsActivityInjector. It then passes itself in as an
 * InstallmentsIDScanResultsActivity. Either cast throws ClassCastException if the runtime object
 * lacks that type.
 */
package com.dalnevan.uae.ui.devicesubscription.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.home.events.BaseViewModel;
import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class InstallmentsIDScanBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
  InstallmentsIDScanBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  /**
   * Lets the first call to injectMembers do the work and turns every later call into a no-op.
   */
  private boolean injected21 = false;

  @Override
  protected void injectMembers() {
    if (injected21) {
      return;
    }
    // Set before injecting, so a reentrant call cannot inject twice.
    injected21 = true;
    ((InstallmentsIDScanResultsActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((InstallmentsIDScanResultsActivity) UncheckedCasts.cast(this));
  }
}
