/*
 * Sets up dependency injection for ResumePlanSuccessActivity. A context listener registered in the
 * constructor calls inject(). inject() takes the component from the lazily built a_2 manager,
 * casts it to ResumePlanSuccessInjector and injects the activity at most once. When the
 * Application implements ObjectComponentSupplier, onCreate stores the manager's
 * SavedStateHandleHolder, and onDestroy calls a() on it. The default view-model factory is wrapped
 * by Hilt's DefaultViewModelFactories.
 */
package com.dalnevan.uae.ui.resumeplansuccess;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.a_2;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

public abstract class ResumePlanSuccessActivityBase extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Volatile so a manager built under componentLock on one thread is seen fully constructed by
     * others; it stays null until getComponentManager first runs.
     */
    private volatile a_2 componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHelper;

    private boolean injected = false;

    ResumePlanSuccessActivityBase() {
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
     * Skipped when the Application does not implement ObjectComponentSupplier, which leaves
     * lifecycleHelper null; that is why onDestroy checks it.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof ObjectComponentSupplier) {
            lifecycleHelper = getComponentManager().b();
            if (lifecycleHelper.b()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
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

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }

    public final a_2 getComponentManager() {
        // The second null check under the lock stops two threads that both saw null from building
        // separate managers.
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
        return new a_2(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so any later call returns at once. The explicit casts throw
            // ClassCastException if the component or this activity has the wrong type.
            injected = true;
            ((ResumePlanSuccessInjector) generatedComponent()).inject(((ResumePlanSuccessActivity) UncheckedCasts.cast(this)));
        }
    }
}
