/*
 * Shows the confirmation screen after a plan has been paused, and lets the user close it or resume
 * the plan. loadInitialState fills the shared fields: the number details, the configured pause
 * fee, the renewal date used as the pause date, and an optional auto-resume date from the intent.
 * showConfirmation reads those fields to fill the labels. Resuming goes through a confirmation
 * dialog, then resumePlan, then the shared resumeCallback. On success the callback restarts the
 * task at the home screen; on error it shows an error dialog.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PlanCache;
import com.dalnevan.uae.util.SpannableTextUtils;

import java.util.Date;

import invitation.ConfirmAction;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PausePlanSuccessActivity extends VirginBaseActivity {

  @BindView(R.id.label_number)
  protected TextView numberLabel;
  @BindView(R.id.label_number_name)
  protected TextView numberNameLabel;
  @BindView(R.id.label_confirmation_title)
  protected TextView confirmationTitleLabel;
  @BindView(R.id.label_confirmation_body)
  protected TextView confirmationBodyLabel;

  protected NumberDetails numberDetails;
  protected int pauseFee;
  protected Date pauseDate;
  protected Date resumeDate;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_plan_pause_success;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    showConfirmation();
  }

  @Override
  protected void loadInitialState() {
    super.loadInitialState();

    // With no matching number the screen finishes at once. pauseFee, pauseDate and resumeDate then
    // keep their defaults (0, null, null), and showConfirmation must not run on them.
    numberDetails = NumberStore.getSimDetails().findMatchingNumberDetails();
    if (numberDetails == null) {
      Toast.makeText(this, "No active phone number stored!", Toast.LENGTH_LONG).show();
      AppLogger.logMessage("No active phone number stored! while creating PausePlanSuccessActivity");
      finish();
      return;
    }

    // Only a fee above zero selects the body text that includes an amount. A fee of 0 or below
    // selects the no-fees wording.
    pauseFee = BusinessConfigManager.getInstance().getConfig().getPausePlanFee();
    pauseDate = PlanCache.getRenewalDate();
    // Null when the intent has no EXTRA_AUTO_RESUME_DATE, which selects the plain pause texts.
    resumeDate = (Date) getIntent().getSerializableExtra("EXTRA_AUTO_RESUME_DATE");
  }

  protected void showConfirmation() {
    // Returns quietly when loadInitialState found no number, so the labels are never read from a
    // null numberDetails.
    if (numberDetails == null) return;
    numberLabel.setText(numberDetails.getMobileNumber().getNumberForDisplay());
    // An empty or null name leaves the name label as the layout set it.
    if (!TextUtils.isEmpty(numberDetails.getNumberName())) {
      numberNameLabel.setText(numberDetails.getNumberName());
    }

    // Chooses one of four texts. For example, a resumeDate with pauseFee 0 uses the auto-resume
    // no-fees body, filled with the pause date and the resume date but no amount.
    if (resumeDate == null) { // No auto resume plan
      confirmationTitleLabel.setText(R.string.label_pause_confirmation_title);
      if (pauseFee > 0) {
        confirmationBodyLabel.setText(SpannableTextUtils.formatText(getText(R.string.label_pause_confirmation_body),
                FormatUtils.formatDateDotted(pauseDate), FormatUtils.formatAmount(pauseFee)));
      } else {
        confirmationBodyLabel.setText(SpannableTextUtils.formatText(getText(R.string.label_pause_no_fees_confirmation_body),
                FormatUtils.formatDateDotted(pauseDate)));
      }
    } else {
      confirmationTitleLabel.setText(R.string.label_pause_with_auto_resume_confirmation_title);
      if (pauseFee > 0) {
        confirmationBodyLabel.setText(SpannableTextUtils.formatText(getText(R.string.label_pause_with_auto_resume_confirmation_body),
                FormatUtils.formatDateDotted(pauseDate), FormatUtils.formatDateDotted(resumeDate), FormatUtils.formatAmount(pauseFee)));

      } else {
        confirmationBodyLabel.setText(SpannableTextUtils.formatText(getText(R.string.label_pause_with_auto_resume_no_fees_confirmation_body),
                FormatUtils.formatDateDotted(pauseDate), FormatUtils.formatDateDotted(resumeDate)));
      }
    }
  }

  @OnClick
  protected void onCloseClicked() {
    returnToHome();
  }

  @OnClick
  protected void onResumeClicked() {
    // The dialog shows the pause date. The plan is resumed only when the user confirms.
    DialogFactory.resumePlanDialog(this, FormatUtils.formatDateDotted(pauseDate), new ConfirmAction() {
      @Override
      public void onConfirmed() {
        PausePlanSuccessActivity.this.resumePlan();
      }
    });
  }

  protected void resumePlan() {
    // Reads the number again from the stored SIM details rather than from the numberDetails field.
    String numberString = NumberStore.getSimDetails().getMobileNumber().getNumber();
    // The progress dialog is opened through the callback before the request is queued, so the
    // callback can deal with it when the response arrives.
    resumeCallback.showDialogWithTitle(this, R.string._resuming, R.string._please_wait);
    ApiClient2.createServiceY(this).pausePlan(numberString).enqueue(resumeCallback);
  }

  /**
   * One callback instance is shared by every resume request. Each handler first checks
   * isActivityActive, so a reply arriving after the screen has closed touches no UI.
   */
  VirginCallback<Void> resumeCallback = new VirginCallback<Void>() {
    @Override
    public void onSuccess(Call<Void> call, Void newPlan, Response response) {
      if (!isActivityActive()) return;
      PausePlanSuccessActivity.this.returnToHome();
    }

    @Override
    public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
      if (!isActivityActive()) return;
      DialogFactory.errorDialogFor(PausePlanSuccessActivity.this, error);
    }
  };

  private void returnToHome() {
    // restart the task with the home screen
    Intent newTask = Intent.makeRestartActivityTask(new Intent(this, UDSHomeActivity.class).getComponent());
    startActivity(newTask);
    finish();
  }
}
