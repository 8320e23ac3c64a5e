/*
 * Shows a payment failure message chosen by an error type string, and offers up to three action
 * buttons. getLayoutResId reads the notification flag and the error type from the intent and picks
 * the toolbar style. onCreate then works out the sign-in state and calls setupErrorView. That
 * method sets the title, the message, and the text and visibility of each button for the type.
 * Every button click reaches handleButtonClick, which acts on the button's label text. The result
 * may be a result code for the caller, a new screen, or both. getScreenName maps the same type to
 * a screen name string.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.enums.FeatureType2;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.SessionManager;

import app.navigation2.Navigator2;

public class PaymentErrorHandlerActivity extends VirginBaseActivity {
    @BindView(R.id.btn_main)
    protected Button mainBtn;

    @BindView(R.id.btn_secondary)
    protected Button secondaryBtn;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.message)
    protected TextView message;

    @BindView(R.id.btn_second_additional)
    protected Button secondAdditionalBtn;

    protected boolean fromNotification;
    protected String errorType;
    protected boolean isNotSignedIn;

    /**
     * These labels are read once, when the activity is built. setupErrorView writes them onto the
     * buttons and handleButtonClick compares against them, so both must use these same fields.
     */
    private final String retryLabel = VirginApp.getInstance().getString(R.string.s14_13_Payment_FailedPayment_Button_Retry);
    private final String changeCardLabel = VirginApp.getInstance().getString(R.string.s14_13_Payment_FailedPayment_Button_ChangeCard);
    private final String addCardLabel = VirginApp.getInstance().getString(R.string.s14_13_Payment_FailedPayment_Button_AddCard);
    private final String contactUsLabel = VirginApp.getInstance().getString(R.string.s14_13_Payment_FailedPayment_Button_ContactUs);
    private final String rechargeLabel = VirginApp.getInstance().getString(R.string.s14_13_Payment_FailedPayment_Button_Recharge);

    @OnClick
    public void onMainClicked(Button view) {
        handleButtonClick(view);
    }

    private void handleButtonClick(Button view) {
        if (view == null) return;
        // Dispatch is by label text, not by button id. The same label does the same thing on any
        // of the three buttons.
        if (view.getText().equals(retryLabel)) {
            // tells the caller to retry the payment
            setResult(81230);
            finish();
        } else if (view.getText().equals(changeCardLabel)) {
            // tells the caller to change the card
            if (isNotSignedIn) setResult(36131);
            else openPaymentDetails();
            // Signed out, Change card only hands code 36131 back to the caller. Signed in, it
            // opens payment details instead. Either way this screen finishes.
            finish();
        } else if (view.getText().equals(addCardLabel)) {
            // Add card opens payment details whatever the sign-in state. Contact us and Recharge
            // below do not finish, so the user comes back to this screen.
            openPaymentDetails();
            finish();
        } else if (view.getText().equals(contactUsLabel))
            openContactUs();
        else if (view.getText().equals(rechargeLabel))
            openRecharge();
    }

    /**
     * From a notification, the up arrow and the title are hidden, and onCreateOptionsMenu adds a
     * close item in their place. For a null or unlisted type, the texts and buttons stay as the
     * layout defines them.
     */
    private void setupErrorView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!fromNotification);
            getSupportActionBar().setDisplayShowTitleEnabled(!fromNotification);
        }
        if (errorType == null) return;
        switch (errorType) {
            // Each case makes visible only the buttons it labels. For example, ERROR_TYPE_TEMP
            // shows Retry, Change card and Contact us, while ERROR_TYPE_FRAUD_CHECK shows only
            // Contact us on the main button.
            case "ERROR_TYPE_NO_CARD":
                title.setText(R.string.s14_13_Payment_FailedPaymentNoCC_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentNoCC_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(addCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_TEMP":
                title.setText(R.string.s14_13_Payment_FailedPaymentTempIssue_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentTempIssue_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(retryLabel);
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_INCORRECT_CVV":
                title.setText(R.string.s14_13_Payment_FailedPaymentCVV_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentCVV_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(retryLabel);
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            // This case reuses the no-card body text, but with its own title and a Recharge
            // button.
            case "ERROR_TYPE_NO_CARD_WALLET":
                title.setText(R.string.s14_13_Payment_FailedPaymentNoCCNoWallet_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentNoCC_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(rechargeLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_INCORRECT_DETAILS":
                title.setText(R.string.s14_13_Payment_FailedPaymentIncorrectCCData_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentIncorrectCCData_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(retryLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_FRAUD_CHECK":
                title.setText(R.string.s14_13_Payment_FailedPaymentFraud_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentFraud_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_CC_BLOCKED":
                title.setText(R.string.s14_13_Payment_FailedPaymentPinAttemptsExceeded_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentPinAttemptsExceeded_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(changeCardLabel);
                break;
            case "ERROR_TYPE_UNSUPPORTED_TYPE":
                title.setText(R.string.s14_13_Payment_FailedPaymentInvalidProvider_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentInvalidProvider_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_TRANS_DECLINED":
                title.setText(R.string.s14_13_Payment_FailedPaymentDeclined_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentDeclined_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_INSUFFICIENT_FUNDS":
                title.setText(R.string.s14_13_Payment_FailedPaymentInsufficientFunds_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentInsufficientFunds_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(retryLabel);
                secondaryBtn.setVisibility(View.VISIBLE);
                secondaryBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            // An expired card uses the generic failed-payment texts, not a message of its own.
            case "ERROR_TYPE_CARD_EXPIRED":
                title.setText(R.string.s14_13_Payment_FailedPaymentError_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentError_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(changeCardLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
            case "ERROR_TYPE_OTHER":
                title.setText(R.string.s14_13_Payment_FailedPaymentGeneralError_Label_Title);
                message.setText(R.string.s14_13_Payment_FailedPaymentGeneralError_Label_Body);
                mainBtn.setVisibility(View.VISIBLE);
                mainBtn.setText(retryLabel);
                secondAdditionalBtn.setVisibility(View.VISIBLE);
                secondAdditionalBtn.setText(contactUsLabel);
                break;
        }
    }

    /**
     * This method already finishes the activity, so callers that call finish after it end the same
     * activity twice.
     */
    private void openPaymentDetails() {
        Intent intent = new Intent(this, PaymentDetailsActivity.class);
        startActivity(intent);
        finish();
    }

    private void openContactUs() {
        Navigator2.INSTANCE.openContactUs(this, 0);
    }

    private void openRecharge() {
        Intent intent = new Intent(this, RechargeNowActivity.class);
        startActivity(intent);
    }

    @Override
    protected boolean isNotificationRelevant(Notification notification) {
        // Only payment-topic notifications count as relevant. A null notification or a null topic
        // gives false.
        return (notification != null && notification.getTopic() != null && notification.getTopic().getType() == com.dalnevan.uae.model.enums.SignupFlowType.PAYMENTS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag decides whether Change card returns a result code or opens payment details.
        isNotSignedIn = !SessionManager.shouldCountLunch();
        setupErrorView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // From a notification, only the light close menu is inflated, and the base menu is
        // skipped.
        if (fromNotification) {
            getMenuInflater().inflate(R.menu.menu_close_light, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item restarts the home screen. Any other item is left to the base class.
        if (item.getItemId() == R.id.action_close) {
            Navigator2.INSTANCE.restartHome(this, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // A null or unlisted type gives no screen name.
        if (errorType == null) return null;
        switch (errorType) {
            case "ERROR_TYPE_TEMP":
                return "14.13.10_Payment_error_details";
            case "ERROR_TYPE_INCORRECT_CVV":
                return "14.13.7_Payment_error_cvv";
            case "ERROR_TYPE_NO_CARD_WALLET":
                return "14.13.6_Payment_error_wallet";
            case "ERROR_TYPE_INCORRECT_DETAILS":
                return "14.13.9_Payment_error_details";
            case "ERROR_TYPE_FRAUD_CHECK":
                return "14.13_Payment_error_fraud";
            case "ERROR_TYPE_UNSUPPORTED_TYPE":
                return "14.13.8_Payment_error_declined";
            case "ERROR_TYPE_TRANS_DECLINED":
                return "14.13_Payment_error_declined";
            case "ERROR_TYPE_INSUFFICIENT_FUNDS":
                return "14.13_Payment_error_funds";
            case "ERROR_TYPE_CARD_EXPIRED":
                return "14.11_Payment_error_failed";
            case "ERROR_TYPE_OTHER":
                return "14.13_Payment_error_technical";
            case "ERROR_TYPE_NO_CARD":
                return "14.13.4_Payment_error_no_cc";
        }
        return null;
    }

    @Override
    protected int getLayoutResId() {
        // errorType and fromNotification are assigned only here, so setupErrorView and
        // getScreenName see them only after this method has run.
        if (getIntent() != null) {
            fromNotification = getIntent().getBooleanExtra("intent_is_notification", false);
            errorType = getIntent().getStringExtra("extra_error_type");
        }
        // With no error type the screen finishes but still returns a layout id. setupErrorView
        // then sets up the toolbar and stops before filling any text.
        if (errorType == null) {
            Toast.makeText(this, "errorTypeString 'EXTRA_ERROR_TYPE' MUST be passed to start the activity", Toast.LENGTH_LONG).show();
            AppLogger.logMessageWithTag("PaymentErrorHandlerActivity.getContentResource", "EXTRA_ERROR_TYPE 'EXTRA_ERROR_TYPE' MUST be passed to start the activity");
            finish();
        }
        // From a notification, the light-toolbar layout is used; otherwise the dark-toolbar
        // layout.
        return fromNotification ? R.layout.activity_payment_error_handler_light_toolbar :
                R.layout.activity_payment_error_handler_dark_toolbar;
    }
}
