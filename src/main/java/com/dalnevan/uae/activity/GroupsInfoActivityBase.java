/*
 * Abstract activity base that performs injection once per instance. The constructor registers a
 * context-available listener. injectMembers casts this activity to ComponentSupplier, casts
 * generatedComponent() to GroupsInfoComponent, and calls inject with this activity cast to
 * GroupsInfoActivity; a ClassCastException results if the runtime object does not fit those casts.
 */
package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.ComponentSupplier;
import app.util.UncheckedCasts;

public abstract class GroupsInfoActivityBase extends BaseActivity {

    private boolean injected = false;

    GroupsInfoActivityBase() {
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
        if (injected) {
            return;
        }
        // Set before injecting so any later call is skipped.
        injected = true;
        ((GroupsInfoComponent) ((ComponentSupplier<?>) UncheckedCasts.cast(this))
                .generatedComponent())
                .inject((GroupsInfoActivity) UncheckedCasts.cast(this));
    }
}
