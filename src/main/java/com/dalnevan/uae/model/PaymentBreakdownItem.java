/*
 * Pairs a PaymentSource, taken from the JSON key "Name", with the amount charged to it, taken from
 * "Amount"; it is the element type of the breakdown lists in the other models here.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PaymentSource;

public class PaymentBreakdownItem implements Parcelable {

    @com.google.gson.annotations.SerializedName("Amount")
    protected double amount;

    @com.google.gson.annotations.SerializedName("Name")
    protected PaymentSource paymentSource;

    public PaymentBreakdownItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns 0.0 when Gson found no "Amount" key.
     */
    public double getAmount() {
        return amount;
    }

    public PaymentSource getPaymentSource() {
        return paymentSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        // The source is stored as its ordinal, with -1 for null, so a null source survives the
        // round trip; the reader indexes PaymentSource.values(), so the enum order must match on
        // both sides.
        dest.writeInt(this.paymentSource == null ? -1 : this.paymentSource.ordinal());
    }

    /**
     * Reads the amount first and then the source ordinal, matching the order of writeToParcel.
     */
    protected PaymentBreakdownItem(Parcel in) {
        this.amount = in.readDouble();
        int tmpNetworkTechType = in.readInt();
        this.paymentSource = tmpNetworkTechType == -1 ? null : PaymentSource.values()[tmpNetworkTechType];
    }

    public static final Creator<PaymentBreakdownItem> CREATOR = new Creator<PaymentBreakdownItem>() {
        @Override
        public PaymentBreakdownItem createFromParcel(Parcel source) {
            return new PaymentBreakdownItem(source);
        }

        @Override
        public PaymentBreakdownItem[] newArray(int size) {
            return new PaymentBreakdownItem[size];
        }
    };
}
