/*
 * Shows the account's current balance, a cashback expiry hint, the default payment method and a
 * monthly spending limit, and lets the user switch the limit on or off, step it by 25 and submit
 * it. Each load, started on resume or by an AccountChangedEvent, runs as a chain. The balance
 * summary is fetched first, its card details are saved to CreditCardStore, then the payment
 * methods are fetched, and only that last response calls setupViews to redraw the screen. The
 * fields balanceDetails and primaryPaymentMethod hold the latest responses and are cleared when
 * the selected number changes, so setupViews falls back to placeholder views while the summary is
 * null. Button handlers read the edit text and clamp values between the minimum from the balance
 * response and the maximum from BusinessConfigManager; a successful limit update reruns the whole
 * chain.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.AutoRechargeActivity;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.RechargeNowActivity;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.FragmentPaymentPreferencesBinding;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.domain.models.payments.SpendingLimitDetails;
import com.dalnevan.uae.model.Balance;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NetworkUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.AnalyticsTracker;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.payment.OfferCategory;
import app.payment.PaymentMethodType;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import retrofit2.Call;
import retrofit2.Response;

import events.AccountChangedEvent;

/**
 * The base class supplies the view binding through getBindingInflater, and the flags isViewCreated
 * and isHolderActivityAlive that the callbacks below check before touching views.
 */
public class PaymentPreferencesFragment extends BaseBindingFragment<FragmentPaymentPreferencesBinding> {

    /**
     * Latest balance summary. It is null before the first successful load and after resetData,
     * which makes setupViews draw placeholders and makes several click handlers do nothing.
     */
    protected BalanceDetails balanceDetails;

    /**
     * Default method from the last payment-methods response. It decides which card, wallet or
     * other method is drawn, and whether the spending limit section is offered when no card is
     * stored.
     */
    protected CustomerPaymentMethod primaryPaymentMethod;
    /**
     * Set by setupViews when the card's expiry is less than one full day ahead or already past.
     * onResume reads it for the analytics screen name; because loading is asynchronous, it holds
     * the value from the previous load there.
     */
    protected boolean creditCardExpired;
    /**
     * Number the shown data belongs to. loadData compares it with the number in NumberStore to
     * detect a switch and clear stale data.
     */
    protected String currentlySelectedNumber;

    /**
     * First step of the load chain: it stores the summary, saves its card details, then requests
     * the payment methods. The view is redrawn only when that second request answers.
     */
    private final VirginCallback<BalanceDetails> getBalanceDetailsCallback = new VirginCallback<BalanceDetails>() {
        @Override
        public void onSuccess(Call<BalanceDetails> call, BalanceDetails response, Response rawResponse) {
            // Responses that arrive after the activity is gone or before the view exists are
            // dropped, and balanceDetails stays unchanged.
            if (!isHolderActivityAlive()) return;
            if (!isViewCreated) return;

            balanceDetails = response;

            if (response != null) {
                // Card details are saved before the next request is sent; onRecharge later asks
                // CreditCardStore whether the card is expired.
                CreditCardStore.saveCreditCardDetails(response.getCreditCardDetails());
                getCustomerPaymentMethod();
            }
            else {
                // A successful call with no body is treated as a server error. balanceDetails is
                // now null, but the views are not redrawn here.
                DialogFactory.showDialogWithCallback(getActivity(),
                        getString(R.string.label_error),
                        getString(R.string.error_server),
                        getString(R.string.btn_ok),
                        DialogFragment::dismiss, true);
            }
        }

        @Override
        public void onError(Call<BalanceDetails> call, ResponseBody rawResponse, VirginError error) {
            if (!isHolderActivityAlive()) return;

            // Placeholders are drawn only when nothing was loaded before. After an earlier
            // success, the old figures stay on screen beneath the error dialog.
            if (balanceDetails == null) {
                PaymentPreferencesFragment.this.setupEmptyViews();
            }

            DialogFactory.errorDialogFor(getActivity(), error);
        }
    };

    /**
     * Callback for setSpendingLimit. On success the whole load chain reruns, so the switch and
     * limit shown afterwards come from the server, not from what the user typed.
     */
    private final VirginCallback<Void> updateSpendingLimitCallback =
            new VirginCallback<Void>() {
                @Override
                public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
                    reloadBalanceDetails();
                }

                @Override
                public void onError(Call<Void> call, ResponseBody rawResponse, @Nullable VirginError error) {
                    // On failure nothing is redrawn, so the switch and the edit field keep the
                    // user's unsaved state until the next load.
                    DialogFactory.errorDialogFor(getActivity(), error);
                }
            };

    /**
     * Second step of the load chain. Its success is the point where setupViews runs with both the
     * balance summary and the default method in place.
     */
    private final VirginCallback<ArrayList<CustomerPaymentMethod>> customerPaymentMethodsCallback =
        new VirginCallback<ArrayList<CustomerPaymentMethod>>() {
            @Override
            public void onSuccess(Call<ArrayList<CustomerPaymentMethod>> call, ArrayList<CustomerPaymentMethod> response, Response rawResponse) {
                // A null body or a missing view ends the chain without redrawing.
                if (!isViewCreated || !isHolderActivityAlive() || response == null) return;
                // If several methods are default, the last one wins. If none is default,
                // primaryPaymentMethod keeps its previous value, unless resetData cleared it after
                // a number switch.
                for (CustomerPaymentMethod paymentMethod : response) {
                    if (paymentMethod.isDefault()) {
                        primaryPaymentMethod = paymentMethod;
                    }
                }
                // The redraw happens here rather than in the balance callback, so the card section
                // sees the default method from this response.
                PaymentPreferencesFragment.this.setupViews();
            }

            @Override
            public void onError(Call<ArrayList<CustomerPaymentMethod>> call, ResponseBody rawResponse, @NonNull VirginError error) {
                if (isViewCreated && isHolderActivityAlive()) {
                    DialogFactory.errorDialogFor(getActivity(), error);
                }
            }
        };

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    @NonNull
    protected kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, FragmentPaymentPreferencesBinding>
    getBindingInflater() {
        // Method reference to the generated binding's static inflate(LayoutInflater, ViewGroup,
        // boolean), matching the Kotlin Function3 the base class expects.
        return FragmentPaymentPreferencesBinding::inflate;
    }


    /**
     * Queries the balance summary by the account number and mobile number read from NumberStore at
     * call time; the reply goes to getBalanceDetailsCallback.
     */
    private void getBalanceDetails() {
        ApiClient.getBalanceService(getActivity())
                .getBalanceSummary(NumberStore.getSimDetails().getAccountNumber(), NumberStore.getSimDetails().getMobileNumber2().getNumber())
                .enqueue(getBalanceDetailsCallback);
    }
    /**
     * Requests payment methods of every offer category for the current number. When the number is
     * null no request is sent, so the chain stops and setupViews is not called from it.
     */
    private void getCustomerPaymentMethod() {
        String msisdn = NumberStore.getSimDetails().getMobileNumber2().getNumber();

        if (msisdn != null) {
            ApiClient.getPaymentService(getActivity())
                    .getCustomerPaymentMethods(msisdn,
                            String.valueOf(OfferCategory.ALL.getValue()))
                    .enqueue(customerPaymentMethodsCallback);
        }
    }

    private void loadData() {
        // Without a connection nothing is fetched and the number is not recorded, so the next call
        // can still detect a switch.
        if(!NetworkUtils.isConnectedToNetworkType(getActivity())) return;

        // If the currently selected number is different from the stored msisdn in NumberStore
        if (this.currentlySelectedNumber != null &&
                !this.currentlySelectedNumber.equalsIgnoreCase(NumberStore.getSimDetails().getMobileNumber2().getNumber())) {

            // Clear out data for a fresh start
            this.resetData();
            // With both fields just cleared, this draws placeholders, so the previous number's
            // data is not shown while the new one loads.
            this.setupViews();
        }

        // Recorded before the request completes, so a second call right after does not reset the
        // data again.
        this.currentlySelectedNumber = NumberStore.getSimDetails().getMobileNumber2().getNumber();

        // Fetches balance details (which includes current balance) and auto recharge details.
        this.getBalanceDetails();
    }

    /**
     * Creates the fragment without an arguments bundle; all data is fetched once it resumes.
     */
    public static PaymentPreferencesFragment newInstance() {
        PaymentPreferencesFragment fragment = new PaymentPreferencesFragment();
        return fragment;
    }

    private void populateSpendingLimitEditText(long number) {
        // The long is narrowed to int before formatting. Setting the text fires the TextWatcher,
        // which refreshes the plus and minus icons.
        String formattedNumber = FormatUtils.formatIntPadded((int) number, 1);
        getBinding().spendLimitPriceEdit.setText(formattedNumber);
    }

    /**
     * Reruns the full chain, payment methods included, so the view is redrawn after the update.
     */
    private void reloadBalanceDetails() {
        this.getBalanceDetails();
    }

    /**
     * Clears both responses so setupViews takes the placeholder path; currentlySelectedNumber is
     * left for loadData to update.
     */
    private void resetData() {
        this.balanceDetails = null;
        this.primaryPaymentMethod = null;
    }

    /**
     * Placeholder state used when no balance summary exists: dashes for the balance and the card,
     * and every spending limit control hidden.
     */
    private void setupEmptyViews() {
        this.getBinding().currentBalanceLabel.setText("--");
        this.getBinding().currentBalanceCurrencyLabel.setText("");
        this.getBinding().spendLimitSwitch.setVisibility(View.GONE);
        this.getBinding().spendLimitNoteLabel.setVisibility(View.GONE);
        this.getBinding().spendLimitDetailsLayout.setVisibility(View.GONE);
        this.getBinding().spendLimitEditLayout.setVisibility(View.GONE);
        this.getBinding().spendLimitChangeBtn.setVisibility(View.GONE);
        this.getBinding().spendLimitConfirmBtn.setVisibility(View.GONE);
        this.getBinding().spendLimitCancelBtn.setVisibility(View.GONE);

        this.getBinding().creditCardNumberLabel.setText("--");
        this.getBinding().creditCardNumberLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        this.getBinding().creditCardTypeImage.setImageResource(android.R.color.transparent);

        // The content is made visible even with no data, so a failed load still leaves a readable
        // screen.
        this.getBinding().rootScrollView.setVisibility(View.VISIBLE);
    }

    private void setupListeners() {
        // Both the card row and its change label open the payment details screen.
        this.getBinding().paymentCardLayout.setOnClickListener(v -> this.onChangeCreditCard());
        this.getBinding().changeCardLabel.setOnClickListener(v -> this.onChangeCreditCard());
        this.getBinding().walletHeaderLayout.setOnClickListener(v -> this.onWalletCardHeaderClick());
        this.getBinding().topUpNowLabel.setOnClickListener(v -> this.onRecharge());
        this.getBinding().autoTopUpLabel.setOnClickListener(v -> this.onUpdateAutoRechargeClick());

        this.getBinding().spendLimitSwitch.setOnClickListener(v -> this.onSpendingLimitSwitchClick());
        this.getBinding().spendLimitChangeBtn.setOnClickListener(v -> this.onSpendingLimitChangeClick());
        this.getBinding().spendLimitConfirmBtn.setOnClickListener(v -> this.onSpendingLimitConfirmClick());
        this.getBinding().spendLimitCancelBtn.setOnClickListener(v -> this.onSpendingLimitCancelClick());


        this.getBinding().spendLimitMinusBtn.setOnClickListener(v -> this.onSpendingLimitMinusClick());
        this.getBinding().spendLimitPlusBtn.setOnClickListener(v -> this.onSpendingLimitPlusClick());
        this.getBinding().spendLimitHelpBtn.setOnClickListener(v -> this.onSpendingLimitHelpClick());

        // Fires for typed input and also for the programmatic setText from the plus and minus
        // buttons and from setupViews, so the icons follow every change.
        this.getBinding().spendLimitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                PaymentPreferencesFragment.this.onSpendingLimitValueChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Opens the frozen account screen in block mode, passing the remaining days from NumberStore.
     */
    private void startAccountFrozenActivity() {
        Intent i = new Intent(getActivity(), AccountFrozenActivity.class);
        i.putExtra("REMAINING_DAYS_TO_TERMINATE",
                NumberStore.getBlockingDays());
        i.putExtra("IS_BLOCK_ACTION_MODE", true);
        startActivity(i);
    }

    /**
     * Shows the editor with confirm and cancel and hides the change button. Nothing is sent until
     * confirm.
     */
    private void startSpendingLimitEditing() {
        this.getBinding().spendLimitNoteLabel.setVisibility(View.GONE);
        this.getBinding().spendLimitDetailsLayout.setVisibility(View.VISIBLE);
        this.getBinding().spendLimitEditLayout.setVisibility(View.VISIBLE);

        this.getBinding().spendLimitCancelBtn.setVisibility(View.VISIBLE);
        this.getBinding().spendLimitConfirmBtn.setVisibility(View.VISIBLE);
        this.getBinding().spendLimitChangeBtn.setVisibility(View.GONE);
    }

    /**
     * Shows a waiting dialog through the callback, then sends the limit. The third argument is the
     * inverse of isEnabled, so confirming sends false and switching off sends true.
     */
    private void updateSpendingLimit(long newSpendingLimit, boolean isEnabled) {

        this.updateSpendingLimitCallback.showDialogWithTitle(getActivity(),
                R.string._updating,
                R.string._please_wait);

        ApiClient.getBalanceService(getActivity()).setSpendingLimit(
                    NumberStore.getSimDetails().getMobileNumber2().getNumber(),
                    newSpendingLimit,
                    !isEnabled)
                .enqueue(this.updateSpendingLimitCallback);
    }

    private void updateSpendingLimitButtons() {
        // Before the first load there are no bounds to compare against, so the icons stay as they
        // are.
        if (this.balanceDetails == null) return;

        // An empty or non-numeric field leaves -1, which is at or below any non-negative minimum
        // and so shows the minus icon as disabled.
        long newSpendingLimit = -1;

        try {
            newSpendingLimit = Long.parseLong(this.getBinding().spendLimitPriceEdit.getText().toString().trim());
        }
        catch (NumberFormatException e) {
        }

        long minimumSpendingLimit = this.balanceDetails.getSpendingLimitDetails().getMinimumSpendingLimit();
        long maximumSpendingLimit = BusinessConfigManager
                .getInstance()
                .getConfig()
                .getMaxSpendLimit();

        // Only the icons change; the buttons still respond, and their handlers clamp the value
        // instead. Example with minimum 50 and maximum 1000: a value of 50 disables minus, 1000
        // disables plus, and 500 enables both.
        this.getBinding().spendLimitMinusBtn.setImageResource(newSpendingLimit <= minimumSpendingLimit ? R.drawable.ic_minus_disabled : R.drawable.ic_minus);
        this.getBinding().spendLimitPlusBtn.setImageResource(newSpendingLimit >= maximumSpendingLimit ? R.drawable.ic_plus_disabled : R.drawable.ic_plus);
    }

    ///
    /// Start Event Receivers
    ///
    @Subscribe
    public void onEvent(AccountChangedEvent event) {
        // loadData compares the numbers and reloads. The event arrives only between onResume and
        // onPause, because registration happens there.
        this.loadData();
    }

    ///
    /// Event Receivers (on views)
    ///

    protected void onChangeCreditCard() {
        this.startActivity(new Intent(getActivity(), PaymentDetailsActivity.class));
    }

    /**
     * Checked in order: a frozen account first, then an expired card, and only otherwise straight
     * to recharge.
     */
    protected void onRecharge() {
        if (NumberStore.isFrozen()) {
            startAccountFrozenActivity();
        } else if (CreditCardStore.isCreditCardExpired()) {
            // The expiry screen receives the recharge activity class as its destination extra,
            // passed as a Serializable Class object.
            Intent i = new Intent(getActivity(), CreditCardExpiryActivity.class);
            i.putExtra("IS_BLOCK_ACTION_MODE", true);

            i.putExtra("intent_destination_class_key",
                    RechargeNowActivity.class);

            startActivity(i);
        } else {
            startActivity(new Intent(getActivity(), RechargeNowActivity.class));
        }
    }

    protected void onSpendingLimitSwitchClick() {

        // Without loaded limit details the click is ignored.
        if (this.balanceDetails == null || this.balanceDetails.getSpendingLimitDetails() == null) {
            return;
        }

        // A CompoundButton toggles itself before calling the click listener, so isChecked is
        // already the new state. Turning the switch on only opens the editor; turning it off asks
        // for confirmation first.
        if (this.getBinding().spendLimitSwitch.isChecked()) {
            this.startSpendingLimitEditing();
        }
        else {
            DialogFactory.showOrientedDialogWithCancel(getActivity(),
                    getString(R.string.title_disable_spend_limit),

                    getString(R.string.message_disable_spend_limit),


                    getString(R.string.btn_yes),
                    dialog -> {
                        dialog.dismiss();
                        // Disabling resends the current limit unchanged, with the enabled flag
                        // false.
                        this.updateSpendingLimit(
                                this.balanceDetails.getSpendingLimitDetails().getCurrentSpendingLimit(),
                                false);

                    },

                    // For "No" keep the spending limit switch on
                    getString(R.string.btn_no),
                    dialog -> {
                        dialog.dismiss();
                        this.getBinding().spendLimitSwitch.setChecked(true);
                    },
                    AppDialog.Orientation2.HORIZONTAL);
        }
    }

    protected void onSpendingLimitCancelClick() {
        // Cancel redraws from balanceDetails. This resets the switch to the server's enabled flag
        // and the field to the current limit, discarding the edits.
        this.setupViews();
    }
    protected void onSpendingLimitChangeClick() {
        // Opens the editor without touching the switch.
        this.startSpendingLimitEditing();
    }
    protected void onSpendingLimitConfirmClick() {

        // A field that fails to parse keeps -1, which fails the range check below unless the
        // minimum is negative, so the error dialog is shown.
        long newSpendingLimit = -1;

        try {
            newSpendingLimit = Long.parseLong(this.getBinding().spendLimitPriceEdit.getText().toString().trim());
        }
        catch (NumberFormatException e) {
        }

        long minimumSpendingLimit = this.balanceDetails.getSpendingLimitDetails().getMinimumSpendingLimit();
        long maximumSpendingLimit = BusinessConfigManager
                .getInstance()
                .getConfig()
                .getMaxSpendLimit();

        // Both bounds are inclusive. With minimum 50 and maximum 1000, values of 50 and 1000 are
        // sent, while 49 and 1001 show the error text filled with 50 and 1000.
        if (newSpendingLimit >= minimumSpendingLimit && newSpendingLimit <= maximumSpendingLimit) {
            this.updateSpendingLimit(newSpendingLimit, true);
        }
        else {

            DialogFactory.showDialogWithCallback(getActivity(), getString(R.string.label_error),
                    String.format(getString(R.string.error_invalid_spending_limit), minimumSpendingLimit, maximumSpendingLimit),
                    "DISMISS", dialog -> dialog.dismiss(), true);
        }
    }

    protected void onSpendingLimitHelpClick() {
        // Opens the help content for the spend-limit topic through the base class.
        this.startHelpCenterCorrespondingContent("spend-limit");
    }

    protected void onSpendingLimitMinusClick() {
        // An unparsable field counts as 0, so minus lands on the minimum.
        long oldValue = 0;

        try {
            oldValue = Long.parseLong(this.getBinding().spendLimitPriceEdit.getText().toString().trim());
        }
        catch (NumberFormatException e) {}

        // Make sure to round up to the nearest increment of 25,
        // in case the current value is not a multiple of 25
        long newValue = 25 * ((long) (Math.ceil(((double) (oldValue - 25)) / 25)));
        // Worked cases: 110 gives 25 times ceil(85/25)=4, so 100; 100 gives 25 times
        // ceil(75/25)=3, so 75; 0 gives -25, which is then raised to the minimum.
        long minimumSpendingLimit = this.balanceDetails.getSpendingLimitDetails().getMinimumSpendingLimit();


        this.populateSpendingLimitEditText(
                newValue < minimumSpendingLimit ? minimumSpendingLimit : newValue);
    }

    protected void onSpendingLimitPlusClick() {
        long oldValue = 0;

        try {
            oldValue = Long.parseLong(this.getBinding().spendLimitPriceEdit.getText().toString().trim());
        }
        catch (NumberFormatException e) {}

        // Adds 25 and rounds down to a multiple of 25: 110 gives 25 times floor(135/25)=5, so 125,
        // and 100 also gives 125. An unparsable field counts as 0 and yields 25. Results above the
        // configured maximum are cut down to it.
        long newValue = 25 * ((long) (Math.floor(((double) (oldValue + 25)) / 25)));
        long maximumSpendingLimit = BusinessConfigManager
                .getInstance()
                .getConfig()
                .getMaxSpendLimit();

        this.populateSpendingLimitEditText(
                newValue > maximumSpendingLimit ? maximumSpendingLimit : newValue);
    }

    protected void onSpendingLimitValueChanged() {
        // Every text change ends here, which keeps the plus and minus icons in step with the
        // field.
        this.updateSpendingLimitButtons();
    }

    protected void onUpdateAutoRechargeClick() {
        Intent i = new Intent(getActivity(), AutoRechargeActivity.class);

        // Without a loaded summary, the auto recharge screen opens with no details extra.
        if (balanceDetails != null) {
            i.putExtra("AUTO_RECHARGE_DETAILS", balanceDetails.getAutoRechargeDetails());
        }
        startActivity(i);
    }

    protected void onWalletCardHeaderClick() {
        // Needs a loaded current balance; otherwise the tap does nothing.
        if (this.balanceDetails == null || this.balanceDetails.getCurrentBalance() == null) return;

        WalletBreakdownDialogFragment fragment =
                WalletBreakdownDialogFragment.newInstance(this.balanceDetails.getCurrentBalance());

        // Shown through the child fragment manager and tagged with the dialog's class name.
        fragment.show(getChildFragmentManager(), WalletBreakdownDialogFragment.class.getSimpleName());
    }

    ///
    /// End Event Receivers
    ///

    ///
    /// Start Fragment Callbacks
    ///
    @Override
    public String getHelpLinkSlug() {
        // Help topic slug for this screen, read by the base class.
        return "balance";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Always setup views in onViewCreated

        this.setupViews();
        // Listeners are attached once per view. The setupViews call just before finds
        // balanceDetails null on a first creation and draws placeholders; if the view is
        // recreated, it redraws the data the instance still holds.
        this.setupListeners();

        // Data is loaded in onResume()
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the register call in onResume. EventBus rejects a second registration of the
        // same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered before loading, so an account change that happens during the load is also
        // handled.
        EventBus.getDefault().register(this);

        this.loadData(); // Will refresh the content
        // creditCardExpired is set by setupViews, which runs only when the asynchronous load
        // finishes. Here it therefore holds the previous load's value, and false on the first
        // resume.
        if (creditCardExpired) {
            AnalyticsTracker.trackScreen(getActivity(), "Balance_overview_with_expiry_text");
        } else {
            AnalyticsTracker.trackScreen(getActivity(), "Balance_overview");
        }
    }
    ///
    /// End Fragment Callbacks
    ///

    ///
    /// Start Views Setup Code
    ///

    protected void setupViews() {

        // All drawing depends on a loaded summary; the payment method may still be null at this
        // point.
        if (balanceDetails != null) {


            DecimalFormat leadDecimalFormat = new DecimalFormat("#.00");
            SpendingLimitDetails spendingLimitDetails = this.balanceDetails.getSpendingLimitDetails();
            leadDecimalFormat.setMaximumFractionDigits(0);
            leadDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
            leadDecimalFormat.setMaximumIntegerDigits(0);
            leadDecimalFormat.setMaximumFractionDigits(2);
            leadDecimalFormat.setMinimumFractionDigits(2);
            leadDecimalFormat.setDecimalSeparatorAlwaysShown(false);


            Balance currentBalance = this.balanceDetails.getCurrentBalance();

            // A null balance leaves the balance labels and the cashback hint untouched.
            if (currentBalance != null) {
                this.getBinding().currentBalanceLabel.setText(
                        FormatUtils.buildSizedTextNoResource(FormatUtils.formatAmount(
                                currentBalance.getRemainingBalance()),
                                1.5f));
                this.getBinding().currentBalanceCurrencyLabel.setText(R.string.label_currency_uae);
                DateTime now = new DateTime();
                DateTime upcomingRechargeExpiry = new DateTime(
                        currentBalance.getUpcomingCashbackExpiryDate());
                // Joda counts whole days and truncates. A null expiry date becomes the current
                // instant, giving 0 days, so the block below is entered.
                int daysToExpiry = Days.daysBetween(now, upcomingRechargeExpiry).getDays();

                // Beyond 30 days, the cashback container's visibility is left as it was. Within 30
                // days, the container is shown only for a positive amount.
                if (daysToExpiry <= 30) {
                    if (currentBalance.getUpcomingCashbackExpiryValue() > 0) {
                        String value = FormatUtils.formatDecimal(currentBalance.
                                getUpcomingCashbackExpiryValue());

                        if (currentBalance.getUpcomingCashbackExpiryDate() != null) {
                            // An expiry today uses the message without a date; otherwise the date
                            // is formatted with dots. With no date at all, an empty string fills
                            // the date slot.
                            if (DateUtils.isToday(currentBalance.getUpcomingCashbackExpiryDate().getTime())) {
                                this.getBinding().cashbackHintLabel.setText(this.getBinding().cashbackHintLabel.getContext().getString(R.string.s14_1_balance_WalletCard_Label_Info_Loyalty_Cashback_Today, value ));
                            } else {
                                String expiryDate = FormatUtils.formatDateDotted(currentBalance.getUpcomingCashbackExpiryDate());
                                this.getBinding().cashbackHintLabel.setText(this.getBinding().cashbackHintLabel.getContext().getString(R.string.s14_1_balance_WalletCard_Label_Info_Loyalty_Cashback, value, expiryDate));
                            }
                        } else {
                            this.getBinding().cashbackHintLabel.setText(this.getBinding().cashbackHintLabel.getContext().getString(R.string.s14_1_balance_WalletCard_Label_Info_Loyalty_Cashback, value, ""));
                        }
                        getBinding().cashbackExpiryContainer.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().cashbackExpiryContainer.setVisibility(View.GONE);
                    }
                }
            }

            CreditCardDetails creditCardDetails = this.balanceDetails.getCreditCardDetails();

            // Breaking out of noSpendingLimitBlock, or falling out of it when the limit details
            // are null, runs the no-limit view below. The full view breaks out of
            // spendingLimitBlock to skip it.
            spendingLimitBlock: {
                noSpendingLimitBlock: {
                    // A stored card allows the limit. Without one, only a default method of type
                    // GOOGLE_PAY allows it.
                    if (creditCardDetails == null || creditCardDetails.isEmpty()) {
                        if (primaryPaymentMethod == null ||
                            primaryPaymentMethod.getType() != PaymentMethodType.GOOGLE_PAY) {
                            break noSpendingLimitBlock; // Without a card or Google Pay no spending limit can be set
                        }
                    }

                    // Part One (Checkbox, section header)
                    // The following only if spending limit details exist
                    // (and only if credit card exists for type card)
                    if (spendingLimitDetails != null) {
                        this.getBinding().spendLimitSwitch.setVisibility(View.VISIBLE);
                        // The switch mirrors the server's enabled flag, which also undoes any
                        // uncommitted toggle.
                        this.getBinding().spendLimitSwitch.setChecked(spendingLimitDetails.isSpendingLimitEnabled());
                        this.getBinding().remainingInLabel.setText(getString(R.string.label_remaining_in,
                                new LocalDate(2000, this.balanceDetails.getCurrentBillingMonth(), 1).toString("MMMM", Locale.US)));

                        // Part Two (The main section containing data of GFX bar + text ||OR|| note to be shown only)
                        this.populateSpendingLimitEditText(spendingLimitDetails.getCurrentSpendingLimit());

                        // When spending is over the limit, remaining shows 0 and the bar is hidden
                        // rather than given a negative width.
                        if (spendingLimitDetails.getCurrentSpending() > spendingLimitDetails.getCurrentSpendingLimit()) {
                            this.getBinding().cardSpendLimitLayout.setVisibility(View.VISIBLE);

                            this.getBinding().spendLimitValueLabel.setText(FormatUtils.formatAmount(spendingLimitDetails.getCurrentSpendingLimit()));

                            this.getBinding().spendLimitRemainingLayout.setVisibility(View.VISIBLE);

                            this.getBinding().spendLimitRemainingLabel.setText("0");
                            this.getBinding().remainingBarView.setVisibility(View.GONE);

                        }
                        else {
                            this.getBinding().cardSpendLimitLayout.setVisibility(View.VISIBLE);
                            this.getBinding().spendLimitValueLabel.setText(FormatUtils.formatAmount(spendingLimitDetails.getCurrentSpendingLimit()));
                            this.getBinding().spendLimitRemainingLayout.setVisibility(View.VISIBLE);

                            // Example: a limit of 500 with 100 spent gives 400 remaining.
                            double remaining = spendingLimitDetails.getCurrentSpendingLimit() - spendingLimitDetails.getCurrentSpending();
                            this.getBinding().spendLimitRemainingLabel.setText(FormatUtils.formatAmount( remaining ));

                            // Copied into a final local so the posted lambda can capture it.
                            final double finalRemaining = remaining;

                            // The progress width depends on the measured width of its container
                            this.getBinding().remainingBarLayout.post(() -> {
                                // The posted runnable can run after the view is torn down, so the
                                // binding is checked again. The bar width is the container width
                                // times the remaining share: a 400 px container with 400 of 500
                                // remaining gives 320 px.
                                if (PaymentPreferencesFragment.this.isNotNullBinding() && PaymentPreferencesFragment.this.getBinding().remainingBarView != null) {
                                    PaymentPreferencesFragment.this.getBinding().remainingBarView.setLayoutParams(
                                            new FrameLayout.LayoutParams((int) (PaymentPreferencesFragment.this.getBinding().remainingBarLayout.getWidth() *
                                                    finalRemaining / spendingLimitDetails.getCurrentSpendingLimit()),
                                                    ViewGroup.LayoutParams.MATCH_PARENT));
                                    PaymentPreferencesFragment.this.getBinding().remainingBarView.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        // Enabled shows the summary with the change button. Disabled shows only
                        // the note, and every edit control stays hidden.
                        if (spendingLimitDetails.isSpendingLimitEnabled()) {

                            this.getBinding().spendLimitNoteLabel.setVisibility(View.GONE);
                            this.getBinding().spendLimitDetailsLayout.setVisibility(View.VISIBLE);
                            this.getBinding().spendLimitEditLayout.setVisibility(View.GONE);
                            this.getBinding().spendLimitChangeBtn.setVisibility(View.VISIBLE);
                            this.getBinding().spendLimitConfirmBtn.setVisibility(View.GONE);
                            this.getBinding().spendLimitCancelBtn.setVisibility(View.GONE);
                        }
                        else {

                            this.getBinding().spendLimitNoteLabel.setVisibility(View.VISIBLE);
                            this.getBinding().spendLimitNoteLabel.setText(R.string.message_spending_limit_note);

                            this.getBinding().spendLimitDetailsLayout.setVisibility(View.GONE);
                            this.getBinding().spendLimitEditLayout.setVisibility(View.GONE);
                            this.getBinding().spendLimitChangeBtn.setVisibility(View.GONE);
                            this.getBinding().spendLimitConfirmBtn.setVisibility(View.GONE);
                            this.getBinding().spendLimitCancelBtn.setVisibility(View.GONE);
                        }
                        break spendingLimitBlock;
                    }
                }

                // No card (and no Google Pay) or no spending limit details:
                // there is no spending limit available to be set
                this.getBinding().spendLimitSwitch.setVisibility(View.GONE);

                this.getBinding().spendLimitNoteLabel.setVisibility(View.VISIBLE);
                this.getBinding().spendLimitNoteLabel.setText(R.string.message_spending_limit_note_no_cc);

                this.getBinding().spendLimitDetailsLayout.setVisibility(View.GONE);
                this.getBinding().spendLimitEditLayout.setVisibility(View.GONE);
                this.getBinding().spendLimitChangeBtn.setVisibility(View.GONE);
                this.getBinding().spendLimitConfirmBtn.setVisibility(View.GONE);
                this.getBinding().spendLimitCancelBtn.setVisibility(View.GONE);
            }

            // With no default method, the card row keeps whatever it showed before. Each branch
            // below can override the switch visibility set above.
            if (this.primaryPaymentMethod != null) {

                if (this.primaryPaymentMethod.getType() == PaymentMethodType.CARD) {
                    if(creditCardDetails != null && !creditCardDetails.isEmpty()) {
                        String lastFour;
                        String cardNumber = creditCardDetails.getCardNumber();

                        // Masked to the last four characters, so 1234567812345678 becomes ****
                        // 5678. A number of four characters or fewer leaves the label unchanged.
                        if (cardNumber != null && cardNumber.length() > 4) {
                            lastFour = cardNumber.substring(cardNumber.length() - 4);
                            lastFour = "**** " + lastFour;
                            this.getBinding().creditCardNumberLabel.setText(lastFour);
                            this.getBinding().creditCardNumberLabel.setVisibility(View.VISIBLE);
                        }

                        this.getBinding().creditCardTypeImage.setVisibility(View.VISIBLE);
                        this.getBinding().creditCardTypeImage.setImageResource(creditCardDetails.getCardType().getIconResId());

                        // In case credit card is expired
                        DateTime now = new DateTime();
                        DateTime value = new DateTime(creditCardDetails.getExpiryDate());
                        // Truncated whole days from now to the card's expiry date.
                        int daysDiff = Days.daysBetween(now, value).getDays();
                        creditCardExpired = false;
                        // The assignments inside the condition set the flag. With 20 days left the
                        // result is false and the card is not expired; with 10 days it is true and
                        // not expired. With 0 or fewer, which includes an expiry less than a full
                        // day ahead, the card counts as expired and the first branch below wins.
                        boolean shouldShowExpiry = daysDiff <= 15 && ((daysDiff > 0) ? (true && !(creditCardExpired = false)) : (false || (creditCardExpired = true)));

                        if (creditCardExpired) {
                            this.getBinding().creditCardExpiryNoteLabel.setVisibility(View.VISIBLE);
                            this.getBinding().creditCardExpiryNoteLabel.setText(R.string.label_expired);
                            this.getBinding().creditCardExpiryNoteLabel.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
                            this.getBinding().creditCardNumberLabel.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
                        }
                        else if (shouldShowExpiry) {
                            this.getBinding().creditCardExpiryNoteLabel.setVisibility(View.VISIBLE);
                            // Example: with 10 days left, the expires-in text is shown with 10.
                            this.getBinding().creditCardExpiryNoteLabel.setText(String.format(getString(R.string.label_expires_in), daysDiff));
                            this.getBinding().creditCardExpiryNoteLabel.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
                            this.getBinding().creditCardNumberLabel.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.primary_text));
                        }
                        else {
                            // More than 15 days left: no expiry warning; the note shows the
                            // select-primary-method string in its current color.
                            this.getBinding().creditCardExpiryNoteLabel.setVisibility(View.VISIBLE);
                            this.getBinding().creditCardExpiryNoteLabel.setText(getString(R.string.label_select_primary_payment_methods));
                            this.getBinding().creditCardNumberLabel.setTextColor(
                                    ContextCompat.getColor(getContext(), R.color.primary_text));
                        }

                        this.getBinding().changeCardLabel.setText(R.string.btn_change);
                        // Overrides the spending block: with a card, the switch is shown exactly
                        // when limit details exist.
                        this.getBinding().spendLimitSwitch.setVisibility(spendingLimitDetails != null ? View.VISIBLE : View.GONE);

                    } else {
                        // The default method is a card but none is stored, so the label offers
                        // adding one and the card visuals are hidden.
                        this.getBinding().changeCardLabel.setText(R.string.btn_add_card);
                        this.getBinding().creditCardTypeImage.setVisibility(View.GONE);
                        this.getBinding().creditCardNumberLabel.setVisibility(View.GONE);
                    }

                } else if (this.primaryPaymentMethod.getType() == PaymentMethodType.GOOGLE_PAY) {
                    // For GOOGLE_PAY the switch is shown even if the block above hid it for
                    // missing limit details. A tap then returns early in
                    // onSpendingLimitSwitchClick.
                    this.getBinding().spendLimitSwitch.setVisibility(View.VISIBLE);
                    this.getBinding().creditCardNumberLabel.setText(getText(this.primaryPaymentMethod.getType().getTitleResId()));
                    this.getBinding().creditCardTypeImage.setImageResource(this.primaryPaymentMethod.getType().getIconRes());
                } else {
                    // Any other method type shows its own title and icon and hides the switch.
                    this.getBinding().creditCardNumberLabel.setText(getText(this.primaryPaymentMethod.getType().getTitleResId()));
                    this.getBinding().creditCardTypeImage.setImageResource(this.primaryPaymentMethod.getType().getIconRes());
                    this.getBinding().spendLimitSwitch.setVisibility(View.GONE);
                }

            }

            // Content is revealed once the data is drawn.
            this.getBinding().rootScrollView.setVisibility(View.VISIBLE);
        }
        else {
            // No summary, so placeholders are drawn.
            this.setupEmptyViews();
        }
    }

    ///
    /// End Views Setup Code
    ///
}
