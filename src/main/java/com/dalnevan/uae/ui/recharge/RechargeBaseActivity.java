/*
 * Gives the recharge activity a Hilt component and injects its fields. A listener added at
 * construction calls inject when the context becomes available. inject obtains the component via
 * generatedComponent, which creates the component manager on first use. During onCreate, once
 * super.onCreate has run, the manager's SavedStateHandleHolder is kept and seeded with default
 * creation extras if it is invalid. onDestroy clears it when it was kept.
 */
package com.dalnevan.uae.ui.recharge;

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
 * Base for {@link RechargeActivity} that owns its Hilt component manager and performs field injection.
 */
public abstract class RechargeBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Guards creation of componentManager, which is volatile so that a reference set on one thread
     * is seen on others.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Null unless setupComponentManager ran with an application that is an
     * ObjectComponentSupplier.
     */
    private SavedStateHandleHolder lifecycleManager;
    /** Guard against double injection. */
    private boolean injected = false;

    RechargeBaseActivity() {
        // Adding the listener here makes sure it is registered before any context is attached.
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
        // Without an ObjectComponentSupplier application the holder is never fetched, and
        // onDestroy has nothing to clear.
        if (application instanceof ObjectComponentSupplier) {
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleManager.isInvalid()) {
                lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Final, so subclasses cannot bypass getComponentManager, which builds the manager on the
        // first call.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory in Hilt's activity factory, keeping super's as the one to fall
        // back on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the framework has finished its own creation steps before
        // the holder is read.
        setupComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            // Guarded because the holder stays null when setup skipped it.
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
                if (componentManager == null) {
                    // Rechecked under the lock so that threads which both saw null end up with one
                    // shared manager.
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
            // Marked before the injector call, so a repeated or nested call never injects a second
            // time.
            injected = true;
            ((RechargeActivityInjector) generatedComponent())
                    .inject((RechargeActivity) UncheckedCasts.cast(this));
        }
    }
}
