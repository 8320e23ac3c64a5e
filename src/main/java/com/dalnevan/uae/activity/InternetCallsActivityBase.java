/*
 * Package-private abstract activity base that injects once. A listener registered in the
 * constructor calls injectMembers when the context is available. That method casts this activity
 * to ComponentSupplier, casts generatedComponent() to InternetCallsComponent, and injects into
 * this activity cast to InternetCallsActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class InternetCallsActivityBase extends BaseActivity {

  private boolean injected = false;

  InternetCallsActivityBase() {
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
    // Set first so later calls return early.
    injected = true;
    ((InternetCallsComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((InternetCallsActivity) UncheckedCasts
            .cast(this));
  }
}
