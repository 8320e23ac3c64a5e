/*
 * Shows a user who is about to end their plan three choices: pause instead, cancel a scheduled
 * suspension, or go on to close the account. loadInitialState stores the pause fee from AppConfig,
 * and setupViews, run from onCreate after super.onCreate, uses it to pick the pause label text and
 * shows the cancel button only while a scheduled suspend action exists. Each click handler either
 * opens a confirmation dialog or starts the next screen and finishes this one, so the landing
 * screen never stays on the back stack. Sensitive steps go through SensitiveTransactionActivity,
 * which is told the destination class through an extra.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.model.enums.SignupFlowType;
import com.dalnevan.uae.model.enums.VanityPlan;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.pauseplan.PausePlanActivity;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.RenewalUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.UserSession;

import java.util.Locale;

public class TerminationLandingActivity extends BaseActivity {
    /**
     * Visible only while UserSession reports a scheduled suspend action. setupViews sets this.
     */
    @BindView(R.id.btn_cancel_termination) protected Button cancelScheduledTermination;
    @BindView(R.id.label_pause_hint) protected TextView pauseFeeLabel;
    @BindView(R.id.btn_pause_plan) protected Button pausePlanButton;
    /**
     * Holds whatever loadInitialState read. At its default of 0, or any value of 0 or less, the
     * free-pause text is shown instead of the fee.
     */
    protected int pauseFee;

    /**
     * Yes handler of the close-account dialog. It dismisses the dialog before leaving so the
     * dialog does not outlive the screen.
     */
    private void onCloseAccountConfirmed(AppDialog dialog) {
        dialog.dismiss();
        returnToHome();
    }

    /**
     * The destination class goes in under the key, and every extra this screen received is copied
     * across so the options screen gets the same input. finish keeps this screen out of the back
     * stack.
     */
    private void openTerminationOptions() {
        Intent intent = new Intent(this, SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TalviRexOptionsActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    private void showCloseAccountDialog() {
        // Sets the wording below. For example, 3 gives the formatted "closed in 3" message, 1
        // gives the tomorrow text, and 0 or a negative count gives the today text.
        int daysUntilTermination = UserSession.getUserProfile().getDaysUntilTermination();
        String message;

        if (daysUntilTermination > 1) {
            message = getString(R.string.message_will_be_closed_in_format, daysUntilTermination);
        } else {
            message = getString(daysUntilTermination == 1 ? R.string.message_will_be_closed_tomorrow :
                    R.string.message_will_be_closed_today);
        }
        // Yes goes to onCloseAccountConfirmed. No only dismisses, leaving the user on this screen.
        DialogUtils.showConfirmationDialog(this, getString(R.string.title_close_account), message,
                getString(R.string.btn_yes), this::onCloseAccountConfirmed,
                getString(R.string.btn_no), DialogFragment::dismiss, false);
    }

    private void returnToHome() {
        Intent intent = new Intent(this, UDSHomeActivity.class);
        // makeRestartActivityTask clears the current task and starts home as its root, so Back
        // cannot return into the termination flow.
        startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        finish();
    }

    private void onPauseDowngradeConfirmed(AppDialog dialog) {
        dialog.dismiss();
        startActivity(new Intent(this, PausePlanActivity.class));
        finish();
        // Logged after navigation has started. The value is the pause button's current label.
        AnalyticsTracker.logEvent2("12.13_offerPause_plan_clicked",new AnalyticsParam("value",pausePlanButton.getText().toString()));
    }

    protected void setupViews() {
        applyToolbarColor(R.color.VIRGIN_RED);
        if (pauseFee > 0) {
            // Example: with a fee of 25, the body format string gets 25 using the device locale.
            pauseFeeLabel.setText(String.format(Locale.getDefault(), getString(R.string.s12_22_Termination_Pause_Offer_Label_Body), pauseFee));
        } else {
            pauseFeeLabel.setText(R.string.s12_22_Termination_PauseFree_Offer_Label_Body);
        }
        // GONE removes the button from layout rather than leaving an empty space.
        cancelScheduledTermination.setVisibility(UserSession.isScheduledActionSuspend() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_termination_landing;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @OnClick
    public void onCancelScheduledTermination() {
        AnalyticsTracker.logEvent2("12.13_cancelTermination_account__clicked",new AnalyticsParam("value",pausePlanButton.getText().toString()));
        Intent intent = new Intent(this, SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TerminationCanceledActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The order of checks sets precedence. A scheduled suspend asks for confirmation first.
     * Otherwise a scheduled deactivation shows the closure dialog, and only with neither pending
     * does the options flow start.
     */
    @OnClick
    protected void onCloseClicked() {
        if (UserSession.isScheduledActionSuspend()) {
            showCloseAccountDialog();
        } else if (SessionManager.hasScheduledDeactivation()) {
            DialogUtils.showAccountClosureDialog(this);
        } else {
            openTerminationOptions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @OnClick
    protected void onPauseClicked() {

        // Confirmation is needed only when both the active number's vanity level and the renewal
        // vanity plan are SILVER. A null active number skips straight to the pause screen.
        if (NumberStore.getActiveNumber() != null && NumberStore.getActiveNumber().getVanityLevel() == NumberVanity.SILVER && RenewalUtils.getVanityLevel() == VanityPlan.SILVER) {
            DialogUtils.showConfirmationDialog(this, getString(R.string.title_downgrade_silver_plan), getString(R.string.message_pause_downgrade_silver_plan), getString(R.string.btn_continue), this::onPauseDowngradeConfirmed,
                    getString(R.string.btn_cancel), DialogFragment::dismiss, false);
        }else{
            startActivity(new Intent(this, PausePlanActivity.class));
            finish();
        }
    }

    @Override
    protected void loadInitialState() {
        super.loadInitialState();
        // Runs after the base state load. It supplies the value that setupViews formats.
        pauseFee = AppConfig.getInstance().getConfig().getPausePlanFee();
    }

    @Override
    protected boolean isNotificationRelevant(Notification notification) {
        // Null-safe at each step. It returns true only for a notification whose topic type is
        // PAUSE_INSTEAD_OF_TERMINATE.
        return notification != null && notification.getTopic() != null && notification.getTopic().getType() == SignupFlowType.PAUSE_INSTEAD_OF_TERMINATE;
    }
}
