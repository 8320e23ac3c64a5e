/*
 * Profile screen that shows its toolbar as an up-enabled action bar titled with the activity
 * title, and records whether it was opened from a deep link; isFromDeepLink returns that flag.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;

public class UserProfileActivity extends VirginBaseActivity {

    /**
     * Stays false unless the intent carries the isFromDeepLink key.
     */
    protected boolean fromDeepLink;

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        // The flag is read from the extras bundle only when the key is present.
        if (getIntent().hasExtra("isFromDeepLink")) {
            fromDeepLink = getIntent().getExtras().getBoolean("isFromDeepLink");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    public boolean isFromDeepLink() {
        return fromDeepLink;
    }
}
