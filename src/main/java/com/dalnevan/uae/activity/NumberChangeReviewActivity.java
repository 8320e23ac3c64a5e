/*
 * Shows the mobile number held in the NumberDetails extra once a number change is done, then sends
 * the user back to a fresh home screen. readExtras stores the parcelable. onCreate sets up the
 * toolbar with no up arrow or title and fills the number label. The done button and the back key
 * both call onDoneClick, which starts UDSHomeActivity as the root of a new task and finishes this
 * screen.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.AnalyticsTracker;

public class NumberChangeReviewActivity extends BaseActivity2 {

    // region injected views

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_number)
    protected TextView labelNumber;

    // endregion

    // region input

    protected NumberDetails numberDetails;

    // endregion

    // region activity overrides

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_review;
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the done button and restarts at the home screen
        onDoneClick();
    }

    @Override
    protected void readExtras() {
        super.readExtras();

        // Without the extra there is no number to show, so the screen shows a toast and finishes,
        // and numberDetails stays null.
        if (!getIntent().hasExtra("EXTRA_NUMBER_DETAILS")) {
            Toast.makeText(this, "Please pass EXTRA_NUMBER_DETAILS", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        this.numberDetails = getIntent().getParcelableExtra("EXTRA_NUMBER_DETAILS");
    }

    // endregion

    // region view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Up navigation is turned off, so leaving goes through the done button or back, and
            // both run onDoneClick.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        updateNumberLabel();
    }

    @OnClick
    protected void onDoneClick() {
        // makeRestartActivityTask builds an intent that clears the existing task and makes the
        // home screen its root, which drops the earlier number-change screens from the back stack.
        startActivity(
                Intent.makeRestartActivityTask(
                        new Intent(this, UDSHomeActivity.class).getComponent()));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Record the number change
        AnalyticsTracker.logEvent2("Change_number_activated");
    }

    // endregion

    // region view

    protected void updateNumberLabel() {
        // Reads the number through getMobileNumber, so numberDetails and its mobile number must
        // both be non-null when this runs.
        labelNumber.setText(numberDetails.getMobileNumber().getNumberForDisplay());
    }

    // endregion

}
