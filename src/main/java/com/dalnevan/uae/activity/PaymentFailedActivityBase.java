/*
 * Package-private abstract activity base that injects once. A constructor-registered listener
 * calls injectMembers when the context becomes available. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to PaymentFailedComponent, and injects into this
 * activity cast to PaymentFailedActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class PaymentFailedActivityBase extends BaseActivity {

  private boolean injected = false;

  PaymentFailedActivityBase() {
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
    // Set first so any later call does nothing.
    injected = true;
    ((PaymentFailedComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((PaymentFailedActivity) UncheckedCasts
            .cast(this));
  }
}
