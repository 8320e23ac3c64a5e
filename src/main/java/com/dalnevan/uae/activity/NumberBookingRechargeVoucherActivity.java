/*
 * Lets the user pay for a booked number from the account balance, first topping it up with
 * vouchers if the balance is short. On start it fetches the balance, and a summary then compares
 * it with the plan price. When funds are missing, the user opens an add-voucher form, typed or
 * scanned; a successful redemption updates the balance and returns to the summary. From the
 * summary, continue places the order, then commits the number's booking code and closes with
 * RESULT_OK. The summaryShown flag decides what the button, back and home handlers do, and each
 * network callback ignores responses that arrive once the screen is finishing.
 */
package com.dalnevan.uae.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.PaymentMethodType;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.Balance;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.RechargeBalance;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.view.PriceTextView;
import com.dalnevan.uae.view.VirginEditView;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

public class NumberBookingRechargeVoucherActivity extends BaseActivity2 implements VirginEditView.EditViewListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.title)
    protected TextView titleLabel;

    @BindView(R.id.label_outstanding_hint)
    protected TextView outstandingHintLabel;

    @BindView(R.id.label_missing_funds)
    protected PriceTextView voucherMissingFundLabel;

    @BindView(R.id.btn_continue)
    protected Button continueButton;

    @BindView(R.id.btn_add_voucher)
    protected Button addVoucherButton;

    @BindView(R.id.et_voucher_code)
    protected VirginEditView voucherCodeView;

    @BindView(R.id.view_empty_wallet)
    protected View emptyWalletContainer;

    @BindView(R.id.view_add_voucher)
    protected View addVoucherContainer;

    @BindView(R.id.image_empty_wallet)
    protected ImageView emptyWalletImage;

    @BindView(R.id.label_value)
    protected PriceTextView remainingBalanceLabel;

    @BindView(R.id.label_detail)
    protected TextView remainingBalanceDescLabel;

    @BindView(R.id.label_bottom)
    protected TextView messageLabel;

    @BindView(R.id.msg_your_balance)
    protected TextView yourBalanceLabel;

    @BindView(R.id.amount)
    protected PriceTextView priceLabel;

    @BindView(R.id.label_total)
    protected TextView totalToPayLabel;

    /**
     * Plans being bought. Their ids make up the product list that placeOrder sends.
     */
    protected ArrayList<PlanDetails> plans;

    protected MaterialDialog loadingDialog;
    protected NumberDetails numberDetails;
    protected Price planPrice;

    /**
     * Exact voucher code length that validity checks require. It stays zero until
     * refreshPriceViews reads it from the config, which uses 12 when the config gives zero.
     */
    protected int maxVoucherLength;

    protected String voucherCode;
    protected String accountId;

    /**
     * Set after a successful redemption. The summary then shows the voucher's amount and the "has
     * been added" text instead of the amount still due.
     */
    protected boolean voucherAdded;

    /**
     * True in the summary state and false in the add-voucher form.
     */
    protected boolean summaryShown;

    protected Price remainingBalance;
    protected Price amountDue;
    /**
     * Starts at zero so the summary never reads a null voucher amount.
     */
    protected Price voucherAmount = new Price(0.0F);

    VirginCallback<Balance> balanceCallback = new VirginCallback<Balance>() {
        @Override
        public void onError(Call<Balance> call, ResponseBody responseBody, VirginError error) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            DialogUtils.showErrorDialog(NumberBookingRechargeVoucherActivity.this, error);
        }

        @Override
        public void onSuccess(Call<Balance> call, Balance response, Response origin) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A null body is treated as a zero balance, so the summary still renders and asks for
            // the whole plan price.
            if (response != null) {
                remainingBalance = new Price((float) response.getRemainingBalance());
            } else {
                remainingBalance = new Price(0.0F);
                yourBalanceLabel.setText(getString(R.string.label_price, "0.00"));
            }
            showSummary(NumberBookingRechargeVoucherActivity.this);
        }
    };

    VirginCallback<RechargeBalance> voucherCallback = new VirginCallback<RechargeBalance>() {
        @Override
        public void onError(Call<RechargeBalance> call, ResponseBody responseBody, @NonNull final VirginError error) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            // Error 7055 flags the code as invalid on the field itself. Error 360 asks whether to
            // go past the spend limit; continuing repeats the redemption of the saved voucherCode
            // with confirmed set to true.
            if (error.isError7055()) {
                voucherCodeView.setError(getString(R.string.message_error_voucher));
            } else if (error.isError360()) {
                DialogUtils.showConfirmationDialog(NumberBookingRechargeVoucherActivity.this, getString(R.string.message_exceeding_spend_limit_warning_title), getString(R.string.message_exceeding_spend_limit_warning_body), getString(R.string.btn_continue), dialog -> confirmExceedingSpend(dialog), getString(R.string.btn_cancel), dialog -> dismissDialog(dialog), false);
            } else {
                DialogUtils.showErrorDialog(NumberBookingRechargeVoucherActivity.this, error);
            }
        }

        private void confirmExceedingSpend(AppDialog dialog) {
            redeemVoucherFrom(NumberBookingRechargeVoucherActivity.this, voucherCode, true);
            dialog.dismiss();
        }

        private static void dismissDialog(AppDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onSuccess(Call<RechargeBalance> call, RechargeBalance response, Response origin) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            // Balance and voucher amount come from the voucher details. With a null body the old
            // balance stays, but the voucher still counts as added.
            if (response != null) {
                remainingBalance = new Price(response.getVoucherDetails().getBalance());
                voucherAmount = new Price(response.getVoucherDetails().getAmount());
            }
            voucherAdded = true;
            showSummary(NumberBookingRechargeVoucherActivity.this);
        }
    };

    VirginCallback<OrderDetails> orderCallback = new VirginCallback<OrderDetails>() {
        @Override
        public void onError(Call<OrderDetails> call, ResponseBody responseBody, VirginError error) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            dismissLoading();
            DialogUtils.showErrorDialog(NumberBookingRechargeVoucherActivity.this, error);
        }

        @Override
        public void onSuccess(Call<OrderDetails> call, OrderDetails response, Response origin) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            // The loading dialog from placeOrder is left open here. submitBooking reuses it and
            // only changes its message.
            proceedToBooking(NumberBookingRechargeVoucherActivity.this);
        }
    };

    VirginCallback<Void> bookingCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, VirginError error) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            dismissLoading();
            DialogUtils.showErrorDialog(NumberBookingRechargeVoucherActivity.this, error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response origin) {
            if (!isActivityActive() || isFinishing()) {
                return;
            }
            // A failed booking only shows the error, so the user stays on the summary and can
            // press continue again.
            dismissLoading();
            setResult(RESULT_OK);
            finish();
        }
    };

    public void onHintModeChanged(boolean numberMode) {
        voucherCodeView.setHint(getString(numberMode ? R.string.edit_voucher_number_example : R.string.edit_voucher_code));
    }

    public void onLengthChanged(int length) {}

    @Override
    public void onEditorAction(int actionId) {}

    @Override
    public void onFocusChange(boolean hasFocus) {}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_number_booking_recharge_voucher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that do not come from the scanner. Those
        // results, and a cancelled scan with no contents, go to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            // A scanned code is kept only if it has the exact configured length. It is then saved
            // and shown in the field; otherwise an error dialog appears.
            if (isValidVoucherCode(result.getContents())) {
                voucherCode = result.getContents();
                voucherCodeView.setText(voucherCode);
            } else {
                DialogUtils.showConfirmationDialog(this, getString(R.string.label_error), getString(R.string.message_error_voucher), getString(R.string.btn_ok), DialogFragment::dismiss);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onIconClick() {
        // Starts the ZXing scanner with its bundled CaptureActivity. The scanned text comes back
        // through onActivityResult.
        new IntentIntegrator(this).setCaptureActivity(CaptureActivity.class).initiateScan();
    }

    /**
     * Exceptions thrown while dismissing are swallowed. The reference is cleared in every case, so
     * the next showLoading builds a new dialog.
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }
            loadingDialog = null;
        }
    }

    @OnClick
    protected void onAddVoucherClick() {
        applyAddVoucherState();
    }

    @Override
    public void onBackPressed() {
        // In the add-voucher form, back returns to the summary instead of leaving the screen.
        if (!summaryShown) {
            applySummaryState();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    protected void onContinueButtonClick() {
        // In the summary, continue places the order. In the form, it submits the trimmed code and
        // clears the field first, and it does nothing if the length is wrong.
        if (summaryShown) {
            placeOrder();
        } else {
            voucherCode = voucherCodeView.getText().trim();
            if (isValidVoucherCode(voucherCode)) {
                voucherCodeView.setText("");
                redeemVoucher(voucherCode, false);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        // When accountId is null, no request is made and the summary state is never applied.
        loadBalance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Mirrors onBackPressed: the up arrow leaves the voucher form for the summary without
        // calling the superclass handler.
        if (item.getItemId() == android.R.id.home && !summaryShown) {
            applySummaryState();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTextChange(CharSequence value) {
        final String voucher = value.toString();
        // Continue is enabled only while the text has exactly the configured voucher length, for
        // example 12 characters when the config gives 0.
        continueButton.setEnabled(isValidVoucherCode(voucher));
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (!getIntent().hasExtra("EXTRA_PLAN_PRICE")) {
            Toast.makeText(this, "Please pass in the EXTRA_PLAN_PRICE data", Toast.LENGTH_SHORT).show();
            finish();
        }
        planPrice = getIntent().getParcelableExtra("EXTRA_PLAN_PRICE");
        plans = getIntent().getParcelableArrayListExtra("EXTRA_PLANS");
        numberDetails = getIntent().getParcelableExtra("EXTRA_NUMBER_DETAILS");
        // The account number from the stored profile is used for both the balance fetch and
        // voucher redemption.
        accountId = SessionManager.getUserProfile().getAccountNumber();
    }

    private void applyAddVoucherState() {
        titleLabel.setText(R.string.label_pump_it_up);

        // Continue stays disabled until onTextChange sees a code of valid length.
        continueButton.setEnabled(false);
        continueButton.setText(R.string.btn_confirm);

        addVoucherContainer.setVisibility(View.VISIBLE);
        emptyWalletContainer.setVisibility(View.GONE);

        summaryShown = false;
    }

    private void applySummaryState() {
        titleLabel.setText(R.string.label_let_check_what_you_have);
        continueButton.setText(getString(R.string.btn_continue));

        emptyWalletContainer.setVisibility(View.VISIBLE);
        addVoucherContainer.setVisibility(View.GONE);

        summaryShown = true;
        // Every return to the summary recomputes the labels from the latest balance and voucher
        // state.
        refreshPriceViews();
    }

    private void refreshPriceViews() {
        applyToolbarColor(R.color.VIRGIN_RED);
        // This config value both caps input in the field and sets the exact length each validity
        // check requires. A value of 0 falls back to 12.
        maxVoucherLength = AppConfig.getInstance().getConfig().getVoucherCodeLength();
        if (maxVoucherLength == 0) {
            maxVoucherLength = 12;
        }
        voucherCodeView.setMaxLength(maxVoucherLength);
        totalToPayLabel.setText(getString(R.string.label_price, planPrice.getTotalPriceFormatted()));
        if (remainingBalance != null) {
            // If formatting gives "0", the label shows "0.00" instead, so a zero balance still has
            // two decimals.
            yourBalanceLabel.setText(getString(R.string.label_price, (FormatUtils.formatAmount(remainingBalance.getTotalPrice()).equalsIgnoreCase("0") ? "0.00" : FormatUtils.formatAmount(remainingBalance.getTotalPrice()))));
        }
        if (planPrice != null && remainingBalance != null) {
            // Example: a plan of 50 against a balance of 30 gives needRecharge true and amountDue
            // 20, shown in red as missing funds, with the add-voucher button visible and continue
            // disabled. With a balance of 70, amountDue is -20, the label shows 20 as outstanding
            // balance and continue is enabled. Equal amounts also count as enough.
            boolean needRecharge = planPrice.getTotalPrice() > remainingBalance.getTotalPrice();
            amountDue = new Price(planPrice.getTotalPrice() - remainingBalance.getTotalPrice());
            priceLabel.setPrice((voucherAdded ? voucherAmount : amountDue));
            messageLabel.setText(voucherAdded ? R.string.label_has_been_added_to_your_balance : R.string.label_need_to_be_added_to_your_balance);
            emptyWalletImage.setImageResource(needRecharge ? R.drawable.ic_wallet_empty : R.drawable.ic_wallet_full);
            remainingBalanceLabel.setTextColor(ContextCompat.getColor(this, needRecharge ? R.color.VIRGIN_RED : R.color.home_voip_active));
            remainingBalanceDescLabel.setText(needRecharge ? R.string.label_missing_funds : R.string.label_outstanding_balance);
            continueButton.setEnabled(!needRecharge);
            addVoucherButton.setVisibility(needRecharge ? View.VISIBLE : View.GONE);
            outstandingHintLabel.setVisibility(needRecharge ? View.GONE : View.VISIBLE);
            voucherMissingFundLabel.setPrice(amountDue);
            // Taking the absolute value lets one label show either the shortfall or the surplus.
            remainingBalanceLabel.setPrice(new Price(Math.abs(planPrice.getTotalPrice() - remainingBalance.getTotalPrice())));
        }
        voucherCodeView.setVirginEditViewListener(this);
    }

    private boolean isValidVoucherCode(String voucher) {
        // Only the trimmed length is compared with maxVoucherLength; the characters themselves are
        // not checked here.
        return voucher.trim().length() == maxVoucherLength;
    }

    protected void loadBalance() {
        if (accountId != null) {
            ApiClient.getBalanceApi(this).getCurrentBalance(accountId).enqueue(balanceCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
        }
    }

    protected void placeOrder() {
        // Product ids are joined with commas, so plans with ids 4 and 9 are sent as "4,9", along
        // with the booked mobile number.
        ArrayList<Integer> productIds = new ArrayList<>();
        for (PlanDetails plan : plans) {
            productIds.add(plan.getId());
        }
        showLoading(R.string._finalizing_the_order);
        ApiClient.getPaymentApi(NumberBookingRechargeVoucherActivity.this).planPayment(numberDetails.getMobileNumber().getNumber(), PaymentMethodType.VOUCHER.getValue(), 3, TextUtils.join(",", productIds)).enqueue(orderCallback);
    }

    /**
     * These static helpers let the callbacks above reach the private instance methods that move
     * through the flow.
     */
    static void proceedToBooking(NumberBookingRechargeVoucherActivity activity) {
        activity.submitBooking();
    }

    static void showSummary(NumberBookingRechargeVoucherActivity activity) {
        activity.applySummaryState();
    }

    static void redeemVoucherFrom(NumberBookingRechargeVoucherActivity activity, String voucherCode, boolean confirmed) {
        activity.redeemVoucher(voucherCode, confirmed);
    }

    private void redeemVoucher(String voucherCode, boolean confirmed) {
        // Nothing is sent without an account id. The confirmed flag carries the user's agreement
        // to go past the spend limit.
        if (accountId != null) {
            voucherCallback.showDialogWithTitle(this, R.string._submitting, R.string._please_wait);
            ApiClient.getPaymentApi(this).rechargeAccountBalance(accountId, voucherCode, confirmed, 0, PaymentMethodType.VOUCHER.getValue()).enqueue(voucherCallback);
        }
    }

    private void submitBooking() {
        showLoading(R.string._finalizing_the_order);
        // Reached only after the order succeeds. It commits the booking code from the number
        // details.
        ApiClient.getBookingApi(this).commitBookingCode(numberDetails.getBookingCode()).enqueue(bookingCallback);
    }

    protected void showLoading(@StringRes final int messageResId) {
        // If a dialog is already showing, only its message changes, so the order and booking steps
        // share one dialog. A zero resource id never shows or changes anything.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (messageResId == 0) {
                return;
            }
            ProgressDialogs.updateProgressMessage(loadingDialog, getString(messageResId));
        } else if (messageResId != 0) {
            loadingDialog = ProgressDialogs.showProgress(this, getString(messageResId));
        }
    }
}
