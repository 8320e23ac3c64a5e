/*
 * Abstract activity base that injects dependencies once. The constructor registers a
 * context-available listener that calls injectMembers. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to UpdatePlanConfirmationInjector, and calls
 * inject with this activity cast to UpdatePlanConfirmationActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

public abstract class UpdatePlanConfirmationActivityBase extends BaseActivity {

  private boolean injected = false;

  UpdatePlanConfirmationActivityBase() {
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
    // Set before the component call so later calls return early.
    injected = true;
    ((UpdatePlanConfirmationInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((UpdatePlanConfirmationActivity) UncheckedCasts
            .cast(this));
  }
}
