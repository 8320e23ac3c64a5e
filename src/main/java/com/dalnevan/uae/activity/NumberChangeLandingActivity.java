/*
 * Opening screen of the number-change flow. It shows a notice that names the current number and
 * offers a continue button. readIntentExtras reads the current number details from the intent and
 * fills the warning label. The continue button passes those details on to the transfer form as the
 * old number. The label is set inside readIntentExtras, so views must already be bound when it
 * runs.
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
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SpannableTextUtils;

public class NumberChangeLandingActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.label_change_number) protected TextView warningLabel;
    protected NumberDetails currentNumberDetails;

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        // Without the extra, the activity finishes and currentNumberDetails stays null.
        if ( !getIntent().hasExtra("EXTRA_NUMBER_DETAILS") ) {
            Toast.makeText(this, "Please pass EXTRA_NUMBER_DETAILS", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.currentNumberDetails = getIntent().getParcelableExtra("EXTRA_NUMBER_DETAILS");
            // The number is inserted only when every link in the chain is non-null; otherwise a
            // single space fills the placeholder, so the message still formats.
            if (currentNumberDetails != null && currentNumberDetails.getMobileNumber() != null && currentNumberDetails.getMobileNumber().getNumberForDisplay() != null) {
                warningLabel.setText(SpannableTextUtils.formatText(getText(R.string.message_change_number_notice), currentNumberDetails.getMobileNumber().getNumberForDisplay() ));
            } else {
                warningLabel.setText(getString(R.string.message_change_number_notice, " "));
            }
        }
    }

    @Override
    public String getHelpUrl() {
        // Returns a help page slug rather than a full address.
        return "how-to-transfer-number";
    }

    @OnClick(R.id.btn_continue)
    protected void onContinueClick() {
        // The old-number details go forward; the new number is chosen later in the flow.
        Intent intent = new Intent(this, NumberChangeTransferFormActivity.class);
        intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", currentNumberDetails);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(this, "Change_number");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_change_landing;
    }
}
