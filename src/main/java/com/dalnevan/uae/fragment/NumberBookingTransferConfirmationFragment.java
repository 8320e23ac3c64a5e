/*
 * Shows a confirmation screen for moving a mobile number over from another operator, with the
 * number, an operator logo and a description; continue is enabled only while the agreement box is
 * ticked. Number and operator come from the arguments and can be replaced by sticky events, each
 * of which redraws the views. Continue asks for confirmation, then loads the user's numbers,
 * records a reserved entry from them and, in sign-up flows, reserves the transfer number,
 * cancelling an earlier temporary reservation first. Results go to the next router step or back
 * through setResults. One progress dialog spans these asynchronous calls.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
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
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.NumberStatus;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.PaymentCallbacks;

import dialog.LoadingDialog;

import events.EventDispatcher;
import events.EventHandler;

import network.ApiCall;
import network.ApiResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import http.ApiFailure;

import ui.NumberTransferDetailsEvent;
import ui.NumberTransferOperatorEvent;

public class NumberBookingTransferConfirmationFragment extends BasicResultFragment implements PaymentCallbacks {
    /**
     * These are the argument keys. onFirstLaunch reads them through identical literal strings, so
     * renaming a key here needs the matching change there.
     */
    private static final String ARG_NUMBER_TRANSFER_DETAILS = "ARG_NUMBER_TRANSFER_DETAILS";
    private static final String ARG_NUMBER_TRANSFER_OPERATOR = "ARG_NUMBER_TRANSFER_OPERATOR";
    @BindView(R.id.container_agree) protected View agreementContainer;
    @BindView(R.id.layout_attention_body) protected View attentionBody;
    @BindView(R.id.label_attention) protected TextView attentionLabel;
    @BindView(R.id.btn_continue) protected Button continueButton;
    /**
     * fragmentResumed and fragmentSelected, together with signUpFlow, gate the analytics screen
     * name; the lifecycle and selection callbacks flip them.
     */
    private boolean fragmentResumed;
    private boolean fragmentSelected;
    @BindView(R.id.label_number) protected TextView labelNumber;
    protected NumberDetails numberTransferDetails;
    /**
     * The operator code 1 or 2 picks a logo and description in setupViews. Any other value,
     * including the default 0, leaves those views as laid out.
     */
    protected int numberTransferOperator;
    @BindView(R.id.img_operator) protected ImageView operatorImage;
    /**
     * Set in onAttach: true when the host is one of the two router activities.
     */
    protected boolean signUpFlow;
    protected NumberDetails temporaryNumberDetails;
    @BindView(R.id.check_agree) protected CheckBox transferAgreement;
    @BindView(R.id.label_transfer_from) protected TextView transferFrom;
    /**
     * Created lazily by showProgressDialog and reused while set; dismissProgressDialog clears it,
     * so the next show builds a fresh one.
     */
    private LoadingDialog progressDialog = null;
    /**
     * Each callback checks that the view exists and the host activity is alive before touching the
     * UI, since responses can arrive after the screen is gone. If either check fails, the response
     * is dropped and the progress dialog is left as it is.
     */
    ApiCallback<Void> cancelTemporaryReservationCallback = new ApiCallback<Void>() {

        @Override
        public void onFailure(ApiCall<Void> apiCall, ApiFailure apiFailure, VirginError virginError) {
            if (isViewCreated() && isHolderActivityAlive()) {
                dismissProgressDialog();
                DialogUtils.showErrorDialog(getActivity(), virginError);
            }
        }

        @Override
        public void onSuccess(ApiCall<Void> apiCall, Void response, ApiResponse rawResponse) {

            if (isViewCreated() && isHolderActivityAlive()) {
                // Clearing the stored reservation first keeps the following reserveNumber call
                // from cancelling again: with no reserved number it takes the reserve branch.
                NumberUtils.setReservedNumber(null);
                reserveNumber();
            }
        }
    };
    private ApiCallback<NumberDetails> reserveNumberCallback = new ApiCallback<NumberDetails>() {

        @Override
        public void onFailure(ApiCall<NumberDetails> apiCall, ApiFailure apiFailure, VirginError virginError) {
            if ((isViewCreated()) && isHolderActivityAlive()) {
                dismissProgressDialog();
                DialogUtils.showErrorDialog(getActivity(), virginError);
            }
        }

        @Override
        public void onSuccess(ApiCall<NumberDetails> apiCall, NumberDetails numberDetails, ApiResponse apiResponse) {
            if ((isViewCreated()) && isHolderActivityAlive()) {
                // Both analytics events carry the same parameters and are logged only in sign-up
                // or pending sign-up.
                if (SessionUtils.isSignUpFlow() || SessionUtils.isPendingSignUp()) {
                    AnalyticsTracker.logEvent2("signup_num_confirmed", new AnalyticsParam("item_name", "Number"), new AnalyticsParam("item_variant", "Custom"),
                            new AnalyticsParam("item_category", "MNP"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                    AnalyticsTracker.logEvent2("signup_num_MNP_confirmed", new AnalyticsParam("item_name", "Number"), new AnalyticsParam("item_variant", "Custom"),
                            new AnalyticsParam("item_category", "MNP"), new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
                }
                dismissProgressDialog();

                // The new reservation replaces the stored one; for a logged-in user in sign-up it
                // is also saved as the sign-up number.
                NumberUtils.setReservedNumber(numberDetails);
                if (SessionManager.isLoggedIn() && SessionUtils.isSignUpFlow()) {
                    NumberUtils.saveSignUpNumber(numberDetails);
                }
                returnToActivity(numberDetails);
            }
        }
    };
    ApiCallback<MyNumbers> getMyNumbersCallback = new ApiCallback<MyNumbers>() {

        @Override
        public void onFailure(ApiCall<MyNumbers> apiCall, ApiFailure apiFailure, VirginError virginError) {
            if ((isViewCreated()) && isHolderActivityAlive()) {
                dismissProgressDialog();
                DialogUtils.showErrorDialog(getActivity(), virginError);
            }
        }

        @Override
        public void onSuccess(ApiCall<MyNumbers> apiCall, MyNumbers myNumbers, ApiResponse apiResponse) {
            if (isViewCreated() && isHolderActivityAlive()) {
                // Picks the first number that is initially reserved or, during sign-up, an
                // activated number that has a transferring mobile number. If none matches, the
                // stored reserved number stays unchanged.
                for (NumberDetails details : myNumbers.getNumbers()) {
                    if (details.isInitialReserved() || (SessionUtils.isSignUpFlow() && details.getTransferringMobileNumber() != null && details.getStatus() == NumberStatus.ACTIVATED)) {
                        NumberUtils.setReservedNumber(details);
                        break;
                    }
                }

                // In sign-up flows the dialog stays up through the reservation. Otherwise the
                // loaded numbers only refresh the stored reservation, and the screen returns the
                // transfer details it was given.
                if(SessionUtils.isSignUpFlow() || SessionUtils.isPendingSignUp()) {
                    reserveNumber();
                }
                else {
                    dismissProgressDialog();
                    returnToActivity(numberTransferDetails);
                }
            }
        }
    };

    private void confirmTheTransfer() {
        // Only the dialog's positive action starts the transfer.
        new VirginDialog.VirginDialogBuilder()
                .setMessage(getString(R.string.message_are_you_sure))
                .setPositiveListener(new VirginDialog.VirginDialogListener() {
                    @Override
                    public void onConfirm() {
                        continueTheTransfer();
                    }
                }).build(getActivity()).show();
    }

    private void getMyNumbers() {
        showProgressDialog();
        // The dialog is shown before the request; getMyNumbersCallback or the reserve chain it
        // starts dismisses it.
        ApiClient.getService(getActivity()).getMyNumbers().enqueue(getMyNumbersCallback);
    }

    public static NumberBookingTransferConfirmationFragment newInstance(NumberDetails numberDetails, int operator) {
        NumberBookingTransferConfirmationFragment fragment = new NumberBookingTransferConfirmationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_NUMBER_TRANSFER_DETAILS, numberDetails);
        arguments.putInt(ARG_NUMBER_TRANSFER_OPERATOR, operator);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void reserveNumber() {

        String promoCode = null;
        if(VirginApp.getInstance() != null) {
            // The account number from the user data is sent as the promo code argument; without an
            // app instance it stays null.
            promoCode = (String) VirginApp.getInstance().getUserData().get("account_number");
        }

        // An existing temporary reservation is cancelled first; its callback reserves again
        if(NumberUtils.getReservedNumber() != null && NumberUtils.getReservedNumber().getTransferringMobileNumber() != null) {
            // The cancel is sent for the stored reservation's number, not for
            // numberTransferDetails.
            cancelTemporaryReservation(NumberUtils.getReservedNumber().getMobileNumber().getShortNumberWithoutSpacing(), promoCode);
        }
        else {

            // Uses the reservation service rather than the main service, sending the transfer
            // number without spaces together with the chosen operator code.
            ApiClient.getReservationService(getActivity())
                    .reserveNumber(numberTransferDetails.getMobileNumber().getShortNumberWithoutSpacing(), numberTransferOperator, promoCode)
                    .enqueue(reserveNumberCallback);
        }
    }

    private void returnToActivity(NumberDetails numberDetails) {
        // Router hosts move to their next step with the details under EXTRA_NUMBER_DETAILS; any
        // other host gets a result bundle that also sets the signature switch flag.
        if (getActivity() instanceof RouterStepActivity ||
                getActivity() instanceof RouterMultiStepActivity) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("EXTRA_NUMBER_DETAILS", numberDetails);
            VirginApp.getInstance().goToNextStep(getActivity(), hashMap);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_NUMBER_DETAILS", numberDetails);
            bundle.putBoolean("DATA_SWITCH_TO_NUMBER_TRANSFER_SIGNATURE", true);
            setResults(this, bundle);
        }
    }

    public void dismissProgressDialog() {
        // Reads a local copy so that the null check and isShowing see the same dialog. A failed
        // dismiss is only logged, and the field is cleared either way.
        Dialog progressDialog = this.progressDialog;
        if (null != progressDialog) {
            try {
                if (progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception exception) {
                Logger.log(exception.getMessage());
            }
            this.progressDialog = null;
        }
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // A name is returned only while the page is both selected and resumed in a router host;
        // the prefix depends on whether the store flow is active.
        if (this.fragmentSelected && this.fragmentResumed && this.signUpFlow) {
            return AnalyticsTracker.isStoreFlow() ? "ST_21.2.a_MNP_confirm" : "OL_21.2.a_MNP_confirm";
        } else {
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.signUpFlow = context instanceof RouterMultiStepActivity || context instanceof RouterStepActivity;
    }

    public void onDeselected() {
        this.fragmentSelected = false;
        // Leaving the page unticks the agreement, so the user must agree again on return, and
        // adjustViewState disables continue.
        if (this.transferAgreement != null && this.transferAgreement.isChecked()) {
            this.transferAgreement.setChecked(false);
            this.adjustViewState();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.fragmentSelected = false;
        // Pairs with the registration in onViewCreated, so events arrive only while the views
        // exist.
        EventDispatcher.getDefault().unregister(this);
    }

    @EventHandler(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(NumberTransferDetailsEvent event) {
        // Because the event is sticky, one posted before registration is still delivered on the
        // main thread once onViewCreated registers, and it overrides the argument value.
        this.numberTransferDetails = event.getNumberDetails();
        this.setupViews();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        // Reads the same keys that newInstance always sets; the operator falls back to 0 when the
        // key is absent.
        this.numberTransferDetails = (NumberDetails) this.getArguments().getParcelable("ARG_NUMBER_TRANSFER_DETAILS");
        this.numberTransferOperator = this.getArguments().getInt("ARG_NUMBER_TRANSFER_OPERATOR", 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.fragmentResumed = false;
        // Same reset as in onDeselected, so a paused screen never resumes with continue already
        // enabled.
        if (this.transferAgreement != null && this.transferAgreement.isChecked()) {
            this.transferAgreement.setChecked(false);
            this.adjustViewState();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.fragmentResumed = true;
        this.invokeAnalyticsScreenUpdate();
    }

    @Override
    public void onSelected() {
        // Only the change to selected triggers an analytics update, so repeated onSelected calls
        // report once.
        if (!this.fragmentSelected) {
            this.fragmentSelected = true;
            this.invokeAnalyticsScreenUpdate();
        }

        if (this.isHolderActivityAlive() && this.isViewCreated()) {
            ;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before registering, so sticky events delivered at registration redraw
        // them with the new values.
        this.setupViews();
        EventDispatcher.getDefault().register(this);
    }

    protected void setupViews() {
        if (this.numberTransferDetails != null) {
            // The number label keeps its layout text while the details are null.
            this.labelNumber.setText(this.numberTransferDetails.getMobileNumber().getNumberForDisplay());
        }

        // Example: operator 2 shows the second logo and puts that operator's name into the
        // description; operator 0 skips both branches.
        if (this.numberTransferOperator == 1) {
            this.operatorImage.setImageResource(R.drawable.img_operator_du_default);
            this.transferFrom.setText(this.getString(R.string.s21_2_Number_MNPConfirm_Label_Desc2, new Object[]{this.getString(R.string.label_operator_du)}));
        } else if (this.numberTransferOperator == 2) {
            this.operatorImage.setImageResource(R.drawable.img_operator_etisalat_default);
            this.transferFrom.setText(this.getString(R.string.s21_2_Number_MNPConfirm_Label_Desc2, new Object[]{this.getString(R.string.label_operator_etisalat)}));
        }

        // mutate() gives each view its own drawable state, so the tint does not reach other views
        // that share the background resource. MULTIPLY scales the drawable's colours by the given
        // colour.
        this.attentionLabel.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.warning_red), PorterDuff.Mode.MULTIPLY);
        this.attentionBody.getBackground().mutate().setColorFilter(ContextCompat.getColor(this.getActivity(), R.color.LIGHT_BLACK), PorterDuff.Mode.MULTIPLY);
        this.adjustViewState();
    }

    public void showProgressDialog() {
        if (!isHolderActivityAlive()) return;

        try {
            if (progressDialog != null) {
                progressDialog.show();
            } else {
                // The first call creates the dialog with the reserving message, and later calls
                // re-show the kept instance. Errors are logged, not thrown.
                progressDialog = DialogUtils.showProgressDialog(getActivity(), getString(R.string._reserving));
            }
        } catch (Exception exception) {
            Logger.logException(exception);
        }

    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking_transfer_confirmation;
    }

    @Override
    public String getHelpLinkSlug() {
        return "mnp-number";
    }

    @Override
    protected int getTitleResId() {
        return R.string.s21_2_Number_MNPConfirm_Label_Title;
    }

    public boolean isSelected() {
        return this.fragmentSelected;
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return true;
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @EventHandler(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(NumberTransferOperatorEvent event) {
        numberTransferOperator = event.getOperator();
        this.setupViews();
    }

    @OnClick
    protected void onContinueButtonClick() {
        this.confirmTheTransfer();
    }

    @OnClick
    protected void onTransferAgreementLabelClick() {
        // setChecked fires the checkbox listener, so onChecked and adjustViewState run just as for
        // a direct tap.
        this.transferAgreement.setChecked(!this.transferAgreement.isChecked());
    }

    @OnCheckedChanged
    protected void onChecked(boolean isChecked) {
        this.adjustViewState();
    }

    private void adjustViewState() {
        // Continue is enabled exactly while the agreement box is ticked.
        this.continueButton.setEnabled(this.transferAgreement.isChecked());
    }

    private void continueTheTransfer() {
        getMyNumbers();
    }

    protected void cancelTemporaryReservation(String number, String promoCode) {
        // On success its callback clears the stored reservation and calls reserveNumber again.
        ApiClient.getService(getActivity()).cancelTemporaryReservation(number, promoCode).enqueue(cancelTemporaryReservationCallback);
    }

}
