/*
 * Handles dependency injection for UpdatePlanConfirmationActivity. A context listener added in the
 * constructor calls inject(), which injects once through the component of a lazily created
 * ActivityComponentManager cast to UpdatePlanInjector. When the Application implements
 * ObjectComponentSupplier, onCreate keeps the manager's SavedStateHandleHolder and gives it the
 * default creation extras if isInvalid() is true. onDestroy clears the holder.
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory.
 */
package com.dalnevan.uae.ui.updateplan;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

public abstract class UpdatePlanActivityBase extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Set lazily by getComponentManager; volatile makes the locked write visible to threads that
     * read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHelper;

    private boolean injected = false;

    UpdatePlanActivityBase() {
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

    private void injectIfNeeded() {
        if (getApplication() instanceof ObjectComponentSupplier) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleHelper.isInvalid()) {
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
        // For an androidx ComponentActivity, context listeners fire during super.onCreate, so
        // inject() has finished before the holder is read.
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Unlocked fast path. The repeated check inside the lock stops two racing first callers
        // from creating two managers.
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
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set ahead of the inject call so the guard holds even if injection re-enters. A
            // component or activity of the wrong type fails with ClassCastException.
            injected = true;
            ((UpdatePlanInjector) generatedComponent()).inject(((UpdatePlanConfirmationActivity) UncheckedCasts.cast(this)));
        }
    }
}
