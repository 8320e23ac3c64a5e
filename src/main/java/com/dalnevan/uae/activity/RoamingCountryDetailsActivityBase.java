/*
 * Package-private abstract activity base with one-time injection. A listener registered in the
 * constructor calls injectMembers once the context is available. That method casts this activity
 * to ComponentSupplier, casts generatedComponent() to RoamingCountryDetailsInjector, and calls
 * inject with this activity cast to RoamingCountryDetailsActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

abstract class RoamingCountryDetailsActivityBase extends BaseActivity {

  private boolean injected = false;

  RoamingCountryDetailsActivityBase() {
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
    ((RoamingCountryDetailsInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((RoamingCountryDetailsActivity) UncheckedCasts
            .cast(this));
  }
}
