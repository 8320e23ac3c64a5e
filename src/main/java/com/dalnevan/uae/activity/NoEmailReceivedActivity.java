/*
 * Hosts NoEmailReceivedFragment once it has a user email. It takes the email from the starting
 * intent, then from the session's user profile, then from the deep-link email in the default
 * preferences. If none of these gives one, it shows a toast and finishes without adding the
 * fragment. The primary-login and from-profile flags come from the intent and default to false.
 * The screen closes when that fragment reports a result.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.NoEmailReceivedFragment;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;

import invitation.OnFragmentResultListener;

/**
 * Activity used for calling the NoEmailReceivedFragment as the main fragment,
 * when no email was received.
 * This Activity expects to have the following values inside the provided Intent:
 * - the user's email value.
 * - flag for showing whether or not the current user had chosen primary or secondary login here.
 */
public class NoEmailReceivedActivity extends VirginBaseActivity implements OnFragmentResultListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    private boolean fromProfile;

    private String userEmail;
    private boolean isPrimaryLoginType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // With no intent, both flags keep their false defaults and the email falls back to the
        // session and preferences.
        if (intent != null) {
            userEmail = intent.getStringExtra("intent_user_email_key");

            isPrimaryLoginType = intent.
                    getBooleanExtra("intent_is_primary_login_type_key", false);

            fromProfile = intent.getBooleanExtra("fromUserProfile", false);
        }

        // The session profile is only consulted when the intent gave no email.
        if (userEmail == null && SessionManager.getUserProfile() != null) {
            userEmail = SessionManager.getUserProfile().getEmail();
        }

        if (userEmail == null) {
            userEmail = PrefsHelper.getDefaultPrefs().getString("PREF_DEEP_LINK_EMAIL", null);
        }

        // Finishing before setupFragment keeps the fragment from ever being created without an
        // email.
        if (userEmail == null) {
            // data is not present
            Toast.makeText(this, "NoEmailReceivedActivity must have the userEmail in the starter Intent!",
                    Toast.LENGTH_LONG).show();

            finish();
            return;
        }

        setupFragment();
    }

    private void setupFragment() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // After recreation the fragment manager restores the existing fragment, so this check
        // stops a second copy being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_fragment,
                            NoEmailReceivedFragment.newInstance(
                                    isPrimaryLoginType, userEmail, fromProfile))
                    .commit();
        }
    }

    @Override
    public void onFragmentResult(Fragment fragment, Bundle resultData) {
        // Results from any other fragment are ignored.
        if (fragment instanceof NoEmailReceivedFragment) {
            finish();
        }
    }
}
