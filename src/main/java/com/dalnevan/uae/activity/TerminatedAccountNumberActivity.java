/*
 * Tells the user that a mobile number belongs to a terminated account and lets them choose what to
 * do next. onCreate reads the account from the intent. setupViews then shows the formatted number
 * and a status-specific message, or closes the screen when no account arrived. Each of the three
 * buttons sets its own result code and finishes, so the caller decides the next step from the code
 * returned.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.TerminatedAccountNumber;
import com.dalnevan.uae.model.enums.OwnershipStatus;
import com.dalnevan.uae.util.AppLogger;

public class TerminatedAccountNumberActivity extends VirginBaseActivity {

    /**
     * Null when the extra, or the whole extras bundle, is missing.
     */
    TerminatedAccountNumber terminatedAccountNumber;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.label_message)
    protected TextView messageLabel;

    @BindView(R.id.label_mobile_number)
    protected TextView mobileNumberLabel;
    @BindView(R.id.btn_use_different_number)
    protected Button useDifferentNumberButton;
    @BindView(R.id.btn_use_different_email)
    protected Button useDifferentEmailButton;

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        // Checked after the toolbar setup, so a missing account closes the screen without touching
        // the labels.
        if (terminatedAccountNumber == null) {
            finish();
            return;
        }
        mobileNumberLabel.setText(new MobileNumber(terminatedAccountNumber.getMsisdn()).getShortNumberWithSpacing());
        // OWNED hides the different-number button, while AVAILABLE keeps it visible. Any other
        // status leaves the layout's message and both buttons unchanged.
        if (terminatedAccountNumber.getStatus() == OwnershipStatus.OWNED) {
            useDifferentNumberButton.setVisibility(View.GONE);
            messageLabel.setText(getString(R.string.s20_8_NumberReactivation_Available_Label_Title));
        } else if (terminatedAccountNumber.getStatus() == OwnershipStatus.AVAILABLE) {
            messageLabel.setText(getString(R.string.s20_8_NumberReactivation_Owned_Label_Title));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getExtras returns null when the intent carries no extras. The resulting
            // NullPointerException is only logged, which leaves the field null so setupViews
            // finishes the activity.
            terminatedAccountNumber = getIntent().getExtras().getParcelable("intent_terminated_account_number");
        } catch (NullPointerException e) {
            AppLogger.logMessage(e.getMessage());
        }

        setupViews();
    }

    @OnClick
    protected void onGetItButtonClick() {
        // Codes 3002, 3003 and 3004 differ per button so the caller can tell which one was
        // pressed.
        setResult(3002);
        finish();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_terminated_account_number;
    }

    @OnClick
    protected void useDifferentNumberClick() {
        setResult(3003);
        finish();
    }

    @OnClick
    protected void userDifferentEmailClick() {
        setResult(3004);
        finish();
    }
}
