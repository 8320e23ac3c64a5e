/*
 * Shows the confirmation screen after a data roaming pack is bought. Intent extras supply the new
 * plan, its region, an optional previous plan and the order details. populateLabels turns these
 * into the pack, region, validity note and payment split texts. It also records in
 * hasExistingRoamingPack which validity branch was taken, so onResume can report a matching screen
 * name. populateLabels dereferences newPlan, newRegion and orderDetails, so they must be set
 * before onCreate reaches it.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.AvailableRegion;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PaymentBreakdownItem;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PaymentType2;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DateFormatter;
import com.dalnevan.uae.util.SpannableTextUtils;

public class SubscriptionBuyRoamingReviewActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.label_pack)
    protected TextView packLabel;
    @BindView(R.id.label_region_name)
    protected TextView regionLabel;
    @BindView(R.id.label_activation_note)
    protected TextView activationNoteLabel;
    @BindView(R.id.container_payment)
    protected View paymentContainer;

    @BindView(R.id.label_total_paid_value)
    protected TextView totalPaidValueLabel;
    @BindView(R.id.label_from_credit_card)
    protected TextView fromCreditCardLabel;
    @BindView(R.id.label_from_credit_card_value)
    protected TextView fromCreditCardValueLabel;
    @BindView(R.id.label_from_balance)
    protected TextView fromBalanceLabel;
    @BindView(R.id.label_from_balance_value)
    protected TextView fromBalanceValueLabel;
    @BindView(R.id.btn_done)
    protected Button doneButton;

    protected OrderDetails orderDetails;
    protected AvailableRegion newRegion;
    protected PlanDetails newPlan;
    protected PlanDetails previousPlan;
    /**
     * Set to true only in the second branch of populateLabels; otherwise it stays false, and
     * onResume uses it to choose the analytics screen name.
     */
    protected boolean hasExistingRoamingPack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_subscription_buy_roaming_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(PlanType.DATA_ROAMING.getTitleResId());
            setTitle(PlanType.DATA_ROAMING.getTitleResId());
        }
        // Fills every label once; nothing in this class refreshes them later.
        populateLabels();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Only the new plan extra is checked. When it is absent, a toast is shown, the screen
        // finishes, and the method returns before any field is assigned, so all four fields stay
        // null.
        if (!getIntent().hasExtra("EXTRA_NEW_ROAMING_PLAN")) {
            Toast.makeText(this, "Please pass in the EXTRA_NEW_ROAMING_PLAN and EXTRA_NEW_PLAN_REGION data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // getParcelableExtra returns null for a missing extra. A null previousPlan sends
        // populateLabels down the no-predecessor path, provided the new plan has an expiry date.
        previousPlan = getIntent().getParcelableExtra("EXTRA_PREVIOUS_ROAMING_PLAN");
        newPlan = getIntent().getParcelableExtra("EXTRA_NEW_ROAMING_PLAN");
        newRegion = getIntent().getParcelableExtra("EXTRA_NEW_PLAN_REGION");
        orderDetails = getIntent().getParcelableExtra("EXTRA_ORDER_DETAILS");
    }

    /**
     * Builds every visible text from the fields read out of the intent, and decides between a
     * start-using note and an after-previous-pack note.
     */
    protected void populateLabels() {
        (packLabel).setText(getString(R.string.label_subscription_value, newPlan.getValueFormatted(), newPlan.getUnitFormatted()));
        (regionLabel).setText(getString(R.string.label_in_region, newRegion.getName()));

        // The first branch needs an expiry date plus one of these: no previous plan, an expired
        // previous plan, or a new plan validity of -1. For example, with previousPlan null and an
        // expiry date set, the note shows the validity count and hasExistingRoamingPack stays
        // false. With an active previous plan, or with no expiry date even when previousPlan is
        // null, control goes to the else branch.
        if (((previousPlan == null || previousPlan.isExpired() || newPlan.getValidityInt() == -1) && newPlan.getExpiryDate() != null)) {
            (activationNoteLabel).setVisibility(View.VISIBLE);
            (activationNoteLabel).setText(SpannableTextUtils.formatText(
                    getText(R.string.label_valid_for_start_using_formatted),
                    newPlan.getValidityInt()));

        } else {
            // Marks the screen as "already have one" for onResume; this is also reached when the
            // new plan has no expiry date.
            hasExistingRoamingPack = true;

            String validity = newPlan.getRoamingValidityDescription(this);
            String validityPrefix = newPlan.getRoamingValidityPrefix(this);

            // A null description hides the note entirely instead of filling the template;
            // otherwise the prefix and description both go into the template.
            if (validity == null) {
                (activationNoteLabel).setVisibility(View.GONE);
            } else {
                (activationNoteLabel).setVisibility(View.VISIBLE);
                (activationNoteLabel).setText(SpannableTextUtils.formatText(
                        getText(R.string.label_valid_for_period_after_previous_pack), validityPrefix, validity));
            }
        }

        (totalPaidValueLabel).setText(getString(R.string.label_price, newPlan.getPrice().getTotalPriceFormatted()));

        // Either breakdown item may be absent from the order. A missing one is shown as 0.0
        // formatted to two decimals rather than hidden, so a card-only order still shows a zero
        // balance line.
        PaymentBreakdownItem fromBalanceBreakdown = orderDetails.getBreakdownItemByType(PaymentType2.BALANCE);
        PaymentBreakdownItem fromCardBreakdown = orderDetails.getBreakdownItemByType(PaymentType2.CREDIT_CARD);

        (fromBalanceValueLabel).setText(getString(R.string.label_price, DateFormatter.formatDecimalTwo(fromBalanceBreakdown != null ? fromBalanceBreakdown.getAmount() : 0.0)));
        (fromCreditCardValueLabel).setText(getString(R.string.label_price, DateFormatter.formatDecimalTwo(fromCardBreakdown != null ? fromCardBreakdown.getAmount() : 0.0)));
    }

    /**
     * Closes only this screen; no result is set.
     */
    @OnClick
    protected void onDoneButtonClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // populateLabels ran in onCreate before the first onResume, so the flag is already final
        // here. Every resume tracks the screen again.
        if (hasExistingRoamingPack) {
            AnalyticsTracker.trackScreen(this, "Roaming_data_updated_already_have_one");
        } else {
            AnalyticsTracker.trackScreen(this, "Roaming_data_updated");
        }
    }
}
