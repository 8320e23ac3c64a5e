/*
 * Shows the voucher recharge fragment under a toolbar and acts as the ActivityHolder that
 * fragments call to swap content or change the toolbar. The layout is supplied by getLayoutResId.
 * The toolbar is a ButterKnife field filled by RechargeVoucherActivity_ViewBinding. initViews runs
 * after super.onCreate and reads that field, so the field must already be bound when it runs.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.VoucherRechargeFragment;
import com.dalnevan.uae.util.AnalyticsTracker;

import invitation.ActivityHolder;

public class RechargeVoucherActivity extends BaseActivity implements ActivityHolder {

    /**
     * Set from the toolbar_actionbar view by the generated binding, and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    private VoucherRechargeFragment voucherFragment;

    private void initViews() {

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Skips adding when the container already holds a fragment, as it does after recreation.
        // This prevents two voucher fragments from stacking.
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
        // Creates the fragment only on the first call and then reuses the same instance.
        if (voucherFragment == null)
            voucherFragment = new VoucherRechargeFragment();

        return voucherFragment;
    }

    @Override
    public void replaceFragment(Fragment fragment) {

        // Null is ignored. The transaction is added to the back stack under the fragment's class
        // name, so Back undoes the swap.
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
        // Unknown action values do nothing. A missing action bar is checked in each case rather
        // than assumed.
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
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on each resume, not just when the screen is first created.
        AnalyticsTracker.trackScreen("Balance - recharge by voucher");
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain toolbar_actionbar for the binding and container_fragment for
        // the fragment transactions.
        return R.layout.activity_fragment_holder_dark_toolbar;
    }
}
