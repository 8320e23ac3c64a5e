/*
 * Hosts the SIM shifting flow in one fragment container. onCreate reads the secure-access flag and
 * swap type from the launching intent and passes them to a new ShiftingSimFragment. The fragment
 * reports its choice through onActionResult, which relaunches the sensitive transaction screen
 * with a swap type and closes this activity. Further screens are pushed onto the fragment back
 * stack through onFragmentSelected.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import navigation.FragmentHost;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.ShiftingSimFragment;
import com.dalnevan.uae.model.enums.SimSwapType;

/**
 * Hosts the SIM shifting screen and hands the chosen swap type over to the sensitive transaction screen.
 */
public class ShiftingToeSIMActivity extends BaseActivity2 implements FragmentHost {

    /**
     * Indicates if the prompt for a secure access has already passed.
     */
    protected boolean sensitiveActionPassed;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    /**
     * Read from EXTRA_SHIFTING_TYPE and null when the extra is absent; it is passed unchanged to
     * the fragment.
     */
    protected SimSwapType shiftingType;

    /**
     * Set only by createSimFragment.
     */
    private Fragment currentFragment;

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() == null) {
            return;
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
    }

    /**
     * Passes this class, a passed flag set to true and the chosen swap type, then finishes so this
     * screen is not left behind it.
     */
    private void launchSensitiveTransaction(SimSwapType swapType) {
        Intent sensitiveActionIntent = new Intent(this, SensitiveTransactionActivity.class);
        sensitiveActionIntent.putExtra("intent_sensitive_trans_class_key", ShiftingToeSIMActivity.class);
        sensitiveActionIntent.putExtra("EXTRA_SENSITIVE_ACTION_PASSED", true);
        sensitiveActionIntent.putExtra("EXTRA_SHIFTING_TYPE", swapType);
        startActivity(sensitiveActionIntent);
        finish();
    }

    @Override
    public void onFragmentSelected(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public void onActionResult(int actionCode) {
        // Codes 1002 and 1004 both map to PHYSICAL_TO_EMBEDDED and 1003 maps to
        // EMBEDDED_TO_NEW_DEVICE; any other code is ignored.
        switch (actionCode) {
            case 1002:
                launchSensitiveTransaction(SimSwapType.PHYSICAL_TO_EMBEDDED);
                break;
            case 1003:
                launchSensitiveTransaction(SimSwapType.EMBEDDED_TO_NEW_DEVICE);
                break;
            case 1004:
                launchSensitiveTransaction(SimSwapType.PHYSICAL_TO_EMBEDDED);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_move_to_esim;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when launched without the extra.
        sensitiveActionPassed = getIntent().getBooleanExtra("EXTRA_SENSITIVE_ACTION_PASSED", false);
        shiftingType = (SimSwapType) getIntent().getSerializableExtra("EXTRA_SHIFTING_TYPE");
        setupToolbar();
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            addFragment(createSimFragment());
        }
    }

    public void addFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_fragment, fragment)
                    .commit();
        }
    }

    public Fragment createSimFragment() {
        currentFragment = ShiftingSimFragment.newInstance(shiftingType, sensitiveActionPassed);
        return currentFragment;
    }
}
