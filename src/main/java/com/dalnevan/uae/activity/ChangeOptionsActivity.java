/*
 * Offers change-email and change-password entries, and picks the password flow and the label text
 * from the session user's account status. The profile is read once in onCreate, and both the label
 * switch and onChangePasswordClick use that same userProfile field. Change email goes through
 * SensitiveTransactionActivity, which receives the next activity class as an extra.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.SessionManager;

public class ChangeOptionsActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_set)
    protected TextView setLabel;

    protected UserProfile userProfile;

    private void openChangeEmail() {
        Intent intent = new Intent(this, SensitiveTransactionActivity.class);
        // The extra carries the email verification request activity's class for
        // SensitiveTransactionActivity to read.
        intent.putExtra("intent_sensitive_trans_class_key", com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity.class);
        startActivity(intent);
    }

    private void openSetPassword() {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtra("intent_is_password_set_flag_key", 4522);
        startActivity(intent);
    }

    private void openSetPasswordEmail() {
        Intent intent = new Intent(this, SetPasswordEmailActivity.class);
        startActivity(intent);
    }

    @OnClick
    protected void onChangeEmailClick() {
        openChangeEmail();
    }

    @OnClick
    protected void onChangePasswordClick() {
        // When the status is unknown, the tap does nothing.
        if (userProfile.getAccountStatus() == null) {
            return;
        }

        switch (userProfile.getAccountStatus()) {

            // EMAIL_REGISTERED and FULLY_SET_ACCOUNT open SetPasswordActivity, and every other
            // status opens SetPasswordEmailActivity, matching the Change or Set label chosen in
            // onCreate.
            case EMAIL_REGISTERED:
            case FULLY_SET_ACCOUNT:
                openSetPassword();
                break;

            default:
                openSetPasswordEmail();
                break;
        }
    }

    @Override
    @Nullable
    protected String getScreenName() {
        return "2.8_Change_options";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_option;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        userProfile = SessionManager.getUserProfile();

        // With a null status the label keeps its layout text, and password taps are ignored.
        if (userProfile.getAccountStatus() != null) {

            switch (userProfile.getAccountStatus()) {

                // The two statuses that open SetPasswordActivity show Change, and all others show
                // Set.
                case EMAIL_REGISTERED:
                case FULLY_SET_ACCOUNT:
                    setLabel.setText(R.string.btn_change);
                    break;

                default:
                    setLabel.setText(R.string.btn_set);
                    break;
            }
        }
    }
}
