/*
 * Shows a confirmation screen for porting a mobile number from another operator and, once the user
 * ticks the agreement and accepts a confirm dialog, reserves that ported number through the
 * backend. The transfer details and operator come from the fragment arguments on first launch, or
 * from sticky EventBus events, and setupViews redraws the labels whenever either one changes.
 * Confirming starts a callback chain: getMyNumbers loads the account's numbers, then reserveNumber
 * either reserves at once or first releases a pending transfer reservation kept in NumberStore,
 * and the release callback calls reserveNumber again. On success the reserved number is stored and
 * passed on to the flow session inside router activities, or set as the fragment result otherwise.
 */
package com.dalnevan.uae.ui.mnp;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.RouterMultiStepActivity;
import com.dalnevan.uae.activity.RouterStepActivity;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.fragment.BasicResultFragment;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.OrderState;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.SelectionCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

import events.FlowStartEvent;
import events.FlowResetEvent;

public class NumberBookingTransferConfirmationFragment extends BasicResultFragment implements SelectionCallback {
    private static final String ARG_NUMBER_TRANSFER_DETAILS = "ARG_NUMBER_TRANSFER_DETAILS";
    private static final String ARG_NUMBER_TRANSFER_OPERATOR = "ARG_NUMBER_TRANSFER_OPERATOR";
    @BindView(R.id.container_agree)
    protected View agreementContainer;
    @BindView(R.id.layout_attention_body)
    protected View attentionBody;
    @BindView(R.id.label_attention)
    protected TextView attentionLabel;
    @BindView(R.id.btn_continue)
    protected Button continueButton;
    /**
     * Set in onResume and cleared in onPause; getAnalyticsScreenName returns a name only while
     * this, fragmentSelected and signUpFlow are all true.
     */
    private boolean fragmentResumed;
    /**
     * Set by the first onSelected call and cleared by onDeselected and onDestroyView, so a
     * repeated onSelected does not log the screen twice.
     */
    private boolean fragmentSelected;
    @BindView(R.id.label_number)
    protected TextView labelNumber;
    /**
     * The number being ported: setupViews shows it, and reserveNumber sends its short form with no
     * null check, so it must be set before the user can confirm.
     */
    protected NumberDetails numberTransferDetails;
    /**
     * Operator code: 1 selects the du image and text, 2 the etisalat ones, and any other value,
     * including the default 0, leaves those views unchanged.
     */
    protected int numberTransferOperator;
    @BindView(R.id.img_operator)
    protected ImageView operatorImage;
    /**
     * True when the fragment is attached to either router activity; it gates analytics the same
     * way returnToActivity chooses between the flow session and a fragment result.
     */
    protected boolean signUpFlow;
    protected NumberDetails temporaryNumberDetails;
    @BindView(R.id.check_agree)
    protected CheckBox transferAgreement;
    @BindView(R.id.label_transfer_from)
    protected TextView transferFrom;
    /**
     * Null whenever no dialog is kept; dismissProgressDialog resets it, so the next
     * showProgressDialog builds a fresh one.
     */
    private MaterialDialog progressDialog = null;
    /**
     * On success it clears the stored temporary number before calling reserveNumber again, so the
     * second call takes the direct reserve branch instead of releasing once more and looping.
     */
    VirginCallback<Void> cancelTemporaryReservationCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError error) {
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                NumberBookingTransferConfirmationFragment.this.dismissProgressDialog();
                DialogFactory.errorDialogFor(NumberBookingTransferConfirmationFragment.this.getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<Void> call, Void voidResponse, Response response1) {
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                NumberStore.setTemporaryNumber(null);
                NumberBookingTransferConfirmationFragment.this.reserveNumber();
            }
        }
    };
    /**
     * Finishes the chain: it dismisses the progress dialog, stores the result as the temporary
     * number (and as the initial reserved number when logged in under the alternate environment),
     * then hands it to returnToActivity.
     */
    private final VirginCallback<NumberDetails> reserveNumberCallback = new VirginCallback<NumberDetails>() {
        @Override
        public void onError(Call<NumberDetails> call, ResponseBody errorBody, VirginError error) {
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                NumberBookingTransferConfirmationFragment.this.dismissProgressDialog();
                DialogFactory.errorDialogFor(NumberBookingTransferConfirmationFragment.this.getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<NumberDetails> call, NumberDetails reservedNumberDetails, Response response1) {
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                if (FlowManager.isAlternateEnvironment() || FlowManager.isDefaultEnvironment()) {
                    AnalyticsTracker.logEvent2("signup_num_confirmed", new AnalyticsParam("item_name", "Number"), new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("item_category", "MNP"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                    AnalyticsTracker.logEvent2("signup_num_MNP_confirmed", new AnalyticsParam("item_name", "Number"), new AnalyticsParam("item_variant", "Custom"), new AnalyticsParam("item_category", "MNP"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                }
                NumberBookingTransferConfirmationFragment.this.dismissProgressDialog();
                NumberStore.setTemporaryNumber(reservedNumberDetails);
                if (SessionManager.isLoggedIn() && FlowManager.isAlternateEnvironment()) {
                    NumberStore.setInitialReservedNumber(reservedNumberDetails);
                }
                NumberBookingTransferConfirmationFragment.this.returnToActivity(reservedNumberDetails);
            }
        }
    };
    /**
     * First step after the user confirms; its success handler always goes on to reserveNumber,
     * even when no matching number is found.
     */
    VirginCallback<MyNumbers> getMyNumbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onError(Call<MyNumbers> call, ResponseBody errorBody, VirginError error) {
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                NumberBookingTransferConfirmationFragment.this.dismissProgressDialog();
                DialogFactory.errorDialogFor(NumberBookingTransferConfirmationFragment.this.getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers response, Response response1) {
            // If no number matches, NumberStore keeps whatever temporary number it already held,
            // and reserveNumber acts on that value.
            if (NumberBookingTransferConfirmationFragment.this.isViewCreated() && NumberBookingTransferConfirmationFragment.this.isHolderActivityAlive()) {
                // Remember an activated number that is still being transferred, so it can be released first
                for (NumberDetails number : response.getNumbers()) {
                    if (FlowManager.isAlternateEnvironment() && number.getTransferringMobileNumber() != null && number.getStatus() == OrderState.ACTIVATED) {
                        NumberStore.setTemporaryNumber(number);
                        break;
                    }
                }
                NumberBookingTransferConfirmationFragment.this.reserveNumber();
                return;
            }
        }
    };

    @OnCheckedChanged
    protected void onChecked(boolean checked) {
        // The passed value is ignored; adjustViewState reads the checkbox itself.
        adjustViewState();
    }

    @OnClick
    protected void onContinueButtonClick() {
        confirmTheTransfer();
    }

    @OnClick
    protected void onTransferAgreementLabelClick() {
        // Toggling the box fires its change listener, so onChecked updates the continue button
        // without a direct call here.
        this.transferAgreement.setChecked(!this.transferAgreement.isChecked());
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_transfer_confirmation;
    }

    @Override
    protected int getTitleResId() {
        return R.string.s21_2_Number_MNPConfirm_Label_Title;
    }

    @Override
    public String getHelpLinkSlug() {
        return "mnp-number";
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.fragmentSelected = false;
        // Unregistering here mirrors the registration in onViewCreated, so events, which touch
        // bound views in setupViews, only arrive while those views exist.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Registered after the first setupViews; any sticky events are delivered right away and
        // redraw with their data, overriding the values read from the arguments.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowStartEvent event) {
        // Sticky delivery on the main thread means the last posted event also reaches a fragment
        // whose view is created later.
        this.numberTransferDetails = event.getNumberDetails();
        setupViews();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowResetEvent event) {
        this.numberTransferOperator = event.getOperator();
        setupViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.signUpFlow = (context instanceof RouterMultiStepActivity) || (context instanceof RouterStepActivity);
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        // Requires arguments, as set by newInstance; the operator falls back to 0 when absent.
        this.numberTransferDetails = (NumberDetails) getArguments().getParcelable("ARG_NUMBER_TRANSFER_DETAILS");
        this.numberTransferOperator = getArguments().getInt("ARG_NUMBER_TRANSFER_OPERATOR", 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.fragmentResumed = false;
        // Unticking on pause makes the user agree again after returning, and the continue button
        // is disabled at the same time.
        if (this.transferAgreement != null && this.transferAgreement.isChecked()) {
            this.transferAgreement.setChecked(false);
            adjustViewState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.fragmentResumed = true;
        invokeAnalyticsScreenUpdate();
    }

    @Override
    public void onSelected() {
        // Only the first switch to selected triggers a screen update.
        if (!this.fragmentSelected) {
            this.fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }
        if (isHolderActivityAlive() && isViewCreated()) {
        }
    }

    public void onDeselected() {
        this.fragmentSelected = false;
        if (this.transferAgreement != null && this.transferAgreement.isChecked()) {
            this.transferAgreement.setChecked(false);
            adjustViewState();
        }
    }

    public boolean isSelected() {
        return this.fragmentSelected;
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // Example: selected and resumed inside RouterStepActivity gives the ST name when
        // isStSignup is true, otherwise the OL name; missing any of the three gives null.
        if (!this.fragmentSelected || !this.fragmentResumed || !this.signUpFlow) {
            return null;
        }
        if (AnalyticsTracker.isStSignup()) {
            return "ST_21.2.a_MNP_confirm";
        }
        return "OL_21.2.a_MNP_confirm";
    }

    protected void setupViews() {
        // When no details are known yet, the number label keeps its layout text.
        if (this.numberTransferDetails != null) {
            this.labelNumber.setText(this.numberTransferDetails.getMobileNumber().getNumberForDisplay());
        }
        if (this.numberTransferOperator == 1) {
            this.operatorImage.setImageResource(R.drawable.img_operator_du_default);
            this.transferFrom.setText(getString(R.string.s21_2_Number_MNPConfirm_Label_Desc2, new Object[]{getString(R.string.label_operator_du)}));
        } else if (this.numberTransferOperator == 2) {
            this.operatorImage.setImageResource(R.drawable.img_operator_etisalat_default);
            this.transferFrom.setText(getString(R.string.s21_2_Number_MNPConfirm_Label_Desc2, new Object[]{getString(R.string.label_operator_etisalat)}));
        }
        // mutate gives each view its own drawable state, so the colour filter does not tint other
        // views that share the same background drawable.
        this.attentionLabel.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.warning_red), PorterDuff.Mode.MULTIPLY);
        this.attentionBody.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.LIGHT_BLACK), PorterDuff.Mode.MULTIPLY);
        adjustViewState();
    }

    private void adjustViewState() {
        // Continue is enabled only while the agreement box is ticked.
        this.continueButton.setEnabled(this.transferAgreement.isChecked());
    }

    private void confirmTheTransfer() {
        // Only the dialog's right action continues the transfer; closing it any other way leaves
        // the screen unchanged.
        new VirginDialog.Builder().setTitle(getString(R.string.message_are_you_sure)).setRightAction(new VirginDialog.ActionListener() {
            @Override
            public void onAction() {
                NumberBookingTransferConfirmationFragment.this.continueTheTransfer();
            }
        }).create(getActivity()).show();
    }

    private void continueTheTransfer() {
        getMyNumbers();
    }

    /**
     * Releases the given number; the outcome is handled by cancelTemporaryReservationCallback.
     */
    protected void cancelTemporaryReservation(String number, String idNumber) {
        ApiClient.createService(getActivity()).releaseNumber(number, idNumber).enqueue(this.cancelTemporaryReservationCallback);
    }

    private void getMyNumbers() {
        // The dialog shown here stays up through the release and reserve calls and is dismissed
        // only on reserve success or on any error.
        showProgressDialog();
        ApiClient.createService(getActivity()).getMyNumbers().enqueue(this.getMyNumbersCallback);
    }

    /**
     * Packs the details and operator under the same keys that onFirstLaunch reads back.
     */
    public static NumberBookingTransferConfirmationFragment newInstance(NumberDetails details, int numberOperator) {
        NumberBookingTransferConfirmationFragment fragment = new NumberBookingTransferConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_NUMBER_TRANSFER_DETAILS", details);
        args.putInt("ARG_NUMBER_TRANSFER_OPERATOR", numberOperator);
        fragment.setArguments(args);
        return fragment;
    }

    private void reserveNumber() {
        // The account number comes from the flow session parameters and stays null outside a flow
        // session.
        String idNumber = null;
        if (VirginApp.getFlowSession() != null) {
            idNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }
        // A pending transfer reservation is cancelled first; its callback then reserves again
        if (NumberStore.getTemporaryNumber() == null || NumberStore.getTemporaryNumber().getTransferringMobileNumber() == null) {
            // Example: no temporary number, or one with no transferring number, reserves directly;
            // a stored number with a transferring number is released first, its callback clears
            // the store, and this method then takes this branch.
            ApiClient.getMnpService(getActivity()).reservePortedNumber(this.numberTransferDetails.getMobileNumber().getShortNumberWithoutSpacing(), this.numberTransferOperator, idNumber).enqueue(this.reserveNumberCallback);
            return;
        }
        cancelTemporaryReservation(NumberStore.getTemporaryNumber().getMobileNumber().getShortNumberWithoutSpacing(), idNumber);
    }

    private void returnToActivity(NumberDetails number) {
        // Inside either router activity the flow session advances with a bag holding the number
        // and both MNP flags set to true; elsewhere the number is returned as a fragment result.
        if ((getActivity() instanceof RouterStepActivity) || (getActivity() instanceof RouterMultiStepActivity)) {
            HashMap<String, Object> sessionBag = new HashMap<>();
            sessionBag.put("EXTRA_NUMBER_DETAILS", number);
            sessionBag.put("is_mnp", Boolean.valueOf(true));
            sessionBag.put("is_mnp_number", Boolean.valueOf(true));
            VirginApp.getFlowSession().proceed(getActivity(), sessionBag);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_NUMBER_DETAILS", number);
        // Tells the receiver of the result to switch to the number-transfer signature step.
        bundle.putBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_SIGNATURE", true);
        setResults(this, bundle);
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    /**
     * Reuses a kept dialog if one exists; any exception while showing it is logged instead of
     * thrown.
     */
    public void showProgressDialog() {
        if (isHolderActivityAlive()) {
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.show();
                } else {
                    this.progressDialog = ProgressDialogs.showProgress(getActivity(), getString(R.string._reserving));
                }
            } catch (Exception error) {
                AppLogger.logException(error);
            }
        }
    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null) {
            try {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception error) {
                AppLogger.logError(error.getMessage());
            }
            // Cleared even when dismissing throws, so a broken dialog is never reused.
            this.progressDialog = null;
        }
    }
}
