/*
 * Shows a list of confirmation checkboxes for a number transfer and enables Continue only when
 * every box is checked. Pressing Continue opens a confirmation dialog. On confirm, router-based
 * hosts are sent to the main screen; any other host gets a result bundle flagging a switch to
 * transfer confirmation. Going back instead reports a switch to the transfer form when a result
 * listener is present. The view fields are filled by ButterKnife, so the button logic guards
 * against an unbound view.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.activity.TermsAndConditionsActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.view.VirginDialog;

import java.util.HashMap;
import java.util.List;

public class NumberBookingTransferChecklistFragment extends BasicResultFragment {

  @BindView(R.id.btn_continue) protected Button continueButton;

  /**
   * The order of the checkboxes does not matter; all of them must be checked for Continue to be
   * enabled.
   */
  @BindViews protected List<CheckBox> confirmationChecks;

  @BindView(R.id.label_terms) protected TextView termsLabel;

  public static NumberBookingTransferChecklistFragment newInstance() {
    return new NumberBookingTransferChecklistFragment();
  }

  /**
   * Any checkbox change recomputes the button state from all the boxes, not only the one that
   * changed.
   */
  @OnCheckedChanged
  protected void onChecked(boolean isChecked) {
    adjustContinueButtonState();
    KeyboardUtils.hideSoftInput(getActivity());
  }

  @OnClick
  protected void onContinueButtonClick(View view) {
    // The keyboard is hidden before the confirmation dialog appears.
    KeyboardUtils.hideSoftInput(getActivity());
    confirmTheTransfer(view);
  }

  @OnClick
  protected void onLegalStuffClick() {
    startActivity(new Intent(getActivity(), TermsAndConditionsActivity.class));
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Sets the starting state, so Continue is disabled unless every box is already checked when
    // the view is created.
    adjustContinueButtonState();
    TextLinkUtils.setLinkText(getActivity(), R.string.s21_1_1_Number_MNPCheckbox_Label_First,
        termsLabel);
  }

  private void adjustContinueButtonState() {
    // When the button is not bound, the call does nothing.
    if (continueButton != null) {
      // Continue is only enabled once every confirmation box is checked
      boolean enableContinueButton = true;

      // For example, with three boxes and the second one unchecked, the loop stops at the second
      // box and Continue is disabled; an empty list leaves it enabled.
      for (CheckBox checkBox : confirmationChecks) {
        if (!checkBox.isChecked()) {
          enableContinueButton = false;
          break;
        }
      }

      continueButton.setEnabled(enableContinueButton);
    }
  }

  private void confirmTheTransfer(View view) {
    // Nothing moves on until the user confirms in the dialog.
    new VirginDialog.Builder()
        .setMessage(getString(R.string.message_are_you_sure))
        .setListener(new VirginDialog.VirginDialogListener() {
          @Override
          public void onConfirmed() {
            // Router flows go back to the main screen; otherwise the result goes to the host
            if ((getActivity() instanceof RouterStepActivity)
                || (getActivity() instanceof RouterMultiStepActivity)) {
              VirginApp.getInstance().navigateToMain(getActivity());
            } else {
              returnToActivity();
            }
          }
        })
        .setContext(getActivity())
        .show();
  }

  private void returnToActivity() {
    if ((getActivity() instanceof RouterStepActivity)
        || (getActivity() instanceof RouterMultiStepActivity)) {
      HashMap<String, Object> params = new HashMap<>();
      VirginApp.getInstance().navigateToMainWithParams(getActivity(), params);
    } else {
      // The host reads this flag from the result bundle to switch to the transfer confirmation.
      Bundle bundle = new Bundle();
      bundle.putBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_CONFIRMATION", true);
      setResults(this, bundle);
    }
  }

  @Nullable
  @Override
  protected String getAnalyticsScreenName() {
    // Guest sessions report no screen name, and other sessions use the ST_ or OL_ prefix depending
    // on the tariff.
    if (SessionUtils.isGuestSession()) {
      return null;
    } else {
      if (AnalyticsTracker.isSmartTariffUser()) {
        return "ST_21.1.a_MNP_form";
      }
      return "OL_21.1.a_MNP_form";
    }
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_number_booking_transfer_checklist;
  }

  @Override
  public String getHelpLinkSlug() {
    return "mnp-number";
  }

  @Override
  protected int getTitleResId() {
    return R.string.s21_1_1_Number_MNPCheckbox_Label_Title;
  }

  @Override
  protected boolean shouldAutoManageTopBarsColor() {
    return true;
  }

  @Override
  public boolean showInboxMenu() {
    return true;
  }

  @Override
  public boolean onBackPressed() {
    // With a listener present, the back press is consumed and turned into a result; without one,
    // normal back handling applies.
    if (onFragmentResultListener != null) {
      // Going back switches the host to the transfer form
      Bundle bundle = new Bundle();
      bundle.putBoolean("EXTRA_SWITCH_TO_NUMBER_TRANSFER_FORM", true);

      onFragmentResultListener.onResult(this, bundle);

      return true;
    } else {
      return super.onBackPressed();
    }
  }
}
