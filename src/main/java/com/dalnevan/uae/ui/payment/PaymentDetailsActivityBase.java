/*
 * Injects a PaymentDetailsActivity through the Hilt component reached from this activity. A
 * context listener registered in the constructor calls injectActivity, which injects at most once.
 */
package com.dalnevan.uae.ui.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.ViewBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PaymentDetailsActivityBase<VB extends ViewBinding> extends ViewBindingActivity<VB> {
  /**
   * Protected, so subclasses can see it; once true, injectActivity returns without injecting.
   */
  protected boolean injected = false;

  PaymentDetailsActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected void injectActivity() {
    // The runtime object must implement GeneratedComponentManager, whose component implements
    // PaymentDetailsInjector, and must be a PaymentDetailsActivity; any mismatch throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((PaymentDetailsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PaymentDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
