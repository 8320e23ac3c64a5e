/*
 * Base activity that injects InboxOffersActivity's members. A context listener added in the
 * constructor calls injectMembers(), which gets the generated component by treating the activity
 * as an ObjectComponentSupplier and hands the activity to it.
 */
package com.dalnevan.uae.ui.inboxoffers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import ui.viewmodel.BaseViewModel;

public abstract class InboxOffersBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
   private boolean injected = false;

   InboxOffersBaseActivity() {
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InboxOffersBaseActivity.this.injectMembers();
         }
      });
   }

   // Runs member injection once, as soon as a context is available.
   @Override
   protected void injectMembers() {
      if (!this.injected) {
         // Set before the casts, so a repeat call returns at once, even after one that failed.
         // Both casts require the concrete activity to be an InboxOffersActivity that supplies a
         // component implementing InboxOffersInjector.
         this.injected = true;
         InboxOffersInjector injector = (InboxOffersInjector)((ObjectComponentSupplier)UncheckedCasts.cast(this)).generatedComponent();
         InboxOffersActivity activity = (InboxOffersActivity)UncheckedCasts.cast(this);
         injector.inject(activity);
      }

   }
}
