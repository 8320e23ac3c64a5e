/*
 * Home activity base that injects its members once and owns a saved-state holder. Construction
 * registers a listener that calls injectActivity() when a context appears. Both injection and
 * onCreate go through getComponentManager(), which builds the ActivityComponentManager on first
 * use and shares it afterwards. onCreate obtains the SavedStateHandleHolder and onDestroy clears
 * it. The view-model factory is the superclass default wrapped by DefaultViewModelFactories.
 */
package com.dalnevan.uae.ui.home;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseUdsActivity;
import app.util.ComponentSupplier;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class UDSHomeBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {
    UDSHomeBaseActivity() {
        super();
        registerContextListener();
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile because it is read without the lock, so the published manager is seen fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * The outer null check avoids locking after the first build, and the inner check under
     * componentLock ensures only one manager is ever created.
     */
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
     * Subclasses can override this to supply another manager; it runs at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Keeps injection to a single run, even though both the listener and subclasses can trigger
     * it.
     */
    private boolean injected = false;

    protected void injectActivity() {
        if (injected) {
            return;
        }
        // Marked before injecting, so a reentrant call returns without injecting twice.
        injected = true;
        ((UDSHomeActivityInjector) this.generatedComponent()).inject((UDSHomeActivity) UncheckedCasts.cast(this));
    }

    /**
     * Skipped unless the application is a ComponentSupplier, which leaves the holder null; an
     * invalid holder is given the default creation extras.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof ComponentSupplier) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the activity state set up by super.onCreate; overriding subclasses must call
        // this method.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied into a local and null-checked, because the holder was never set without a
        // ComponentSupplier application.
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
