/*
 * Runs the lost-SIM screen. It sets its texts from the signed-in user's ID type, ID expiry date
 * and ID status. After the user confirms, it sends a SIM deactivation request, or a SIM
 * replacement request through performTransaction, and then opens the next screen. numberDetails
 * and the two block flags come from intent extras in readIntentExtras. configureViews computes the
 * ID state, and performPostTransactionAction reads that state again to choose where to go. The
 * confirm button follows the checkbox, and a click must pass a confirmation dialog before the
 * block request is enqueued.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.AccountStatus2;
import com.dalnevan.uae.model.enums.IdType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.DateTimeUtils;
import com.dalnevan.uae.util.HtmlUtils;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.view.VirginDialog;

import java.util.Date;

import androidx.annotation.NonNull;

import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.ReplaceSIMResponse;
import com.dalnevan.uae.util.DialogUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class ReplaceSIMActivity extends TransactionActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.btn_confirm)
    protected Button confirmButton;
    @BindView(R.id.titleLabel)
    protected TextView titleLabel;
    @BindView(R.id.bodyLabel)
    protected TextView bodyLabel;
    @BindView(R.id.check_deactivate)
    protected TextView deactivateCheckbox;
    /**
     * Set in configureViews and read again after a successful request, so both decisions use the
     * same snapshot of the profile.
     */
    protected boolean isIdExpired;
    protected boolean isGraceOrSuspended;
    protected IdType idType;
    /**
     * Comes from the EXTRA_BLOCK_SIM extra and defaults to false; when true, success always leads
     * to the deactivation confirmation screen, whatever the ID state.
     */
    protected boolean blockSimRequested;
    /**
     * Not used for any decision here; it is only passed on unchanged to the deactivation
     * confirmation screen.
     */
    protected boolean blockAndGetNew;
    protected NumberDetails numberDetails;

    // Both requests end the same way: the outcome goes to onTransactionResult and, on success, the
    // screen moves on; errors are shown.
    protected final VirginCallback<PayForServices> blockCallback = new VirginCallback<PayForServices>() {
        @Override
        public void onSuccess(Call<PayForServices> call, PayForServices data, Response response) {
            // onTransactionResult is an empty override in this class, so the visible effect of a
            // success is the navigation that follows.
            onTransactionResult(true);
            performPostTransactionAction();
        }

        @Override
        public void onError(Call<PayForServices> call, ResponseBody errorBody, @NonNull VirginError error) {
            onTransactionResult(false);
            // On failure the screen stays open with the error dialog, and the flags keep their
            // values so the user can try again.
            DialogUtils.showErrorDialog(ReplaceSIMActivity.this, error);
        }
    };

    /**
     * Used by sendReplacementRequest for the replacement call; the next screen is chosen by
     * performPostTransactionAction just as for a block.
     */
    protected final VirginCallback<ReplaceSIMResponse> replacementCallback = new VirginCallback<ReplaceSIMResponse>() {
        @Override
        public void onSuccess(Call<ReplaceSIMResponse> call, ReplaceSIMResponse data, Response response) {
            onTransactionResult(true);
            performPostTransactionAction();
        }

        @Override
        public void onError(Call<ReplaceSIMResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
            onTransactionResult(false);
            DialogUtils.showErrorDialog(ReplaceSIMActivity.this, error);
        }
    };

    /**
     * Only the right action is wired, and it leads through confirmDeactivation to
     * sendDefaultRequest, so a confirmed dialog sends the deactivation call.
     */
    private void showConfirmDialog(final MobileNumber mobileNumber, final View view) {

        final VirginDialog.Builder builder = new VirginDialog.Builder();
        builder.setTitle(getString(R.string.message_are_you_sure)).setRightAction(() -> {

            confirmDeactivation();

        }).create(this).show();
    }

    private void confirmDeactivation() {
        sendDefaultRequest();
    }

    /**
     * Reads the profile several times through UserSession, so a profile that changes between reads
     * could mix values; the three fields it sets decide both the texts and the later navigation.
     */
    private void configureViews() {
        idType = UserSession.getUserProfile().getIdType();
        final Date expiryDate = UserSession.getUserProfile().getIdExpiryDate();
        final Date current = DateTimeUtils.getInstance().getDateTime().toDate();
        // Expired means the current time is strictly after the expiry date; at exactly the expiry
        // instant the ID still counts as valid.
        isIdExpired = current.after(expiryDate);
        isGraceOrSuspended = UserSession.getUserProfile().getIdStatus() == AccountStatus2.GRACE_PERIOD ||
                UserSession.getUserProfile().getIdStatus() == AccountStatus2.SUSPENDED;
        // The deactivation title, body, checkbox and button texts are set only when the ID is
        // neither in grace period nor suspended; otherwise the layout's own texts stay.
        if (!isGraceOrSuspended) {
            getSupportActionBar().setTitle(getString(R.string.s2_2_5_LostSIM_Deactivation_NavBar_Title));
            HtmlUtils.setHtmlText(this, getString(R.string.s2_2_5_LostSIM_Deactivation_Label_Title), titleLabel);
            HtmlUtils.setHtmlText(this, getString(R.string.s2_2_5_LostSIM_Deactivation_Label_Body), bodyLabel);
            deactivateCheckbox.setText(R.string.s2_2_5_LostSIM_Deactivation_Checkbox_Confirm);
            confirmButton.setText(R.string.s2_2_5_LostSIM_Deactivation_Button_Block);
        }
        // This runs after the HTML title above, so it replaces it: for GCC_ID in every case, and
        // for EID only when the ID is both expired and in grace or suspended. Other ID types keep
        // the earlier title.
        switch (idType) {
            case GCC_ID:
                titleLabel.setText(R.string.s2_2_5_3_LostSIM_BlockSIM_Label_Title);
                break;
            case EID:
                if (isGraceOrSuspended && isIdExpired) {
                    titleLabel.setText(R.string.s2_2_5_3_LostSIM_BlockSIM_Label_Title);
                }
                break;
        }

    }

    protected void sendBlockRequest(final String shortNumber) {
        // The progress dialog is attached to the same callback object that later receives the
        // response.
        blockCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait);
        ApiClient.getSimReplacementService(this).deactivateSim(shortNumber).enqueue(blockCallback);
    }

    protected void sendReplacementRequest(final String shortNumber, final String reason) {
        replacementCallback.showDialogWithTitle(this, R.string._sending_request, R.string._please_wait);
        // Unlike the block call, the replacement call also sends the reason given to
        // performTransaction.
        ApiClient.getSimReplacementService(this).replaceSim(shortNumber, reason).enqueue(replacementCallback);
    }

    @Override
    public String getScreenName() {
        return "lost-sim";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_replace_sim;
    }

    /**
     * Needs numberDetails to have been read from the intent; the analytics event is logged before
     * the dialog, so cancelled confirmations are counted too.
     */
    @OnClick(R.id.btn_confirm)
    protected void onConfirmClick(final View view) {

        AnalyticsTracker.logEvent2("Lost_SIM_order");
        showConfirmDialog(numberDetails.getMobileNumber(), view);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStatusBarColorRes(R.color.VIRGIN_RED);
        // The toolbar must be the action bar before configureViews runs, because configureViews
        // calls getSupportActionBar().setTitle for accounts that are not in grace or suspended.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
        configureViews();
    }

    /**
     * Keeps the confirm button enabled exactly while the box is ticked.
     */
    @OnCheckedChanged(R.id.check_deactivate)
    protected void onDeactivateChecked(final CheckBox views) {
        confirmButton.setEnabled(views.isChecked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen("Lost_SIM_information");
    }

    @Override
    protected void onTransactionResult(final boolean success) {
    }

    /**
     * Block requests go to the deactivation confirmation screen. Otherwise && binds tighter than
     * ||, so GCC_ID, or an expired ID in grace or suspended, goes to the store locator. Example:
     * an EID that is valid but suspended fails both tests and opens GetYourSimNowActivity with
     * EXTRA_LOST_SIM set.
     */
    @Override
    protected void performPostTransactionAction() {
        Intent intent;
        if (blockSimRequested) {
            intent = new Intent(ReplaceSIMActivity.this, ActivityDeactivateSIMConfirmation.class);
            intent.putExtra("EXTRA_BLOCK_SIM_AND_GET_NEW_ONE", blockAndGetNew);
        } else {
            if (isIdExpired && isGraceOrSuspended || idType == IdType.GCC_ID) {
                intent = new Intent(this, StoreLocatorActivity.class);
            } else {
                intent = new Intent(this, GetYourSimNowActivity.class);
                intent.putExtra(GetYourSimNowActivity.EXTRA_LOST_SIM, true);
            }
        }
        // finish is called before startActivity, so this screen is not left behind on the back
        // stack.
        finish();
        startActivity(intent);
    }

    @Override
    protected void performTransaction(final String reason, final boolean isId) {
        // The spacing is removed from the short number before it is sent, the same as in
        // sendDefaultRequest.
        sendReplacementRequest(numberDetails.getMobileNumber().getShortNumberWithoutSpacing(), reason);
    }

    @Override
    protected void readIntentExtras() {
        // Without the number details the screen cannot send any request, so it shows a toast and
        // closes; the early return leaves both block flags false.
        if (!getIntent().hasExtra("EXTRA_NUMBER_DETAILS")) {
            Toast.makeText(this, "Please pass in the EXTRA_NUMBER_DETAILS data", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        numberDetails = getIntent().getParcelableExtra("EXTRA_NUMBER_DETAILS");
        blockSimRequested = getIntent().getBooleanExtra("EXTRA_BLOCK_SIM", false);
        blockAndGetNew = getIntent().getBooleanExtra("EXTRA_BLOCK_SIM_AND_GET_NEW_ONE", false);
    }

    @Override
    protected void sendDefaultRequest() {
        // This is the request behind the confirmation dialog: a deactivation of the current
        // number's SIM.
        sendBlockRequest(numberDetails.getMobileNumber().getShortNumberWithoutSpacing());
    }
}
