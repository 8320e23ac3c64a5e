package com.dalnevan.uae.ui.profile.vat;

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
 * Base for {@link VatActivity} that owns its Hilt component manager and performs field injection.
 */
public abstract class VatBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * This lock guards only the lazy creation of componentManager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder lifecycleManager;
    /** Guard against double injection. */
    private boolean injected = false;

    VatBaseActivity() {
        // Adding the listener here means it exists before the activity receives its context, so
        // injection precedes subclass onCreate code.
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
            // The holder is only fetched for a Hilt-generated application; otherwise the field
            // remains null.
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are applied only to an invalid holder, leaving a valid one as is.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Setup comes after super.onCreate, where injection has already requested the component
        // and possibly built the manager.
        setupComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            // Clearing happens after super.onDestroy and is skipped when no holder was assigned.
            lifecycleManager.clear();
        }
    }

    /**
     * Returns the Hilt component manager for this activity, creating it lazily.
     * Override {@link #createComponentManager()} in subclasses to supply another one.
     */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field and the locked recheck ensure only one
        // manager is ever stored.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // The flag flips before injection, so a throwing injector is not retried on a repeated
            // callback.
            injected = true;
            ((VatActivityInjector) generatedComponent())
                    .inject((VatActivity) UncheckedCasts.cast(this));
        }
    }
}
