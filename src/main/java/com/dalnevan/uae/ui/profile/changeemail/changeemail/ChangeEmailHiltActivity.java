/*
 * Base activity that injects a ChangeEmailActivity through a component manager of type a_2. The
 * manager is created lazily under componentLock. A context listener from the constructor runs
 * injectActivity once. When the application is a b_2, onCreate takes a g_2 from the manager and
 * passes it the default creation extras if its b() returns true. onDestroy then calls its a().
 */
package com.dalnevan.uae.ui.profile.changeemail.changeemail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.g_2;

import xt.b_2;
import xt.c_2;
import xt.e_2;

public abstract class ChangeEmailHiltActivity extends BaseUdsActivity implements c_2 {
  /**
   * Stays null when the application is not a b_2, and onDestroy then skips calling a().
   */
  private g_2 viewModelManager;

  private final Object componentLock = new Object();

  /**
   * Volatile with componentLock gives double-checked lazy creation, so the field is assigned only
   * once.
   */
  private volatile a_2 componentManager;

  private boolean injected = false;

  ChangeEmailHiltActivity() {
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
    // The whole step is skipped unless the application is a b_2.
    if (getApplication() instanceof b_2) {
      g_2 candidate = getComponentManager().b();
      viewModelManager = candidate;
      if (candidate.b()) {
        candidate.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
      viewModelManager.a();
    }
  }

  public final a_2 getComponentManager() {
    // The unlocked check keeps repeat calls cheap; the inner check stops two threads that both saw
    // null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    // Overridable hook; the default passes this activity to the a_2 constructor.
    return new a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set first, so further calls do nothing. The component must implement
      // ChangeEmailActivityInjector and e_2.a(this) must yield a ChangeEmailActivity, or a
      // ClassCastException follows.
      injected = true;
      ((ChangeEmailActivityInjector) generatedComponent()).inject((ChangeEmailActivity) e_2.a(this));
    }
  }
}
