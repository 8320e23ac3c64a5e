/*
 * Injects an OtpAuthenticationActivity through Hilt as soon as the activity has a context. The
 * constructor registers a listener that calls injectMembers. That method asks the activity's
 * generated component to do the injection, and it does so only once.
 */
package com.dalnevan.uae.ui.otp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;

import ui.viewmodel.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OtpActivityBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
  /**
   * Private to this class, so only injectMembers reads or sets it; once true, later calls return
   * without injecting again.
   */
  private boolean injected = false;

  OtpActivityBase() {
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

  @Override
  protected void injectMembers() {
    // The flag is set before injecting, so a repeat call does nothing. The casts need the runtime
    // object to implement GeneratedComponentManager, with a component implementing
    // OtpAuthenticationActivityInjector, and to be an OtpAuthenticationActivity; otherwise a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((OtpAuthenticationActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OtpAuthenticationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
