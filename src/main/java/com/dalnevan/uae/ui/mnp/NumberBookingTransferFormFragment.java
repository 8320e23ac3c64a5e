/*
 * Collects a UAE mobile number and the operator it is being moved from, checks it with the server,
 * then passes it on to the hosting screen. The phone field, the two operator images and the
 * confirmation checkbox each re-run the Continue button check, so the button is enabled only when
 * all three are filled in. Pressing Continue runs local validation, then an asynchronous
 * portability request. On success the number is parsed again and sent either to the flow session
 * or back as a result bundle, depending on the activity type.
 */
package com.dalnevan.uae.ui.mnp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.NumberChangeTransferFormActivity;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.BasicResultFragment;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.PhoneNumberTextWatcher;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.util.HelpNavigator;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A form for entering a phone number that will be transferred from another operator.
 */
public class NumberBookingTransferFormFragment extends BasicResultFragment {

    /**
     * Region used when parsing, validating and formatting as you type, so a number typed without a
     * country prefix is read as a UAE number.
     */
    private static final String COUNTRY_CODE_UAE = "AE";

    @BindView(R.id.label_form_header)
    protected TextView headerLabel;

    @BindView(R.id.edit_phone_number)
    protected MaterialEditText phoneNumberEdit;
    @BindView(R.id.label_requirement_2_title)
    protected TextView operatorRequirementTitle;
    /**
     * View id of the last tapped operator image, with 0 meaning no operator chosen yet; button
     * enabling and validation both test against 0.
     */
    @IdRes
    protected int selectedOperator = 0;
    @BindView(R.id.check_emirates_id)
    protected CheckBox haveJaldeRio;

    @BindView(R.id.btn_continue)
    protected Button continueButton;

    @BindView(R.id.layout_mnp_warning)
    protected View mnpWarningLayout;

    /**
     * Set only by adjustOperatorViewsState from selectedOperator, then turned into operator code 2
     * when true and 1 otherwise for the API call and the results.
     */
    protected boolean isEtisalatSelected;
    /**
     * Created in onCreate and attached to the field in onViewCreated, so every edit recomputes the
     * Continue button state.
     */
    private PhoneNumberTextWatcher phoneNumberTextWatcher;

    private void adjustContinueButtonState() {
        // Fields are null before binding and after unbind, so the guard lets text-watcher
        // callbacks arrive at those times without touching views.
        if (phoneNumberEdit != null && continueButton != null) {
            continueButton.setEnabled(!TextUtils.isEmpty(phoneNumberEdit.getText()) && selectedOperator != 0 && haveJaldeRio.isChecked());
        }
    }

    private void adjustOperatorViewsState() {
        // With no operator chosen, the flag and warning keep their defaults; an id matching
        // neither case also leaves them unchanged.
        if (selectedOperator == 0) return;
        switch (selectedOperator) {
            case R.id.img_operator_du:
                isEtisalatSelected = false;
                mnpWarningLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.img_operator_etisalat:
                isEtisalatSelected = true;
                mnpWarningLayout.setVisibility(View.GONE);
                break;
        }
    }

    private final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    public static NumberBookingTransferFormFragment newInstance() {
        return new NumberBookingTransferFormFragment();
    }

    /**
     * Runs after server verification and parses the text again rather than reusing the earlier
     * result; if parsing fails it shows the invalid-number message as both title and body.
     */
    private void returnToActivity() {
        PhoneNumber number = null;
        try {
            number = phoneUtil.parse(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
        } catch (NumberParseException ignored) {

        }
        if (number != null) {
            // Router-style hosts get a map through the flow session; any other host gets a Bundle
            // through setResults, which also carries the checklist-switch flag.
            if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
                final HashMap<String, Object> data = new HashMap<>();
                data.put("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(new MobileNumber(phoneUtil.format(number, PhoneNumberFormat.NATIONAL))));
                data.put("EXTRA_NUMBER_TRANSFER_OPERATOR", isEtisalatSelected ? 2 : 1);
                VirginApp.getFlowSession().proceed(getActivity(), data);
            } else {
                final Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(new MobileNumber(phoneUtil.format(number, PhoneNumberFormat.NATIONAL))));
                bundle.putInt("EXTRA_NUMBER_TRANSFER_OPERATOR", isEtisalatSelected ? 2 : 1);
                bundle.putBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_CHECKLIST", true);
                setResults(this, bundle);
            }

        } else {
            DialogFactory.showMessage(getActivity(), getString(R.string.error_phone_not_valid), getString(R.string.error_phone_not_valid));
        }
    }

    /**
     * Checks run in order: required text, parse, the 58 range, region validity, then operator,
     * stopping at the first failure and marking the failing view.
     */
    private boolean validateInput() {

        if (!ValidationUtils.validateRequired(phoneNumberEdit)) {
            phoneNumberEdit.requestFocus();
            return false;
        }

        try {
            final PhoneNumber number = phoneUtil.parse(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
            // National numbers starting with 58 are accepted without further checks
            if (number != null && number.getNationalNumber() > 579999999 && number.getNationalNumber() < 590000000) {
                // The bounds are exclusive, so 580000000 through 589999999 pass; for example
                // "0581234567" parses to 581234567 and returns here, skipping
                // isValidNumberForRegion and the operator check below.
                return true;
            }
            if (!phoneUtil.isValidNumberForRegion(number, COUNTRY_CODE_UAE)) {
                phoneNumberEdit.setError(getString(R.string.error_phone_not_valid));
                phoneNumberEdit.requestFocus();
                return false;
            }
        } catch (NumberParseException ignored) {
            phoneNumberEdit.setError(getString(R.string.error_phone_not_valid));
            phoneNumberEdit.requestFocus();
            return false;
        }
        if (selectedOperator == 0) {
            operatorRequirementTitle.setError(getString(R.string.error_required));
            return false;
        }
        // Clears any error left on the operator title by an earlier failed attempt.
        operatorRequirementTitle.setError(null);
        return true;
    }

    private void verifyNumber() {
        PhoneNumber number = null;
        try {
            number = phoneUtil.parse(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
        } catch (NumberParseException ignored) {

        }
        if (number != null) {
            // E.164 adds the country code and drops the trunk zero, so "050 123 4567" becomes
            // "+971501234567".
            final String formattedNumber = phoneUtil.format(number, PhoneNumberFormat.E164);
            // The callback object shows the progress dialog before the request is queued; its
            // onSuccess or onError handles the reply.
            verifyNumberCallback.showDialog(getActivity(), R.string._checking);
            ApiClient2.createServiceW(getActivity()).verifyPortability(formattedNumber, isEtisalatSelected ? "2" : "1").enqueue(verifyNumberCallback);
        } else {
            DialogFactory.showMessage(getActivity(), getString(R.string.error_phone_not_valid), getString(R.string.error_phone_not_valid));
        }
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // A screen name is reported only in the alternate environment, with its prefix chosen by
        // the signup type; elsewhere null is returned.
        if (FlowManager.isAlternateEnvironment()) {
            return AnalyticsTracker.isStSignup() ? "ST_21.1.a_MNP_form" : "OL_21.1.a_MNP_form";
        }
        return null;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_transfer_form;
    }

    @Override
    public String getHelpLinkSlug() {
        return "how-to-transfer-number";
    }

    @Override
    protected int getTitleResId() {
        return R.string.s21_1_Number_MNPOriginal_Label_Title;
    }

    /**
     * No id is given here; the binding class attaches this to the check_emirates_id checkbox.
     */
    @OnCheckedChanged
    protected void onChecked(boolean isChecked) {
        adjustContinueButtonState();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick
    protected void onContinueButtonClick(View v) {
        KeyboardUtils.hideSoftInput(getActivity());
        // Verification starts only after local checks pass, and its outcome arrives later through
        // verifyNumberCallback.
        if (validateInput()) {
            verifyNumber();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        (phoneNumberTextWatcher = new PhoneNumberTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                adjustContinueButtonState();
            }
        }).setFormatter(phoneUtil.getAsYouTypeFormatter(COUNTRY_CODE_UAE));
    }

    @OnClick
    protected void onHaveJaldeRioLabelClick() {
        // Changing the checked state fires the checkbox listener, so onChecked runs and the button
        // state is recomputed.
        haveJaldeRio.setChecked(!haveJaldeRio.isChecked());
    }

    @OnClick
    protected void onOperatorClick(View v) {
        // The binding wires only the two operator images here, so the id is always one of the two
        // cases handled in adjustOperatorViewsState.
        selectedOperator = v.getId();
        adjustOperatorViewsState();
        adjustContinueButtonState();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneNumberEdit.addTextChangedListener(phoneNumberTextWatcher);
        // Brings the warning and button in line with the current field values when the view is
        // created again.
        adjustOperatorViewsState();
        adjustContinueButtonState();
        // The exact class is compared, so a subclass of that activity gets the default header and
        // help link.
        if (getActivity() != null && getActivity().getClass() == NumberChangeTransferFormActivity.class) {
            headerLabel.setText(R.string.message_mnp_take_while_change_number);
        } else {
            headerLabel.setText(ViewUtils2.getStyledText(getActivity(), R.string.s21_1_Number_MNPOriginal_Label_Desc));
            headerLabel.setOnClickListener(v -> HelpNavigator.openHelpCenterSlug(getActivity(), "how-to-transfer-number"));
        }
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    /**
     * On success it continues to returnToActivity and logs an event named after the chosen
     * operator; on error it shows a dialog built from the error.
     */
    private final VirginCallback<Void> verifyNumberCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(NumberBookingTransferFormFragment.this.getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response r) {
            onNumberVerified(NumberBookingTransferFormFragment.this);
            AnalyticsTracker.trackAdjustEvent(isEtisalatSelected ? "New_signup_num_MNP_Etisalat" : "New_signup_num_MNP_Du");
        }
    };

    /**
     * Static wrapper that gives code in the same package access to the private button-state check.
     */
    static void refreshContinueButtonState(NumberBookingTransferFormFragment fragment) {
        fragment.adjustContinueButtonState();
    }

    static void onNumberVerified(NumberBookingTransferFormFragment fragment) {
        fragment.returnToActivity();
    }
}
