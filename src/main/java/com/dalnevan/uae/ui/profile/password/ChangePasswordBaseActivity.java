/*
 * Sets up Hilt for the change-password activity. Creating the activity registers a listener that
 * runs inject once the context is available. inject casts the lazily created component to
 * ChangePasswordActivityInjector and hands it this activity. In onCreate, after the framework's
 * own steps, the SavedStateHandleHolder is taken from the component manager and given default
 * creation extras if it is invalid. In onDestroy it is cleared. A lock and a volatile field make
 * sure only one component manager is created.
 */
package com.dalnevan.uae.ui.profile.password;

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
 * Base for {@link ChangePasswordActivity} that owns its Hilt component manager and performs field injection.
 */
public abstract class ChangePasswordBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Lock used only by getComponentManager for its second null check.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Assigned only in setupComponentManager, and only when the application is an
     * ObjectComponentSupplier.
     */
    private SavedStateHandleHolder lifecycleManager;
    /** Guard against double injection. */
    private boolean injected = false;

    ChangePasswordBaseActivity() {
        // The listener must be added before the context is attached, so the constructor does it.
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
            // An invalid holder gets the activity's default view-model creation extras; a valid
            // holder keeps what it has.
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
        // Hilt's activity factory is built around super's factory, which it receives as the one to
        // fall back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setupComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when setup never assigned the holder, as when the application is not an
        // ObjectComponentSupplier.
        if (lifecycleManager != null) {
            lifecycleManager.clear();
        }
    }

    /**
     * Returns the Hilt component manager for this activity, creating it lazily.
     * Override {@link #createComponentManager()} in subclasses to supply another one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock: a thread that waited here finds the manager another
                // thread made and does not create a second one.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     *
     * @return a new {@link ActivityComponentManager} instance, never null
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Performs field injection into this activity if not already done.
     * Called once the context becomes available.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injector is called, so a call that re-enters during
            // injection returns without injecting twice.
            injected = true;
            ((ChangePasswordActivityInjector) generatedComponent())
                    .inject((ChangePasswordActivity) UncheckedCasts.cast(this));
        }
    }
}
