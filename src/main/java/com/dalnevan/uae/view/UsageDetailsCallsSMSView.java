/*
 * Shows one call or SMS usage record as a row. The row holds the phone number formatted for local
 * or international use, date, time, a country flag, a type icon and either the charged amount or
 * where the usage was counted. The layout is inflated and bound once in the constructor;
 * bindCallDetails then fills the views and can be called again with new data. Both number
 * formatters wrap libphonenumber and return an empty string on a parse failure, so a bad number
 * leaves the label blank instead of throwing.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.UsageDetails;
import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.util.CountryFlagResolver;
import com.dalnevan.uae.util.FormatUtils;

public class UsageDetailsCallsSMSView extends RelativeLayout {

    @BindView(R.ViewIds.label_phone_number)
    protected TextView phoneNumberLabel;
    @BindView(R.ViewIds.label_call_date)
    protected TextView callDateLabel;
    @BindView(R.ViewIds.label_call_time)
    protected TextView callTimeLabel;
    @BindView(R.ViewIds.label_call_duration)
    protected TextView callDurationLabel;
    @BindView(R.ViewIds.label_call_cost)
    protected TextView callCostLabel;
    @BindView(R.ViewIds.label_call_discount_source)
    protected TextView callDiscountSourceLabel;
    @BindView(R.ViewIds.img_call_type)
    protected ImageView callTypeImage;
    @BindView(R.ViewIds.img_call_country_flag)
    protected ImageView callCountryFlagImage;

    public UsageDetailsCallsSMSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_usage_details_calls_sms, this);
        ButterKnife.bind(this);
    }

    public String formatInternationalNumber(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The leading plus makes libphonenumber read the first digits as the country calling
            // code, so the empty default region is not needed; for example, digits beginning 44
            // are read as country code 44.
            PhoneNumber phoneNumber = phoneUtil.parse(String.format(" +%s", number), "");
            return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {

        }
        return "";
    }

    public String formatNationalNumber(String number) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // Numbers without a leading plus are read as United Arab Emirates numbers (region AE),
            // and NATIONAL format leaves out the country code.
            PhoneNumber phoneNumber = phoneUtil.parse(number, "AE");
            return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {

        }
        return "";
    }

    /**
     * A null details leaves every view as it was. Any category other than the three voice ones
     * takes the SMS branch below.
     */
    public void bindCallDetails(UsageCategory type, UsageDetails details) {
        if (details != null) {
            // Only the two local categories get national formatting and no flag; every other
            // category is formatted as international.
            boolean isLocalUSage = type.equals(UsageCategory.SMS_LOCAL) || type
                    .equals(UsageCategory.VOICE_LOCAL);
            String number = details.getPhoneNumber().getNumber();
            phoneNumberLabel.setText(isLocalUSage ? formatNationalNumber(number) :
                    formatInternationalNumber(number));
            callDateLabel.setText(FormatUtils.formatDateDotted(details.getDateTime()));
            callTimeLabel.setText(FormatUtils.formatTime(details.getDateTime()));

            if (details.getCountry() != null && !isLocalUSage) {
                callCountryFlagImage.setImageResource(CountryFlagResolver.INSTANCE
                        .getFlagResource(getContext(), details.getCountry()));
                callCountryFlagImage.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the flag's space, so the rest of the row does
                // not shift.
                callCountryFlagImage.setVisibility(View.INVISIBLE);
            }

            if (type == UsageCategory.VOICE_LOCAL || type == UsageCategory.VOICE_INTERNATIONAL
                    || type == UsageCategory.VOICE_ROAMING) {
                // Without a traffic type, the icon and duration keep whatever they showed before.
                if (details.getTrafficType() != null) {
                    callTypeImage.setImageResource(details.getTrafficType().getIcon());
                    callDurationLabel.setText(FormatUtils
                            .formatDuration(getContext(), details.getDuration()));
                }
                callDiscountSourceLabel.setVisibility(View.VISIBLE);
                // A positive total is shown with the currency in front and a trailing space; for
                // example, currency "AED" and price "2.50" give "AED2.50 ", and the source reads
                // as wallet. Zero or less hides the cost and marks the usage as plan.
                if (details.getCost().getTotalPrice() > 0) {
                    callCostLabel.setText(String.format(details.getCurrency()
                            .concat("%s "), details.getCost().getTotalPriceFormatted()));
                    callCostLabel.setVisibility(View.VISIBLE);
                    callDiscountSourceLabel.setText(getContext().getString(R.string.label_wallet));
                } else {
                    callCostLabel.setVisibility(View.GONE);
                    callDiscountSourceLabel.setText(getContext().getString(R.string.label_plan));
                }
            } else {
                // SMS rows have no duration, so the duration label carries the wallet or plan text
                // and the separate source label is hidden.
                callDiscountSourceLabel.setVisibility(View.GONE);
                callTypeImage.setImageResource(R.drawable.ic_usage_details_sms);
                if (details.getCost().getTotalPrice() > 0) {
                    callCostLabel.setText(String.format(details.getCurrency()
                            .concat("%s "), details.getCost().getTotalPriceFormatted()));
                    callCostLabel.setVisibility(View.VISIBLE);
                    callDurationLabel.setText(getContext().getString(R.string.label_wallet));
                } else {
                    callCostLabel.setVisibility(View.GONE);
                    callDurationLabel.setText(getContext().getString(R.string.label_plan));
                }
            }
        }
    }
}
