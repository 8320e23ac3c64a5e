/*
 * Wires dependency injection for RoamingPurchaseActivity. The constructor registers a context
 * listener whose inject() casts the component from a lazily created ActivityComponentManager to
 * RoamingPurchaseInjector and injects the activity on the first call only. After super.onCreate,
 * and only when the Application implements ObjectComponentSupplier, the manager's
 * SavedStateHandleHolder is kept. If isInvalid() reports true, the holder is given the default
 * view-model creation extras, and onDestroy clears it. View models come through Hilt's activity
 * factory wrapped around the default one.
 */
package com.dalnevan.uae.ui.roaming_purchase;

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

public abstract class RoamingPurchaseActivityBase extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Built at most once by getComponentManager; volatile so other threads see the fully built
     * manager after the locked write.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder lifecycleHelper;

    private boolean injected = false;

    RoamingPurchaseActivityBase() {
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
        // For an androidx ComponentActivity, context listeners fire inside super.onCreate, so
        // inject() has run before the holder is fetched here.
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application lacks ObjectComponentSupplier, since injectIfNeeded then
        // stores nothing.
        if (lifecycleHelper != null) {
            lifecycleHelper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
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
     * Overridable factory; getComponentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RoamingPurchaseInjector) generatedComponent()).inject(((RoamingPurchaseActivity) UncheckedCasts.cast(this)));
        }
    }
}
