/*
 * Takes a voucher code that is typed into the field or read by a barcode scan and submits it as a
 * balance recharge. While the user types, a text watcher regroups the input with dashes and
 * enables submit only when exactly voucherCodeLength digits remain. Submitting sends the digits
 * with isConfirmed false. If the error passes isError10013, a dialog lets the user resend the same
 * code with isConfirmed true. A successful response logs an analytics event and passes a
 * VoucherConfirmationFragment with the returned amount and balance to showFragment.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dalnevan.uae.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.dalnevan.uae.activity.StoreLocatorActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.RechargeBalance;
import com.dalnevan.uae.model.enums.ServiceCategory;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ViewUtils2;

import app.payment.PaymentMethodType;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VoucherRechargeFragment extends ShiftableFragment {

    @BindView(R.id.view_virgin_voucher_code) protected EditText voucherCodeEdit;
    @BindView(R.id.btn_submit) protected Button submitButton;
    @BindView(R.id.label_popup_info_title) protected TextView infoLabel;

    /**
     * Set just before formatVoucherEditText rewrites the field, so the afterTextChanged call that
     * the rewrite triggers is skipped rather than reformatting again.
     */
    protected boolean isFormatted;
    /**
     * Required digit count, set to 12 in onFirstLaunch. Both formatting and validation read it.
     */
    protected int voucherCodeLength;
    /**
     * Last code sent, kept so that the spend-limit dialog can resend it with confirmation.
     */
    protected String voucherCode;
    /**
     * Mobile number read in onResume and sent with each recharge request.
     */
    protected String number;


    /**
     * @return Returns the layout for the current fragment.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_voucher_recharge;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBarColor(R.color.VIRGIN_RED);

        ViewUtils2.setPopupInfoText(getActivity(), getString(R.string.label_recharge_info_popup), infoLabel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The watcher is added here and removed in onPause, so edits are reformatted only while
        // the fragment is resumed.
        voucherCodeEdit.addTextChangedListener(voucherVerifier);

        number = NumberStore.getSimDetails().getMobileNumber2().getNumber();
    }

    @Override
    public void onPause() {
        super.onPause();

        voucherCodeEdit.removeTextChangedListener(voucherVerifier);

        KeyboardUtils.hideSoftInput(getActivity());
    }

    private TextWatcher voucherVerifier = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // This call came from formatVoucherEditText's own setText. Clearing the flag and
            // returning stops the loop.
            if (isFormatted) {
                isFormatted = false;
                return;
            }

            // Empty text leaves the submit button in whatever state it already had.
            if (!TextUtils.isEmpty(s)) {
                String syntax = s.toString();
                String plainVoucherString = formatVoucherEditText(syntax);
                if (validateSyntaxVoucher(plainVoucherString) != null) {
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setEnabled(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Rewrites the field as groups of five characters separated by '-'.
     */
    private String formatVoucherEditText(String value) {
        // Only dashes are stripped, and at most voucherCodeLength characters are kept. A dash
        // follows every fifth character unless that character is the last one written. With a
        // length of 12, typing 1234567890123 gives 12345-67890-12, and typing 12345 gives 12345
        // with no trailing dash. Letters are kept here and removed only by validateSyntaxVoucher.
        String editedText = value.replaceAll("-", "");
        StringBuilder builder = new StringBuilder();
        int i;
        for (i = 0; i < editedText.length() && i < voucherCodeLength; i++) {
            builder.append(editedText.charAt(i));
            if (i >= voucherCodeLength - 1 || i >= editedText.length() - 1 || (i + 1) % 5 != 0) {
                continue;
            }
            builder.append('-');
        }
        // The flag must be raised before setText, because setText fires afterTextChanged
        // synchronously.
        isFormatted = true;
        voucherCodeEdit.setText(builder.toString());
        // Puts the cursor after the rewritten text so that typing continues at the end.
        voucherCodeEdit.setSelection(builder.length());
        return (builder.toString());
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        voucherCodeLength = 12;
    }

    @OnFocusChange(R.id.view_virgin_voucher_code)
    public void onVoucherEditFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The example hint is set on focus and is not cleared when focus leaves.
            voucherCodeEdit.setHint(getString(R.string.edit_voucher_number_example));
        }
    }

    @OnClick(R.id.btn_scan)
    public void onVoucherScanQrButtonClick() {
        // forSupportFragment makes the scan result come back to this fragment's onActivityResult.
        IntentIntegrator.forSupportFragment(this)
                .setCaptureActivity(CaptureActivity.class)
                .initiateScan();
    }

    @OnClick(R.id.btn_submit)
    public void onVoucherSubmitButtonClick() {
        
        validateVoucherAndSubmit(false);
    }

    
    /**
     * The submit button calls this with isConfirmed false. Nothing is sent unless the field holds
     * exactly voucherCodeLength digits.
     */
    public void validateVoucherAndSubmit(boolean isConfirmed) {
        String syntax = voucherCodeEdit.getText().toString();
        // Reads the text the field holds now.
        String plainVoucherString = validateSyntaxVoucher(syntax);
        if (plainVoucherString != null) {
            submitVoucher(plainVoucherString, isConfirmed);
        }
    }

    private void submitVoucher(String vouncher, boolean isConfirmed) {
        voucherCode = vouncher;
        // The progress dialog is shown through the same callback that the request is queued on.
        submitVoucherCallback.showDialogWithTitle(getActivity(), R.string._submitting, R.string._please_wait);
        // The mobile number comes from the last onResume. The voucher payment method code is sent
        // alongside the confirmation flag.
        ApiClient2.createRechargeService(getActivity())
                
                .rechargeAccountBalance(number, vouncher, isConfirmed, 0, PaymentMethodType.VOUCHER.getCode())
                .enqueue(submitVoucherCallback);
    }

    VirginCallback<RechargeBalance> submitVoucherCallback = new VirginCallback<RechargeBalance>() {

       // Continue resubmits the last submitted voucher with confirmation, then closes the dialog.
       private void confirmAndResubmit(AppDialog dialog) {
            submitVoucher(voucherCode, true);
            dialog.dismiss();
        }

        @Override
        public void onError(Call<RechargeBalance> call, ResponseBody netErrorBody, @NonNull VirginError virginError) {
            if (!isHolderActivityAlive()) return;

            // Only this error offers a retry: Continue resends voucherCode with isConfirmed true,
            // and Cancel just dismisses. Any other error gets the standard error dialog.
            if (virginError.isError10013()) {
                DialogFactory.showTwoButtonDialog(
                        context,
                        R.string.message_exceeding_spend_limit_warning_title,
                        R.string.message_exceeding_spend_limit_warning_body,
                        R.string.btn_continue, dialog -> confirmAndResubmit(dialog),
                        R.string.btn_cancel, DialogFragment::dismiss,
                        false);

            } else {
                DialogFactory.errorDialogFor(getContext(), virginError);
            }
        }

        @Override
        public void onSuccess(Call<RechargeBalance> call, RechargeBalance data, Response response) {
            // Analytics is logged before the confirmation is shown. logWalletRechargeEvent catches
            // its own logging exceptions, so a logging failure does not stop the confirmation.
            logWalletRechargeEvent(data.getVoucherDetails().getAmount());
            if (getHolderActivity() != null) {
                getHolderActivity().showFragment(VoucherConfirmationFragment.newInstance(data.getVoucherDetails().getAmount(), data.getVoucherDetails().getBalance()));
            }
        }
    };

    private void logWalletRechargeEvent(int amount) {
        // A -1 amount logs nothing. Any other value, including 0, is sent as the price string.
        if (amount == -1) return;

        try {
            AnalyticsTracker.logEvent2("wallet_recharged_manual",
                    new AnalyticsParam("item_category","Wallet"),
                    new AnalyticsParam("price", String.valueOf(amount)),
                    new AnalyticsParam("tax", 0),
                    new AnalyticsParam("method", "Voucher"));

        } catch (Exception e) {
            AppLogger.logExceptionWithTag("Error logging " +
                    "Firebase wallet_recharged_manual event", e);
        }
    }

    /**
     * @return the digits of the voucher code, or null when their count is not the voucher code length
     */
    private String validateSyntaxVoucher(String syntax) {
        // Everything except digits is removed before counting. With a length of 12, 12345-67890-12
        // yields 123456789012, while 1234-5678 yields null.
        syntax = syntax.replaceAll("[^0-9]", "");
        if (syntax.length() == voucherCodeLength) {
            return syntax;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass.
        IntentResult res = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (res != null) {
            if (res.getContents() == null) {
                // cancelled
            } else {
                // A scanned code is submitted at once with isConfirmed false, without being
                // written into the text field. An unusable one shows the voucher error dialog.
                String voucherString = validateSyntaxVoucher(res.getContents());
                if (voucherString != null) {
                    submitVoucher(voucherString, false);
                } else {
                    DialogFactory.showDialogWithCallback(requireActivity(),
                            getString(R.string.label_error),
                            getString(R.string.message_error_voucher),
                            getString(R.string.btn_ok),
                            DialogFragment::dismiss, true);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @OnClick(R.id.storeLocatorButton)
    public void onStoreLocatorButtonClick() {
        Intent intent = new Intent(getActivity(), StoreLocatorActivity.class);
        intent.putExtra("EXTRA_STORE_TYPE", ServiceCategory.RECHARGE.getValue());
        startActivity(intent);
    }

    /**
     * @return Help link slug
     */
    @Override
    public String getHelpLinkSlug() {
        return "manual-recharge";
    }

    /**
     * @return True if inbox menu should display in this fragment's toolbar
     */
    @Override
    public boolean showInboxMenu() {
        return true;
    }
}
