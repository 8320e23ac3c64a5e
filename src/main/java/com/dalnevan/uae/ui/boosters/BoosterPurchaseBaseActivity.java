/*
 * Wires Hilt injection into the booster purchase screen. The constructor registers a listener that
 * calls injectActivity once the context is available. injectActivity asks the lazily built
 * ActivityComponentManager for the generated component and injects the concrete
 * BoosterPurchaseUdsActivity. onCreate then links the saved-state handle holder and onDestroy
 * clears it, while the default view model factory is wrapped by Hilt's activity factory.
 */
package com.dalnevan.uae.ui.boosters;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import ui.base.activity.BaseUdsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BoosterPurchaseBaseActivity extends BaseUdsActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder hiltDelegate;
    /**
     * Created on first use by getComponentManager; volatile so the double-checked lock below sees
     * a fully built instance from any thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so repeated context callbacks inject only once.
     */
    private boolean injected = false;

    BoosterPurchaseBaseActivity() {
        addContextListener();
    }
    
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                BoosterPurchaseBaseActivity.this.injectActivity();
            }
        });
    }
    
    // Hands the view model creation extras to the saved-state holder when it asks for them.
    private void initHiltDelegate() {
        // hiltDelegate is assigned only when the application is a GeneratedComponentManager;
        // otherwise it stays null and onDestroy skips clearing it. Extras are set only while the
        // holder reports itself invalid.
        if ((this.getApplication() instanceof GeneratedComponentManager) && (this.hiltDelegate = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.hiltDelegate.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @CallSuper
    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.initHiltDelegate();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder hiltDelegate = this.hiltDelegate;
        if (hiltDelegate != null) {
            hiltDelegate.clear();
        }
    }
    
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = (this.createComponentManager());
                }
            }
        }
        return this.componentManager;
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void injectActivity() {
        if (!this.injected) {
            // The flag is set before injecting, so a call made during injection returns at once.
            // The cast requires this object to be a BoosterPurchaseUdsActivity.
            this.injected = true;
            ((BoosterPurchaseInjector) this.generatedComponent()).injectBoosterPurchase((BoosterPurchaseUdsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
