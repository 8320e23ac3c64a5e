/*
 * Shows one payment-history transaction in a bottom sheet and lets the user download its invoice
 * as a PDF. The transaction arrives as a parcelable argument, is read back in onFirstLaunch, and
 * setupDialogViews then fills one of several detail layouts, chosen by service type and plan
 * types, plus the payment-method rows. The invoice button starts downloadInvoice, which calls the
 * invoice API either directly (API 29 and up) or after a storage-permission check. The shared
 * callback then decodes the Base64 body into a PDF, saves it to Downloads through either the file
 * system or MediaStore, and opens it in an external viewer. A denied permission comes back through
 * onRequestPermissionsResult, which either retries the download or sends the user to the app's
 * settings.
 */
package com.dalnevan.uae.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.PaymentHistoryInvoice;
import com.dalnevan.uae.model.PaymentHistoryTransaction;
import com.dalnevan.uae.model.PaymentTransactionBreakdown;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.FeatureType;
import com.dalnevan.uae.model.enums.PaymentMethod;
import com.dalnevan.uae.model.enums.PeriodUnit;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DateFormatter;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.IconSet;

import app.extensions.PermissionHelper;

import common.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentHistoryTransactionDetailsDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Treats duration as milliseconds and splits it into whole minutes plus leftover seconds, then
     * picks one of three format strings. For example, 90000 gives 1 minute and 90 - 60 = 30
     * seconds, so both parts are shown; 45000 gives 0 minutes, so only "45" seconds is shown;
     * 120000 gives 0 leftover seconds, so only "2" minutes is shown. Zero or anything under one
     * second falls into the seconds-only case with 0.
     */
    public static String formatVoicePlanDuration(Context context, long duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        // Seconds are the total seconds minus the seconds already counted in the whole minutes,
        // which is the remainder after dividing by a minute.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        // A zero minute count is checked first, so a zero duration becomes seconds-only rather
        // than minutes-only.
        if(minutes == 0)
            return String.format(context.getString(R.string.label_duration_seconds_only), seconds);

        if(seconds == 0)
            return String.format(context.getString(R.string.label_duration_minutes_only), minutes);

        return String.format(context.getString(R.string.label_duration_minutes_and_seconds), minutes, seconds);
    }

    /**
     * Bundle key under which newInstance stores the transaction and onFirstLaunch reads it back;
     * both sides must use this same key.
     */
    private static final String ARG_TRANSACTION = "ARG_TRANSACTION";

    @BindView(R.id.label_transaction_date) protected TextView transactionDateLabel;
    @BindView(R.id.label_transaction_description) protected TextView transactionDescriptionLabel;

    @BindView(R.id.layout_details_plan) protected View planDetailsLayout;
    @BindView(R.id.layout_details_payg) protected View PAYGDetailsLayout;
    @BindView(R.id.layout_details_plan_renewal) protected View planRenewalDetailsLayout;
    @BindView(R.id.layout_details_vip_iphone_purchase) protected View vipIPhonePurchaseLayout;
    @BindView(R.id.layout_details_mb_purchase) protected View mobileBroadbandPurchaseLayout;

    @BindView(R.id.label_mb_title) protected TextView mobileBroadbandPlanTitle;
    @BindView(R.id.label_mb_data_value) protected TextView mobileBroadbandDataPlanValueAndPriceTitle;
    @BindView(R.id.label_mb_device_value) protected TextView mobileBroadbandDevicePlanValueAndPriceTitle;

    @BindView(R.id.label_vip_iphone_title) protected TextView vipIPhonePlanTitle;
    @BindView(R.id.label_vip_iphone_device_value) protected TextView vipIPhoneDevicePlanValueAndPriceLabel;
    @BindView(R.id.label_vip_iphone_local_value) protected TextView vipIPhoneLocalPlanValueAndPriceLabel;
    @BindView(R.id.label_vip_iphone_international_value) protected TextView vipIPhoneInternationalPlanValueAndPriceLabel;
    @BindView(R.id.label_vip_iphone_data_value) protected TextView vipIPhoneDataPlanValueAndPriceLabel;
    @BindView(R.id.layout_data_plan) protected View dataPlanLayout;

    @BindView(R.id.label_plan_type) protected TextView planTypeLabel;
    @BindView(R.id.label_plan_duration) protected TextView planDurationLabel;
    @BindView(R.id.label_plan_value) protected TextView planValueLabel;
    @BindView(R.id.label_local_value) protected TextView localValueLabel;
    @BindView(R.id.label_data_value) protected TextView dataValueLabel;
    @BindView(R.id.layout_local_plan) protected View localPlanLayout;
    @BindView(R.id.layout_international_plan) protected View internationalPlanLayout;
    @BindView(R.id.label_international_value) protected TextView internationalValueLabel;

    @BindView(R.id.label_local_calls_value) protected TextView localCallsValueLabel;
    @BindView(R.id.label_local_sms_value) protected TextView localSMSValueLabel;
    @BindView(R.id.label_international_calls_value) protected TextView internationalCallsValueLabel;
    @BindView(R.id.label_international_sms_value) protected TextView internationalSMSValueLabel;
    @BindView(R.id.label_roaming_calls_incoming_value) protected TextView roamingCallsIncomingValueLabel;
    @BindView(R.id.label_roaming_calls_outgoing_value) protected TextView roamingCallsOutgoingValueLabel;
    @BindView(R.id.label_roaming_sms_value) protected TextView roamingSMSValueLabel;

    @BindView(R.id.label_payment_method) protected TextView paymentMethodLabel;
    @BindView(R.id.label_payment_method_other) protected TextView paymentMethodOtherLabel;
    @BindView(R.id.label_amount) protected TextView amountLabel;
    @BindView(R.id.label_amount_other) protected TextView amountOtherLabel;
    @BindView(R.id.label_total_amount) protected TextView totalAmountLabel;

    @BindView(R.id.btn_download_invoice) protected Button downloadInvoiceButton;

    /**
     * Set from the arguments in onFirstLaunch. setupDialogViews and the invoice methods
     * dereference it without a null check, so it has to be populated before the view is built.
     */
    protected PaymentHistoryTransaction transaction;

    public PaymentHistoryTransactionDetailsDialogFragment() {
    }

    /**
     * The transaction travels in the argument bundle rather than a constructor parameter, so it is
     * restored along with the arguments when the fragment is recreated.
     */
    public static PaymentHistoryTransactionDetailsDialogFragment newInstance(
            PaymentHistoryTransaction transaction) {

        Bundle args = new Bundle();
        args.putParcelable(ARG_TRANSACTION, transaction);

        PaymentHistoryTransactionDetailsDialogFragment fragment = new PaymentHistoryTransactionDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_payment_history_transaction_details;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        // With no arguments the field stays null and the later view setup would fail on the first
        // access.
        if (getArguments() != null) {
            this.transaction = getArguments().getParcelable(ARG_TRANSACTION);
        }
    }

    /**
     * Opens the system page for this app's details, identified by a "package" URI with the app's
     * package name, so the user can grant the storage permission by hand.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick
    void onDismissButtonClick() {
        dismiss();
    }

    @OnClick
    void onDownloadInvoiceClick() {
        AnalyticsTracker.logEvent2("download_invoice_clicked");
        downloadInvoice();
    }

    /**
     * Used once the user has permanently refused storage access, when the system will no longer
     * show its own prompt. Settings closes the dialog and opens the app's settings page; Cancel
     * only closes it.
     */
    protected void onNeverAskAgainStoragePermissions() {
        DialogFactory.showDialogWithCancel(
                getContext(),
                getString(R.string.label_storage_permission_denied_dialog_title),
                getString(R.string.label_storage_permission_denied_dialog_desc),
                getString(R.string.btn_settings),
                dialogInterface -> {
                    dialogInterface.dismiss();
                    openSettings();
                },
                getString(R.string.btn_cancel),
                dialogInterface -> {
                    dialogInterface.dismiss();
                }
        );
    }

    //region Payment history

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here rather than earlier because the bound views exist only once the view has been
        // created.
        setupDialogViews();
    }

    /**
     * Fills every label from the transaction. The plan section runs only when the details hold at
     * least one plan, and its layout is chosen by service type; the payment section afterwards
     * always runs and needs at least one payment breakdown.
     */
    private void setupDialogViews() {
        transactionDescriptionLabel.setText(transaction.getDescription());
        // PAYG and parking transactions show day.month.year only; every other type also shows
        // hours and minutes. Locale.US keeps the digits and separators fixed whatever the device
        // language.
        if (transaction.getServiceType() == FeatureType.PAYG ||
                transaction.getServiceType() == FeatureType.MPARKING)     {
            transactionDateLabel.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(transaction.getDate()));
        }
        else {
            transactionDateLabel.setText(new SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.US).format(transaction.getDate()));
        }

        // TextUtils.isEmpty covers both null and empty, so the download button appears only when
        // there is an invoice number to request.
        downloadInvoiceButton.setVisibility(TextUtils.isEmpty(transaction.getInvoiceNumber()) ? View.GONE : View.VISIBLE);

        if (transaction.getDetails() != null && transaction.getDetails().getPlans() != null && transaction.getDetails().getPlans().size() > 0) {
            // The first plan is what the BOOSTER, ROAMING and VOICE_OUT_ROAMING cases display;
            // PLANS and PAYG scan the whole list instead.
            PlanDetails plan = transaction.getDetails().getPlans().get(0);

            switch (transaction.getServiceType()){
                case PLANS:
                    PlanDetails deviceLocalPlan = null;
                    PlanDetails dataPlan = null;
                    PlanDetails internationalPlan = null;
                    boolean isVIPiPhone = false;
                    boolean is5gMbbDataPlan = false;
                    PlanDetails deviceIPhonePlan = null;

                    //MBB plan
                    for(PlanDetails details: transaction.getDetails().getPlans()) {
                        if(details.getType() == PlanType.BROADBAND_DEVICE) {
                            if(details.getName().toLowerCase().contains("iphone")) {
                                deviceIPhonePlan = details;
                                isVIPiPhone = true;
                            } else {
                                deviceIPhonePlan = details;
                                is5gMbbDataPlan = true;;
                            }
                        }
                    }

                    // Picks out the data, local voice and international voice components. If a
                    // type appears more than once, the later entry replaces the earlier one.
                    for(PlanDetails details: transaction.getDetails().getPlans()) {
                        switch (details.getType()) {
                            case DATA:
                                dataPlan = details;
                                break;
                            case VOICE_LOCAL:
                                deviceLocalPlan = details;
                                break;
                            case VOICE_INTERNATIONAL:
                                internationalPlan = details;
                                break;
                        }
                    }

                    // deviceIPhonePlan is non-null on both this branch and the next, because a
                    // flag is set only where a device plan was assigned.
                    if(isVIPiPhone) {
                        vipIPhonePlanTitle.setText(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_iPhone15_Title);
                        if(dataPlan != null) {
                            vipIPhoneDataPlanValueAndPriceLabel.setText(
                                    String.format("%s%s", dataPlan.getValueFormatted(), dataPlan.isUnlimited() ? "" : dataPlan.getUnitFormatted()));
                        }
                        if(deviceLocalPlan != null) {
                            vipIPhoneLocalPlanValueAndPriceLabel.setText(
                                    String.format("%s%s", deviceLocalPlan.getValueFormatted(), deviceLocalPlan.isUnlimited() ? "" : " " + deviceLocalPlan.getUnitFormattedLong()));
                        }

                        if(internationalPlan != null) {
                            vipIPhoneInternationalPlanValueAndPriceLabel.setText(
                                    String.format("%s%s", internationalPlan.getValueFormatted(), internationalPlan.isUnlimited() ? "" : " " + internationalPlan.getUnitFormattedLong()));
                        }
                        // The device row shows the device name followed by its total price
                        // formatted through the price string, e.g. name (price).
                        vipIPhoneDevicePlanValueAndPriceLabel.setText(String.format("%s (%s)", deviceIPhonePlan.getName(), getString(R.string.label_price, DateFormatter.formatAmount(deviceIPhonePlan.getPrice().getTotalPrice()))));
                        vipIPhonePurchaseLayout.setVisibility(View.VISIBLE);
                    } else if(is5gMbbDataPlan) {
                        mobileBroadbandPlanTitle.setText(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_MBB_Title);
                        if(dataPlan != null) {
                            mobileBroadbandDataPlanValueAndPriceTitle.setText(
                                    String.format("%s (%s)", dataPlan.getValueFormatted(), getString(R.string.label_price, DateFormatter.formatAmount(dataPlan.getPrice().getTotalPrice()))));
                        }
                        mobileBroadbandDevicePlanValueAndPriceTitle.setText(String.format("%s (%s)", deviceIPhonePlan.getName(), getString(R.string.label_price, DateFormatter.formatAmount(deviceIPhonePlan.getPrice().getTotalPrice()))));
                        mobileBroadbandPurchaseLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Picks the renewal title. A day-based commitment shows the daily title
                        // with the number of days; otherwise a duration of exactly 1 shows the
                        // monthly title, and any other count, for example 12, shows the commitment
                        // title with that number.
                        if(transaction.getDetails().getCommitmentValueType() == PeriodUnit.DAY) {
                            planDurationLabel.setText(getString(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_PlanRenewal_TitleDaily, transaction.getDetails().getCommitmentDuration()));
                        } else if(transaction.getDetails().getCommitmentDuration() == 1) {
                            planDurationLabel.setText(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_PlanRenewal_TitleMonthly);
                        } else {
                            planDurationLabel.setText(getString(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_PlanRenewal_TitleCommitment, transaction.getDetails().getCommitmentDuration()));
                        }

                        // Each component that is missing hides its whole row, so the renewal
                        // layout shows only what the transaction contains.
                        if(deviceLocalPlan != null) {
                            localValueLabel.setText(
                                    String.format("%s%s", deviceLocalPlan.getValueFormatted(), deviceLocalPlan.isUnlimited() ? "" : " " + deviceLocalPlan.getUnitFormattedLong()));
                        } else  {
                            localPlanLayout.setVisibility(View.GONE);
                        }

                        if(dataPlan != null) {
                            dataValueLabel.setText(
                                    String.format("%s%s", dataPlan.getValueFormatted(), dataPlan.isUnlimited() ? "" : dataPlan.getUnitFormatted()));
                        } else  {
                            dataPlanLayout.setVisibility(View.GONE);
                        }

                        if(internationalPlan != null) {
                            internationalValueLabel.setText(
                                    String.format("%s%s", internationalPlan.getValueFormatted(), internationalPlan.isUnlimited() ? "" : " " + internationalPlan.getUnitFormattedLong()));
                        } else {
                            internationalPlanLayout.setVisibility(View.GONE);
                        }

                        planRenewalDetailsLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case BOOSTER:
                    // Only data, local voice and international voice boosters set the labels. Any
                    // other plan type still reveals the layout, with whatever the labels already
                    // hold.
                    switch (plan.getType()){
                        case DATA:
                            planTypeLabel.setText(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Booster_Data);
                            planValueLabel.setText(String.format("%s%s", plan.getValueFormatted(), plan.getUnitFormattedLong()));
                            break;
                        case VOICE_LOCAL:
                            planTypeLabel.setText(R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Booster_Local);
                            planValueLabel.setText(String.format("%s %s", plan.getValueFormatted(), plan.getUnitFormattedLong()));
                            break;
                        case VOICE_INTERNATIONAL:
                            // Unlimited international boosters get their own title and an empty
                            // value, since there is no amount to show.
                            planTypeLabel.setText(!plan.isUnlimited() ?
                                    R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Booster_Intl :
                                    R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Booster_IntlUnlimited
                            );
                            planValueLabel.setText(!plan.isUnlimited() ?
                                    String.format("%s %s", plan.getValueFormatted(), plan.getUnitFormattedLong()) :
                                    ""
                            );
                            break;
                    }

                    planDetailsLayout.setVisibility(View.VISIBLE);
                    break;
                case ROAMING:
                    // The validity picks the title: 1 gives the daily title, 7 the weekly title,
                    // and any other value the general roaming data title.
                    planTypeLabel.setText(
                            plan.getValidityInt() == 1 ? R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_DataDaily :
                                    plan.getValidityInt() == 7 ?
                                            R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_DataWeekly :
                                            R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_Data
                    );
                    planValueLabel.setText(String.format("%s%s", plan.getValueFormatted(), plan.getUnitFormattedLong()));

                    planDetailsLayout.setVisibility(View.VISIBLE);
                    break;
                case VOICE_OUT_ROAMING:
                    // Same validity rule as data roaming: 1 is daily, 7 is weekly, anything else
                    // uses the general voice title.
                    planTypeLabel.setText(
                            plan.getValidityInt() == 1 ? R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_VoiceDaily :
                                    plan.getValidityInt() == 7 ?
                                            R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_VoiceWeekly :
                                            R.string.s14_7_3_PaymentHistory_TransactionDetailsPopup_Label_Roaming_Voice
                    );
                    planValueLabel.setText(String.format("%s %s", plan.getValueFormatted(), plan.getUnitFormattedLong()));

                    planDetailsLayout.setVisibility(View.VISIBLE);
                    break;
                case PAYG:
                    // Each usage row starts with a zero-valued placeholder of its type, so every
                    // PAYG row can be filled even when the transaction has no entry of that type.
                    // A missing call type then shows as 0 seconds through formatVoicePlanDuration.
                    PlanDetails localCallsPlan = new PlanDetails(0f, PlanType.VOICE_LOCAL);
                    PlanDetails localSMSPlan = new PlanDetails(0f, PlanType.SMS_LOCAL);
                    PlanDetails internationalCallsPlan  = new PlanDetails(0f, PlanType.VOICE_INTERNATIONAL);
                    PlanDetails internationalSMSPlan = new PlanDetails(0f, PlanType.SMS_INTERNATIONAL);
                    PlanDetails roamingCallsOutgoingPlan = new PlanDetails(0f, PlanType.VOICE_OUT_ROAMING);
                    PlanDetails roamingCallsIncomingPlan = new PlanDetails(0f, PlanType.VOICE_IN_ROAMING);
                    PlanDetails roamingSMSPlan = new PlanDetails(0f, PlanType.SMS_ROAMING);

                    // Replaces placeholders with the real entries of each type. Types not listed
                    // here are skipped, and a repeated type keeps the last entry.
                    for(PlanDetails details: transaction.getDetails().getPlans())
                    {
                        switch(details.getType())
                        {
                            case VOICE_LOCAL:
                                localCallsPlan = details;
                                break;
                            case VOICE_INTERNATIONAL:
                                internationalCallsPlan = details;
                                break;
                            case SMS_LOCAL:
                                localSMSPlan = details;
                                break;
                            case SMS_INTERNATIONAL:
                                internationalSMSPlan = details;
                                break;
                            case VOICE_OUT_ROAMING:
                                roamingCallsOutgoingPlan = details;
                                break;
                            case VOICE_IN_ROAMING:
                                roamingCallsIncomingPlan = details;
                                break;
                            case SMS_ROAMING:
                                roamingSMSPlan = details;
                                break;
                        }
                    }

                    // calls
                    localCallsValueLabel.setText(formatVoicePlanDuration(getContext(), (long)localCallsPlan.getValue()));
                    // The float value is cast to long, which drops any fraction before it is
                    // formatted as milliseconds.
                    internationalCallsValueLabel.setText(formatVoicePlanDuration(getContext(), (long)internationalCallsPlan.getValue()));
                    roamingCallsIncomingValueLabel.setText(formatVoicePlanDuration(getContext(), (long)roamingCallsIncomingPlan.getValue()));
                    roamingCallsOutgoingValueLabel.setText(formatVoicePlanDuration(getContext(), (long)roamingCallsOutgoingPlan.getValue()));

                    // SMS
                    localSMSValueLabel.setText(String.format("%s %s", localSMSPlan.getValueFormatted(), localSMSPlan.getUnitFormatted()));
                    internationalSMSValueLabel.setText(String.format("%s %s", internationalSMSPlan.getValueFormatted(), internationalSMSPlan.getUnitFormatted()));
                    roamingSMSValueLabel.setText(String.format("%s %s", roamingSMSPlan.getValueFormatted(), roamingSMSPlan.getUnitFormatted()));

                    PAYGDetailsLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The first breakdown is always shown as the primary payment, so the transaction must
        // contain at least one breakdown.
        PaymentTransactionBreakdown breakdown = transaction.getPaymentTransactionBreakdowns().get(0);
        // For card payments the icon comes from the card type in the payment method details, and
        // the text is "**** " followed by the last four characters of the card number; a number
        // ending in 1234 shows as "**** 1234". Other methods show their own icon and title.
        if (breakdown.getPaymentMethod() == PaymentMethod.CREDIT_CARD) {
            paymentMethodLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    transaction.getDetails().getPaymentMethodDetails().getCardType().getIconResId(), 0, 0, 0);
            paymentMethodLabel.setText(
                    String.format("**** %s", transaction.getDetails().getPaymentMethodDetails().getCardNumber().substring(
                            transaction.getDetails().getPaymentMethodDetails().getCardNumber().length() - 4))
            );
        } else  {
            paymentMethodLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(breakdown.getPaymentMethod().getIconResId(), 0, 0, 0);
            paymentMethodLabel.setText(IconSet.getText(this.getContext(), breakdown.getPaymentMethod().getTitleResId()));
        }
        // The amount goes through the same price string used for plan prices.
        amountLabel.setText(getString(R.string.label_price, DateFormatter.formatAmount(breakdown.getAmount())));

        // A second breakdown shows a second method and amount plus a total. Only the first two
        // breakdowns are read, so the total is their sum alone; for example, 30 and 20 give 50.
        if(transaction.getPaymentTransactionBreakdowns().size() > 1) {
            breakdown = transaction.getPaymentTransactionBreakdowns().get(1);
            // Card details come from the transaction's single payment method details, so a second
            // card row shows the same card as the first.
            if (breakdown.getPaymentMethod() == PaymentMethod.CREDIT_CARD) {
                paymentMethodOtherLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        transaction.getDetails().getPaymentMethodDetails().getCardType().getIconResId(), 0, 0, 0);
                paymentMethodOtherLabel.setText(
                        String.format("**** %s", transaction.getDetails().getPaymentMethodDetails().getCardNumber().substring(
                                transaction.getDetails().getPaymentMethodDetails().getCardNumber().length() - 4))
                );
            } else  {
                paymentMethodOtherLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(breakdown.getPaymentMethod().getIconResId(), 0, 0, 0);
                paymentMethodOtherLabel.setText(IconSet.getText(this.getContext(), breakdown.getPaymentMethod().getTitleResId()));
            }
            amountOtherLabel.setText(getString(R.string.label_price, DateFormatter.formatAmount(breakdown.getAmount())));
            amountOtherLabel.setVisibility(View.VISIBLE);
            paymentMethodOtherLabel.setVisibility(View.VISIBLE);

            totalAmountLabel.setText(getString(R.string.label_price, DateFormatter.formatAmount(
                    transaction.getPaymentTransactionBreakdowns().get(0).getAmount() + transaction.getPaymentTransactionBreakdowns().get(1).getAmount()
            )));
            totalAmountLabel.setVisibility(View.VISIBLE);
        } else {
            // With a single payment, the second row and the total are hidden, since the first
            // amount already is the total.
            totalAmountLabel.setVisibility(View.GONE);
            amountOtherLabel.setVisibility(View.GONE);
            paymentMethodOtherLabel.setVisibility(View.GONE);
        }
    }

    //endregion

    //region Invoice Download

    protected void downloadInvoice() {
        if(Build.VERSION.SDK_INT >= 29) {
            ApiClient2.createService(getContext())
                    .getInvoice(transaction.getInvoiceNumber())
                    .enqueue(downloadInvoiceCallback.showDialog(getContext(), R.string._loading));
        } else {
            if(PermissionHelper.INSTANCE.requestMissingFromFragment(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE }, 100)) {
                ApiClient2.createService(getContext())
                        .getInvoice(transaction.getInvoiceNumber())
                        .enqueue(downloadInvoiceCallback.showDialog(getContext(), R.string._loading));
            }
        }
    }

    /**
     * One callback instance serves every download request from this fragment. Both handlers first
     * check that the hosting activity is still alive, so a response that arrives after the screen
     * has gone does not touch a dead context.
     */
    VirginCallback<PaymentHistoryInvoice> downloadInvoiceCallback = new VirginCallback<PaymentHistoryInvoice>() {
        @Override
        public void onError(Call<PaymentHistoryInvoice> call, ResponseBody responseBody, @NonNull VirginError error) {
            if(!isHolderActivityAlive()){
                return;
            }
            DialogFactory.errorDialogFor(PaymentHistoryTransactionDetailsDialogFragment.this.getContext(), error);
        }

        @Override
        public void onSuccess(Call<PaymentHistoryInvoice> call, PaymentHistoryInvoice model, Response response) {
            // A null body, or a response after the activity is gone, is dropped without any
            // message.
            if(isHolderActivityAlive() && model != null) {
                if(Build.VERSION.SDK_INT >= 29) {
                    viewInvoiceModern(model.getData());
                } else {
                    viewInvoice(model.getData());
                }
            }
        }
    };

    /**
     * Writes the decoded PDF to the public Downloads folder as the invoice number plus ".pdf",
     * then opens it. If external storage is not mounted, nothing happens and the user gets no
     * feedback.
     */
    private void viewInvoice(String dataBase64)  {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        } else {
            File pdfFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), transaction.getInvoiceNumber() + ".pdf");
            try {
                pdfFile.createNewFile();
                // Opening with append set to false truncates any existing file, so downloading the
                // same invoice again overwrites the earlier copy.
                try (FileOutputStream fileOutputStream = new FileOutputStream(pdfFile, false)) {
                    byte[] bytes = Base64.decode(dataBase64, Base64.DEFAULT);

                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            }catch (Exception ex) {
                ex.printStackTrace();
                pdfFile.delete();
                Toast.makeText(getContext(), "Unable to save the invoice", Toast.LENGTH_SHORT).show();
                return;
            }

            // The file is exposed through a FileProvider content URI whose authority is the
            // package name plus ".provider". getUriForFile throws IllegalArgumentException if no
            // provider with that authority is set up to cover the path.
            Uri path = FileProvider.getUriForFile(getContext(),
                    getContext().getApplicationContext().getPackageName() + ".provider",
                    pdfFile);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            // The read grant lets the viewing app open the content URI without any storage
            // permission of its own.
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try{
                // An empty match list is turned into ActivityNotFoundException, so "no viewer
                // installed" and a failing startActivity end in the same message.
                if(getContext().getPackageManager().queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    throw new ActivityNotFoundException();
                }
                startActivity(pdfIntent);
            }catch(ActivityNotFoundException e){
                Toast.makeText(getContext(), "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves the PDF through MediaStore into the Downloads collection of the primary external
     * volume, which needs no storage permission, and then opens the resulting content URI. If the
     * insert returns no URI, the method stops silently.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void viewInvoiceModern(String dataBase64) {
        String invoiceFile = transaction.getInvoiceNumber() + ".pdf";

        ContentResolver resolver = getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        // Display name, MIME type and relative path together place the entry in Downloads as a PDF
        // named after the invoice number.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, invoiceFile);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        Uri path = resolver.insert(MediaStore.Files.getContentUri("external_primary"), contentValues);
        if(path != null) {
            // Try-with-resources closes the stream even when the write fails. On an IOException
            // the entry is removed, a message is shown and the viewer is not launched.
            try (OutputStream fos = resolver.openOutputStream(path)) {
                // The whole Base64 body is decoded in memory before being written in one call.
                fos.write(Base64.decode(dataBase64, Base64.DEFAULT));
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(path, null, null);
                Toast.makeText(getContext(), "Unable to save the invoice", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            return;
        }

        // Launches the viewer in the same way as viewInvoice, but with the MediaStore URI instead
        // of a FileProvider URI.
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try{
            // As in viewInvoice, a missing viewer is routed to the same message as a failed
            // launch.
            if(getContext().getPackageManager().queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                throw new ActivityNotFoundException();
            }
            startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(getContext(), "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the storage permission outcome to the helper with three handlers. Granted retries the
     * download; refused with the rationale still allowed shows a rationale dialog whose first
     * action retries; permanently refused opens the settings dialog. Each lambda returns
     * Unit.INSTANCE because the helper takes functions that produce that type.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionHelper.INSTANCE.handleRequestResult(requireActivity(), permissions, grantResults,
                () -> {
                    downloadInvoice();
                    return Unit.INSTANCE;
                },
                strings -> {
                    // Only the first action of the rationale dialog does anything, by retrying the
                    // download and so asking again; the other two actions return without doing
                    // anything.
                    PermissionHelper.INSTANCE.showRationaleDialog(requireActivity(),
                            () -> {
                                downloadInvoice();
                                return Unit.INSTANCE;
                            },
                            () -> {
                                return Unit.INSTANCE;
                            },
                            () -> {
                                return Unit.INSTANCE;
                            }
                    );
                    return Unit.INSTANCE;
                },
                () -> {

                    // Reached when the system will not prompt again, so the only way forward is
                    // the app's settings page.
                    onNeverAskAgainStoragePermissions();
                    return Unit.INSTANCE;
                }
        );
    }

    //endregion
}
