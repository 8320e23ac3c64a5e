/*
 * Base activity that injects IntroActivity's members. The constructor adds a context listener that
 * calls injectMembers(), which obtains the generated component through ObjectComponentSupplier and
 * passes the activity to it.
 */
package com.dalnevan.uae.ui.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class IntroBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
   private boolean injected = false;

   IntroBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            IntroBaseActivity.this.injectMembers();
         }
      });
   }

   // Runs member injection once, as soon as a context is available.
   @Override
   protected void injectMembers() {
      if (!this.injected) {
         // Flag set first, so repeated calls return without injecting, even after a failed
         // attempt. The casts require an IntroActivity whose supplied component implements
         // IntroInjector.
         this.injected = true;
         IntroInjector injector = (IntroInjector)((ObjectComponentSupplier)UncheckedCasts.cast(this)).generatedComponent();
         IntroActivity activity = (IntroActivity)UncheckedCasts.cast(this);
         injector.inject(activity);
      }

   }
}
