/*
 * Shows a warning screen with the minimum age for recurring payments, taken from the app config,
 * and passes the user's choice back to the caller as a result code. Continue returns RESULT_OK and
 * change-ID returns a separate code, and both close the screen right after setting it. Only
 * payment-flow notifications count as relevant while this screen is open.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.enums.SignupFlowType;
import com.dalnevan.uae.util.AppConfig;

public class NonRecurringPaymentAgeActivity extends BaseActivity2 {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.title_under_age)
    protected TextView titleText;

    /**
     * Minimum recurring-payment age, copied from the config when the base class loads initial
     * state. The title text reads the config directly, not this field.
     */
    protected int age;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_non_recurring_payment_age;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titleText.setText(getString(R.string.label_non_recurring_age_warning_format, AppConfig.getInstance().getConfig().getMinimumRecurringPaymentAge()));
    }

    @Override
    protected void loadInitialState() {
        super.loadInitialState();
        this.age = AppConfig.getInstance().getConfig().getMinimumRecurringPaymentAge();
    }

    @OnClick()
    public void onChangeIdClicked() {
        // Result code telling the caller that the user wants to change the ID
        setResult(397);
        finish();
    }

    @OnClick
    protected void onContinueClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected boolean isNotificationRelevant(Notification notification) {
        // Returns true only when the notification and its topic are both non-null and the topic
        // type is PAYMENTS. Null input therefore gives false instead of throwing.
        return notification != null && notification.getTopic() != null && notification.getTopic().getType() == SignupFlowType.PAYMENTS;
    }
}
