/*
 * Shows the wallet balance card in one of three states chosen by bindBalance: loading, a loaded
 * balance, or no balance yet with a progress bar. For a loaded balance it splits the amount across
 * integer and fraction labels. It then picks a note based on whether a credit card is on file and
 * on the current plan's category. It also shows a cashback expiry hint when positive cashback is
 * due within 30 days. Clicks wired by the binding class open the recharge flow or, once a balance
 * is held, a breakdown dialog built from that balance.
 */
package com.dalnevan.uae.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.RechargeNowActivity;
import com.dalnevan.uae.fragment.WalletBreakdownDialogFragment;
import com.dalnevan.uae.model.Balance;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.util.CreditCardUtils;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * View displaying the customer wallet balance.
 */

public class UserBalanceHomeView extends LinearLayout {
    @BindView(R.id.layout_balance)
    protected View balanceValueView;
    @BindView(R.id.label_balance_integer_digits)
    protected TextView currentBalanceIntegerDigitsLabel;
    @BindView(R.id.label_balance_fraction_digits)
    protected TextView currentBalanceFractionDigitsLabel;
    @BindView(R.id.label_currency_uae)
    protected TextView currentBalanceCurrencyLabel;
    @BindView(R.id.label_cashback_hint)
    protected TextView cashbackHintLabel;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.label_no_credit_note)
    protected TextView noCreditNoteLabel;
    @BindView(R.id.container_main)
    protected View mainLayout;
    @BindView(R.id.container_no_credit)
    protected View noCreditLayout;
    @BindView(R.id.container_cashback_expiry)
    protected View cashbackExpiryLayout;
    /**
     * Last balance passed to bindBalance; onTitleContainerClick needs a non-null value to open the
     * dialog.
     */
    private Balance balance;

    public UserBalanceHomeView(Context context) {
        super(context);

        initView();
    }

    protected void initView() {
        // Inflate layout and bind views
        LinearLayout.inflate(getContext(), R.layout.view_home_user_balance, this);

        ButterKnife.bind(this);
    }

    /**
     * isLoading wins over balance, so even a non-null balance shows "--" while loading. The
     * cashback block's visibility is changed only in the loaded branch, so the loading and null
     * states keep its previous visibility.
     */
    public void bindBalance(Balance balance, boolean isLoading) {
        this.balance = balance;

        if (isLoading) {
            balanceValueView.setVisibility(View.VISIBLE);
            currentBalanceIntegerDigitsLabel.setText("--");
            currentBalanceFractionDigitsLabel.setText("");
            currentBalanceCurrencyLabel.setText("");
            // The spinner appears only in the final branch, when not loading and balance is null;
            // during loading the "--" placeholder stands in for it.
            progressBar.setVisibility(View.INVISIBLE);
            noCreditNoteLabel.setVisibility(View.GONE);
            noCreditLayout.setVisibility(View.GONE);
        } else if (balance != null) {

            // One formatter serves both labels, so DOWN applies to both. For 12.999 the integer
            // label reads "12" and the fraction label ".99"; neither part rounds up into the other.
            // The fraction label uses the absolute value. The separator follows the default locale.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            double balanceValue = balance.getRemainingBalance();

            // Dropping the maximum fraction digits to 0 also lowers the pattern's minimum of 2, so
            // the integer label has no separator or fraction digits.
            decimalFormat.setMaximumFractionDigits(0);
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            currentBalanceIntegerDigitsLabel.setText(decimalFormat.format(balanceValue));
            // This runs only after the integer label is formatted. The minimum fraction digits are
            // restored to 2, so a balance of 12.5 gives a fraction label of ".50".
            decimalFormat.setMaximumIntegerDigits(0);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            currentBalanceFractionDigitsLabel.setText(decimalFormat.format(Math.abs(balanceValue)));
            currentBalanceCurrencyLabel.setText(R.string.label_currency_uae);
            balanceValueView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);

            // With a card on file, the empty-wallet block is hidden and the note depends only on
            // whether the plan is broadband. Without a card, the block shows whenever the balance
            // is zero or negative, such as 0.00 or -3.20.
            if (CreditCardUtils.hasCreditCard()) {
                // A null current plan falls through to the general card note.
                if (FeatureToggles.getCurrentPlan() != null && FeatureToggles.getCurrentPlan().getProductCategory() == ProductCategory.BROADBAND) {
                    noCreditNoteLabel.setText(R.string.s10_7_Home_WalletCard_Label_DescBroadband);
                    noCreditLayout.setVisibility(View.GONE);
                } else {
                    noCreditNoteLabel.setText(R.string.s10_7_Home_WalletCard_Label_Desc);
                    noCreditLayout.setVisibility(View.GONE);
                }
                noCreditNoteLabel.setVisibility(View.VISIBLE);
            } else {
                noCreditNoteLabel.setText(R.string.s10_7_Home_WalletCard_Label_DescNoCC);
                noCreditNoteLabel.setVisibility(View.VISIBLE);
                if (balanceValue > 0) {
                    noCreditLayout.setVisibility(View.GONE);
                } else {
                    noCreditLayout.setVisibility(View.VISIBLE);
                }
            }

            // A null expiry date makes Joda use the current time, giving 0 days, so that case
            // reaches the empty-date message below. Past dates give negative counts and also pass.
            // Partial days are dropped, so 30 days 20 hours counts as 30. Above 30 days the
            // cashback block is hidden.
            DateTime today = new DateTime();
            DateTime expiryDate = new DateTime(balance.getUpcomingCashbackExpiryDate());
            int daysTOExpiry = Days.daysBetween(today, expiryDate).getDays();
            if (daysTOExpiry <= 30) {
                // Cashback of zero or less hides the block even when the date is near.
                if (balance.getUpcomingCashbackExpiryValue() > 0) {

                    String upcomingExpiryValue = FormatUtils.formatAmount(balance.getUpcomingCashbackExpiryValue());

                    if (balance.getUpcomingCashbackExpiryDate() != null) {

                        // An expiry on today's date gets its own message, which carries only the
                        // amount.
                        if (DateUtils.isToday(balance.getUpcomingCashbackExpiryDate().getTime())) {

                            cashbackHintLabel.setText(cashbackHintLabel.getContext().getString(R.string.s10_7_Home_WalletCard_Label_Info_Loyalty_Cashback_Today,
                                    upcomingExpiryValue));

                        } else {
                            String upcomingExpiryDate = FormatUtils.formatDate(balance.getUpcomingCashbackExpiryDate());
                            cashbackHintLabel.setText(cashbackHintLabel.getContext().getString(R.string.s10_7_Home_WalletCard_Label_Info_Loyalty_Cashback,
                                    upcomingExpiryValue, upcomingExpiryDate));
                        }
                    } else {
                        cashbackHintLabel.setText(cashbackHintLabel.getContext().getString(R.string.s10_7_Home_WalletCard_Label_Info_Loyalty_Cashback,
                                upcomingExpiryValue, ""));
                    }
                    cashbackExpiryLayout.setVisibility(View.VISIBLE);

                } else {
                    cashbackExpiryLayout.setVisibility(View.GONE);
                }
            } else {
                cashbackExpiryLayout.setVisibility(View.GONE);
            }
        } else {
            balanceValueView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            noCreditNoteLabel.setVisibility(View.GONE);
            noCreditLayout.setVisibility(View.GONE);
        }
    }

    @OnClick
    protected void onRecharge() {
        if (NumberUtils.isAccountBlocked()) {
            Intent intentToOpen = new Intent(getContext(), AccountFrozenActivity.class);
            intentToOpen.putExtra("REMAINING_DAYS_TO_TERMINATE", NumberUtils.getRemainingDaysToTerminate());
            intentToOpen.putExtra("IS_BLOCK_ACTION_MODE", true);
            getContext().startActivity(intentToOpen);
        } else if (CreditCardUtils.isCreditCardExpired()) {
            Intent intent = new Intent(getContext(), CreditCardExpiryActivity.class);
            intent.putExtra("IS_BLOCK_ACTION_MODE", true);
            intent.putExtra("intent_destination_class_key", RechargeNowActivity.class);
            getContext().startActivity(intent);
        } else
            getContext().startActivity(new Intent(getContext(), RechargeNowActivity.class));

    }

    /**
     * The binding class attaches this to both the title and the no-credit note label. It does
     * nothing until a balance has been bound. The cast requires the view's context to be an
     * AppCompatActivity; any other context throws ClassCastException.
     */
    @OnClick
    protected void onTitleContainerClick() {
        if (balance != null) {

            // Show balance breakdown dialog
            WalletBreakdownDialogFragment.newInstance(balance)
                    .show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                            WalletBreakdownDialogFragment.class.getSimpleName()
                    );
        }
    }
}
