/*
 * Base activity that lazily creates one ActivityComponentManager per instance and uses its
 * generated component to inject members. Injection starts from a context-available listener
 * registered in the constructor, which androidx fires during super.onCreate, and a flag limits it
 * to one run. After super.onCreate, the manager's SavedStateHandleHolder gets the default
 * view-model creation extras if it is invalid, and onDestroy clears that holder.
 */
package com.dalnevan.uae.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.util.ComponentSupplier;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

abstract class GeneratedComponentBaseActivity extends BaseActivity implements ObjectComponentSupplier {
   /**
    * Marked volatile so the unlocked read in getComponentManager sees a fully built manager on any
    * thread.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * An override of injectMembers, as in InjectableActivity, keeps its own flag and leaves this
    * one false.
    */
   private boolean injected;
   /**
    * Stays null when the application is not a ComponentSupplier, which is why onDestroy checks for
    * null.
    */
   private SavedStateHandleHolder componentManagerState;

   GeneratedComponentBaseActivity() {
      super();
      this.injected = false;
      this.registerContextListener();
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            GeneratedComponentBaseActivity.this.injectMembers();
         }
      });
   }

   private void startViewModelLifecycle() {
      if (this.getApplication() instanceof ComponentSupplier) {
         this.componentManagerState = this.getComponentManager().getSavedStateHandleHolder();
         if (this.componentManagerState.isInvalid()) {
            this.componentManagerState.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked locking: the first check skips the lock once a manager exists, and the
      // second check stops two threads from both creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable factory, called at most once per activity by getComponentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectMembers() {
      if (!this.injected) {
         // The flag is set before the inject call, so a re-entrant call, or a retry after
         // injection throws, does nothing.
         this.injected = true;
         ((VirginBaseActivityComponent) this.generatedComponent()).inject((VirginBaseActivity) UncheckedCasts.cast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must follow super.onCreate, where the context listener has already triggered injection.
      this.startViewModelLifecycle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.componentManagerState != null) {
         this.componentManagerState.clear();
      }

   }
}
