/*
 * Card number and card type for the payment behind a history transaction, read from JSON by Gson
 * and carried through parcels. getCardType turns a missing type into UNKNOWN, while the parcel
 * keeps the real null as -1.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.CardType;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryTransactionPaymentDetails implements Parcelable {

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("CardType")
    private CardType cardType;

    public String getCardNumber() {
        // Returned exactly as received, with no formatting or masking applied in this class.
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType == null ? CardType.UNKNOWN : cardType;
    }

    public PaymentHistoryTransactionPaymentDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        // The card type is written as its ordinal, with -1 for null. Reading it back needs
        // CardType to keep the same constant order.
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
    }

    protected PaymentHistoryTransactionPaymentDetails(Parcel in) {
        this.cardNumber = in.readString();
        int tmpCardType = in.readInt();
        // An ordinal outside CardType.values() throws instead of becoming null.
        this.cardType = tmpCardType == -1 ? null : CardType.values()[tmpCardType];
    }

    public static final Parcelable.Creator<PaymentHistoryTransactionPaymentDetails> CREATOR = new Parcelable.Creator<PaymentHistoryTransactionPaymentDetails>() {
        @Override
        public PaymentHistoryTransactionPaymentDetails createFromParcel(Parcel source) {
            return new PaymentHistoryTransactionPaymentDetails(source);
        }

        @Override
        public PaymentHistoryTransactionPaymentDetails[] newArray(int size) {
            return new PaymentHistoryTransactionPaymentDetails[size];
        }
    };
}
