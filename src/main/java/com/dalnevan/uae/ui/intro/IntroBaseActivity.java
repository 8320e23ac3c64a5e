package com.dalnevan.uae.ui.intro;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for IntroActivity. Any other subclass fails the cast in injectMembers.
 */
public abstract class IntroBaseActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements ObjectComponentSupplier {
   private boolean injected = false;
   private volatile ActivityComponentManager componentManager;
   private SavedStateHandleHolder savedStateHandleHolder;

   /**
    * Registering here makes injection run as soon as a context exists, before subclass onCreate
    * code.
    */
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

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof ObjectComponentSupplier) {
         savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
         if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final synchronized ActivityComponentManager getComponentManager() {
      if (componentManager == null) {
         componentManager = new ActivityComponentManager(this);
      }
      return componentManager;
   }

   // Runs member injection once, as soon as a context is available.
   @Override
   protected void injectMembers() {
      if (!this.injected) {
         // The flag is set first, so repeated calls inject only once.
         this.injected = true;
         IntroInjector injector = (IntroInjector)((ObjectComponentSupplier)UncheckedCasts.cast(this)).generatedComponent();
         IntroActivity activity = (IntroActivity)UncheckedCasts.cast(this);
         injector.inject(activity);
      }

   }
}
