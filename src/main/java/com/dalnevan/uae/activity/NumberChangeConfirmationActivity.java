/*
 * Shows the final confirmation screen for changing a mobile number and then runs the change on the
 * server. The old and new number details and an operator id come from the intent, and
 * loadChangeFees fetches the fee that refreshViews displays. Confirming the done button follows
 * one of two request chains: operator 0 reserves the new number and then changes it, while any
 * other operator sends a ported-number change. Both chains then reload the user's numbers and call
 * navigateNext. The callbacks share the progressDialog, changeFees and number fields, and each
 * step starts the next from its success handler.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.ChangeNumberFees;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

public class NumberChangeConfirmationActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

    @Nullable
    @BindView(R.id.img_operator) protected ImageView operatorImage;
    @BindView(R.id.label_old_number) protected TextView labelOldNumber;
    @BindView(R.id.label_new_number) protected TextView labelNewNumber;
    @BindView(R.id.label_account) protected TextView labelAccount;
    @BindView(R.id.label_fees_title) protected TextView labelFeesTitle;
    @BindView(R.id.label_fees) protected TextView labelFees;
    @BindView(R.id.label_payment_title) protected TextView labelPaymentTitle;
    @BindView(R.id.label_payment) protected TextView labelPayment;
    @Nullable @BindView(R.id.check_deactivate_old_number) protected CheckBox deactivateOldNumber;
    @BindView(R.id.btn_done) protected Button doneButton;

    /**
     * Profile and card are read from session stores in onCreate; the number details and operatorId
     * come from intent extras in readIntentExtras.
     */
    protected UserProfile userProfile;
    protected NumberDetails oldNumberDetails;
    protected NumberDetails newNumberDetails;
    protected ChangeNumberFees changeFees;
    /**
     * Value of the EXTRA_NEW_NUMBER_OPERATOR extra, defaulting to 0. Zero selects the
     * reserve-then-change path; any other value selects the ported-number path and a different
     * layout.
     */
    protected int operatorId;
    protected CreditCardDetails creditCard;
    /**
     * Set in getLayoutResId from the same extra as operatorId, so it is true exactly when
     * operatorId is non-zero.
     */
    protected boolean isTransfer;

    /**
     * Shared by both request chains and cleared by dismissProgress, which nulls it so later calls
     * do nothing.
     */
    protected MaterialDialog progressDialog = null;

    /**
     * Last step of the ported-number path: on success it opens the booked-number details screen,
     * then closes this one.
     */
    private final VirginCallback<IDUpdateStatusDetails> idUpdateCallback = new VirginCallback<IDUpdateStatusDetails>() {
        @Override
        public void onSuccess(Call<IDUpdateStatusDetails> call, IDUpdateStatusDetails response, retrofit2.Response raw) {
            // The reply can arrive after the user has left; starting activities from a finishing
            // or destroyed one is skipped.
            if ( !isFinishing() && !isDestroyed() ) {
                NumberDetails numberDetails = NumberDetails.createTransferringNumber(oldNumberDetails, newNumberDetails);

                Intent dashboardIntent = new Intent(NumberChangeConfirmationActivity.this, BookedNumberDetailsActivity.class);
                dashboardIntent.putExtra("EXTRA_NUMBER_DETAILS", numberDetails);
                dashboardIntent.putExtra("EXTRA_ID_UPDATE_STATUS_DETAILS", response);
                dashboardIntent.putExtra("EXTRA_SHOW_TRANSFER_SUCCESS_POPUP", true);
                // Rebuilds the parent stack of BookedNumberDetailsActivity under the new screen,
                // so Back leads to its declared parent and not back into this flow.
                TaskStackBuilder.create(NumberChangeConfirmationActivity.this)
                        .addParentStack(BookedNumberDetailsActivity.class)
                        .addNextIntent(dashboardIntent)
                        .startActivities();
                finish();
            }
        }

        @Override public void onError(Call<IDUpdateStatusDetails> call, okhttp3.ResponseBody errorBody, @NonNull com.dalnevan.uae.api.VirginError error) {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }
    };

    /**
     * Stores the fetched fee and redraws, so the fee rows and button label appear only after this
     * reply.
     */
    VirginCallback<ChangeNumberFees> feesCallback = new VirginCallback<ChangeNumberFees>() {
        @Override
        public void onSuccess(Call<ChangeNumberFees> call, ChangeNumberFees response, Response raw) {
            changeFees = response;
            refreshViews();
        }

        @Override
        public void onError(Call<ChangeNumberFees> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(NumberChangeConfirmationActivity.this, error);
        }
    };

    /**
     * Runs after the new number has been reserved on the operator-0 path and chains straight into
     * the change request, keeping the progress dialog open.
     */
    VirginCallback<NumberDetails> transferCallback = new VirginCallback<NumberDetails>() {
        @Override
        public void onSuccess(Call<NumberDetails> call, NumberDetails response, Response raw) {
            changeNumber(oldNumberDetails.getMobileNumber().getNumber(), newNumberDetails.getMobileNumber().getNumber());
        }

        @Override
        public void onError(Call<NumberDetails> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(NumberChangeConfirmationActivity.this, error);
            dismissProgress();
        }
    };

    /**
     * Used by both change requests. On success the user's number list is refreshed before
     * navigating.
     */
    VirginCallback<Void> changeCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void response, Response raw) {
            if ( changeFees != null ) {
                changeFees.getFees();
            }
            loadMyNumbers();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            // On the operator-0 path the new number was reserved first, so it is removed again;
            // deactivateCallback then closes the progress dialog. Otherwise the dialog is closed
            // here.
            if ( operatorId == 0 ) {
                deactivateNumber(newNumberDetails.getMobileNumber());
            } else {
                dismissProgress();
            }
            DialogFactory.errorDialogFor(NumberChangeConfirmationActivity.this, error);
        }
    };

    /**
     * Saves the refreshed list when it loads, but moves on either way, so a failed reload does not
     * stop the flow after a completed change.
     */
    VirginCallback<MyNumbers> myNumbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers response, Response raw) {
            NumberStore.saveClientNumbers(response.getNumbers());
            dismissProgress();
            navigateNext();
        }

        @Override
        public void onError(Call<MyNumbers> call, ResponseBody errorBody, VirginError error) {
            dismissProgress();
            navigateNext();
        }
    };

    VirginCallback<Void> deactivateCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void response, Response raw) {
            dismissProgress();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            dismissProgress();
            DialogFactory.errorDialogFor(NumberChangeConfirmationActivity.this, error);
        }
    };

    /**
     * Enabled when the layout has no deactivate checkbox, or when that checkbox is ticked.
     */
    private void updateDoneButtonState() {
        doneButton.setEnabled(deactivateOldNumber == null || deactivateOldNumber.isChecked());
    }

    private void deactivateNumber(MobileNumber number) {
        ApiClient2.createServiceV(this).removeNumber(number.toString()).enqueue(deactivateCallback);
    }

    private void changeNumber(String oldNumber, String newNumber) {
        ApiClient2.createServiceV(this).changeNumber(oldNumber, newNumber).enqueue(changeCallback);
    }

    /**
     * Uses the W service and sends the operator id as a string, for example 2 becomes "2".
     */
    private void changeNumberWithOperator(String oldNumber, String newNumber, int operatorId) {
        progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._sending_request), getString(R.string._please_wait));
        ApiClient2.createServiceW(this).changePortedNumber(oldNumber, newNumber, String.valueOf(operatorId)).enqueue(changeCallback);
    }

    /**
     * The loading dialog here belongs to feesCallback, not to progressDialog.
     */
    private void loadChangeFees() {
        feesCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        ApiClient2.createServiceV(this).getChangeNumberFees().enqueue(feesCallback);
    }

    private void loadMyNumbers() {
        ApiClient2.createServiceV(this).getMyNumbers().enqueue(myNumbersCallback);
    }

    private void requestNumberTransfer(MobileNumber number) {
        progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._sending_request), getString(R.string._please_wait));
        ApiClient2.createServiceV(this).reserveNumberWithoutCheck(number.toString()).enqueue(transferCallback);
    }

    @Override
    protected void readIntentExtras() {
        // Both number extras are required. Without them the activity finishes and no fees are
        // requested.
        super.readIntentExtras();

        if ( !getIntent().hasExtra("EXTRA_OLD_NUMBER_DETAILS") || !getIntent().hasExtra("EXTRA_NEW_NUMBER_DETAILS") ) {
            Toast.makeText(this, "Please pass EXTRA_OLD_NUMBER_DETAILS and EXTRA_NEW_NUMBER_DETAILS", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            this.oldNumberDetails = getIntent().getParcelableExtra("EXTRA_OLD_NUMBER_DETAILS");
            this.newNumberDetails = getIntent().getParcelableExtra("EXTRA_NEW_NUMBER_DETAILS");
            this.operatorId = getIntent().getIntExtra("EXTRA_NEW_NUMBER_OPERATOR", 0);
            loadChangeFees();
        }
    }

    /**
     * Dismiss errors are ignored, and the field is always cleared, so calling this twice or with
     * no dialog is harmless.
     */
    protected void dismissProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {}
            progressDialog = null;
        }
    }

    public void requestIdUpdate() {
        idUpdateCallback.showDialogWithTitle(this, com.dalnevan.uae.R.string._loading, com.dalnevan.uae.R.string._please_wait);
        ApiClient2.createServiceP(this).getIdUpdateStatus().enqueue(idUpdateCallback);
    }


    /**
     * Dereferences oldNumberDetails, newNumberDetails and userProfile, so all three must be set
     * before this runs; it runs again whenever the fees arrive.
     */
    protected void refreshViews() {
        updateDoneButtonState();

        if ( operatorImage != null ) {
            // Ids 1 and 2 pick their own drawables; 0 or any other id leaves the image as the
            // layout set it.
            switch (operatorId) {
                case 1:
                    operatorImage.setImageResource(R.drawable.img_operator_du_default);
                    break;
                case 2:
                    operatorImage.setImageResource(R.drawable.img_operator_etisalat_default);
                    break;
                case 0:
                    break;
            }
        }

        labelOldNumber.setText(oldNumberDetails.getMobileNumber().getNumberForDisplay());
        labelNewNumber.setText(newNumberDetails.getMobileNumber().getNumberForDisplay());
        labelAccount.setText(userProfile.getEmail());
        // A null or non-positive fee counts as free: the payment rows are hidden and the button
        // gets the plain confirm label.
        if ( changeFees != null && changeFees.getFees() > 0 ) {
            labelFeesTitle.setVisibility(View.VISIBLE);
            labelFees.setVisibility(View.VISIBLE);
            labelPaymentTitle.setVisibility(View.VISIBLE);
            labelPayment.setVisibility(View.VISIBLE);
            labelFees.setText(getString(R.string.label_price, FormatUtils.formatAmount(this.changeFees.getFees())));
            // The button label depends on the path: operator 0 gets a confirm-with-fee label, and
            // other operators get a next-with-fee label.
            doneButton.setText(getString(operatorId == 0 ? R.string.btn_confirm_fees : R.string.btn_next_fees, FormatUtils.formatAmount(this.changeFees.getFees())));
        } else {
            labelPaymentTitle.setVisibility(View.GONE);
            labelPayment.setVisibility(View.GONE);
            doneButton.setText(operatorId == 0 ? R.string.btn_confirm : R.string.s3_1_2_Number_SearchOverlay_Button_Confirm);
        }

        // Shows only the last four digits. For example, "1234567812345678" has length 16, so
        // substring(12) gives "5678"; numbers of four or fewer characters show nothing.
        if ( creditCard != null && creditCard.getCardNumber() != null && creditCard.getCardNumber().length() > 4 ) {
            labelPayment.setText(getString(R.string.label_payment_card_mask4, creditCard.getCardNumber().substring(creditCard.getCardNumber().length() - 4)));
        }
    }

    /**
     * The ported path ends at the ID-update status request; the plain change opens the review
     * screen.
     */
    protected void navigateNext() {
        if ( isTransfer ) {
            requestIdUpdate();
        } else {
            openReviewScreen();
        }
    }

    protected void openReviewScreen() {
        Intent intent = new Intent(this, NumberChangeReviewActivity.class);
        intent.putExtra("EXTRA_NUMBER_DETAILS", newNumberDetails);
        startActivity(intent);
        finish();
    }

    @Optional
    @OnCheckedChanged(R.id.check_deactivate_old_number)
    protected void onChecked(boolean checked) {
        updateDoneButtonState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        this.userProfile = SessionManager.getUserProfile();
        this.creditCard = CreditCardStore.getCreditCardDetails();

        refreshViews();
    }

    @Optional
    @OnClick(R.id.label_deactivate_old_number)
    protected void onDeactivateOldNumberClick() {
        // Clicking the label toggles the checkbox, which in turn fires onChecked.
        if ( deactivateOldNumber == null ) {
            return;
        }
        deactivateOldNumber.setChecked(!deactivateOldNumber.isChecked());
    }

    @OnClick(R.id.btn_done)
    protected void onDoneClick() {
        // Nothing is sent until the user accepts the confirmation dialog's right action.
        new VirginDialog.Builder()
                .setTitle(getString(R.string.message_are_you_sure))
                .setRightAction(new VirginDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        if ( operatorId == 0 ) {
                            requestNumberTransfer(newNumberDetails.getMobileNumber());
                        } else {
                            // The ported path sends the short numbers without spaces, while the
                            // reserve path sends MobileNumber.toString().
                            changeNumberWithOperator(oldNumberDetails.getMobileNumber().getShortNumberWithoutSpacing(), newNumberDetails.getMobileNumber().getShortNumberWithoutSpacing(), operatorId);
                        }
                    }
                })
                .create(this)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ( isTransfer ) {
            AnalyticsTracker.trackScreen(this, "Change_number_confirmation_with_MNP");
        } else {
            AnalyticsTracker.trackScreen(this, "Change_number_confirmation");
        }
    }

    @Override
    protected int getLayoutResId() {
        // Reads the same extra as readIntentExtras and records isTransfer as a side effect, so
        // onResume tracking and navigateNext depend on this having run.
        if ( getIntent().getIntExtra("EXTRA_NEW_NUMBER_OPERATOR", 0) == 0 ) {
            isTransfer = false;
            return R.layout.activity_number_change_confirmation_default;
        } else {
            isTransfer = true;
            return R.layout.activity_number_change_confirmation_transfer;
        }
    }
}
