/*
 * A Gson-mapped key/value pair that is parcelled as two strings, key then value. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds single instances and
 * arrays, so lists of details can be parcelled too.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One key/value detail of a saved payment method, e.g. "CardNo" or "ExpiryDate". */
public class PaymentDetails implements Parcelable {

    @SerializedName("Key")
    protected String key;

    @SerializedName("Value")
    protected String value;

    /**
     * The order must match writeToParcel; either string may come back null, since writeString
     * keeps nulls.
     */
    protected PaymentDetails(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
