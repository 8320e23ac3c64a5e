/*
 * Package-private abstract base over VirginBaseActivity with one-time injection. A
 * constructor-registered listener calls injectMembers when the context is available. That method
 * casts this activity to ComponentSupplier, casts generatedComponent() to RouterStepComponent, and
 * injects into this activity cast to RouterStepActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class RouterStepActivityBase extends VirginBaseActivity {

  private boolean injected = false;

  RouterStepActivityBase() {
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
    // Set before injecting so repeats do nothing.
    injected = true;
    ((RouterStepComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((RouterStepActivity) UncheckedCasts
            .cast(this));
  }
}
