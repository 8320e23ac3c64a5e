/*
 * Carries a card number, date of birth and expiry date as plain strings in a mutable Parcelable.
 * It is filled through the three-argument constructor or the setters, and then handed across
 * components in a Parcel. No format or validation is applied to any value.
 */
package com.dalnevan.uae.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

public class NFCParams implements Parcelable {
    private String cardNumber;
    private String dob;
    private String expiryDate;

    /**
     * All three fields stay null until the setters assign them; null strings survive parcelling as
     * null.
     */
    public NFCParams(){}


    @SuppressLint("SimpleDateFormat")
    public NFCParams(String cardNumber, String dob, String expiryDate) {
        this.cardNumber = cardNumber;
        this.dob = dob;
        this.expiryDate = expiryDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDob() {
        return dob;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this order must match the reads in the Parcel
        // constructor. Swapping dob and expiryDate here alone would silently exchange them on the
        // receiving side.
        dest.writeString(this.cardNumber);
        dest.writeString(this.dob);
        dest.writeString(this.expiryDate);
    }

    protected NFCParams(Parcel in) {
        this.cardNumber = in.readString();
        this.dob = in.readString();
        this.expiryDate = in.readString();
    }

    /**
     * Android calls this creator when unparcelling, and it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NFCParams> CREATOR = new Parcelable.Creator<NFCParams>() {
        @Override
        public NFCParams createFromParcel(Parcel source) {
            return new NFCParams(source);
        }

        @Override
        public NFCParams[] newArray(int size) {
            return new NFCParams[size];
        }
    };
}
