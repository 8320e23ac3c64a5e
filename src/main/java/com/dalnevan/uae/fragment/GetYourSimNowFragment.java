/*
 * Shows the screen where a customer starts getting a SIM, device or broadband service delivered,
 * and routes the "deliver now" choice to location selection, store pickup or an ID popup. When the
 * view is created it starts two requests. The delivery-tracking request either jumps straight to
 * location selection or tracking, or goes on to load the customer's payment method. The product
 * request stores "current_product" in the flow session and then fills the texts. The variant (lost
 * SIM, delayed product, broadband, device-only or plain activation) comes from the fragment
 * arguments plus that stored product, so texts and navigation depend on both requests and on
 * initOperationType having run.
 */
package com.dalnevan.uae.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import alerts.ErrorPopups;

import app.logout.LogoutHandler;

import app.payment.PaymentMethodType;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.DeliveryChooseLocationActivity;
import com.dalnevan.uae.activity.DeliveryTrackingActivity;
import com.dalnevan.uae.activity.StoreLocatorActivity;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.CustomerPaymentMethodResponse;
import com.dalnevan.uae.model.DeliveryTracking;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.ProductResponse;
import com.dalnevan.uae.model.enums.AccountStatus2;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.model.enums.DeliveryType;
import com.dalnevan.uae.model.enums.SimChangeReason;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.mb.technical_support.MbTechnicalSupportActivity;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.util.FeatureFlags;
import com.dalnevan.uae.util.DateTimeUtils;
import com.dalnevan.uae.util.AnalyticsTracker;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class GetYourSimNowFragment extends BasicFragment {

    @BindView(R.id.rootLayout)
    protected View rootLayout;
    @BindView(R.id.animation_view_delivery)
    protected LottieAnimationView animationView;
    @BindView(R.id.label_comm_card)
    protected TextView commCardLabel;
    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_desc)
    protected TextView descLabel;
    @BindView(R.id.btn_activate_now)
    protected Button activateNowButton;
    @BindView(R.id.label_step_1)
    protected TextView step1Label;
    @BindView(R.id.label_step_2)
    protected TextView step2Label;
    @BindView(R.id.label_step_3)
    protected TextView step3Label;
    @BindView(R.id.label_2_gb_promotion)
    protected TextView promotion2GBLabel;
    @BindView(R.id.container_get_sim_now)
    protected View getSimNowContainer;

    protected BusinessConfig bConfig;
    /**
     * How long, in milliseconds, the hidden logout area must be held down before the sign-out
     * confirmation appears.
     */
    public static final int TOUCH_DELAY_TIME = 3000; // Milliseconds

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it only ever runs touchRunnable.
     */
    private final Handler logoutTouchHandler = new Handler();
    protected boolean lostSim;
    protected boolean isInPersonVerification;
    /**
     * Set only in setupViews for a lost SIM with an EID in grace or suspended status past the
     * configured cutoff; onDeliverNowClicked then shows the find-location popup instead of
     * ordering.
     */
    protected boolean isExpiredIDAfterCutoffDate;

    /**
     * Read from the arguments by initOperationType; stays null when no operation type was passed,
     * and then isDeviceDelivery and the device-only title are never chosen.
     */
    private SimChangeReason operationType;

    private static final String ARG_IN_PERSON_VERIFICATION = "ARG_IN_PERSON_VERIFICATION";
    private static final String ARG_LOST_SIM = "ARG_LOST_SIM";
    private static final String ARG_OPERATION_TYPE = "ARG_OPERATION_TYPE";

    /**
     * Null until getPaymentMethodCallback succeeds; only PAYMENT_ON_DELIVERY changes what the
     * deliver button does.
     */
    protected PaymentMethodType paymentMethodType;


    /**
     * Picks the reason passed to the next screens, checked in a fixed order: a lost SIM wins over
     * a delayed-delivery product, which wins over broadband, then device-only, which returns the
     * stored operationType; anything else is a plain activation. For example, lostSim true with a
     * delayed product still gives LOST_SIM.
     */
    private SimChangeReason getOperationType() {
        if (lostSim) {
            return SimChangeReason.LOST_SIM;
        }

        if (hasIPhone()) {
            return SimChangeReason.IPHONE;
        }

        if (isBroadband()) {
            return SimChangeReason.BROADBAND;
        }

        if (isDeviceDelivery()) {
            return operationType;
        }

        return SimChangeReason.ACTIVATION_SIM;
    }

    /**
     * Runs only if the hidden logout area is held for TOUCH_DELAY_TIME; confirming the dialog logs
     * the user out through LogoutHandler, and cancel passes no listener.
     */
    private final Runnable touchRunnable = () -> DialogUtils.showConfirmationDialog(getActivity(),
            getString(R.string.btn_sign_out),
            getString(R.string.message_sign_out),
            getString(R.string.btn_sign_out),
            dialog -> LogoutHandler.getInstance().logout(getActivity()),
            getString(R.string.btn_cancel), null);


    /**
     * Only records the payment type; errors are ignored, so paymentMethodType simply stays null
     * and the normal ordering path is used.
     */
    private final VirginCallback<CustomerPaymentMethodResponse> getPaymentMethodCallback = new VirginCallback<CustomerPaymentMethodResponse>() {
        @Override
        public void onSuccess(Call<CustomerPaymentMethodResponse> call, CustomerPaymentMethodResponse customerPaymentMethod, Response httpResponse) {
            paymentMethodType = customerPaymentMethod.getType();
        }

        @Override
        public void onError(Call<CustomerPaymentMethodResponse> call, ResponseBody errorBody, VirginError error) {

        }
    };

    /**
     * Finds the mobile number whose payment method is loaded. This runs only from the tracking
     * callback when no delivery is requesting or in progress.
     */
    private void getPaymentMethod() {
        String msisdn = null;

        if (VirginApp.getFlowSession() != null) {
            NumberDetails selectedNumber = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");
            // In the new-SIM flow or when not logged in, the number chosen earlier in the flow is
            // used; otherwise the logged-in session's current number.
            if (FeatureFlags.isNewSimFlow() || !FeatureFlags.isLoggedIn()) {
                msisdn = selectedNumber.getMobileNumber().getNumber();
            } else {
                NumberDetails currentNumber = SessionManager.getNumberDetails();
                msisdn = currentNumber.getMobileNumber().getNumber();
            }
        } else if (FeatureFlags.hasActiveSession()) {
            // Without a flow session, an active session falls back to the stored SIM details; if
            // neither applies, msisdn stays null and is still sent.
            msisdn = NumberStore.getSimDetails().getMobileNumber2().getNumber();
        }

        ApiClient.getPaymentApi(getActivity())
                .getPaymentMethod(msisdn)
                .enqueue(getPaymentMethodCallback.showDialog(getActivity(), R.string._checking));


    }


    /**
     * Restores the flags and operation type written by newInstance. With no arguments at all,
     * every field keeps its default, false or null.
     */
    private void initOperationType() {
        if (getArguments() == null) {
            return;
        }
        isInPersonVerification = getArguments().getBoolean(ARG_IN_PERSON_VERIFICATION, false);
        lostSim = getArguments().getBoolean(ARG_LOST_SIM, false);

        // -1 marks "not passed", because newInstance omits the key for a null operation type; the
        // id round-trips through getValue and fromId.
        int operationTypeVal = getArguments().getInt(ARG_OPERATION_TYPE, -1);
        if (operationTypeVal < 0) {
            return;
        }
        operationType = SimChangeReason.fromId(operationTypeVal);
    }

    /**
     * Arguments go into a Bundle rather than fields so they can be read back from getArguments by
     * initOperationType.
     */
    public static GetYourSimNowFragment newInstance(boolean isInPersonVerification, boolean lostSim, @Nullable SimChangeReason operationType) {
        GetYourSimNowFragment fragment = new GetYourSimNowFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IN_PERSON_VERIFICATION, isInPersonVerification);
        args.putBoolean(ARG_LOST_SIM, lostSim);
        if (operationType != null) {
            args.putInt(ARG_OPERATION_TYPE, operationType.getValue());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_get_sim_now;
    }

    /**
     * Asks for the delivery status of the account held under "account_number" in the flow session;
     * with no session the account number is null.
     */
    private void trackUserDelivery() {
        String accountNumber = null;
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
            accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }

        ApiClient.getDeliveryApi(getActivity())
                .getDeliveryTracking(accountNumber, null)
                .enqueue(deliveryTrackingCallback.showDialog(getActivity(), R.string._checking));
    }

    /**
     * Decides the first navigation. A missing body or empty status does nothing, leaving the user
     * on this screen without the payment method loaded.
     */
    private final VirginCallback<DeliveryTracking> deliveryTrackingCallback = new VirginCallback<DeliveryTracking>() {
        @Override
        public void onSuccess(Call<DeliveryTracking> call, DeliveryTracking deliveryTracking, Response httpResponse) {
            if (deliveryTracking == null || TextUtils.isEmpty(deliveryTracking.getStatus())) {
                return;
            }
            String deliveryTrackingStatus = deliveryTracking.getStatus();
            // Status strings are compared exactly, so any other value, including unknown ones,
            // falls through to loading the payment method.
            if ("Requesting".equals(deliveryTrackingStatus)) {
                // if yes, launch the Location selector activity with screen instance change location
                startChooseLocationActivity(true, false);
            } else if ("DeliveryInProgress".equals(deliveryTrackingStatus)) {
                // delivery already running: show its tracking
                startDeliveryTrackingActivity();
            } else {
                // else, then continue with normal flow, order process.
                getPaymentMethod();
            }
        }

        @Override
        public void onError(Call<DeliveryTracking> call, ResponseBody errorBody, VirginError error) {
            // do nothing
        }
    };

    /**
     * changeLocation and isPaymentOnDelivery are passed as extras, with the reason from
     * getOperationType so the next screen sees the same variant.
     */
    private void startChooseLocationActivity(boolean changeLocation, boolean isPaymentOnDelivery) {
        Intent intent = new Intent(getActivity(), DeliveryChooseLocationActivity.class);
        intent.putExtra("intent_delivery_choose_location", changeLocation);
        intent.putExtra("EXTRA_IS_PAYMENT_ON_DELIVERY", isPaymentOnDelivery);
        intent.putExtra("EXTRA_OPERATION_TYPE", getOperationType());
        startActivity(intent);
    }

    /**
     * Device-only deliveries open the home screen aimed at its "DeliveryConfirmedActivity"
     * destination; other deliveries go to the tracking screen.
     */
    private void startDeliveryTrackingActivity() {
        if (isDeviceDelivery()) {
            UDSHomeActivity.Companion.start(requireActivity(), getOperationType(), "DeliveryConfirmedActivity");
        } else {
            // makeRestartActivityTask clears the current task, so the tracking screen becomes its
            // root and back does not return here.
            final Intent intent = Intent.makeRestartActivityTask(new Intent(getActivity(),
                    DeliveryTrackingActivity.class).getComponent());
            intent.putExtra("EXTRA_OPERATION_TYPE", getOperationType());
            startActivity(intent);
        }
    }

    /**
     * Loads the account's current product; on success it is stored in the flow session, and only
     * then are the views filled, since hasIPhone reads it from there.
     */
    protected void fetchProductDetails() {
        String accountNumber = null;
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
            accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }
        ApiClient.getProductApi(getActivity()).getCurrentProductsForAccount(accountNumber)
                .enqueue(new VirginCallback<ProductResponse>() {
                    @Override
                    public void onSuccess(Call<ProductResponse> call, ProductResponse productResponse, Response httpResponse) {
                        // Returns early when isHolderActivityAlive() is false, so views and
                        // dialogs are only touched while it reports true.
                        if (!isHolderActivityAlive()) {
                            return;
                        }
                        // Without a flow session the product is not stored, so hasIPhone returns
                        // false and the delayed-product texts are not used.
                        if (VirginApp.getFlowSession() != null) {
                            VirginApp.getFlowSession().getParams().put("current_product", productResponse.getProduct());
                        }
                        setupViews();
                    }

                    @Override
                    public void onError(Call<ProductResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
                        if (!isHolderActivityAlive()) {
                            return;
                        }
                        DialogUtils.showErrorDialog(getActivity(), error);
                    }
                }.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait));
    }

    /**
     * Fills every text for the current variant. It runs only after the product request succeeds,
     * so the product-dependent branches below see the stored product.
     */
    private void setupViews() {

        // Makes the root layout visible here, once the product response has arrived.
        rootLayout.setVisibility(View.VISIBLE);

        // The reward label is always hidden for in-person verification; otherwise a config flag
        // decides.
        if (isInPersonVerification) {
            promotion2GBLabel.setVisibility(View.GONE);
        } else {
            boolean showDeliveryReward = AppConfig.getInstance().getConfig().isShowDeliveryReward();
            promotion2GBLabel.setVisibility(showDeliveryReward ? View.VISIBLE : View.GONE);
        }

        if (AppConfig.getInstance().getConfig().isShowDeliveryScreenInfoCard()) {
            commCardLabel.setVisibility(View.VISIBLE);
        } else {
            commCardLabel.setVisibility(View.GONE);
        }

        // The profile's id type is mapped by enum name, so both enums must share constant names.
        IdentityDocumentType idType = IdentityDocumentType.valueOf(UserSession.getUserProfile().getIdType().name());

        if (lostSim) {
            switch (idType) {
                case GCC_ID:
                    descLabel.setText(this.getString(R.string.s15_1_6_LostSIMGCCID_NewSIMOptions_Label_Desc));
                    break;

                case EID:
                    Date expiryDateCutoff = AppConfig.getInstance().getConfig().getExpiredCutoffEIDDate();
                    // True when the current time is after the configured EID cutoff date.
                    boolean isBeforeExpired = DateTimeUtils.getInstance().getDateTime().toDate().after(expiryDateCutoff);
                    boolean isGrace = UserSession.getUserProfile().getIdStatus() == AccountStatus2.GRACE_PERIOD || UserSession.getUserProfile().getIdStatus() == AccountStatus2.SUSPENDED;
                    // The expired-ID flag needs both: an ID in grace period or suspended and a
                    // current date past the cutoff.
                    if (isGrace && isBeforeExpired) {
                        descLabel.setText(this.getString(R.string.s15_1_6_LostSIMExpiredEID_NewSIMOptions_Label_Desc));
                        isExpiredIDAfterCutoffDate = true;
                    }
                    break;

                default:
                    break;

            }
        }

        // Plays the layout's first animation once, then switches to a looping asset when that
        // ends.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loop composition loads asynchronously; playLoop runs when it is ready.
                LottieCompositionFactory.fromAsset(context, "lottie/delivery_available_loop.json").addListener(composition -> playLoop(composition));
            }

            private void playLoop(LottieComposition composition) {
                // Stops the current animation before swapping the composition, then repeats the
                // new one without end.
                animationView.cancelAnimation();
                animationView.setComposition(composition);
                animationView.setRepeatCount(ValueAnimator.INFINITE);
                animationView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The same precedence as getOperationType, minus lost SIM: delayed product, broadband,
        // device-only, else standard texts.
        if (hasIPhone()) {
            this.titleLabel.setText(getString(R.string.s15_1_6_SIM_Delivery_Label_TitleIphone).replace("\\u00A0", "\u00A0"));
            this.descLabel.setText(getString(R.string.s15_1_6_SIM_Delivery_Label_DeliveryTimeDynamic, getDeliveryTimeString(getDeliveryTimeInMinutes())));
            this.step1Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step1iPhone);
            this.step2Label.setText(getString(R.string.s15_1_6_SIM_Delivery_Label_Step2iPhone).replace("\\u00A0", "\u00A0"));
            this.step3Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step3iPhone);
            this.activateNowButton.setText(getString(R.string.s15_1_6_SIM_Delivery_Button_ContinueScheduled));
        } else if (isBroadband()) {
            this.titleLabel.setText(R.string.s15_1_6_SIM_Delivery_Label_Title_Broadband);
            this.descLabel.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Label_DeliveryTimeDynamic_Broadband, getDeliveryTimeString(getDeliveryTimeInMinutes())));
            this.step1Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step1_Broadband);
            this.step2Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step2_Broadband);
            this.step3Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step3_Broadband);
            this.activateNowButton.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Button_Continue));
            // In the broadband branch the technical support screen is started right after the
            // texts are set.
            startActivity(MbTechnicalSupportActivity.Companion.createIntent(requireContext()));
        } else if (isDeviceDelivery()) {
            this.titleLabel.setText(R.string.s15_1_6_SIM_Delivery_Label_Title_Device);
            // Device deliveries pick delayed or immediate wording from the stored operationType.
            if (operationType == SimChangeReason.DEVICE_DELAYED) {
                this.descLabel.setText(getString(R.string.s15_1_6_SIM_Delivery_Label_DeviceDeliveryTimeDelayed));
                this.activateNowButton.setText(getString(R.string.s15_1_6_SIM_Delivery_Button_ContinueScheduled));
            } else {
                this.descLabel.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Label_DeviceDeliveryTimeImmediate));
                this.activateNowButton.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Button_Continue));
            }

            this.step1Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step1_Device);
            this.step2Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step2_Device);
            this.step3Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step3_Device);
        } else {
            this.titleLabel.setText(R.string.s15_1_6_SIM_Delivery_Label_Title);
            this.descLabel.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Label_DeliveryTimeDynamic, getDeliveryTimeString(getDeliveryTimeInMinutes())));
            this.step1Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step1);
            this.step2Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step2);
            this.step3Label.setText(R.string.s15_1_6_SIM_Delivery_Label_Step3);
            this.activateNowButton.setText(this.getString(R.string.s15_1_6_SIM_Delivery_Button_Continue));
        }
    }

    /**
     * 1440 minutes for a delayed-delivery product, otherwise 60.
     */
    int getDeliveryTimeInMinutes() {
        if (hasIPhone()) {
            return 1440;
        } else {
            return 60;
        }
    }

    /**
     * Up to 60 minutes is shown in minutes, e.g. 60 gives "60 minutes".
     */
    String getDeliveryTimeString(int minutes) {
        if (minutes <= 60) {
            return String.format("%s %s", minutes, "minutes");
        }
        // Integer division drops remainders: 1440 gives "24 hours", while 90 would give "1 hours".
        int hours = minutes / 60;
        return String.format("%s hours", hours);
    }

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        // The new-SIM flow is checked first, then signup, which splits by the tracker's signup
        // type; anything else reports the lost-SIM name.
        if (FeatureFlags.isNewSimFlow()) {
            return "15.1.4_Delivery_options_new_SIM";
        } else if (FeatureFlags.isSignupFlow()) {
            return AnalyticsTracker.isStSignup() ? "ST_15.1_Get_SIM" : "OL_15.1_Get_SIM";
        } else {
            return "2.2.5.1_Lost_SIM_order";
        }
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    /**
     * A device-only operation type takes precedence over broadband for the navbar title.
     */
    @Override
    protected int getTitleResId() {
        if (operationType != null && operationType.isDeviceOnly()) {
            return R.string.s15_1_6_SIM_Delivery_Navbar_TitleDevice;
        }
        return isBroadband() ? R.string.s15_1_6_SIM_Delivery_Navbar_Title_Broadband : R.string.s15_1_6_SIM_Delivery_Navbar_Title;
    }

    @Nullable
    @Override
    public String getHelpLinkSlug() {
        return "delivery";
    }

    /**
     * The close action appears in the new-SIM flow or for device-only deliveries.
     */
    @Override
    public boolean shouldShowCloseMenuOption() {
        return FeatureFlags.isNewSimFlow() || isDeviceDelivery();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close asks for confirmation first: device deliveries end the flow on the home screen,
        // other flows finish the hosting activity.
        if (item.getItemId() == R.id.action_close) {
            if (isDeviceDelivery()) {
                ErrorPopups.INSTANCE.showDialogWithPrimary(
                        requireActivity(),
                        R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Title,
                        R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Label_Text,
                        R.string.Generic_DeviceDeliveryAbortPopup_PostPayment_Button_EndFlow,
                        () -> {
                            UDSHomeActivity.Companion.start(requireActivity(), null, null);
                            return Unit.INSTANCE;
                        },
                        R.string.btn_cancel
                );
            } else {
                DialogUtils.showConfirmationDialog(
                        getActivity(),
                        getString(R.string.Generic_ChildSIMAbortPopup_DeliveryInProgress_Label_Title),
                        getString(R.string.Generic_ChildSIMAbortPopup_DeliveryInProgress_Label_Text),
                        getString(R.string.Generic_ChildSIMAbortPopup_DeliveryInProgress_Button_CloseSignup),
                        dialogInterface -> requireActivity().finish()
                );
            }
            // Returns true so the close item is consumed and not passed to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Branches in priority order, so a loaded pay-on-delivery method skips every ID check below.
     */
    @OnClick
    public void onDeliverNowClicked() {
        if (paymentMethodType == PaymentMethodType.PAYMENT_ON_DELIVERY) {
            startChooseLocationActivity(false, true);
        } else if (isExpiredIDAfterCutoffDate) {
            DialogUtils.showMessageDialog(getActivity(),
                    R.string.s15_1_6_SIM_DeliveryIDPopup_Label_Title,
                    R.string.s15_1_6_SIM_DeliveryIDPopup_Label_Text,
                    R.string.s15_1_6_SIM_DeliveryIDPopup_Button_FindLocation,
                    dialog -> {
                        dialog.dismiss();
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://goo.gl/maps/hH3gnD3u6AFfbrZ68"));
                        context.startActivity(intent);
                    }, true);
        } else if (UserSession.getUserProfile().getIdStatus() == AccountStatus2.Active && lostSim) {
            startChooseLocationActivity();
        } else if (isBroadband()) {
            startChooseLocationActivity();
        } else {
            // Every other case must answer an ID popup that cannot be dismissed: accept goes on to
            // delivery, deny to store pickup.
            AppDialog.Builder dialogBuilder = new AppDialog.Builder()
                    .setTitle(getString(R.string.s15_1_6_SIM_DeliveryIDPopup_Label_Title))
                    .setBody(getString(R.string.s15_1_6_SIM_DeliveryIDPopup_Label_Text))
                    .setPositiveButton(getString(R.string.s15_1_6_SIM_DeliveryIDPopup_Button_Accept))
                    .setNegativeButton(getString(R.string.s15_1_6_SIM_DeliveryIDPopup_Button_Deny))
                    .setPositiveClickListener(dialog -> startChooseLocationActivity())
                    .setNegativeClickListener(dialog -> onStorePickupClicked())
                    .setDismissible(false);

            dialogBuilder.build().bring(getChildFragmentManager());
        }
    }

    /**
     * Starts a fresh location choice (not a change, not pay on delivery), then logs the delivery
     * events only in signup or new-SIM flows.
     */
    private void startChooseLocationActivity() {
        startChooseLocationActivity(false, false);
        if (FeatureFlags.isSignupFlow() || FeatureFlags.isNewSimFlow()) {
            AnalyticsTracker.logEvent2("signup_sim_option_delivery");
            AnalyticsTracker.logEvent2("deliver_now_clicked");
        }
    }

    /**
     * Logs the store choice with its origin only in signup or new-SIM flows, then opens the store
     * locator either way.
     */
    void onStorePickupClicked() {

        if (FeatureFlags.isSignupFlow() || FeatureFlags.isNewSimFlow()) {
            AnalyticsTracker.logEvent2("signup_sim_options_selected",
                    new com.dalnevan.uae.model.AnalyticsParam("method", "store"),
                    new com.dalnevan.uae.model.AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            AnalyticsTracker.logEvent2("pick_up_in_store_clicked");
        }
        startActivity(new Intent(getActivity(), StoreLocatorActivity.class));
    }

    @OnClick
    public void onTimingAndLocationClicked() {
        DeliverTimingAndLocationsDialogFragment.newInstance().show(getChildFragmentManager(),
                DeliverTimingAndLocationsDialogFragment.Companion.getTAG());
    }

    /**
     * Down schedules the sign-out dialog, up or cancel removes it, so only a hold of
     * TOUCH_DELAY_TIME shows it.
     */
    @OnTouch
    public boolean onHiddenLogoutButtonTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            logoutTouchHandler.postDelayed(touchRunnable, TOUCH_DELAY_TIME);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            logoutTouchHandler.removeCallbacks(touchRunnable);
        }

        // Always returns true; consuming the down event keeps the later up or cancel events coming
        // here, which is what unschedules the dialog.
        return true;
    }

    /**
     * Device-only is decided solely by the stored operationType.
     */
    boolean isDeviceDelivery() {
        return operationType != null && operationType.isDeviceOnly();
    }

    /**
     * True only when the flow session holds a non-null "current_product" whose delivery type is
     * DELAYED; before fetchProductDetails succeeds it returns false.
     */
    boolean hasIPhone() {
        if (VirginApp.getFlowSession() == null ||
                VirginApp.getFlowSession().getParams() == null ||
                !VirginApp.getFlowSession().getParams().containsKey("current_product") ||
                VirginApp.getFlowSession().getParams().get("current_product") == null) {
            return false;
        }

        Product product = (Product) VirginApp.getFlowSession().getParams().get("current_product");

        return product.getDeliveryType() == DeliveryType.DELAYED;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(R.color.VIRGIN_RED);
        // Both requests are enqueued together, so their responses can arrive in either order.
        trackUserDelivery();
        fetchProductDetails();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        bConfig = AppConfig.getInstance().getConfig();
        // Arguments are read here, so operationType and the flags stay at their defaults until
        // onFirstLaunch has run.
        initOperationType();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fixed screen name is tracked on every resume, separate from getAnalyticsScreenName.
        AnalyticsTracker.trackScreen("15.1.6_SIM_delivery");
    }
}
