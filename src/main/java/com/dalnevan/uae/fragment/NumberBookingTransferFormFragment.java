/*
 * Collects a phone number to transfer, the operator it currently sits with (one of two operator
 * images) and a confirmation checkbox. It checks the number against UAE rules, asks the server to
 * verify it, and on success hands the number and operator back to the hosting screen. The continue
 * button stays disabled until all three inputs are present, and every input change re-runs
 * adjustContinueButtonState. Pressing continue runs validateInput, then verifyNumber, whose
 * success callback calls returnToActivity; each of the three rebuilds the PhoneNumber from the
 * edit field instead of sharing one value.
 */
package com.dalnevan.uae.fragment;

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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.NumberChangeTransferFormActivity;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.InputValidator;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.PhoneNumberTextWatcher;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.TextLinkUtils;

import iq.b;
import iq.t_2;

import java.util.HashMap;

import s8.NumberParseException;
import s8.PhoneNumber;
import s8.PhoneNumberUtil;

import so.e0_2;

public class NumberBookingTransferFormFragment extends BasicResultFragment {

    /**
     * Region passed with the field text to each phoneUtil lookup and to isValidNumberForRegion, so
     * all checks here are made against the UAE.
     */
    private static final String COUNTRY_CODE_UAE = "AE";
    /**
     * Phone number
     */
    @BindView(R.ViewId.edit_phone_number)
    protected MaterialEditText phoneNumberEdit;
    /**
     * Must be checked before continue is enabled; tapping its label toggles it too, through
     * onHaveJaldeRioLabelClick.
     */
    @BindView(R.ViewId.check_emirates_id)
    protected CheckBox haveJaldeRio;
    /**
     * Shown while the du image is selected and hidden for Etisalat; until an operator is chosen it
     * keeps the visibility the layout gives it.
     */
    @BindView(R.ViewId.layout_mnp_warning)
    protected View mnpWarningLayout;
    @BindView(R.ViewId.label_form_header)
    protected TextView headerLabel;
    @BindView(R.ViewId.btn_continue)
    protected Button continueButton;
    @BindView(R.ViewId.label_requirement_2_title)
    protected TextView operatorRequirementTitle;
    /**
     * Created in onCreate and attached in onViewCreated; besides its own handling it re-evaluates
     * the continue button on every text change.
     */
    private PhoneNumberTextWatcher phoneNumberTextWatcher;
    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

    /**
     * View id of the tapped operator image, 0 while none is chosen; 0 keeps the continue button
     * disabled and fails validateInput's operator check.
     */
    @IdRes // selected operator
    protected int selectedOperator = 0;
    /**
     * True for Etisalat, false for du; sent to the server as operator code "2" or "1" and returned
     * in the result as 2 or 1. It only has meaning once selectedOperator is non-zero.
     */
    protected boolean isEtisalatSelected;

    /**
     * API callback for number verification
     */
    private ApiCallback<Void> verifyNumberCallback = new ApiCallback<Void>() {
        @Override
        public void onError(b<Void> call, e0_2 failure, VirginError error) {
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(b<Void> call, Void result, t_2 response) {
            returnToActivity();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumberTextWatcher = new PhoneNumberTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                adjustContinueButtonState();
            }
        };
        // The watcher's country code comes from phoneUtil for the UAE region and is set once here,
        // before onViewCreated attaches the watcher to the field.
        phoneNumberTextWatcher.setCountryCode(phoneUtil.o(COUNTRY_CODE_UAE));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneNumberEdit.addTextChangedListener(phoneNumberTextWatcher);
        // Applies whatever operator is already held in selectedOperator, since fragment fields can
        // outlive a recreated view.
        adjustOperatorViewsState();
        adjustContinueButtonState();

        // Uses an exact class match, so a subclass of NumberChangeTransferFormActivity gets the
        // linked help text rather than the change-number message.
        if (getActivity() != null && getActivity().getClass() == NumberChangeTransferFormActivity.class) {
            headerLabel.setText(R.string.message_mnp_take_while_change_number);
        } else {
            headerLabel.setText(TextLinkUtils.getLinkedText(getActivity(), R.string.s21_1_Number_MNPOriginal_Label_Desc));
            headerLabel.setOnClickListener((view1) -> {
                DeepLinkUtil.openHelpPage(getActivity(), "how-to-transfer-number");
            });
        }
    }

    public static NumberBookingTransferFormFragment newInstance() {
        return new NumberBookingTransferFormFragment();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_transfer_form;
    }

    @Override
    protected int getTitleResId() {
        return R.string.s21_1_Number_MNPOriginal_Label_Title;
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
    public String getHelpLinkSlug() {
        return "how-to-transfer-number";
    }

    /**
     * Fires both for taps on the box and for the label toggle, since both change the checked
     * state.
     */
    @OnCheckedChanged(R.ViewId.check_emirates_id)
    protected void onChecked(boolean checked) {
        adjustContinueButtonState();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.ViewId.btn_continue)
    protected void onContinueButtonClick(View button) {
        KeyboardUtils.hideSoftInput(getActivity());
        if (validateInput()) {
            verifyNumber();
        }
    }

    /**
     * Both operator images share this handler; the clicked view's id becomes selectedOperator.
     */
    @OnClick({R.ViewId.img_operator_du, R.ViewId.img_operator_etisalat})
    protected void onOperatorClick(View view) {
        selectedOperator = view.getId();
        adjustOperatorViewsState();
        adjustContinueButtonState();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.ViewId.label_emirates_id)
    protected void onHaveJaldeRioLabelClick() {
        haveJaldeRio.setChecked(!haveJaldeRio.isChecked());
    }

    private void adjustOperatorViewsState() {
        // With no operator chosen the warning visibility and isEtisalatSelected are left
        // untouched.
        if (selectedOperator == 0) {
            return;
        }
        switch (selectedOperator) {
            case R.ViewId.img_operator_etisalat:
                isEtisalatSelected = true;
                // hide warning
                mnpWarningLayout.setVisibility(View.GONE);
                break;
            case R.ViewId.img_operator_du:
                isEtisalatSelected = false;
                // show warning
                mnpWarningLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The null guards cover calls made while no view is bound, such as the text watcher firing
     * outside the view's lifetime. The button is enabled only when the text is non-empty, an
     * operator is chosen and haveJaldeRio is checked.
     */
    private void adjustContinueButtonState() {
        if (phoneNumberEdit != null && continueButton != null) {
            continueButton.setEnabled(!(TextUtils.isEmpty(phoneNumberEdit.getText()) || selectedOperator == 0 || !haveJaldeRio.isChecked()));
        }
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        if (!SessionUtils.isLoggedIn()) {
            return null;
        }
        return AnalyticsTracker.isStoreMode() ? "ST_21.1.a_MNP_form" : "OL_21.1.a_MNP_form";
    }

    // called once validateInput() has passed
    private void verifyNumber() {
        // Rebuilds the PhoneNumber from the field text instead of reusing validateInput's result.
        // A null result shows the invalid-number dialog without calling the server.
        PhoneNumber parsedNumber = null;

        try {
            parsedNumber = phoneUtil.N(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
        } catch (NumberParseException npe) {
            // nothing to do - the number was validated before
        }

        if (parsedNumber != null) {
            // The E.164 form, e.g. +971501234567, is what goes to the server, together with
            // operator code "2" for Etisalat or "1" for du.
            String normalized = phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            verifyNumberCallback.showProgress(getActivity(), R.string._checking);

            ApiClient.getService(getActivity()).verifyTransferNumber(normalized, isEtisalatSelected ? "2" : "1").d(verifyNumberCallback);
        } else {
            DialogUtils.showErrorDialog(getActivity(), getString(R.string.error_phone_not_valid), getString(R.string.error_phone_not_valid));
        }
    }

    private boolean validateInput() {
        // InputValidator's own rules on the field come first; on failure the field only gets focus
        // and no error text is set here.
        if (!InputValidator.isValid(phoneNumberEdit)) {
            phoneNumberEdit.requestFocus();
            return false;
        }

        try {
            PhoneNumber parsedNumber = phoneUtil.N(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
            // Example: national number 581234567 lies strictly between 579999999 and 590000000, so
            // this returns true at once. It skips both the region check and the operator check
            // below, although the continue button cannot be enabled without an operator.
            if (parsedNumber != null && parsedNumber.getNationalNumber() > 579999999L && parsedNumber.getNationalNumber() < 590000000L) {
                // numbers in the 058 range are accepted without further checks
                return true;
            } else {
                if (!phoneUtil.isValidNumberForRegion(parsedNumber, COUNTRY_CODE_UAE)) {
                    phoneNumberEdit.setError(getString(R.string.error_phone_not_valid));
                    phoneNumberEdit.requestFocus();
                    return false;
                }
            }
        } catch (NumberParseException npe) {
            phoneNumberEdit.setError(getString(R.string.error_phone_not_valid));
            phoneNumberEdit.requestFocus();
            return false;
        }

        // Sets the error on the operator heading, and clears it once an operator is chosen, so a
        // stale error disappears on the next attempt that reaches this check.
        if (selectedOperator == 0) {
            operatorRequirementTitle.setError(getString(R.string.error_required));
            return false;
        } else {
            operatorRequirementTitle.setError(null);
        }

        return true;
    }

    /**
     * Router-based hosts get a HashMap passed to completeStep. Any other host gets a Bundle
     * through setResults that also sets DATA_SWITCH_TO_NUMBER_TRANSFER_CHECKLIST. Both carry the
     * number in NATIONAL format wrapped in NumberDetails, and the operator as 2 for Etisalat or 1
     * for du.
     */
    private void returnToActivity() {
        PhoneNumber parsedNumber = null;
        try {
            parsedNumber = phoneUtil.N(phoneNumberEdit.getText().toString(), COUNTRY_CODE_UAE);
        } catch (NumberParseException e) {
            // do nothing, we have checked phone number previously
        }

        if (parsedNumber != null) {
            if (getActivity() instanceof RouterStepActivity || getActivity() instanceof RouterMultiStepActivity) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(new MobileNumber(phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))));
                data.put("EXTRA_NUMBER_TRANSFER_OPERATOR", isEtisalatSelected ? 2 : 1);
                VirginApp.getInstance().completeStep(getActivity(), data);
            } else {
                Bundle data = new Bundle();
                data.putParcelable("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(new MobileNumber(phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))));
                data.putInt("EXTRA_NUMBER_TRANSFER_OPERATOR", isEtisalatSelected ? 2 : 1);
                data.putBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_CHECKLIST", true);
                setResults(this, data);
            }
        } else {
            // this should not happen as we checked number before calling this method
            DialogUtils.showErrorDialog(getActivity(), getString(R.string.error_phone_not_valid), getString(R.string.error_phone_not_valid));
        }
    }
}
