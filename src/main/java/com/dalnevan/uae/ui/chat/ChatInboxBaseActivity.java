/*
 * Injects ChatInboxActivity through Hilt once, from a listener the constructor registers for when
 * the context becomes available. The running object must also be a GeneratedComponentManager and a
 * ChatInboxActivity, or the casts in injectMembers fail.
 */
package com.dalnevan.uae.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalnevan.uae.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class ChatInboxBaseActivity extends BaseActivity {
    private boolean injected = false;

    ChatInboxBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                ChatInboxBaseActivity.this.injectMembers();
            }
        });
    }

    @Override
    protected void injectMembers() {
        // The flag is set before injecting, so later context callbacks skip the work.
        if (!this.injected) {
            this.injected = true;
            ((ChatInboxInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChatInbox((ChatInboxActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
