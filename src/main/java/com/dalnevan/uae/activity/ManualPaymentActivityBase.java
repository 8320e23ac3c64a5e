/*
 * Package-private abstract activity base with one-time injection. The constructor adds a
 * context-available listener that calls injectMembers. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to ManualPaymentInjector, and calls inject with
 * this activity cast to ManualPaymentActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class ManualPaymentActivityBase extends BaseActivity {

  private boolean injected = false;

  ManualPaymentActivityBase() {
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
    if (injected) {
      return;
    }
    // Set before the component call so repeats are ignored.
    injected = true;
    ((ManualPaymentInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((ManualPaymentActivity) UncheckedCasts
            .cast(this));
  }
}
