/*
 * Payment methods read from JSON. Each carries a string id, a title string resource and an icon
 * drawable resource, so one constant supplies both the wire name and what the UI draws. For every
 * annotated constant the string id equals the annotation, which means getValue() gives back the
 * same text Gson reads.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum PaymentMethod {
    @SerializedName("Voucher")
    VOUCHER("Voucher", R.string.label_payment_history_voucher, R.drawable.ic_voucher),
    @SerializedName("CreditCard")
    CREDIT_CARD("CreditCard", R.string.label_payment_history_credit_card, R.drawable.ic_payment_cc),
    /**
     * An icon id of 0 means this method has no icon. Android never assigns 0 as a resource id, so
     * callers must check for 0 before loading the drawable.
     */
    @SerializedName("CreditTransfer")
    CREDIT_TRANSFER("CreditTransfer", R.string.label_payment_history_credit_transfer, 0),
    @SerializedName("Balance")
    BALANCE("Balance", R.string.label_payment_history_balance, R.drawable.ic_payment_wallet),
    @SerializedName("PayPal")
    PAYPAL("PayPal", R.string.label_payment_history_paypal, 0),
    @SerializedName("ApplePay")
    APPLE_PAY("ApplePay", R.string.label_payment_history_applepay, R.drawable.ic_payment_apple_pay),
    @SerializedName("GooglePay")
    GOOGLE_PAY("GooglePay", R.string.label_payment_history_googlepay, R.drawable.ic_uds_logo_google_pay),
    /**
     * Has no annotation, so Gson matches only "UNKNOWN". Its string id "Unknown" differs in case
     * from that name, and its icon is 0.
     */
    UNKNOWN("Unknown", R.string.label_payment_history_unknown, 0);

    private final String id;
    @DrawableRes
    private final int iconResId;
    @StringRes
    private final int titleResId;

    PaymentMethod(String id, @StringRes int titleResId, @DrawableRes int iconResId) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Returns the string id, which for annotated constants matches the JSON name exactly.
     */
    public String getValue() {
        return id;
    }
}
