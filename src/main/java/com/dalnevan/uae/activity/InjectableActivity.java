/*
 * Abstract activity whose injection targets VasDetailsComponent and VASDetailsActivity instead of
 * the inherited component. It registers a second context-available listener, and because
 * injectMembers is overridden, both that listener and the base class's listener reach this
 * override. The injected16 flag keeps injection to a single run.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

public abstract class InjectableActivity extends VirginBaseActivity {
   private boolean injected16 = false;

   InjectableActivity() {
      super();
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            InjectableActivity.this.injectMembers();
         }
      });
   }

   @Override
   protected void injectMembers() {
      if (!this.injected16) {
         this.injected16 = true;
         ((VasDetailsComponent)((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((VASDetailsActivity) UncheckedCasts.cast(this));
      }

   }
}
