package com.dalnevan.uae.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseViewModelActivity;
import app.util.c_2;
import app.util.e_2;
import app.home.events.BaseViewModel;

public abstract class ChatActivityBase<VB extends ViewBinding,
        VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
    private boolean injected = false;
    /**
     * The listener registered here runs injectMembers once a context is available, before subclass
     * onCreate code uses injected members.
     */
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
        // Repeated calls return early, so injection runs at most once per instance.
        if (injected) return;
        injected = true;
        ((ChatActivityComponent) ((c_2) e_2.a(this)).generatedComponent()).inject((ChatActivity) e_2.a(this));
    }
}
