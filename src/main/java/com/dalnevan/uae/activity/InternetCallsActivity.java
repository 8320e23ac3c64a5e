/*
 * Shows the VoIP add-on for the current mobile number and lets the user subscribe, reactivate or
 * unsubscribe. On create it either takes the add-on from the launching intent or fetches all
 * add-ons and keeps the first subscription of the VOIP-typed item. It then fetches the VoIP app
 * catalogue and renders the plan according to the subscription status. The fields addonsItem and
 * subscription are shared by every later step and must be set before rendering, paying or
 * unsubscribing. Unsubscribing calls the add-ons API directly, while purchasing may pass through
 * an OTP screen and then runs a PaymentHandler whose callbacks lead to the confirmation view.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.ActivityInternetCallsBinding;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.AddonsDetails;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.VoipApp;
import com.dalnevan.uae.model.enums.AddOnType;
import com.dalnevan.uae.model.enums.OtpPurpose;
import com.dalnevan.uae.model.enums.ServiceType;
import com.dalnevan.uae.model.enums.ProductType;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ViewUtils2;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.VirginPaymentView;

import app.payment.PaymentMethodType;
import checkout.PaymentHandler;
import googlepay.PlanActionHandler;

import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the payment view's pay-button listener and the PaymentHandler callback, so both the
 * view and the running payment report back into this activity.
 */
public class InternetCallsActivity extends InternetCallsActivityBase implements VirginPaymentView.PayButtonClickListener, PaymentHandler.PaymentCallback {
    /**
     * Passed to every PaymentHandler as its 3-D Secure handler, and asked to launch checkout at
     * the start of onCreate.
     */
    PlanActionHandler injector;
    /**
     * Filled by handleOrderDetails from the payment response, or in showSubscriptionResult from
     * the subscription; it appears in the confirmation text only when non-null.
     */
    protected Date renewalDate;
    /**
     * Recomputed on each render as "total price is exactly 0"; it chooses the promo texts here and
     * the free confirmation text after purchase.
     */
    protected boolean isFree;
    /**
     * Set by onPayButtonClick; startPayment replaces a null value with a PREFERRED method.
     */
    protected CustomerPaymentMethod paymentMethod;
    private List<VoipApp> voipApps;
    protected AddonsDetails.AddonsItem addonsItem;
    protected AddonsDetails.AddonsItem.Subscription subscription;
    /**
     * Read from the launching intent on every render; when true, a wallet method is preselected in
     * the payment view.
     */
    protected boolean useWalletPayment;
    /**
     * Filled only from a successful OTP result and forwarded to the payment handler; it stays null
     * when the 2FA config flag is off.
     */
    protected String verificationHash;
    private PaymentHandler paymentHandler;
    /**
     * Handles the VoIP app catalogue. An error still renders the plan, so the screen appears
     * without app rows, because findVoipApp returns null while voipApps is unset.
     */
    private final VirginCallback<List<VoipApp>> voipAppsCallback = new VirginCallback<List<VoipApp>>() {
        @Override
        public void onError(Call<List<VoipApp>> call, ResponseBody errorBody, @NonNull VirginError error) {
            // Skips dialogs and view updates once the activity is inactive or finishing.
            if (isActivityActive() && !isFinishing()) {
                DialogFactory.errorDialogFor(InternetCallsActivity.this, error);
                renderSubscription();
            }
        }

        @Override
        public void onSuccess(Call<List<VoipApp>> call, List<VoipApp> response, Response rawResponse) {
            // The list is stored before the activity check, so it is kept even when rendering is
            // skipped.
            voipApps = response;
            if (isActivityActive() && !isFinishing()) {
                renderSubscription();
            }
        }
    };
    /**
     * A successful unsubscribe logs the cancellation and swaps the plan view for the unsubscribe
     * confirmation.
     */
    private final VirginCallback<Void> unsubscribeCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(InternetCallsActivity.this, error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
            logCancellation();
            showSubscriptionResult(true);
        }
    };
    /**
     * Receives every add-on type for the number and picks out the VoIP one.
     */
    private final VirginCallback<AddonsDetails> addonsCallback = new VirginCallback<AddonsDetails>() {
        @Override
        public void onError(Call<AddonsDetails> call, ResponseBody errorBody, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(InternetCallsActivity.this, error);
        }

        @Override
        public void onSuccess(Call<AddonsDetails> call, AddonsDetails response, Response rawResponse) {
            // The loop does not break, so if several items have the VOIP type, the last one wins;
            // its first subscription becomes the one shown.
            for (AddonsDetails.AddonsItem item : response) {
                if (item.getType() == AddonsDetails.AddonsItem.Type.VOIP) {
                    addonsItem = item;
                    subscription = addonsItem.getSubscriptions().get(0);
                }
            }
            // Only ACTIVE and SCHEDULE_TO_TERMINATE adjust the buttons here; for other statuses
            // the payment view is set up later, inside renderSubscription.
            if (subscription != null) {
                if (subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.ACTIVE || subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE) {
                    updateActionButtons();
                }
            }
            // With no VOIP add-on, nothing more is requested and the plan is never rendered.
            if (subscription != null) {
                loadVoipApps();
            }
        }
    };

    private ActivityInternetCallsBinding binding;

    /**
     * The Activity Result API requires launchers to be registered before the activity starts, and
     * the constructor meets that; the result goes to onVerificationResult.
     */
    public InternetCallsActivity() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onVerificationResult);
    }

    /**
     * Adds one row per application key in the subscription payload: a 24dp icon loaded with
     * Picasso, a 7dp end margin, then the title in 14sp bold. Keys with no match in the fetched
     * catalogue are skipped, so an empty or missing catalogue adds no rows. Rows are appended
     * without clearing the container first.
     */
    private void populateAppList(FlowLayout containerApps) {
        int spanIconSize = (int) DimensionUtils.dpToPx(24, this);
        for (String appKey : subscription.getPayload().getApplications()) {
            VoipApp app = findVoipApp(appKey);
            if (app != null) {
                ImageView icon = new ImageView(this);
                LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(spanIconSize, spanIconSize);
                iconLayoutParams.setMarginEnd((int) DimensionUtils.dpToPx(7, this));
                icon.setLayoutParams(iconLayoutParams);
                Picasso.get().load(app.getIcon()).into(icon);

                TextView appName = new TextView(this);
                appName.setText(app.getTitle());
                appName.setTextSize(14);
                appName.setTypeface(ResourcesCompat.getFont(this, R.font.tajawal_bold));

                LinearLayout row = new LinearLayout(this);
                row.addView(icon);
                row.addView(appName);
                containerApps.addView(row);
            }
        }
    }

    /**
     * For ACTIVE and SCHEDULE_TO_TERMINATE it sets the confirm text and falls through to the tail,
     * which shows the button and hides the payment view. Any other status shows the payment view
     * with the price, hides the button and returns early, skipping the tail.
     */
    private void updateActionButtons() {
        switch (subscription.getStatus()) {
            case ACTIVE -> {
                binding.btnConfirm.setText(R.string.btn_confirm);
            }
            case SCHEDULE_TO_TERMINATE -> {
                binding.btnConfirm.setText(R.string.btn_confirm);
            }
            default -> {
                if (subscription != null) {
                    binding.viewPayment.setPrice(subscription.getPriceDetails().getPrice());
                    binding.viewPayment.setVisibility(View.VISIBLE);
                    binding.btnConfirm.setVisibility(View.GONE);
                    return;
                }
            }
        }
        binding.viewPayment.setVisibility(View.GONE);
        binding.btnConfirm.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the confirmation dialog by status. ACTIVE and FAILED ask to unsubscribe and call
     * unsubscribe on confirm. SCHEDULE_TO_TERMINATE, AVAILABLE and PENDING show a purchase dialog
     * that calls onConfirmPurchase, with no price for SCHEDULE_TO_TERMINATE.
     */
    private void confirmUnsubscribe() {
        // This title is used only by the purchase branch below.
        int title = subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE ? R.string.message_are_you_sure : R.string.label_unsubscribe_internet_calling;
        if (subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.ACTIVE
                || subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.FAILED) {
            new VirginDialog.Builder()
                    .setTitle((getString(R.string.s10_26_Voip_Unsubscribe_confirmation_popup)))
                    .setRightAction(this::unsubscribe)
                    .create(this)
                    .show();
        } else {
            new VirginDialog.Builder()
                    .setTitle((getString(title))).setSubtitle(getString(R.string.label_confirm_your_purchase))
                    .setPrice((subscription.getStatus() == AddonsDetails.AddonsItem.Subscription.Status.SCHEDULE_TO_TERMINATE) ? null : subscription.getPriceDetails().getPrice())
                    .setRightAction(this::onConfirmPurchase)
                    .create(this)
                    .show();
        }
    }

    /**
     * Matches keys case-insensitively and returns the first hit, or null when the catalogue is
     * missing, empty or has no such key.
     */
    private VoipApp findVoipApp(String appKey) {
        if (voipApps != null && !voipApps.isEmpty()) {
            for (VoipApp app : voipApps) {
                if (app.getKey().equalsIgnoreCase(appKey)) {
                    return app;
                }
            }
        }
        return null;
    }

    /**
     * Uses the mobile number from the stored SIM details and asks for all add-on types at once;
     * the loading dialog is attached to the same callback that receives the result.
     */
    private void loadAddons() {
        String number = NumberStore.getSimDetails().getMobileNumber().getNumber();
        addonsCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        ApiClient2.getAddOnsApi(this).getAddons(number, AddOnType.getAllAddOnTypes()).enqueue(addonsCallback);
    }

    /**
     * Called only after a subscription is known, because the rendering that follows reads it.
     */
    private void loadVoipApps() {
        voipAppsCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading);
        ApiClient2.getVoipApi(this).getVoipApps().enqueue(voipAppsCallback);
    }

    /**
     * Does nothing when no subscription has been loaded, since the request needs its id.
     */
    private void unsubscribe() {
        if (subscription == null) {
            return;
        }
        requestUnsubscribe();
    }

    /**
     * Same guard as unsubscribe; the purchase needs the subscription's price and id.
     */
    private void onConfirmPurchase() {
        if (subscription == null) {
            return;
        }
        requestPurchase();
    }

    /**
     * Final and assigned once in the constructor; requestPurchase uses it to open the OTP screen.
     */
    private final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Only result code 36231 with data continues the purchase, carrying the hash from the
     * VERIFICATION_HASH_RESULT extra. Any other result, such as the user backing out, ends the
     * flow silently. Payment then starts without saving a card and without a card token.
     */
    private void onVerificationResult(ActivityResult result) {
        if (result.getResultCode() == 36231 && result.getData() != null) {
            verificationHash = result.getData().getStringExtra("VERIFICATION_HASH_RESULT");
            startPayment(false, null);
        }
    }

    /**
     * The main button always opens the status-dependent confirmation dialog, whether the user is
     * subscribing or unsubscribing.
     */
    private void onConfirmClick(View ignored) {
        confirmUnsubscribe();
    }

    /**
     * Closes the screen from the subscribe confirmation view.
     */
    private void onBackClick(View ignored) {
        finish();
    }

    /**
     * Closes the screen from the unsubscribe confirmation view.
     */
    private void onCancelClick(View ignored) {
        finish();
    }

    /**
     * Runs inside try/catch so that an analytics failure, such as missing price details, cannot
     * break the unsubscribe success path; the exception is only logged.
     */
    private void logCancellation() {
        try {
            AnalyticsTracker.logEvent2("voip_cancelled",
                    new AnalyticsParam("item_id", subscription.getName()),
                    new AnalyticsParam("item_name", "VoIP basic"),
                    new AnalyticsParam("item_category", "VoIP"),
                    new AnalyticsParam("price", subscription.getPriceDetails().getPrice()
                            .getOriginalPriceWithoutVAT()),
                    new AnalyticsParam("tax", subscription.getPriceDetails().getPrice().getPriceVat()));

        } catch (Exception e) {
            AppLogger.logExceptionWithTag("Error logging Firebase voip_cancelled event", e);
        }
    }

    /**
     * Labels the method "Card" for card payments and uses the localized title of the type
     * otherwise. It also tracks the net price as the purchase value. Like logCancellation, any
     * exception is logged and swallowed.
     */
    private void logPurchase() {
        try {
            String paymentMethodLabel = paymentMethod.getType() == PaymentMethodType.CARD ?
                    "Card" : getString(paymentMethod.getType().getTitleResId());

            AnalyticsTracker.logEvent2("voip_purchased",
                    new AnalyticsParam("item_id", subscription.getName()),
                    new AnalyticsParam("item_name", "VoIP basic"),
                    new AnalyticsParam("item_category", "VoIP"),
                    new AnalyticsParam("price", subscription.getPriceDetails().getPrice()
                            .getOriginalPriceWithoutVAT()),
                    new AnalyticsParam("tax", subscription.getPriceDetails().getPrice().getPriceVat()),
                    new AnalyticsParam("method", paymentMethodLabel));

            AnalyticsTracker.trackApptimizeValue("voip-purchase",
                    subscription.getPriceDetails().getPrice().getOriginalPriceWithoutVAT());
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("Error logging Firebase voip_purchased event", e);
        }
    }

    /**
     * Fills the plan view from the subscription, branching on status and on isFree. Example: a
     * total price of 0 gives the "Free" title, a promotion end date and the struck original price;
     * a total of 10.5 gives the AED value without VAT and a "AED total VAT-incl" line. It then
     * wires the pay listener, adds the app rows and, if requested, preselects the wallet.
     */
    private void renderSubscription() {
        useWalletPayment = getIntent().getBooleanExtra("EXTRA_DEFAULT_PAYMENT_METHOD_WALLET", false);
        // A float compared with 0, so only an exact zero counts as free.
        isFree = subscription.getPriceDetails().getPrice().getTotalPrice() == 0;
        switch (subscription.getStatus()) {
            // For an active or failed plan the button text invites unsubscribing, and the bubble
            // is hidden in both price cases.
            case ACTIVE, FAILED -> {
                binding.backgroundImage.setImageResource(R.drawable.bg_home_voip_active);
                if (isFree) {
                    binding.planTitleLabel.setPrimaryUnit("");
                    binding.planTitleLabel.setSuffix("");
                    binding.planTitleLabel.setValue(getString(R.string.s10_26_Voip_Label_Title_Free));
                    binding.planDescLabel.setText(getString(R.string.s10_26_Voip_Label_PromotionTill, FormatUtils.formatDate(subscription.getEndDate())));
                    binding.planOriginalPriceLabel.setText(getString(R.string.s10_26_Voip_OriginalPrice_Label_Title,
                            FormatUtils.formatAmount(subscription.getPriceDetails().getOriginalPrice().getOriginalPriceWithoutVAT())));
                    binding.infoPopupLabel.setText(getString(R.string.s10_26_Voip_Free_Plan_InfoPopup_Label_Title,
                            FormatUtils.formatDate(subscription.getEndDate())));
                    binding.btnConfirm.setText(R.string.s10_26_Voip_FreeSubscription_Button_Unsubscribe);
                    AnalyticsTracker.logEvent2("plan_VOIP_promo_unsubscribe_viewed");
                } else {
                    binding.planTitleLabel.setPrimaryUnit(getString(R.string.Generic_Currency_AED));
                    binding.planTitleLabel.setValue(subscription.getPriceDetails().getPrice()
                            .getOriginalPriceWithoutVATFormatted());
                    binding.planDescLabel.setText(String.format("%s %s %s",
                            getString(R.string.Generic_Currency_AED),
                            subscription.getPriceDetails().getPrice().getTotalPriceFormatted(),
                            getString(R.string.Generic_PriceSuffix_VATIncl)));
                    binding.infoPopupLabel.setText(getString(R.string.s10_26_Voip_Unsubscribe_InfoPopup_Label_Title, FormatUtils.formatDate(subscription.getRenewalDate())));
                    binding.btnConfirm.setText(R.string.s10_26_Voip_Unsubscribe_Button_Unsubscribe);
                    AnalyticsTracker.logEvent2("plan_VOIP_promo_subscribe_viewed");
                }
                binding.bubbleView.setVisibility(View.GONE);
            }
            // For a plan scheduled to end, the button offers reactivation; through
            // confirmUnsubscribe it leads to the purchase path with no price in the dialog.
            case SCHEDULE_TO_TERMINATE -> {
                binding.backgroundImage.setImageResource(R.drawable.bg_home_voip_active);
                if (isFree) {
                    binding.planTitleLabel.setPrimaryUnit("");
                    binding.planTitleLabel.setSuffix("");
                    binding.planTitleLabel.setValue(getString(R.string.s10_26_Voip_Label_Title_Free));
                    binding.planDescLabel.setText(getString(R.string.s10_26_Voip_Label_PromotionTill,
                            FormatUtils.formatDate(subscription.getEndDate())));
                    binding.planOriginalPriceLabel.setText(getString(R.string.s10_26_Voip_OriginalPrice_Label_Title,
                            FormatUtils.formatAmount(subscription.getPriceDetails().getOriginalPrice().getOriginalPriceWithoutVAT())));
                } else {
                    binding.planTitleLabel.setPrimaryUnit(getString(R.string.Generic_Currency_AED));
                    binding.planTitleLabel.setValue(subscription.getPriceDetails().getPrice()
                            .getOriginalPriceWithoutVATFormatted());
                    binding.planDescLabel.setText(String.format("%s %s %s",
                            getString(R.string.Generic_Currency_AED),
                            subscription.getPriceDetails().getPrice().getTotalPriceFormatted(),
                            getString(R.string.Generic_PriceSuffix_VATIncl)));

                }
                binding.infoPopupLabel.setText(getString(R.string.s10_26_Voip_CancelSubscription_InfoPopup_Label_Title,
                        FormatUtils.formatDate(subscription.getRenewalDate())));
                binding.btnConfirm.setText(getString(R.string.s10_26_Voip_CancelSubscription_Button_Reactivate));
                AnalyticsTracker.logEvent2("plan_VOIP_reactivate_viewed");
            }
            // For a plan not yet bought, a paid offer shows the payment view with its price, while
            // a free offer keeps the subscribe button.
            case AVAILABLE, PENDING -> {
                if (isFree) {
                    binding.planTitleLabel.setPrimaryUnit("");
                    binding.planTitleLabel.setSuffix("");
                    binding.planTitleLabel.setValue(getString(R.string.s10_26_Voip_Label_Title_Free));
                    binding.planDescLabel.setText(getString(R.string.s10_26_Voip_Label_PromotionTill, FormatUtils.formatDate(subscription.getEndDate())));
                    binding.infoPopupLabel.setText(getString(R.string.s10_26_Voip_Free_Plan_InfoPopup_Label_Title, FormatUtils.formatDate(subscription.getEndDate())));
                    binding.planOriginalPriceLabel.setText(getString(R.string.s10_26_Voip_OriginalPrice_Label_Title, FormatUtils.formatAmount(subscription.getPriceDetails().getOriginalPrice().getOriginalPriceWithoutVAT())));
                    binding.btnConfirm.setText(getString(R.string.s10_26_Voip_Button_Subscribe));
                    AnalyticsTracker.logEvent2("plan_VOIP_promo_viewed");
                } else {
                    binding.planTitleLabel.setValue(subscription.getPriceDetails().getPrice()
                            .getOriginalPriceWithoutVATFormatted());
                    binding.planDescLabel.setText(
                            String.format("%s %s %s",
                                    getString(R.string.Generic_Currency_AED),
                                    subscription.getPriceDetails().getPrice().getTotalPriceFormatted(),
                                    getString(R.string.Generic_PriceSuffix_VATIncl)));
                    binding.bubbleView.setVisibility(View.GONE);
                    binding.viewPayment.setPrice(subscription.getPriceDetails().getPrice());
                    binding.viewPayment.setVisibility(View.VISIBLE);
                    AnalyticsTracker.logEvent2("plan_VOIP_viewed");
                }
            }
        }
        // Set on every render so a pay tap always reaches onPayButtonClick.
        binding.viewPayment.setVirginPaymentViewClickListener(this);

        populateAppList(binding.containerSupportedApps);
        // A new method of type WALLET is bound only for display or selection; paymentMethod itself
        // changes only when the user pays.
        if (useWalletPayment) {
            CustomerPaymentMethod customerPaymentMethod = new CustomerPaymentMethod();
            customerPaymentMethod.setType(PaymentMethodType.WALLET);
            binding.viewPayment.bindPaymentMethod(customerPaymentMethod);
        }
    }

    /**
     * Hides the plan view and shows one of two result containers. A non-null renewal date on the
     * subscription replaces whatever handleOrderDetails stored.
     */
    private void showSubscriptionResult(boolean isUnsubscribed) {
        binding.rootView.setVisibility(View.GONE);
        if (subscription != null && subscription.getRenewalDate() != null) {
            renewalDate = subscription.getRenewalDate();
        }
        if (isUnsubscribed) {
            binding.containerUnsubscribe.setVisibility(View.VISIBLE);
            // The unsubscribe message uses the subscription's renewal date directly, not
            // renewalDate.
            ViewUtils2.setText(this, getString(R.string.s10_27_VOIP_UnsubscribeConfirmation_Label_Subtitle, FormatUtils.formatDate(subscription.getRenewalDate())), binding.unsubscribeSubtitleLabel);
            binding.unsubscribeLottieAnimationView.playAnimation();
            AnalyticsTracker.logEvent2("plan_VOIP_unsubscribed");
        } else {
            binding.containerCongratulation.setVisibility(View.VISIBLE);
            String descLabel = isFree
                    ? getString(R.string.s10_27_VOIP_SubscriptionConfirmation_Free_Label_Desc, FormatUtils.formatDate(renewalDate))
                    : getString(R.string.s10_27_VOIP_SubscriptionConfirmation_Label_Desc, subscription.getPriceDetails().getPrice().getTotalPriceFormatted());

            // Example: "Subscribed for AED 10.5" becomes "Subscribed for AED 10.5 " plus the
            // renewal suffix with the formatted date; with no date, the text is left unchanged.
            descLabel = renewalDate != null ? descLabel.concat(" ").concat(getString(R.string.s10_27_VOIP_SubscriptionConfirmation_renewal_date_suffix, FormatUtils.formatDate(renewalDate))) : descLabel;
            ViewUtils2.setText(this, descLabel, binding.confirmationDescLabel);
            binding.subscribeLottieAnimationView.playAnimation();
            // Reuses the app-row builder to show the supported apps in the success view.
            populateAppList(binding.containerVoipIcons);
            if(isFree){
                AnalyticsTracker.logEvent2("plan_VOIP_promo_purchased");
            }else {
                // The method label comes from the payment view's selected method, not from the
                // paymentMethod field.
                String paymentMethodLabel = binding.viewPayment.getCustomerPaymentMethod().getType() == PaymentMethodType.CARD ?
                        "Card" : getString(binding.viewPayment.getCustomerPaymentMethod().getType().getTitleResId());
                AnalyticsTracker.logEvent2("plan_VOIP_purchased",
                        new AnalyticsParam("item_id", subscription.getID().intValue()),
                        new AnalyticsParam("item_name", "VoIP promp"),
                        new AnalyticsParam("item_category", "VoIP"),
                        new AnalyticsParam("tax", subscription.getPriceDetails().getPrice().getPriceVat()),
                        new AnalyticsParam("method", paymentMethodLabel));
            }
        }
    }

    /**
     * When the business config enables 2FA, it opens OTP for MFA_PAYMENT with the VOIP service
     * value and the add-on id, and payment resumes in onVerificationResult. Otherwise it pays at
     * once with no verification hash.
     */
    private void requestPurchase() {
        if (BusinessConfigManager.getInstance().getConfig().isEnable2fa()) {
            resultLauncher.launch(OtpAuthenticationActivity.Companion.createIntent(this, OtpPurpose.MFA_PAYMENT, ServiceType.VOIP.getValue(), String.valueOf(addonsItem.getID())));
        } else {
            startPayment(false, null);
        }
    }

    /**
     * Identifies the subscription to cancel by the SIM's number, the add-on id and the
     * subscription id; the outcome arrives in unsubscribeCallback.
     */
    private void requestUnsubscribe() {
        String number = NumberStore.getSimDetails().getMobileNumber().getNumber();
        unsubscribeCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading);
        ApiClient2.getAddOnsApi(this).unsubscribeAddon(number, addonsItem.getID(), subscription.getID()).enqueue(unsubscribeCallback);
    }


    @Override
    public boolean shouldShowNavigation() {
        return true;
    }

    /**
     * Keeps the renewal date from the payment response when it has one; otherwise the previous
     * value stays.
     */
    @Override
    public void handleOrderDetails(PayForServices payForPlanResponse) {
        if (payForPlanResponse != null && payForPlanResponse.getAddOn() != null && payForPlanResponse.getAddOn().getRenewalDate() != null) {
            renewalDate = payForPlanResponse.getAddOn().getRenewalDate();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "voip-details";
    }

    /**
     * Forwards activity results, including card verification with request code 40000, to the
     * current payment handler; before any payment has started there is none, so they are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (paymentHandler != null) {
            paymentHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds and starts a fresh PaymentHandler on each call. The method defaults to PREFERRED when
     * the user never tapped pay, as when reactivating from the confirm button. The plan id is the
     * add-on id, the subscription id fills the installments field, and this activity receives the
     * callbacks.
     */
    protected void startPayment(boolean rememberCard, String cardToken) {
        if (paymentMethod == null) {
            paymentMethod = new CustomerPaymentMethod();
            paymentMethod.setType(PaymentMethodType.PREFERRED);
        }

        if (subscription != null) {
            // Stays 0 when price details or price are missing, so the handler is given a zero
            // amount in that case.
            float totalPrice = 0;
            if(subscription.getPriceDetails() != null && subscription.getPriceDetails().getPrice() != null)
                totalPrice = subscription.getPriceDetails().getPrice().getTotalPrice();

            // A missing subscription id is sent as -1
            paymentHandler = new PaymentHandler.Builder(this)
                    .setChannel(ProductType.VOIP)
                    .setPaymentMethod(paymentMethod.getType())
                    .setSaveCard(rememberCard)
                    .setBillingAddress(cardToken)
                    .setPlanIds(String.valueOf(addonsItem.getID()))
                    .setInstallments(subscription.getID() != null ? subscription.getID() : -1)
                    .setThreeDsHandler(injector)
                    .setAmount(totalPrice)
                    .setVerificationHash(verificationHash)
                    .setVerificationType(OtpPurpose.MFA_PAYMENT)
                    .setCallback(this)
                    .build()
                    .start();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_internet_calls;
    }

    /**
     * Request code 40000 brings the result back through onActivityResult to the payment handler.
     */
    @Override
    public void startCardVerificationActivity() {
        Intent verificationIntent = new Intent(this, CardVerificationActivity.class);
        startActivityForResult(verificationIntent, 40000);
    }

    /**
     * Stores the chosen method, then opens the status-dependent dialog; for AVAILABLE or PENDING
     * that is the purchase dialog, which leads to requestPurchase.
     */
    @Override
    public void onPayButtonClick(CustomerPaymentMethod method) {
        paymentMethod = method;
        confirmUnsubscribe();
    }

    @Override
    public void onFailure(VirginError error) {

    }

    /**
     * Runs after a successful payment: the purchase is logged first, then the subscribed
     * confirmation is shown.
     */
    @Override
    public void performPostTransactionAction() {
        logPurchase();
        showSubscriptionResult(false);
    }

    /**
     * The handler asks for a new attempt with a card token, and startPayment replaces the handler
     * with a new one.
     */
    @Override
    public void performTransaction(String cardToken, boolean rememberCard) {
        startPayment(rememberCard, cardToken);
    }


    /**
     * Launches checkout through the injector before the views are created, then inflates the
     * binding and wires the three buttons. An add-on passed in the EXTRA_ADD_ONS extra skips the
     * add-ons request and goes straight to loading the app catalogue; otherwise all add-ons for
     * the number are fetched first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injector.launchCheckout(this);

        binding = ActivityInternetCallsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
        binding.subscribeConfirmationButton.setOnClickListener(this::onBackClick);
        binding.unsubscribeConfirmationButton.setOnClickListener(this::onCancelClick);

        if (getIntent().hasExtra("EXTRA_ADD_ONS")) {
            addonsItem = (AddonsDetails.AddonsItem) getIntent().getExtras().get("EXTRA_ADD_ONS");
            subscription = addonsItem.getSubscriptions().get(0);
            loadVoipApps();
        } else {
            loadAddons();
        }
    }
}
