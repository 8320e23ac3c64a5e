package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.c_2;
import app.util.e_2;

abstract class ManualPaymentActivityBase extends BaseActivity {

  private boolean injected = false;

  /**
   * Registering here means the listener exists before any context can be attached.
   */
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
    // Injection must not repeat, so the flag is set before the inject call.
    if (injected) {
      return;
    }
    injected = true;
    ((ManualPaymentInjector) ((c_2) e_2.a(this))
        .generatedComponent())
        .inject((ManualPaymentActivity) e_2
            .a(this));
  }
}
