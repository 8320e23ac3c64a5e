/*
 * Base activity that wires Hilt dependency injection into the ID update screen. The constructor
 * registers a context-available listener that runs injectActivity once. injectActivity asks the
 * lazily built ActivityComponentManager for the generated component and injects the concrete
 * UDSIDUpdateActivity. When the application hosts generated components, onCreate takes a
 * SavedStateHandleHolder from the component manager, and onDestroy clears it. The view model
 * factory is wrapped so view models are created through the activity's component.
 */
package com.dalnevan.uae.feature.idupdate;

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

public abstract class IdUpdateBaseActivity extends BaseUdsActivity implements GeneratedComponentManager<Object> {

    // Lazily created component manager.
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards creation of componentManager; together with the volatile field and the second null
     * check under this lock, it ensures at most one manager is built.
     */
    private final Object componentLock = new Object();

    /**
     * Set on the first injection, so repeated context-available callbacks skip injecting again.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the listener is
     * registered here so it is in place before the context becomes available.
     */
    IdUpdateBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        // Injects dependencies as soon as the context is available.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    /**
     * Obtained in onCreate and cleared in onDestroy; it stays null when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default view model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** The object created from the component managed by this. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** Returns the default view model provider for this activity. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose application never provided a holder.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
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
     * Subclasses may override this to supply a different manager; getComponentManager calls it at
     * most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the dependencies of {@link UDSIDUpdateActivity} once.
     */
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so later callbacks skip injection even if this
            // call throws. The checked cast requires the runtime instance to be a
            // UDSIDUpdateActivity, and the component to implement IdUpdateComponent.
            injected = true;
            ((IdUpdateComponent) generatedComponent()).inject((UDSIDUpdateActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
