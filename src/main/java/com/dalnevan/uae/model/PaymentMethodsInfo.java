/*
 * One payment method entry, with a type, a display name and a list of key/value details. Credit
 * card data is built from those details on demand. getCreditCardInfo picks the first card entry
 * from a list of methods. Both getCreditCardDetails overloads look up each key case-insensitively
 * through getValueOf and store the result in one shared cache field. The cache is rebuilt whenever
 * it is missing or has no card number. Only the detail list, type and name are parceled, so the
 * cache is rebuilt after unparceling.
 */
package com.dalnevan.uae.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.payment.PaymentMethodType;

import com.dalnevan.uae.model.enums.CardType;
import com.dalnevan.uae.model.enums.PaymentGateway;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodsInfo implements Parcelable {

    /**
     * These keys are compared with detail keys ignoring case.
     */
    public static final String SUPPORT_RECURRING_PAYMENT = "SupportRecurringPayment";
    public static final String CARD_ALIAS = "Alias";
    public static final String CARD_CHANNEL = "Channel";
    public static final String CARD_ID = "Id";
    public static final String CARD_NUMBER = "CardNo";
    public static final String CARD_TYPE = "CardType";
    public static final String CARD_HODLER_NAME = "HolderName";
    public static final String CARD_EXPIRY_DATE = "ExpiryDate";

    @SerializedName("Details")
    private List<PaymentDetails> paymentDetailsList;

    @SerializedName("ID")
    private PaymentMethodType paymentMethodType;

    /**
     * Cache shared by both getCreditCardDetails overloads and never written to the parcel.
     */
    private CreditCardDetails creditCardDetails;

    @SerializedName("Name")
    private String name;

    public PaymentMethodsInfo() {
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    /**
     * Returns the first entry whose type is CARD. If none matches it returns a new empty instance
     * rather than null, and that instance yields an empty CreditCardDetails. A null list throws
     * NullPointerException.
     */
    public static PaymentMethodsInfo getCreditCardInfo(List<PaymentMethodsInfo> paymentDetailsList) {
        for (PaymentMethodsInfo paymentMethodsInfo : paymentDetailsList) {
            if (paymentMethodsInfo.getPaymentMethodType() == PaymentMethodType.CARD) {
                return paymentMethodsInfo;
            }
        }
        return new PaymentMethodsInfo();
    }

    @SuppressLint("SimpleDateFormat")
    public CreditCardDetails getCreditCardDetails(){
        // A cached result without a card number is built again on every call.
        if (creditCardDetails == null || creditCardDetails.getCardNumber() == null) {
            creditCardDetails = new CreditCardDetails();
            // Without details, or for a non-card type, the fresh CreditCardDetails is returned
            // unfilled.
            if (paymentDetailsList != null && paymentMethodType == PaymentMethodType.CARD) {
                // A missing or non-numeric Id throws NumberFormatException. CardType.valueOf needs
                // the exact constant name and throws on any other value, including a missing one.
                creditCardDetails.setId(Long.parseLong(getValueOf(CARD_ID)));
                creditCardDetails.setHolderName(getValueOf(CARD_HODLER_NAME));
                creditCardDetails.setCardType(CardType.valueOf(getValueOf(CARD_TYPE)));
                creditCardDetails.setCardChannel(PaymentGateway.fromString(getValueOf(CARD_CHANNEL)));
                creditCardDetails.setCardNumber(getValueOf(CARD_NUMBER));
                creditCardDetails.setCardJwtToken(getValueOf(CARD_ALIAS));
                // Only the string "true", in any case, gives true, so a missing key means false.
                creditCardDetails.setSupportRecurringPayment(Boolean.parseBoolean(getValueOf(SUPPORT_RECURRING_PAYMENT)));
                try {
                    String expiry = getValueOf(CARD_EXPIRY_DATE);
                    if (expiry != null) {
                        // Expects year-month-day with dashes. parse reads from the start of the
                        // string, so text after the day, such as a time, is ignored.
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .parse(expiry);
                        creditCardDetails.setExpiryDate(date);
                    }
                } catch (ParseException e) {
                    // The expiry date stays unset when it cannot be parsed.
                }
            }
        }
        return creditCardDetails;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the details in order and returns the first match, so a duplicate key yields its first
     * value. A detail with a null key never matches. Callers must check that paymentDetailsList is
     * not null, and both overloads do.
     */
    private String getValueOf(String key) {
        for (PaymentDetails paymentDetail : paymentDetailsList) {
            if (key.equalsIgnoreCase(paymentDetail.getKey())) {
                return paymentDetail.getValue();
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is details, type ordinal, then name, and the constructor reads them in
        // the same order.
        dest.writeTypedList(this.paymentDetailsList);
        dest.writeInt(this.paymentMethodType == null ? -1 : this.paymentMethodType.ordinal());
        dest.writeString(this.name);
    }

    protected PaymentMethodsInfo(Parcel in) {
        this.paymentDetailsList = in.createTypedArrayList(PaymentDetails.CREATOR);
        int tmpPaymentMethodType = in.readInt();
        this.paymentMethodType = tmpPaymentMethodType == -1 ? null : PaymentMethodType.values()[tmpPaymentMethodType];
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PaymentMethodsInfo> CREATOR = new Parcelable.Creator<PaymentMethodsInfo>() {
        @Override
        public PaymentMethodsInfo createFromParcel(Parcel source) {
            return new PaymentMethodsInfo(source);
        }

        @Override
        public PaymentMethodsInfo[] newArray(int size) {
            return new PaymentMethodsInfo[size];
        }
    };

    /**
     * Same as the no-argument overload, except the card check uses the argument instead of the
     * stored type. Because the cache is shared, whichever call first stores a card number decides
     * what both overloads return afterwards.
     */
    public CreditCardDetails getCreditCardDetails(PaymentMethodType paymentMethodType) {
        if (creditCardDetails == null || creditCardDetails.getCardNumber() == null) {
            creditCardDetails = new CreditCardDetails();
            if (paymentDetailsList != null && paymentMethodType == PaymentMethodType.CARD) {
                creditCardDetails.setId(Long.parseLong(getValueOf(CARD_ID)));
                creditCardDetails.setHolderName(getValueOf(CARD_HODLER_NAME));
                creditCardDetails.setCardType(CardType.valueOf(getValueOf(CARD_TYPE)));
                creditCardDetails.setCardChannel(PaymentGateway.fromString(getValueOf(CARD_CHANNEL)));
                creditCardDetails.setCardNumber(getValueOf(CARD_NUMBER));
                creditCardDetails.setCardJwtToken(getValueOf(CARD_ALIAS));
                creditCardDetails.setSupportRecurringPayment(Boolean.parseBoolean(getValueOf(SUPPORT_RECURRING_PAYMENT)));
                try {
                    String expiry = getValueOf(CARD_EXPIRY_DATE);
                    if (expiry != null) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .parse(expiry);
                        creditCardDetails.setExpiryDate(date);
                    }
                } catch (ParseException e) {
                    // The expiry date stays unset when it cannot be parsed.
                }
            }
        }
        return creditCardDetails;
    }
}
