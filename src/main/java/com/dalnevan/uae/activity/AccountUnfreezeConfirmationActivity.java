/*
 * Shows the outcome of an account unfreeze attempt. Two boolean intent extras choose between a
 * success panel and a failure panel, and on success they also decide whether a recharge message
 * and button appear. readIntentExtras stores the flags, onCreate sets up the toolbar and calls
 * updateViews, and onResume reports a screen name that depends on the same success flag. The
 * recharge button opens the recharge screen and closes this one, while the done button only closes
 * it.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SpannableTextUtils;

public class AccountUnfreezeConfirmationActivity extends VirginBaseActivity {

    @BindView(R.id.scroll_failure)
    protected View failureView;

    @BindView(R.id.label_account_unfreeze_success_remaining_days)
    protected TextView successRemainingDaysMessageLabel;

    @BindView(R.id.btn_recharge)
    protected Button rechargeButton;

    protected boolean isSuccess;
    protected boolean requireRecharge;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_success_msg)
    protected TextView successMessageLabel;

    @BindView(R.id.layout_success)
    protected View successView;

    protected void updateViews() {
        if (isSuccess) {
            successView.setVisibility(View.VISIBLE);
            failureView.setVisibility(View.GONE);
            successMessageLabel.setText(requireRecharge ?
                    R.string.label_account_unfreeze_success_need_recharge : R.string.label_account_unfreeze_success);
            // The remaining-days text is built from a resource template filled with the
            // blocking-day count that NumberStore holds.
            successRemainingDaysMessageLabel.setText(SpannableTextUtils.formatText(
                    getText(R.string.label_account_unfreeze_success_remaining_days),
                    NumberStore.getBlockingDays()));
            rechargeButton.setVisibility(requireRecharge ? View.VISIBLE : View.GONE);
        }
        else {
            successView.setVisibility(View.GONE);
            failureView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Both flags default to false when an extra is absent, so a launch without extras shows
        // the failure panel with no recharge button.
        isSuccess = getIntent().getBooleanExtra("IS_SUCCESS", false);
        requireRecharge = getIntent().getBooleanExtra("REQUIRE_RECHARGE", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_unfreeze_confirmation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            // Up navigation and the title are shown only on failure; a success screen is left
            // through its own buttons.
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isSuccess);
            getSupportActionBar().setDisplayShowTitleEnabled(!isSuccess);
            getSupportActionBar().setTitle(getTitle());
        }

        updateViews();
    }

    @OnClick
    protected void onDoneClick() {
        finish();
    }

    @OnClick
    protected void onUpdateInfoClick() {
    }

    @OnClick
    protected void onRechargeClick() {
        startActivity(new Intent(this, RechargeNowActivity.class));
        // finish removes this screen, so going back from the recharge screen does not return to
        // this confirmation.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is reported on every resume, not just on first display.
        if (isSuccess) {
            AnalyticsTracker.trackScreen(this, "Frozen_account_unfreezing_successful");
        } else {
            AnalyticsTracker.trackScreen(this, "Frozen_account_unfreezing_failed");
        }
    }
}
