/*
 * Injects a contact-us view-binding activity exactly once, as soon as a context exists. The
 * constructor registers a listener whose callback calls inject(). inject() casts this object to
 * ObjectComponentSupplier, casts its component to ContactUsActivityInjector and passes itself in
 * as a ContactUsActivity.
 */
package com.dalnevan.uae.ui.contactus;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.ViewBindingActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class ContactUsViewBindingBase<VB extends ViewBinding> extends ViewBindingActivity<VB> {
  ContactUsViewBindingBase() {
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
   * Guards against double injection when the listener and the superclass both call inject().
   */
  private boolean injected20 = false;

  @Override
  protected void inject() {
    if (injected20) {
      return;
    }
    // Set before injecting, so a nested call during injection returns at once.
    injected20 = true;
    ((ContactUsActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((ContactUsActivity) UncheckedCasts.cast(this));
  }
}
