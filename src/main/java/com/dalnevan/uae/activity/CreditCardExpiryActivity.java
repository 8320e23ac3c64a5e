/*
 * Shows how close the account's stored credit card is to expiry and lets the user open payment
 * details to update it. Card details come from the launching intent if present, else from
 * CreditCardStore, else from the payment-methods API through loadCreditCardDetails, whose callback
 * saves them to the store and calls showExpiryState. showExpiryState sorts the days left into one
 * of three state codes kept in expiryState, and onResume reads that code to choose which analytics
 * screen to track. readIntentExtras sets block-action mode, requires a destination class in that
 * mode, and clears the stored card outside it.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.PaymentMethodsInfo;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SpannableTextUtils;
import com.dalnevan.uae.view.CreditCardView;

import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Days;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardExpiryActivity extends VirginBaseActivity {

    @BindView(R.id.label_expiry_note)
    protected TextView expiryNoteLabel;
    @BindView(R.id.label_expiry_title)
    protected TextView expiryTitleLabel;

    @BindView(R.id.view_credit_card)
    protected CreditCardView creditCardView;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    /**
     * Stays 0 until showExpiryState runs, and then holds one of its three codes; onResume tracks a
     * screen only for the two near-expiry and expired codes.
     */
    protected int expiryState = 0;

    protected CreditCardDetails creditCardDetails;

    /**
     * Stops loadCreditCardDetails from starting a second request while one is pending; both
     * callback paths reset it before doing anything else.
     */
    protected boolean loadingInProgress;
    /**
     * When true, an expired card shows the block-action message instead of the plain expired one,
     * and readIntentExtras requires a destination class.
     */
    protected boolean blockActionMode;
    protected Class destinationClass;

    @OnClick
    protected void onUpdatePaymentMethodClick() {
        Intent intent = new Intent(this, PaymentDetailsActivity.class);
        // Opens payment details with request code 0 so the result comes back to this activity.
        startActivityForResult(intent, 0);
    }

    private final VirginCallback<List<PaymentMethodsInfo>> expiryCallback = new VirginCallback<List<PaymentMethodsInfo>>() {
        @Override
        public void onSuccess(Call<List<PaymentMethodsInfo>> call, List<PaymentMethodsInfo> response, Response rawResponse) {
            loadingInProgress = false;
            // A null body is sent through onError with a VirginError built from 100, so the user
            // gets the same error dialog as for a failed request.
            if (response == null) {
                onError(call, null, new VirginError(100));
                AppLogger.logMessage("creditCardCallback returned NULL");
                return;
            }

            // Picks the credit card entry out of the returned list of payment methods.
            final PaymentMethodsInfo paymentMethodsInfo = PaymentMethodsInfo.getCreditCardInfo(response);
            creditCardDetails = paymentMethodsInfo.getCreditCardDetails();
            // Saving here means a later launch without the intent extra finds the details in the
            // store and skips the network call.
            CreditCardStore.saveCreditCardDetails(creditCardDetails);
            // The response may arrive after the activity has closed; views are touched only while
            // it is still alive.
            if (!isFinishing() && !isDestroyed()) {
                showExpiryState();
            }
        }

        @Override
        public void onError(Call<List<PaymentMethodsInfo>> call, ResponseBody errorBody, VirginError error) {
            loadingInProgress = false;
            if (!isFinishing() && !isDestroyed()) {
                DialogFactory.errorDialogFor(CreditCardExpiryActivity.this, error);
            }
        }
    };

    protected void loadCreditCardDetails() {
        if (loadingInProgress) {
            return;
        }

        loadingInProgress = true;
        ApiClient2.createServiceE(this).getPaymentMethods(NumberStore.getSimDetails().getAccountNumber()).enqueue(expiryCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        // The intent extra wins over the store, and a network fetch is made only when neither
        // gives details.
        if (getIntent().hasExtra("extra_credit_card_details")) {
            creditCardDetails = getIntent().getParcelableExtra("extra_credit_card_details");
        } else {
            creditCardDetails = CreditCardStore.getCreditCardDetails();
        }

        if (creditCardDetails != null) {
            showExpiryState();
        } else {
            loadCreditCardDetails();
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        blockActionMode = getIntent().getBooleanExtra("IS_BLOCK_ACTION_MODE", false);
        // Any failure reading or casting the extra leaves destinationClass null instead of
        // crashing.
        try {
            destinationClass = (Class) getIntent().getSerializableExtra("intent_destination_class_key");
        } catch (Exception e) {
            destinationClass = null;
        }

        // Block mode cannot go on without somewhere to send the user, so the screen closes at
        // once.
        if (blockActionMode && destinationClass == null) {
            Toast.makeText(this, "destination Activity Class must be provided!", Toast.LENGTH_LONG).show();
            finish();
        }

        if (!blockActionMode) {
            CreditCardStore.clear();
        }
    }

    protected void showExpiryState() {
        if (creditCardDetails != null) {
            creditCardView.bindDetails(creditCardDetails);
            // Counts whole days from now to the expiry date. For example 45 days left takes the
            // first branch and hides both labels, 10 days left shows 10 in the title, and 0 or
            // fewer, including an expiry later today, takes the expired branch.
            final int daysToExpiry = Days.daysBetween(new DateTime(), new DateTime(creditCardDetails.getExpiryDate())).getDays();
            if (daysToExpiry > 30) {
                expiryState = 8910;
                expiryTitleLabel.setVisibility(View.GONE);
                expiryNoteLabel.setVisibility(View.GONE);
            } else if (daysToExpiry > 0) {
                expiryState = 8911;
                expiryTitleLabel.setText(SpannableTextUtils.formatTextWithLocale(Locale.getDefault(), getText(R.string.label_cc_about_to_expire_multiline), Integer.valueOf(daysToExpiry)));
                expiryNoteLabel.setText(R.string.message_cc_about_to_expire);
            } else {
                expiryState = 8912;
                expiryTitleLabel.setText(R.string.label_cc_has_expired);
                expiryNoteLabel.setText(blockActionMode ? R.string.message_cc_expiry_block_action : R.string.message_cc_expired);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_close_dark, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_close) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Code 8910 and the initial 0 fall through, so a card with more than 30 days left tracks
        // no screen.
        switch (expiryState) {
            case 8912:
                AnalyticsTracker.trackScreen(this, "CC_expired_takeover");
                break;

            case 8911:
                AnalyticsTracker.trackScreen(this, "CC_going_to_expire_takeover");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_credit_card_expiry;
    }
}
