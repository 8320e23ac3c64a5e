/*
 * Shows a number that is booked but not yet finished, either a new number or a number being moved
 * in from another operator, with a label counting down the time left. The labels are filled in
 * each onResume and refreshed every ten seconds until onPause. Cancel buttons ask for
 * confirmation, then release the number through the API; both success and error 2009 lead to
 * finishBooking. There the booking is cleared, and the screen either returns a result or restarts
 * the signup flow. Continue copies the current flow flags, adds this booking's data, launches the
 * next flow screen and closes.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.NfcUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PrefsHelper2;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ViewUtils2;

import flow.FlowFlagHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.Period;

import retrofit2.Call;
import retrofit2.Response;

public class InitialNumberDetailsActivity extends VirginBaseActivity {

  @BindView(R.id.label_number)
  protected TextView numberLabel;

  @BindView(R.id.label_expiry)
  protected TextView expiryLabel;

  @BindView(R.id.label_mnp_number)
  protected TextView mnpNumberLabel;

  @BindView(R.id.layoutMNP)
  protected View mnpLayout;

  @BindView(R.id.layoutRegularNumber)
  protected View regularNumberLayout;

  /**
   * Comes from the "EXTRA_NUMBER_DETAILS" intent extra. Most methods below read it without a null
   * check, so they assume it is present.
   */
  protected NumberDetails numberDetails;
  /**
   * Handles the answer to a release request. Error 2009 is handled like success, so the booking is
   * closed either way; any other error shows an error dialog and the screen stays open.
   */
  VirginCallback<Void> bookingCallback = new VirginCallback<Void>() {
    @Override
    public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
      if (error.isError2009()) {
        InitialNumberDetailsActivity.continueFlow(InitialNumberDetailsActivity.this);
      } else {
        DialogFactory.errorDialogFor(InitialNumberDetailsActivity.this, error);
      }
    }

    @Override
    public void onSuccess(Call<Void> call, Void aVoid, Response response) {
      continueFlow(InitialNumberDetailsActivity.this);
    }
  };
  /**
   * A Handler created with no arguments uses the looper of the thread that creates it, here the
   * activity's, so the refresh runs on that thread.
   */
  Handler handler = new Handler();

  /**
   * Performs a periodic refresh every 10 seconds.
   */
  Runnable refreshRunnable = new Runnable() {
    @Override
    public void run() {
      updateExpiryLabel();
      // Posts itself again, so updates keep coming until onPause removes the callback.
      handler.postDelayed(this, 10 * 1000);
    }
  };

  @Override
  protected void readExtras() {
    this.numberDetails = getIntent().getParcelableExtra("EXTRA_NUMBER_DETAILS");
  }

  /**
   * The progress dialog is started through the same callback that gets the result of the
   * removeNumber call.
   */
  protected void releaseNumber(String number) {
    bookingCallback.showDialogWithTitle(this, R.string._updating, R.string._please_wait);

    ApiClient2.createServiceV(this).removeNumber(number).enqueue(bookingCallback);
  }

  protected void updateExpiryLabel() {
    // Only the hours and minutes fields of the Period are shown. For example, 2 hours 5 minutes
    // picks the hours plural for 2 and puts the minutes text for 5 inside it.
    Period timeRemaining = this.numberDetails.getTimeRemainingToExpiry();

    this.expiryLabel.setText(ViewUtils2.formatText(
            this,
            getResources().getQuantityString(R.plurals.s3_3_Number_BookingInProgress_Label_Desc, timeRemaining.getHours(), timeRemaining.getHours(),
                    getResources().getQuantityString(R.plurals.s3_3_Number_BookingInProgress_Label_Desc_Minutes, timeRemaining.getMinutes(), timeRemaining.getMinutes()))));

  }

  /**
   * Chooses one of two layouts. If a transferring number is present, the number-transfer layout is
   * shown. Otherwise the regular layout is shown with the number and expiry. The expiry is set
   * here only for the regular case.
   */
  protected void updateNumberLabels() {
    if (this.numberDetails == null) {
      return;
    }

    if (this.numberDetails.getTransferringMobileNumber() != null) {
      if (this.numberDetails != null
              && this.numberDetails.getTransferringMobileNumber() != null
              && this.numberDetails.getTransferringMobileNumber().getNumberForDisplay() != null) {
        this.mnpNumberLabel.setText(this.numberDetails.getTransferringMobileNumber().getNumberForDisplay());
      }

      this.mnpLayout.setVisibility(View.VISIBLE);
      this.regularNumberLayout.setVisibility(View.GONE);
    } else {
      if (this.numberDetails != null
              && this.numberDetails.getMobileNumber() != null
              && this.numberDetails.getMobileNumber().getNumberForDisplay() != null) {
        this.numberLabel.setText(this.numberDetails.getMobileNumber().getNumberForDisplay());
      }

      updateExpiryLabel();

      this.mnpLayout.setVisibility(View.GONE);
      this.regularNumberLayout.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.btn_cancel)
  protected void onCancelBooking() {
    // With no mobile number there is nothing to release, so no dialog is shown.
    if (this.numberDetails.getMobileNumber() == null) return;

    DialogFactory.showOrientedDialogWithCancel(
            this,
            getString(R.string.s3_3_Number_BookingInProgressPopup_Label_Title),
            getString(R.string.s3_3_Number_BookingInProgressPopup_Label_Body),
            getString(R.string.s3_3_Number_BookingInProgressPopup_Button_Confirm),
            (dialog) -> {
              confirmCancelBooking(dialog);
            },
            getString(R.string.s3_3_Number_BookingInProgressPopup_Button_Cancel),
            null,
            AppDialog.Orientation2.HORIZONTAL
    );
  }

  @OnClick(R.id.btn_cancel_mnp)
  protected void onCancelMNPlBooking() {
    // This checks the mobile number, not the transferring one, because the confirm action releases
    // the mobile number.
    if (this.numberDetails.getMobileNumber() == null) return;

    DialogFactory.showOrientedDialogWithCancel(
            this,
            getString(R.string.s21_7_Number_BookingInProgressPopup_Label_Title),
            getString(R.string.s21_7_Number_BookingInProgressPopup_Label_Body),
            getString(R.string.s21_7_Number_BookingInProgressPopup_Button_Confirm),
            (dialog) -> {
              confirmCancelMnpBooking(dialog);
            },
            getString(R.string.s21_7_Number_BookingInProgressPopup_Button_Cancel),
            null,
            AppDialog.Orientation2.HORIZONTAL
    );
  }

  @OnClick({R.id.btn_continue, R.id.btn_continue_mnp})
  protected void onContinueBooking() {
    // Works on a copy, so the map held by FlowManager is not changed by these puts;
    // launchFlowScreen receives the copy.
    HashMap<String, Object> flowStatusFlags = new HashMap<>(FlowManager.getFlowInfo().getFlowStatusFlags());
    flowStatusFlags.put("EXTRA_NUMBER_DETAILS", this.numberDetails);
    if (ProductStore.loadCurrentProduct() != null) {
      flowStatusFlags.put("product_id", ProductStore.loadCurrentProduct().getProductId());

      if (ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.VIP) {
        flowStatusFlags.put("DATA_VANITY_PRODUCT", ProductStore.loadCurrentProduct());
      }

      boolean shouldShowAddon = false;
      // The device add-on is offered only when the config enables it and the product has a
      // commitment of 12.
      if (BusinessConfigManager.getInstance().getConfig().isEnableDevicesAddOn() && ProductStore.loadCurrentProduct().getCommitmentDuration() == 12) {
        shouldShowAddon = true;
      }

      // The preference key is the setting string followed by the full number, so each booked
      // number keeps its own choice.
      boolean madeDevicePlanChoice = this.numberDetails.getMobileNumber() != null && PrefsHelper2.getBoolean2(this,
              getString(R.string.settings_flow_flag_made_device_addon_choice) + this.numberDetails.getMobileNumber().getNumber(),
              false);

      flowStatusFlags.put("is_eligible_for_device_addon", shouldShowAddon);
      // If the add-on applies, no choice has been made and the plan is unpaid, is_plan_selected is
      // set to false.
      if (shouldShowAddon && !madeDevicePlanChoice && !FlowManager.isPlanPaid()) {
        flowStatusFlags.put("is_plan_selected", false);
      }
    }

    if (this.numberDetails != null && this.numberDetails.getTransferringMobileNumber() != null) {
      flowStatusFlags.put("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(this.numberDetails.getTransferringMobileNumber()));
      flowStatusFlags.put("EXTRA_NUMBER_TRANSFER_OPERATOR", this.numberDetails.getOperatorId());
    }
    flowStatusFlags.put("enable_mobile_broadband_signup", BusinessConfigManager.getInstance().getConfig().isMobileBroadbandSignupEnabled());
    flowStatusFlags.put("show_id_scan", BusinessConfigManager.getInstance().getConfig().isIdScanEnabled());
    flowStatusFlags.put("vv_enabled", FlowManager.isVvEnabled());
    flowStatusFlags.put("enable_nfc_check", NfcUtils.isNfcEnabled());
    // Copies the current value of is_id_docs_uploaded from the flow flags; this may be null if
    // that flag was never set.
    flowStatusFlags.put("nfc_data_matches", FlowManager.getFlowInfo().getFlowStatusFlags().get("is_id_docs_uploaded"));
    flowStatusFlags.put("product_type_selected", true);
    flowStatusFlags.put("is_using_nfc", true);

    if (this.numberDetails != null && this.numberDetails.getMobileNumber() != null) {
      boolean choseiPhoneAddon = PrefsHelper2.getBoolean2(this, getString(R.string.settings_flow_flag_chose_iphone_addon) + this.numberDetails.getMobileNumber().getNumber(),
              false);
      flowStatusFlags.put("chose_iphone_addon", choseiPhoneAddon);

      boolean madeDevicePlanChoice = PrefsHelper2.getBoolean2(this, getString(R.string.settings_flow_flag_made_device_addon_choice) + this.numberDetails.getMobileNumber().getNumber(),
              false);
      flowStatusFlags.put("made_device_addon_choice", madeDevicePlanChoice);

    }

    // The passport flag is updated in the map before launchFlowScreen reads it; finish then closes
    // this screen.
    FlowFlagHelper.INSTANCE.updateMoiPassportFlag(flowStatusFlags);
    FlowManager.launchFlowScreen(this, flowStatusFlags);
    finish();
  }

  private void confirmCancelBooking(AppDialog dialog) {
    // Both confirm paths release the short form of the mobile number.
    releaseNumber(this.numberDetails.getMobileNumber().getShortNumber());
  }

  private void confirmCancelMnpBooking(AppDialog dialog) {
    releaseNumber(this.numberDetails.getMobileNumber().getShortNumber());
  }

  /**
   * Static so the anonymous callback can reach the private finishBooking through an explicit
   * activity reference.
   */
  static void continueFlow(InitialNumberDetailsActivity activity) {
    activity.finishBooking();
  }

  /**
   * A stored number is removed only for logged-in users; the initial reserved number is always
   * cleared. If the screen was started for a result, it returns result code 8000 with the booking
   * code. Otherwise it restarts the flow with number, plan, VIP and product-type selection reset.
   */
  private void finishBooking() {
    if (SessionManager.isLoggedIn()) {
      NumberStore.removeNumber(this.numberDetails);
    }
    NumberStore.setInitialReservedNumber(null);

    if (getCallingActivity() != null) {
      Intent data = new Intent();
      data.putExtra("EXTRA_BOOKING_CODE", this.numberDetails.getBookingCode());
      setResult(8000, data);
    } else {
      HashMap<String, Object> flowStatusFlags = new HashMap<>(FlowManager.getFlowInfo().getFlowStatusFlags());
      flowStatusFlags.put("is_number_selected", false);
      flowStatusFlags.put("is_plan_selected", false);
      flowStatusFlags.put("has_vip", false);
      flowStatusFlags.put("enable_mobile_broadband_signup", BusinessConfigManager.getInstance().getConfig().isMobileBroadbandSignupEnabled());
      flowStatusFlags.put("is_using_nfc", true);
      flowStatusFlags.put("show_id_scan", BusinessConfigManager.getInstance().getConfig().isIdScanEnabled());
      flowStatusFlags.put("vv_enabled", FlowManager.isVvEnabled());
      flowStatusFlags.put("product_type_selected", false);
      FlowManager.launchFlowScreen(this, flowStatusFlags);
    }

    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without the extra, the screen shows a toast and asks to close.
    if (!getIntent().hasExtra("EXTRA_NUMBER_DETAILS")) {
      Toast.makeText(this, "Please pass in the EXTRA_NUMBER_DETAILS data", Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @Override
  public void onPause() {
    // Removing the callback here stops the refresh while the screen is not visible, and it keeps a
    // second loop from starting on the next resume.
    super.onPause();

    // stop periodic refresh
    handler.removeCallbacks(refreshRunnable);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The labels are updated right away, and the first timed refresh comes 10 seconds later.
    updateNumberLabels();

    // start periodic refresh
    handler.postDelayed(refreshRunnable, 10 * 1000);

    AnalyticsTracker.trackScreen(this, "Number_Detail_booking_in_progress");

  }

  @Nullable
  @Override
  protected String getScreenName() {
    // The analytics screen name depends on whether the signup is an ST signup.
    if (AnalyticsTracker.isStSignup()) {
      return "ST_3.3_NB_in_progress";
    } else {
      return "OL_3.3_NB_in_progress";
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_initial_number_details;
  }
}
