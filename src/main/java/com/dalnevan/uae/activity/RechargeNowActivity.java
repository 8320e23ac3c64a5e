/*
 * Shows the balance recharge screen as a single fragment inside a dark-toolbar layout. Fragments
 * use the ActivityHolder methods to swap content or change the toolbar. onCreate inflates the view
 * binding, sets it as the content view, sets up the toolbar and the first fragment, and then calls
 * onContentViewSet. Fragments swapped in later are added to the back stack, so Back returns to the
 * one before.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ActivityFragmentHolderDarkToolbarBinding;
import com.dalnevan.uae.fragment.RechargeNowFragment;
import com.dalnevan.uae.util.AnalyticsTracker;

import invitation.ActivityHolder;

public class RechargeNowActivity extends RechargeNowActivityBase implements ActivityHolder {

    private ActivityFragmentHolderDarkToolbarBinding binding;
    private RechargeNowFragment rechargeFragment;

    private void initViews() {

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        binding.holder.setBackgroundColor(ContextCompat
                .getColor(this, R.color.VERY_VERY_LIGHT_GRAY));
        // After the activity is recreated, the fragment manager restores the earlier fragment.
        // Adding another one here would put a second copy in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container_fragment) == null)
            addFragment(getFragment());
    }

    public void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container_fragment, fragment)
                .commit();
    }

    public Fragment getFragment() {
        // Creates the fragment on first use. Later calls on the same activity instance return that
        // same object.
        if (rechargeFragment == null)
            rechargeFragment = new RechargeNowFragment();

        return rechargeFragment;
    }

    @Override
    public void replaceFragment(Fragment fragment) {

        // A null fragment is ignored. The back-stack entry is named after the fragment's class
        // name.
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_fragment, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    // Action codes: hide toolbar, show toolbar, hide up button
    @Override
    public void updateToolbar(int action) {
        // Any value other than these three leaves the toolbar unchanged. Each case does nothing
        // when there is no action bar.
        switch (action) {
            case 1547852:
                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();
                break;

            case 3651853:
                if (getSupportActionBar() != null)
                    getSupportActionBar().show();
                break;

            case 3696530:
                if (getSupportActionBar() != null)
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFragmentHolderDarkToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();

        // Runs only after the content view and the first fragment are in place.
        onContentViewSet();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen is reported again.
        AnalyticsTracker.trackScreen(this, "Balance_manual_recharge");
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }
}
