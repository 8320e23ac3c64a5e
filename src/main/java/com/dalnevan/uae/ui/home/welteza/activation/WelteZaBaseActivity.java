/*
 * Gives WelteZaActivity its Hilt injection and view model setup. A listener added in the
 * constructor calls inject() when the context becomes available. inject() runs once and passes the
 * activity to the component that a lazily built ActivityComponentManager provides. onCreate
 * fetches the manager's SavedStateHandleHolder and seeds it with default creation extras when it
 * is invalid, onDestroy clears it, and the default view model factory is wrapped by Hilt's
 * activity factory.
 */
package com.dalnevan.uae.ui.home.welteza.activation;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseUdsActivity;
import app.util.ComponentSupplier;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for WelteZaActivity. inject() casts this to that type, so any other subclass
 * fails there with ClassCastException.
 */
public abstract class WelteZaBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {
   private SavedStateHandleHolder viewModelBuilder;
   /**
    * Volatile so that a manager created under componentLock is seen fully built by threads that
    * skip the lock.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   /**
    * Package-private constructor, so subclasses must sit in this package; the listener is added
    * before the activity has a context.
    */
   WelteZaBaseActivity() {
      this.registerContextListener();
   }

   private void initViewModelExtras() {
      Application application = this.getApplication();
      // The holder is fetched only when the application is a ComponentSupplier; otherwise
      // viewModelBuilder stays null and onDestroy skips clearing.
      if (application instanceof ComponentSupplier) {
         this.viewModelBuilder = this.getComponentManager().getSavedStateHandleHolder();
         if (this.viewModelBuilder.isInvalid()) {
            this.viewModelBuilder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            WelteZaBaseActivity.this.inject();
         }
      });
   }

   // Lazily creates the component manager with double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Runs member injection once, as soon as a context is available.
   protected void inject() {
      if (!this.injected) {
         // Flag first, so a second context callback, or a retry after a failed component call,
         // does nothing.
         this.injected = true;
         ((WelteZaInjector)this.generatedComponent()).inject((WelteZaActivity)UncheckedCasts.cast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      // The first call here may build the component manager through getComponentManager.
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the superclass factory, which it keeps as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // @CallSuper: overriding subclasses must call this, or the holder never gets its extras.
      super.onCreate(savedInstanceState);
      this.initViewModelExtras();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.viewModelBuilder;
      if (holder != null) {
         holder.clear();
      }

   }
}
