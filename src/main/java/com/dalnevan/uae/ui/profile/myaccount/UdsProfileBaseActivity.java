/*
 * Gives the profile activity its own Hilt component and injects its fields. The constructor
 * registers a context-available listener that calls inject, which reaches the component through
 * getComponentManager and generatedComponent. onCreate then takes the component's
 * SavedStateHandleHolder and gives it view-model creation extras when it is invalid, and onDestroy
 * clears that holder. The component manager is created lazily, and only once, under a lock.
 */
package com.dalnevan.uae.ui.profile.myaccount;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.util.UncheckedCasts;
import app.util.ObjectComponentSupplier;

/**
 * Base for {@link UdsProfileActivity} that owns its Hilt component manager and performs field injection.
 */
public abstract class UdsProfileBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Monitor for the double-checked creation in getComponentManager; componentManager is volatile
     * so that a reference set by one thread is seen by the others.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not an ObjectComponentSupplier, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder lifecycleManager;
    private boolean injected = false;

    UdsProfileBaseActivity() {
        // Registered in the constructor so the listener is already in place when the context
        // becomes available during creation.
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

    private void setupComponentManager() {
        Application application = getApplication();
        if (application instanceof ObjectComponentSupplier) {
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one is left as
            // it is.
            if (lifecycleManager.isInvalid()) {
                lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands super's factory to Hilt's activity factory as the one to fall back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // super.onCreate runs first, so the holder is set up after the framework's own creation
        // steps.
        super.onCreate(bundle);
        setupComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            lifecycleManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one manager.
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

    /**
     * Performs field injection into this activity once; called when the context becomes available.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UdsProfileActivityInjector) generatedComponent())
                    .inject((UdsProfileActivity) UncheckedCasts.cast(this));
        }
    }
}
