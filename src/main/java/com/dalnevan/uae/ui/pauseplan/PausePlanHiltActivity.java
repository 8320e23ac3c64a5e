/*
 * Hilt base activity for PausePlanActivity. The constructor registers a context listener that runs
 * injectActivity once. A lazily built ActivityComponentManager backs generatedComponent, the
 * injection and the saved-state holder. That holder is fetched in onCreate and cleared in
 * onDestroy. The view-model factory is the superclass factory wrapped by Hilt's activity factory.
 */
package com.dalnevan.uae.ui.pauseplan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PausePlanHiltActivity extends BaseUdsActivity implements GeneratedComponentManager<Object> {
  /**
   * Assigned only in onCreate, and only when the application implements GeneratedComponentManager;
   * otherwise it stays null and onDestroy skips clearing it.
   */
  private SavedStateHandleHolder viewModelManager;

  private final Object componentLock = new Object();

  /**
   * Volatile together with componentLock gives double-checked lazy creation, so
   * getComponentManager stores a manager only once.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  PausePlanHiltActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelManager() {
    // Without a Hilt application there is no holder to fetch, so nothing is set up. An invalid
    // holder is given this activity's default view-model creation extras.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder candidate = getComponentManager().getSavedStateHandleHolder();
      viewModelManager = candidate;
      if (candidate.isInvalid()) {
        candidate.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-annotated view models are resolved through the component, and any other view model
    // falls back to the wrapped superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelManager != null) {
      viewModelManager.clear();
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The unlocked first check keeps later calls cheap. The second check inside the lock stops two
    // threads that both saw null from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Overridable hook; the default manager is bound to this activity instance.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag is set first, so a second call is a no-op. generatedComponent must implement
    // PausePlanActivityInjector and this object must be a PausePlanActivity, or the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((PausePlanActivityInjector) generatedComponent()).inject((PausePlanActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
