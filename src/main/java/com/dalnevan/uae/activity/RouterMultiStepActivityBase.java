package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.c_2;
import app.util.e_2;

/**
 * Injects RouterMultiStepActivity through RouterMultiStepComponent when its context becomes
 * available.
 */
abstract class RouterMultiStepActivityBase extends BaseActivity {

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
    // Prevents a second injection if the callback or method runs again.
    if (injected) {
      return;
    }
    injected = true;
    ((RouterMultiStepComponent) ((c_2) e_2.a(this))
        .generatedComponent())
        .inject((RouterMultiStepActivity) e_2
            .a(this));
  }
}
