/*
 * Performs one-time injection for an eSIM view-binding activity. The constructor registers a
 * context-available listener that calls inject(). inject() obtains the component by casting this
 * object to ObjectComponentSupplier and casts the component to ESimManagementActivityInjector. It
 * then hands itself over as an ESimManagementActivity. A runtime object of another type causes
 * ClassCastException.
 */
package com.dalnevan.uae.ui.esim;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.ViewBindingActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class ESimViewBindingBase<VB extends ViewBinding> extends ViewBindingActivity<VB> {
  ESimViewBindingBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Prevents double injection when inject() is called again.
   */
  private boolean injected22 = false;

  @Override
  protected void inject() {
    if (injected22) {
      return;
    }
    // Flag set first, so a nested call during injection exits immediately.
    injected22 = true;
    ((ESimManagementActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((ESimManagementActivity) UncheckedCasts.cast(this));
  }
}
