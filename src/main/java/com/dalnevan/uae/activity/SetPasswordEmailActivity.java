/*
 * Shows a logged-in user that a password email has been sent, and triggers the sending itself.
 * loadInitialState takes the email from the stored profile and, depending on the fromUserProfile
 * extra, resends the email or requests a reset code. setupViews fills the toolbar and email label
 * and swaps the help text for the profile case. Both requests act only on errors, and the buttons
 * open the mail app, the no-email help screen, or the email change through
 * SensitiveTransactionActivity.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.IntentHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SetPasswordEmailActivity extends VirginBaseActivity {
  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;

  @BindView(R.id.label_email)
  protected TextView tvEmail;

  @BindView(R.id.label_email_missing)
  protected TextView missingEmailLabel;

  @BindView(R.id.container_if_you_not_receive_email)
  protected View ifYouNotReceiveEmailContainer;

  /**
   * Stays false unless the extra is present and true. It hides the "not received" container, shows
   * the missing-email label, and is forwarded to NoEmailReceivedActivity.
   */
  protected boolean fromUserProfile;
  protected String email;

  /**
   * Success needs no action because the screen already states the email was sent; errors show a
   * dialog.
   */
  private final VirginCallback<Void> sendCodeCallback = new VirginCallback<Void>() {

    @Override
    public void onSuccess(Call<Void> call, Void result, Response rawResponse) { }

    @Override
    public void onError(Call<Void> call, ResponseBody rawError, VirginError error) {
      DialogFactory.errorDialogFor(SetPasswordEmailActivity.this, error);
    }
  };

  private final VirginCallback<Void> resendEmailCallback = new VirginCallback<Void>() {

    @Override
    public void onSuccess(Call<Void> call, Void result, Response rawResponse) { }

    @Override
    public void onError(Call<Void> call, ResponseBody rawError, VirginError error) {
      // The dialog is skipped once the activity is finishing or destroyed, because the resend
      // completes asynchronously and may arrive after the user has left.
      if (!isDestroyed() && !isFinishing()) {
        DialogFactory.errorDialogFor(SetPasswordEmailActivity.this, error);
      }
    }
  };

  @OnClick
  protected void onOpenEmailClicked() {
    IntentHelper.openEmailClient(this);
  }

  /**
   * Passes the email and the profile flag, and always marks the login type as not primary.
   */
  @OnClick
  protected void onEmailNotReceivedClicked() {
    Intent intent = new Intent(this, NoEmailReceivedActivity.class);
    intent.putExtra("intent_user_email_key", email);
    intent.putExtra("fromUserProfile",fromUserProfile);
    intent.putExtra("intent_is_primary_login_type_key", false);
    startActivity(intent);
  }


  @OnClick
  protected void onHaveNotReceiveEmailClick() {
    openSensitiveChangeEmail();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_sent_set_password_email;
  }

  @Override
  protected void loadInitialState() {
    super.loadInitialState();

    if (SessionManager.getUserProfile() != null && SessionManager.getUserProfile().getEmail() != null) {
      email = SessionManager.getUserProfile().getEmail();
    } else {
      Toast.makeText(this, "NoPasswordSensitive need the user to be logged and have Email!", Toast.LENGTH_LONG).show();
      // finish() only schedules closing, so return here to skip the code below with email unset.
      finish();
      return;
    }

    // Only a true extra triggers the resend, and a false extra sends nothing. An absent extra
    // requests a reset code instead.
    if (getIntent().hasExtra("fromUserProfile")){
      if (getIntent().getBooleanExtra("fromUserProfile", false)){
        resendEmail(email);
        fromUserProfile = getIntent().getBooleanExtra("fromUserProfile", false);
      }
    } else {
      sendCodeToEmailOrMobile(email);
    }


  }

  /**
   * Accepts a mobile number too: a value passing isValidUaeMobile is converted to international
   * format and sent as the second argument, and anything else is sent as the email with a null
   * mobile.
   */
  private void sendCodeToEmailOrMobile(String emailOrMobile) {
    if (ValidationUtils.isValidUaeMobile(emailOrMobile)) {
      MobileNumber utils = new MobileNumber(emailOrMobile);
      ApiClient2.createServiceD(this).sendResetPasswordEmail(null, utils.getInternationalMobileNumber())
              .enqueue(sendCodeCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait));
    } else {
      ApiClient2.createServiceD(this).sendResetPasswordEmail(emailOrMobile, null)
              .enqueue(sendCodeCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait));
    }
  }

  /**
   * Always sends the value as an email without the mobile check, and uses the callback that
   * suppresses error dialogs after the screen closes.
   */
  private void resendEmail(String emailOrMobile){
    ApiClient2.createServiceD(this).sendResetPasswordEmail(emailOrMobile, null)
            .enqueue(resendEmailCallback.showDialogWithTitle(this, R.string._sending_code, R.string._please_wait));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupViews();
  }

  private void setupViews() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(getTitle());
    }

    tvEmail.setText(email);
    // When opened from the profile, the "not received" help is replaced by the missing-email
    // label.
    if (fromUserProfile){
      ifYouNotReceiveEmailContainer.setVisibility(View.GONE);
      missingEmailLabel.setVisibility(View.VISIBLE);
    }

    // Hide UserSession from all parts containing emails
    UXCam.occludeSensitiveView(tvEmail);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsTracker.trackScreen(this, "Profile_email_sent_for_new_password");
  }

  private void openSensitiveChangeEmail() {
    // User has not received email and need to update their email
    Intent sensitive = new Intent(SetPasswordEmailActivity.this, SensitiveTransactionActivity.class);
    sensitive.putExtra("intent_sensitive_trans_class_key", ChangeEmailActivity.class);
    startActivity(sensitive);
  }
}
