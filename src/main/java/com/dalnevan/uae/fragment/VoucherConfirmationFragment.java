/*
 * Shows the outcome of a voucher recharge and leads on to auto-recharge. newInstance stores the
 * amount and balance in the arguments bundle, and setupViews reads them back in onViewCreated.
 * Tapping the did-you-know label calls startAutoRechargeActivity with no details, which sends a
 * balance-summary request. The success callback saves the card details and calls
 * startAutoRechargeActivity again with the response, which opens AutoRechargeActivity when
 * auto-recharge details are present. OK finishes the activity with RESULT_OK, while back finishes
 * it without calling setResult.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.AutoRechargeActivity;
import com.dalnevan.uae.activity.BaseActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ViewUtils2;

import okhttp3.ResponseBody;

import app.payment2.HapticFeedbackHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen shown after a voucher recharge with the recharged amount,
 * the new balance and the did-you-know description about auto-recharge.
 */

public class VoucherConfirmationFragment extends ShiftableFragment {

    /**
     * Bundle keys shared by newInstance, which writes the values, and setupViews, which reads them
     * back.
     */
    private static final String ARG_AMOUNT = "arg_amount";
    private static final String ARG_BALANCE = "arg_balance";


    @BindView(R.id.tv_amount) protected TextView tvAmount;
    @BindView(R.id.tv_balance_integer) protected TextView tvBalanceIntegerPart;
    @BindView(R.id.tv_balance_fraction) protected TextView tvBalanceFloatPart;
    @BindView(R.id.label_did_you_know_desc) protected TextView didYouKnowDescLabel;

    /**
     * @return A new instance of fragment VoucherConfirmationFragment.
     */
    public static VoucherConfirmationFragment newInstance(int amount, float balance) {

        VoucherConfirmationFragment fragment = new VoucherConfirmationFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_AMOUNT, amount);
        args.putFloat(ARG_BALANCE, balance);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        ((BaseActivity) getHolderActivity()).updateToolbar();

        new HapticFeedbackHelper().hapticError(tvAmount);
    }

    private void setupViews() {
        if (getHolderActivity() != null) {
            // onStart runs after onViewCreated in the fragment lifecycle, so the screen id set
            // there replaces this one once the fragment starts.
            getHolderActivity().setScreenId(1547852);
        }
        // populating the tvAmount
        int amount = getArguments().getInt(ARG_AMOUNT);

        // Only positive amounts are shown: 25 shows as 25, while 0 or a negative amount leaves the
        // field blank.
        tvAmount.setText(amount > 0 ? String.valueOf(amount) : "");
        // populating the tvBalanceIntegerPart and the tvBalanceFloatPart

        float balanceValue = getArguments().getFloat(ARG_BALANCE);
        // Price supplies the integer and fraction parts separately, and each goes into its own
        // text view.
        Price balance = new Price(balanceValue);
        tvBalanceIntegerPart.setText(String.valueOf(balance.getTotalPriceIntegerPart()));
        tvBalanceFloatPart.setText(String.valueOf(balance.getTotalPriceFractionPart()));

         ViewUtils2.setInfoText(getActivity(), R.string.message_to_avoid_any_interruption, didYouKnowDescLabel);
    }

     /**
     * @return Returns the layout for the current fragment.
     */
    @Override
    protected int getContentResource() {
        return R.layout.fragment_voucher_balance_confirmation;
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        return "14.6.1_Wallet_recharged";
    }

    @OnClick(R.id.label_did_you_know_desc)
    protected void onDidYouKnowLabelClick() {

        // Passing null always takes the loading branch of startAutoRechargeActivity, so the
        // balance details are fetched before anything opens.
        startAutoRechargeActivity(null);
    }

    
    /**
     * Used by getBalanceDetails both to show the progress dialog and as the target of the queued
     * request.
     */
    VirginCallback<BalanceDetails> balanceDetailsCallback = new VirginCallback<BalanceDetails>() {
        @Override
        public void onError(Call<BalanceDetails> call, ResponseBody netErrorBody, VirginError virginError) {
            // An error is shown only while the holder activity is alive, so a response that
            // arrives after the activity is gone is dropped.
            if (!isHolderActivityAlive()) return;
            DialogFactory.errorDialogFor(context, virginError);
        }

        @Override
        public void onSuccess(Call<BalanceDetails> call, BalanceDetails data, Response response) {
            if (data != null) {
                // Card details are saved before auto-recharge is attempted, even when the response
                // carries no auto-recharge details.
                CreditCardStore.saveCreditCardDetails(data.getCreditCardDetails());

                openAutoRecharge(VoucherConfirmationFragment.this, data);
            } else {
                if (!isHolderActivityAlive()) return;
                // A success with no body is reported as a server error, with a single OK button
                // that only dismisses the dialog.
                DialogFactory.showDialogWithCallback(
                        context,
                        context.getString(R.string.label_error),
                        context.getString(R.string.error_server),
                        getString(R.string.btn_ok),
                        DialogFragment::dismiss, true);
            }
        }
    };

    private void getBalanceDetails() {
        // Without a first short number no request is sent and no dialog is shown, so the tap has
        // no visible effect.
        if (NumberStore.getFirstShortNumber() == null) return;

        // The dialog is shown before the request is queued, through the same callback that later
        // receives the response.
        balanceDetailsCallback.showDialogWithTitle(context, R.string._loading, R.string._please_wait);

        ApiClient2.createBalanceService(context)
                .getBalanceSummary(
                        NumberStore.getSimDetails().getAccountNumber(),
                        NumberStore.getSimDetails().getMobileNumber2().getNumber())
                
                .enqueue(balanceDetailsCallback);
    }

    /**
     * Forwards to startAutoRechargeActivity on the given fragment, which the callback passes as
     * its enclosing instance.
     */
    private void openAutoRecharge(VoucherConfirmationFragment that, BalanceDetails balanceDetails) {
        that.startAutoRechargeActivity(balanceDetails);
    }

    /**
     * Opens auto-recharge when its details are known, otherwise loads the balance details first.
     */
    private void startAutoRechargeActivity(BalanceDetails balanceDetails) {

        boolean isAutoRechargeDetailsAvailaable = balanceDetails != null && balanceDetails.getAutoRechargeDetails() != null;

        // The details reach AutoRechargeActivity under the AUTO_RECHARGE_DETAILS extra. Without
        // them the balance summary is requested, and a non-null response brings control back into
        // this method.
        if (isAutoRechargeDetailsAvailaable) {
            Intent intent = new Intent(context, AutoRechargeActivity.class);
            intent.putExtra("AUTO_RECHARGE_DETAILS", balanceDetails.getAutoRechargeDetails());
            context.startActivity(intent);
        } else {
            getBalanceDetails();
        }
    }
    @Override
    public boolean onBackPressed() {

        // Back finishes the whole activity without setting a result, unlike the OK button below.
        getActivity().finish();
        return true;
    }

    @OnClick(R.id.btn_ok)
    protected void onOkButtonClicked() {
        if (getActivity() != null) {
            // RESULT_OK is set before finishing so that the activity which started this one
            // receives it.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getHolderActivity() != null) {
            getHolderActivity().setScreenId(3696530);
        }
    }
}
