package com.dalnevan.uae.ui.chat;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity;

import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

abstract class ChatInboxBase extends BaseActivity implements ObjectComponentSupplier {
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

    private boolean injected = false;
    /**
     * Registering in the constructor means injection happens when the context becomes available,
     * ahead of ChatInboxActivity.onCreate.
     */
    ChatInboxBase() {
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
        // Repeated calls return early, so injection runs at most once even though the context
        // listener also calls this.
        if (injected) return;
        injected = true;
        ((ChatInboxComponent) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((ChatInboxActivity) UncheckedCasts.cast(this));
    }
}
