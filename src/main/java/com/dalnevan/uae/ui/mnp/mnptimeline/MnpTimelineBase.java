package com.dalnevan.uae.ui.mnp.mnptimeline;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class MnpTimelineBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> implements ObjectComponentSupplier {
    private ActivityComponentManager componentManager;

    /** This screen's part of the application's dependency graph, made on first use. */
    @Override
    public final synchronized Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private boolean injectionDone = false;

    /**
     * Registering in the constructor means injection runs as soon as a context is available,
     * before later lifecycle steps use injected fields.
     */
    MnpTimelineBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    protected void injectMembers() {
        // The flag is set before injecting, so repeated calls do nothing, even if the first
        // injection threw.
        if (!injectionDone) {
            injectionDone = true;
            MnpTimelineActivityInjector injector = (MnpTimelineActivityInjector) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent();
            injector.inject((MNPTimelineActivity) UncheckedCasts.cast(this));
        }
    }
}
