/*
 * Runs the password recovery flow in one fragment container, moving between a recovery fragment
 * and a "no email received" fragment. getLayoutResId is the only place the intent extras are read,
 * and it also picks the layout; setupViews, the menu, toolbar and analytics choices then depend on
 * the primary login flag it set. Fragments report back through onFragmentResult, which swaps the
 * shown fragment with back-stack replacements. A missing masked email ends the screen through a
 * dialog.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import invitation.OnFragmentResultListener;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.NoEmailReceivedFragment;
import com.dalnevan.uae.fragment.PasswordRecoveryFragment;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.UserSession;

public class ForgetPasswordActivity extends BaseActivity2
        implements OnFragmentResultListener{

  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;

  /**
   * False when the intent lacks the extra; true selects the primary layout, an empty title, no
   * menu and the primary analytics name.
   */
  protected boolean isPrimaryLoginType;

  protected String userEmail;
  /**
   * A null value here after getLayoutResId triggers the missing-email dialog.
   */
  protected String maskedEmail;
  protected String maskedNumber;

  /**
   * Created once on first request and reused, so returning from the no-email fragment shows the
   * same recovery instance.
   */
  private PasswordRecoveryFragment passwordRecoveryFragment;

  private void setupViews() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      if (isPrimaryLoginType) {
        getSupportActionBar().setTitle("");
      } else {
        applyToolbarColor(R.color.VIRGIN_RED);
        getSupportActionBar().setTitle(getTitle());
      }
    }


    // Adds the recovery fragment only when the container is empty, so fragments already in the
    // container, such as after recreation, are not stacked twice.
    if (getSupportFragmentManager().findFragmentById(R.ViewIds.container_fragment) == null) {
      addFragment(getPasswordRecoveryFragment());
    }
  }

  /**
   * Pressing OK both dismisses the dialog and finishes the activity, so the flow cannot go on
   * without an email.
   */
  private void showEmailMissingDialog() {
    DialogUtils.showMessageDialog(this, R.string.error_email_missing,
        R.string.message_deeplink_email_missing,
        R.string.btn_ok, (dialog) -> {
         closeDialogAndFinish(dialog);
        }, false);
  }

  private void closeDialogAndFinish(final AppDialog dialog) {
    dialog.dismiss();
    finish();
  }

  /**
   * The action check runs first, whichever fragment sent the result; getInt yields 0 for a missing
   * key, so only an explicit 7842 matches. Any other result from the no-email fragment returns to
   * the cached recovery fragment, and other results are ignored.
   */
  @Override
  public void onFragmentResult(Fragment fragment, Bundle bundle) {
    // action 7842 asks for the "no email received" screen
    if(bundle!=null &&
            bundle.getInt("intent_action") == 7842){
      showFragment(NoEmailReceivedFragment.newInstance(isPrimaryLoginType, maskedEmail));
    }
    else if(fragment instanceof NoEmailReceivedFragment){
      showFragment(getPasswordRecoveryFragment());
    }
  }

  /**
   * Each replacement is put on the back stack under its class name, so Back returns to the
   * previous fragment; nothing is committed once the activity is finishing.
   */
  public void showFragment(final Fragment fragment) {
    if (fragment != null && !isFinishing()) {
      getSupportFragmentManager().beginTransaction()
              .replace(R.ViewIds.container_fragment, fragment)
              .addToBackStack(fragment.getClass().getName())
              .commit();
    }
  }

  @Override
  protected boolean isMenuEnabled() {
    if(isPrimaryLoginType) return false;
    return super.isMenuEnabled();
  }

  @Override
  protected int getLayoutResId() {
    // Example: an intent with the primary flag true, no masked email and no logged-in email user
    // shows the missing-email dialog and still returns the primary layout.
    Intent intent = getIntent();
    if(intent!=null){
      isPrimaryLoginType = intent.getBooleanExtra("intent_is_primary_login_type_key", false);
      userEmail = intent.getStringExtra("intent_user_email_key");
      maskedEmail = intent.getStringExtra("intent_user_masked_email_key");
      maskedNumber = intent.getStringExtra("intent_user_masked_number_key");
    }

    // A logged-in user's email replaces the masked email passed in the intent (a device session has none).
    if (UserSession.hasEmailLoggedIn()) {
      maskedEmail = UserSession.getUserProfile().getEmail();
    }

    if(maskedEmail ==null) showEmailMissingDialog();
    if(isPrimaryLoginType) return R.layout.activity_forget_password_primary;
    return R.layout.activity_fragment_holder;
  }

  @Override
  public boolean hasPlainToolbar() {
    if(isPrimaryLoginType) return true;
    return super.hasPlainToolbar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if(isPrimaryLoginType) AnalyticsTracker.trackScreen(this, "Login_primary_password_recovery");
    else AnalyticsTracker.trackScreen(this, "Login_secondary_password_recovery");
  }

  /**
   * Unlike showFragment, the first fragment is not put on the back stack, so Back from it leaves
   * the activity.
   */
  public void addFragment(final Fragment fragment) {
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction()
              .add(R.ViewIds.container_fragment, fragment)
              .commit();
    }
  }

  public Fragment getPasswordRecoveryFragment() {
    if(passwordRecoveryFragment==null)
      passwordRecoveryFragment = PasswordRecoveryFragment.newInstance(isPrimaryLoginType, userEmail, maskedEmail, maskedNumber);
    return passwordRecoveryFragment;
  }
}
