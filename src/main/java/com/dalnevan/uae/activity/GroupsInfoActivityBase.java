package com.dalnevan.uae.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.c_2;
import app.util.e_2;

public abstract class GroupsInfoActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener is added in the constructor, so it is in place before the context is attached.
     */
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
        // The flag limits injection to one run per activity instance.
        if (injected) {
            return;
        }
        injected = true;
        ((GroupsInfoComponent) ((c_2) e_2.a(this))
                .generatedComponent())
                .inject((GroupsInfoActivity) e_2.a(this));
    }
}
