/*
 * Lets the user pick a reason and cancel a SIM delivery. onCreate sets up the views and requests
 * the cancellation reasons, which populateReasons turns into radio buttons whose ids are the
 * reason keys. Checking a radio button or typing in the free-text field updates the shared
 * selectedReason and enables confirm only when it is longer than three characters. Confirm asks
 * for confirmation, then cancelWithReason sends the request, and its callback clears the stored
 * delivery id and offers to close or to chat. Closing goes home in verification mode and otherwise
 * back to choosing a delivery location.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.CancelReason;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AssetJsonLoader;
import com.dalnevan.uae.util.DeliveryUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.view.VirginDialog;

import java.util.List;
import java.util.Map;

import app.navigation2.Navigator2;

import invitation.KeyboardVisibilityListener;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryCancelActivity extends VirginBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.rg_reasons)
    protected RadioGroup rgReasons;

    @BindView(R.id.btn_cancel_delivery)
    protected Button btnConfirm;

    @BindView(R.id.et_other_reason)
    protected TextView tvOther;

    @BindView(R.id.label_header)
    protected View headerLabel;

    /**
     * When its total price is above zero, readIntentExtras puts the formatted fee into the confirm
     * button's label.
     */
    protected Price selectedFee;
    /**
     * Written by the radio handler and by the text watcher, and read when the cancellation is
     * sent.
     */
    protected CharSequence selectedReason;
    /**
     * Decides where closing the success dialog sends the user.
     */
    protected boolean verificationMode;

    /**
     * Errors are shown in a dialog. The group stays empty and no reason can be picked.
     */
    private final VirginCallback<List<CancelReason>> reasonsCallback = new VirginCallback<List<CancelReason>>() {
        @Override
        public void onSuccess(Call<List<CancelReason>> call, List<CancelReason> response, Response rawResponse) {
            if (response != null) {
                // populateReasons looks up keys 1 to n, so the map has to use those keys.
                final Map<Integer, String> reasons = AssetJsonLoader.toReasonMap(response);
                populateReasons(reasons);
            }
        }

        @Override
        public void onError(Call<List<CancelReason>> call, ResponseBody errorBody, VirginError error) {
            DialogFactory.errorDialogFor(DeliveryCancelActivity.this, error);
        }
    };

    private void populateReasons(Map<Integer, String> reasons) {
        if (reasons != null && !reasons.isEmpty()) {
            // Button ids equal the map keys, so a map with keys 1, 2 and 3 gives three buttons
            // with ids 1 to 3; onCheckedChanged uses the checked id to find the button again.
            for (int idx = 1; idx <= reasons.size(); idx++) {
                final RadioButton button = new RadioButton(this);
                final String reason = reasons.get(idx);
                button.setText(reason);
                button.setId(idx);
                rgReasons.addView(button);
            }
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        rgReasons.setOnCheckedChangeListener(this);

        // Hides the header while the keyboard is up so the free-text field stays on screen.
        KeyboardUtils.addKeyboardVisibilityListener(this, new KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean keyboardVisible) {
                headerLabel.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        final Intent intent = getIntent();
        if (null != intent) {
            selectedFee = intent.getParcelableExtra("intent_sim_cancellation_fee_key");
            verificationMode = intent.getBooleanExtra("EXTRA_ID_VERIFICATION_MODE", false);

            if (selectedFee != null && selectedFee.getTotalPrice() > 0) {
                btnConfirm.setText(getString(R.string.btn_cancel_confirm_fee_vat_formatted, selectedFee.getTotalPriceFormatted()));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the reason key that populateReasons set as the button id.
        final RadioButton button = (RadioButton) findViewById(checkedId);

        final String val = button.getText().toString();
        // Matches the button text against the localized "other" label, ignoring case; only that
        // choice reveals the free-text field and takes the reason from it.
        final boolean isOther = val.equalsIgnoreCase(getString(R.string.label_other));
        if (isOther) {
            tvOther.setVisibility(View.VISIBLE);
            selectedReason = tvOther.getText();
        } else {
            tvOther.setVisibility(View.INVISIBLE);
            // Clearing the text fires onOtherTextChanged, which sets selectedReason to the empty
            // text, so the next line must run after this one to put the radio text back.
            tvOther.setText("");
            selectedReason = button.getText();
        }

        // The reason must be longer than three characters: "Late" (4) enables confirm, "No" (2)
        // does not.
        btnConfirm.setEnabled(selectedReason != null && selectedReason.length() > 3);
    }

    @OnEditorAction
    protected boolean onOtherEditorAction(int actionId) {
        // The keyboard's send action goes through the same confirmation path, but only when
        // confirm is enabled; other actions are left to the field.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (btnConfirm.isEnabled()) {
                onConfirmCancelClicked();
            }
            return true;
        }
        return false;
    }

    @OnTextChanged
    public void onOtherTextChanged(CharSequence text) {
        // Any typed text replaces selectedReason and checks the same length rule as
        // onCheckedChanged.
        selectedReason = tvOther.getText();
        btnConfirm.setEnabled(selectedReason != null && selectedReason.length() > 3);
    }

    @OnClick
    public void onConfirmCancelClicked() {

        new VirginDialog.Builder()
            .setTitle(getString(R.string.message_are_you_sure))
            .setRightAction(new VirginDialog.ActionListener() {
                @Override
                public void onAction() {
                    if (selectedReason != null) {
                        cancelWithReason(selectedReason.toString());
                    }
                }
            })
            .create(this)
            .show();
    }

    private final VirginCallback<Void> cancelCallback = new VirginCallback<Void>() {
        @Override
        public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
            // The stored delivery id is cleared before the success dialog appears, whichever
            // button the user then picks.
            DeliveryUtils.clearDeliveryId();

            DialogFactory.showTwoButtonDialog(DeliveryCancelActivity.this,
                    R.string.label_delivery_cancel_title,
                    R.string.label_delivery_cancel_desc,
                    R.string.btn_close,
                    dialog -> onCloseDialog(dialog),
                    R.string.btn_chat_with_us,
                    dialog -> onChatClicked(dialog), false);
            dismissDialog();
        }

        private void onCloseDialog(AppDialog dialog) {
            if (verificationMode) {
                Navigator2.INSTANCE.restartHome(DeliveryCancelActivity.this, true);
            } else {
                final Intent restartInt = new Intent(DeliveryCancelActivity.this, DeliveryChooseLocationActivity.class);
                // Adds the location chooser's parent activities to the back stack, so pressing
                // back from it follows its declared parents.
                TaskStackBuilder builder = TaskStackBuilder.create(DeliveryCancelActivity.this);
                builder.addParentStack(DeliveryChooseLocationActivity.class);
                builder.addNextIntent(restartInt);
                builder.startActivities();
            }

            finish();
        }

        private void onChatClicked(AppDialog dialog) {
            Intent intent = new Intent(DeliveryCancelActivity.this, ChatRedirectActivity.class);
            // Starts chat as the root of a new, cleared task, and this screen is closed.
            intent = Intent.makeRestartActivityTask(intent.getComponent());
            startActivity(intent);
            finish();
        }

        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, @NonNull VirginError error) {
            dismissDialog();
            DialogFactory.errorDialogFor(DeliveryCancelActivity.this, error);
        }
    };

    private void cancelWithReason(String reason) {
        // Reads the account number from the flow session; it is null when there is no session or
        // the session has no params.
        String accountNumber = VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null
                ? (String) VirginApp.getFlowSession().getParams().get("account_number") : null;
        ApiClient2.createServiceN(this).cancelDelivery(accountNumber, null, reason)
                .enqueue(cancelCallback.showDialogWithTitleAndFlag(this, R.string._cancelling, R.string._please_wait, false));
    }

    private void loadCancelReasons() {
        ApiClient2.createServiceN(this).getCancellationReasons()
                .enqueue(reasonsCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

        loadCancelReasons();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // The screen name depends on the environment, and the alternate environment adds an ST or
        // OL prefix depending on the signup type.
        if (FlowManager.isDefaultEnvironment()) {
            return "10.6.1.a_Delivery_cancel_new_SIM";
        } else if (FlowManager.isAlternateEnvironment()) {
            return (AnalyticsTracker.isStSignup() ? "ST" : "OL") + "_10.6.1_Delivery_cancel";
        } else {
            return "10.6.1_Delivery_cancel";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_cancel;
    }
}
