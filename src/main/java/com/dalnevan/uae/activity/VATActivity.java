/*
 * Lets a signed-in user enter, change or turn off company VAT details for reclaim. populateForm
 * fills the fields from the VAT record in the stored user profile and wires the reclaim switch.
 * Text and focus handlers keep per-field validity flags that drive the submit button, while the
 * city is checked only when submit is tapped. Saving and turning off both end in submitCallback,
 * whose success fetches the current user through loginCallback, stores the fresh profile and
 * closes the screen.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.CityPickerDialogFragment;
import com.dalnevan.uae.model.City;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.VAT;
import com.dalnevan.uae.util.HelpNavigator;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.GreenSwitch;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VATActivity extends VirginBaseActivity implements CityPickerDialogFragment.CityPickedListener {

  @BindView(R.id.label_error_address)
  protected TextView addressErrorLable;
  @BindView(R.id.label_error_name)
  protected TextView nameErrorLable;
  @BindView(R.id.label_error_city)
  protected TextView cityErrorLable;
  @BindView(R.id.label_vat_copy)
  protected TextView vatCopy;
  @BindView(R.id.label_error_vat_number)
  protected TextView vatNumberErrorLable;
  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;
  @BindView(R.id.switch_reclaim_form)
  protected GreenSwitch reclaimFormSwitch;
  @BindView(R.id.container_vat_reclaim_form)
  protected View vatReclaimFormContainer;
  @BindView(R.id.edit_vat_number)
  protected MaterialEditText nameEdit, addressEdit, address2Edit, poBoxEdit, cityEdit, vatNumberEdit;
  @BindView(R.id.btn_submit)
  protected Button submitButton;
  /**
   * These start false. Each setText in populateForm also fires that field's text watcher, so
   * prefilled values set the flags and the button state.
   */
  private boolean nameValid, addressValid, vatNumberValid, cityValid;
  /**
   * Taken from the profile in populateForm and replaced by the record built in onSubmitClick. It
   * is null when the profile has no VAT details.
   */
  private VAT vat;

  /**
   * Both the save request and the turn-off request use this callback. Success leaves the progress
   * dialog open and the screen running, because loginCallback dismisses the dialog later.
   */
  VirginCallback<Void> submitCallback = new VirginCallback<Void>() {

    @Override
    public void onError(Call<Void> call, ResponseBody errorBody, @NonNull VirginError error) {
      dismissDialog();
      DialogFactory.errorDialogFor(VATActivity.this, error);
    }

    @Override
    public void onSuccess(Call<Void> call, Void data, Response raw) {
      refreshProfile();
    }
  };

  /**
   * Both outcomes dismiss the dialog held by submitCallback and finish the screen. A failed
   * profile fetch therefore still closes the screen, but the stored profile is not updated.
   */
  VirginCallback<LoginResponse> loginCallback = new VirginCallback<LoginResponse>() {

    @Override
    public void onError(Call<LoginResponse> call, ResponseBody errorBody, VirginError error) {
      submitCallback.dismissDialog();
      finish();
    }

    @Override
    public void onSuccess(Call<LoginResponse> call, LoginResponse data, Response raw) {
      submitCallback.dismissDialog();
      if (data != null)
        SessionManager.setUserProfile(data.getUserProfile());
      finish();
    }

  };

  private void updateSubmitButton() {
    submitButton.setEnabled(nameValid && addressValid && vatNumberValid);
  }

  private void confirmReclaimDisable() {

    // A record that is already disabled needs no confirmation. vat is non-null here because the
    // switch listener is attached only after populateForm's null check.
    if (vat.isDisabled()) return;

    DialogFactory.showOrientedDialogWithCancel(this, null, getString(R.string.message_switch_toggle_off_will_delete_vat_info),
        getString(R.string.btn_continue), dialog -> onReclaimDisableConfirmed(dialog),

        getString(R.string.btn_cancel), dialog -> onReclaimDisableCancelled(dialog), AppDialog.Orientation2.HORIZONTAL
    );

  }

  private void onReclaimDisableConfirmed(AppDialog dialog) {
    // Turning reclaim off sends six empty strings with the disabled flag set. Unlike submitVat, no
    // progress dialog is opened first.
    ApiClient2.createVatService(this)
        .saveVat("", "", "", "", "", "", true)
        .enqueue(submitCallback);
    dialog.dismiss();
  }

  private void onReclaimDisableCancelled(AppDialog dialog) {
    // Flips the switch back on so it matches the record, which is still enabled.
    reclaimFormSwitch.setChecked(true);
    dialog.dismiss();
  }

  private void syncReclaimSwitch() {
    reclaimFormSwitch.setChecked(!vat.isDisabled());
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_vat;
  }

  private void populateForm() {

    vat = SessionManager.getUserProfile().getVatDetails();

    ViewUtils2.setFormattedText(getString(R.string.message_if_you_are_a_company), vatCopy);

    // With no record, the switch listener and the delayed sync are never set up.
    if (vat == null) return;

    // Empty values are skipped, so the field keeps whatever the layout shows.
    if (ValidationUtils.isNotEmpty(vat.getCompanyName()))
      nameEdit.setText(vat.getCompanyName());
    if (ValidationUtils.isNotEmpty(vat.getCompanyAddress()))
      addressEdit.setText(vat.getCompanyAddress());
    if (ValidationUtils.isNotEmpty(vat.getTaxRegistrationNumber()))
      vatNumberEdit.setText(vat.getTaxRegistrationNumber());
    if (ValidationUtils.isNotEmpty(vat.getCompanyAddress2()))
      address2Edit.setText(vat.getCompanyAddress2());
    if (ValidationUtils.isNotEmpty(vat.getPoBox()))
      poBoxEdit.setText(vat.getPoBox());
    if (ValidationUtils.isNotEmpty(vat.getCity()))
      cityEdit.setText(vat.getCity());

    if (!vat.isDisabled())
      vatReclaimFormContainer.setVisibility(View.VISIBLE);
    else
      vatReclaimFormContainer.setVisibility(View.GONE);

    // The listener is attached before the delayed sync runs.
    reclaimFormSwitch.setOnCheckChangeListener(this::onReclaimSwitchChanged);

    // Sync the switch state with the stored VAT details after a short delay
    new Handler().postDelayed(this::syncReclaimSwitch, 100L);

  }

  public void refreshProfile() {

    if (!SessionManager.isLoggedIn()) return;
    ApiClient2.createProfileService(this)
        .getCurrentUser()
        .enqueue(loginCallback);
  }

  public void onReclaimSwitchChanged(boolean on) {
    if (!on)
      confirmReclaimDisable();
    else
      vatReclaimFormContainer.setVisibility(View.VISIBLE);
  }

  public void submitVat(VAT vat) {
    ApiClient2.createVatService(this)
        .saveVat(vat.getCompanyName(), vat.getCompanyAddress(), vat.getTaxRegistrationNumber(),
            vat.getCompanyAddress2(), vat.getPoBox(), vat.getCity(), vat.isDisabled())
        .enqueue(submitCallback);
    // The dialog is opened on submitCallback so that either callback can dismiss it later.
    submitCallback.showDialogWithTitleAndFlag(this, R.string._submitting, R.string._loading, false);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    populateForm();

  }

  @OnTextChanged protected void onAddressEditChange(CharSequence text) {
    if (ValidationUtils.validateNotEmpty(addressEdit, null)) {
      addressValid = true;
      addressErrorLable.setVisibility(View.GONE);
    } else {
      addressValid = false;
      addressErrorLable.setVisibility(View.VISIBLE);
    }
    updateSubmitButton();
  }

  @OnFocusChange protected void validateAddress(View focus, boolean hasFocus) {
    // When an empty field gains focus, its error shows early. Losing focus changes nothing, and
    // only the text handler hides the label again.
    if (hasFocus && !ValidationUtils.validateNotEmpty(addressEdit, null))
      addressErrorLable.setVisibility(View.VISIBLE);
  }

  @OnTextChanged protected void onNameEditChange(CharSequence text) {
    if (ValidationUtils.validateNotEmpty(nameEdit, null)) {
      nameValid = true;
      nameErrorLable.setVisibility(View.GONE);
    } else {
      nameValid = false;
      nameErrorLable.setVisibility(View.VISIBLE);
    }
    updateSubmitButton();
  }

  @OnTextChanged protected void onVatNumberEditChange(Editable t) {
    // The value is valid only at exactly 15 characters once spaces are trimmed from the ends, so
    // 15 digits with surrounding spaces pass and 14 or 16 fail. The error label is not touched
    // here; onSubmitClick shows it.
    vatNumberValid = t.toString().trim().length() == 15;
    updateSubmitButton();
  }

  @OnFocusChange protected void validateName(View focus, boolean hasFocus) {
    if (hasFocus && !ValidationUtils.validateNotEmpty(nameEdit, null))
      nameErrorLable.setVisibility(View.VISIBLE);
  }

  @OnClick protected void onCityEditClick() {
    CityPickerDialogFragment.newInstance().setOnCountryPickerListener(this)
        .show(getSupportFragmentManager(), CityPickerDialogFragment.class.getSimpleName());
  }

  @Override public void onCityPicked(City city) {
    // A null city leaves the field and the flags unchanged.
    if (city == null) return;
    cityValid = true;
    cityErrorLable.setVisibility(View.GONE);
    cityEdit.setTextColor(getResources().getColor(R.color.DARK_GRAY));
    cityEdit.setText(city.getName());
  }

  @SuppressWarnings("unused")
  @OnClick public void onVatCopyClick() {
    HelpNavigator.openHelpCenterSlug(this, "vat");
  }

  @SuppressWarnings("unused")
  @OnClick public void onSubmitClick() {

    // Submission is blocked only when no city was picked and the field is empty. A city prefilled
    // from the profile therefore passes without a new pick.
    if (!cityValid && TextUtils.isEmpty(cityEdit.getText())) {
      cityErrorLable.setVisibility(View.VISIBLE);
      return;
    }

    if (vatNumberValid) {
      // The constructor takes the address before the company name, which is the reverse of
      // saveVat's order. disabled is false, so submitting always sends the record as enabled.
      vat = new VAT(addressEdit.getText().toString(), nameEdit.getText().toString(),
          vatNumberEdit.getText().toString(), address2Edit.getText().toString(), poBoxEdit.getText().toString(),
          cityEdit.getText().toString(), false);
      submitVat(vat);
    } else {
      vatNumberErrorLable.setVisibility(View.VISIBLE);
      // The error text is formatted with the required length of 15.
      vatNumberErrorLable.setText(getString(R.string.error_string_length, 15));
    }

  }
}
