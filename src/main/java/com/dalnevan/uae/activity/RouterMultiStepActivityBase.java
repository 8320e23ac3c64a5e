/*
 * Package-private abstract base over VirginBaseActivity that injects once per instance. The
 * constructor registers a context-available listener calling injectMembers. That method casts this
 * activity to ComponentSupplier, casts generatedComponent() to RouterMultiStepComponent, and
 * injects into this activity cast to RouterMultiStepActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class RouterMultiStepActivityBase extends VirginBaseActivity {

  private boolean injected = false;

  RouterMultiStepActivityBase() {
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
    // Set first so any later call returns early.
    injected = true;
    ((RouterMultiStepComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((RouterMultiStepActivity) UncheckedCasts
            .cast(this));
  }
}
