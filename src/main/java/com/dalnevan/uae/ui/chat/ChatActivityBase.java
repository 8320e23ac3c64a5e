/*
 * Abstract activity base that asks for field injection once its context becomes available: the
 * constructor registers a listener that calls injectMembers, and the injected flag makes later
 * calls no-ops. Injection casts this to an ObjectComponentSupplier, takes its generated component
 * as a ChatActivityComponent and injects itself as a ChatActivity.
 */
package com.dalnevan.uae.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;
import app.home.events.BaseViewModel;

public abstract class ChatActivityBase<VB extends ViewBinding,
        VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
    private boolean injected = false;
    ChatActivityBase() {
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
        if (injected) return;
        injected = true;
        ((ChatActivityComponent) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((ChatActivity) UncheckedCasts.cast(this));
    }
}
