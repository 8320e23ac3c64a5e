/*
 * Base activity that creates its Hilt ActivityComponentManager lazily and injects members once,
 * when the context first becomes available. The constructor registers the context listener. Its
 * callback runs injectMembers, which gets the generated component through getComponentManager and
 * injects this activity cast to RoamingPurchaseActivity. In onCreate, when the application is a
 * ComponentSupplier, the manager's saved-state holder is fetched and, if invalid, given the
 * default view-model creation extras. onDestroy clears that holder. The default view-model factory
 * is Hilt's activity factory wrapping the superclass factory.
 */
package com.dalnevan.uae.ui.roaming_purchase;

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

public abstract class RoamingPurchaseBaseActivity extends BaseUdsActivity implements ObjectComponentSupplier {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    private final Object componentManagerLock = new Object();

    /**
     * Holds the SavedStateHandleHolder fetched in onCreate. It is null before that, and stays null
     * when the application is not a ComponentSupplier.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * Guards injectMembers so injection runs at most once per instance.
     */
    private boolean injected = false;

    RoamingPurchaseBaseActivity() {
        registerOnContextAvailableListener();
    }

    private void initComponentManagerExtras() {
        // Because && short-circuits, the holder is fetched and stored only for a ComponentSupplier
        // application. Extras are set only when the holder reports isInvalid.
        if (getApplication() instanceof ComponentSupplier
                && (componentManager = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The first, unlocked check skips the lock once the manager exists. The second check,
        // inside the lock, stops two racing threads from both creating one.
        if (componentManagerHolder == null) {
            synchronized (componentManagerLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    /**
     * Overridable factory that getComponentManager calls at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // The flag is set before injecting, so a repeat callback returns immediately.
        if (injected) return;
        injected = true;

        ((RoamingPurchaseActivityComponent) generatedComponent())
                .inject((RoamingPurchaseActivity) UncheckedCasts.cast(this));
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through the same lazily created manager, so all callers see one
        // component.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models obtained through this activity be built by Hilt, with the superclass
        // factory passed as the fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has completed.
        initComponentManagerExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when onCreate skipped the holder lookup, so clearing is guarded.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
