/*
 * Package-private abstract activity base with one-time injection. The constructor registers a
 * context-available listener calling injectMembers. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to RechargeNowComponent, and calls inject with
 * this activity cast to RechargeNowActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class RechargeNowActivityBase extends BaseActivity {

  private boolean injected = false;

  RechargeNowActivityBase() {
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
    // Set before injecting so repeat calls return early.
    injected = true;
    ((RechargeNowComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((RechargeNowActivity) UncheckedCasts
            .cast(this));
  }
}
