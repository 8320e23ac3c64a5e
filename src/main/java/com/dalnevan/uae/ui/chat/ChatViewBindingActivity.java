/*
 * Adds one-time Hilt injection to a view-binding, view-model activity. The constructor registers a
 * context-available listener that calls injectMembers, which casts this object to a
 * GeneratedComponentManager and injects it as a ChatActivity.
 */
package com.dalnevan.uae.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;

import androidx.lifecycle.ViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ChatViewBindingActivity<VB extends ViewBinding,VM extends ViewModel> extends BaseViewModelActivity<VB,VM> {
    /**
     * Protected, so subclasses can read or reset it; once it is true, injectMembers does nothing.
     */
    protected boolean injected;
    
    ChatViewBindingActivity() {
        this.injected = false;
        this.addContextListener();
    }
    
    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                ChatViewBindingActivity.this.injectMembers();
            }
        });
    }
    
    @Override
    protected void injectMembers() {
        // The cast to ChatActivity requires every concrete subclass to be one, or it throws
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ChatActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatActivity((ChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
