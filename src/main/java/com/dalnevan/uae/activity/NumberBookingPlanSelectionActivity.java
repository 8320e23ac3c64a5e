/*
 * Hosts NumberBookingPlanSelectionFragment under a dark toolbar and passes it the NumberDetails
 * read from the launching intent.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.NumberBookingPlanSelectionFragment;
import com.dalnevan.uae.model.NumberDetails;

public class NumberBookingPlanSelectionActivity extends BaseActivity {
    /**
     * Intent key under which callers must put the Parcelable NumberDetails that
     * initNumberDetails() reads.
     */
    public static String EXTRA_NUMBER_DETAILS = "EXTRA_NUMBER_DETAILS";
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    protected NumberDetails numberDetails;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar is used right after super.onCreate(), so it must already be bound by then.
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // numberDetails is null when the intent carried nothing under EXTRA_NUMBER_DETAILS, since
        // getParcelableExtra returns null for an absent key, and the fragment gets it as is.
        NumberBookingPlanSelectionFragment numberBookingPlanSelectionFragmentNewInstance = NumberBookingPlanSelectionFragment.newInstance(this.numberDetails);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, numberBookingPlanSelectionFragmentNewInstance).commit();
        // onSelected() is called on the new instance directly after the transaction is committed.
        numberBookingPlanSelectionFragmentNewInstance.onSelected();
    }

    @Override
    protected void initNumberDetails() {
        super.initNumberDetails();
        this.numberDetails = (NumberDetails) getIntent().getParcelableExtra(EXTRA_NUMBER_DETAILS);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment_holder_dark_toolbar;
    }
}
