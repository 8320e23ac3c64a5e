/*
 * Holds card details for a card payment: the number, the expiration month and year, and the card
 * type, all as strings under camelCase JSON keys. Callers can fill it through the setters before
 * Gson serializes it or it is parceled. writeToParcel and the Parcel constructor move the four
 * strings in one fixed order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexCardDetails implements Parcelable {
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("cardExpirationMonth")
    private String cardExpirationMonth;
    @SerializedName(value ="cardExpirationYear")
    private String cardExpirationYear;
    @SerializedName("cardType")
    private String cardType;

    /**
     * Gson and callers of the setters use this empty constructor. Every field starts as null.
     */
    public CyberSourceFlexCardDetails() {
    }

    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardExpirationMonth(String cardExpirationMonth) {
        this.cardExpirationMonth = cardExpirationMonth;
    }

    public void setCardExpirationYear(String cardExpirationYear) {
        this.cardExpirationYear = cardExpirationYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the card number, month, year and type in that order. The Parcel constructor reads in
     * the same order, so both must change together or the strings land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardNumber);
        dest.writeString(this.cardExpirationMonth);
        dest.writeString(this.cardExpirationYear);
        dest.writeString(this.cardType);
    }

    protected CyberSourceFlexCardDetails(Parcel in) {
        this.cardNumber = in.readString();
        this.cardExpirationMonth = in.readString();
        this.cardExpirationYear = in.readString();
        this.cardType = in.readString();
    }

    public static final Creator<CyberSourceFlexCardDetails> CREATOR = new Creator<CyberSourceFlexCardDetails>() {
        @Override
        public CyberSourceFlexCardDetails createFromParcel(Parcel source) {
            return new CyberSourceFlexCardDetails(source);
        }

        @Override
        public CyberSourceFlexCardDetails[] newArray(int size) {
            return new CyberSourceFlexCardDetails[size];
        }
    };
}
