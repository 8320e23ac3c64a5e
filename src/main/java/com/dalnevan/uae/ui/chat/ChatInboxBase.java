/*
 * Abstract activity base that runs field injection once: the constructor registers a
 * context-available listener calling injectMembers, and the injected flag turns repeat calls into
 * no-ops. The generated component from ObjectComponentSupplier is cast to ChatInboxComponent and
 * injects this as a ChatInboxActivity.
 */
package com.dalnevan.uae.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity;

import app.util.ObjectComponentSupplier;
import app.util.UncheckedCasts;

abstract class ChatInboxBase extends BaseActivity {
    private boolean injected = false;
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
        if (injected) return;
        // Set before inject runs, so a reentrant call during injection returns early.
        injected = true;
        ((ChatInboxComponent) ((ObjectComponentSupplier) UncheckedCasts.cast(this)).generatedComponent()).inject((ChatInboxActivity) UncheckedCasts.cast(this));
    }
}
