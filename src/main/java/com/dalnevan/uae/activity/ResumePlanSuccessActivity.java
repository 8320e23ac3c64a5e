/*
 * Shows a confirmation that the monthly renewal will resume, with the active number, its optional
 * name and the formatted charge. On close it sends the user back to a fresh home screen.
 * loadInitialState takes the number from NumberStore and the amount from the intent, and finishes
 * the screen when either is absent.
 */
package com.dalnevan.uae.activity;

import com.dalnevan.uae.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.FormatUtils;

public class ResumePlanSuccessActivity extends VirginBaseActivity {
    protected NumberDetails numberDetails;
    @BindView(R.id.label_confirmation)
    protected TextView confirmationLabel;
    /**
     * Read from the EXTRA_CHARGE_AMOUNT extra. It is 0 only if that extra holds a non-float value,
     * since a missing extra finishes the screen.
     */
    protected float chargeAmount;

    @BindView(R.id.label_number)
    protected TextView numberLabel;
    @BindView(R.id.label_number_name)
    protected TextView numberNameLabel;

    @Override
    protected int getLayoutResId() {
        return com.dalnevan.uae.R.layout.activity_plan_resume_success;
    }

    /**
     * Needs numberDetails and chargeAmount loaded and the labels bound. When the number has no
     * name, the name label keeps its layout text.
     */
    protected void populateViews() {
        numberLabel.setText(numberDetails.getMobileNumber().getNumberForDisplay());
        if (!TextUtils.isEmpty(numberDetails.getNumberName())) {
            numberNameLabel.setText(numberDetails.getNumberName());
        }
        confirmationLabel.setText(getString(com.dalnevan.uae.R.string.label_monthly_renewal_will_resume, FormatUtils.formatAmount(chargeAmount)));
    }

    @OnClick
    protected void onCloseClicked() {
        // makeRestartActivityTask builds an intent that clears the current task and starts
        // UDSHomeActivity as its new root, so back does not return here.
        Intent intent = new Intent(this, UDSHomeActivity.class);
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadInitialState finishes the screen when the number or the charge is missing.
        if (isFinishing()) return;
        populateViews();
    }

    @Override
    protected void loadInitialState() {
        super.loadInitialState();
        numberDetails = NumberStore.getActiveNumber();
        if (numberDetails == null) {
            Toast.makeText(this, "No active phone number stored!", Toast.LENGTH_LONG).show();
            AppLogger.logMessage("No active phone number stored! while creating PausePlanSuccessActivity");
            finish();
            return;
        }
        // hasExtra is checked first because getFloatExtra would silently return the 0 default for
        // a missing key.
        if (!getIntent().hasExtra("EXTRA_CHARGE_AMOUNT")) {
            Toast.makeText(this, "Please pass in the EXTRA_CHARGE_AMOUNT data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        chargeAmount = getIntent().getFloatExtra("EXTRA_CHARGE_AMOUNT", 0);
    }
}
