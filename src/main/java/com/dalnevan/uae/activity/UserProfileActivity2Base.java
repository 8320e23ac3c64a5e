/*
 * Abstract activity base with one-time injection. A listener added in the constructor calls
 * injectMembers when the context becomes available. That method casts this activity to
 * ComponentSupplier, casts generatedComponent() to UserProfileInjector, and injects into this
 * activity cast to UserProfileActivity2.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

public abstract class UserProfileActivity2Base extends BaseActivity {

  private boolean injected = false;

  UserProfileActivity2Base() {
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
    // Set first so any repeat call is skipped.
    injected = true;
    ((UserProfileInjector) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
        .generatedComponent())
        .inject((UserProfileActivity2) UncheckedCasts
            .cast(this));
  }
}
