/*
 * Package-private abstract activity base that injects once. The constructor adds a listener that
 * calls injectMembers when the context is available. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to ResumePlanInjector, and injects into this
 * activity cast to ResumePlanActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class ResumePlanActivityBase extends BaseActivity {

  private boolean injected = false;

  ResumePlanActivityBase() {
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
    // Set first, so later calls skip injection.
    injected = true;
    ((ResumePlanInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((ResumePlanActivity) UncheckedCasts
            .cast(this));
  }
}
