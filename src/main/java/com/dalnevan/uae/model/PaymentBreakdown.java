/*
 * Wraps the list of per-source payment amounts from the "payment_method" key, lets a caller fetch
 * the entry for one PaymentSource, and can be parcelled.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PaymentSource;

import java.util.ArrayList;

public class PaymentBreakdown implements Parcelable {

    @com.google.gson.annotations.SerializedName("payment_method")
    protected ArrayList<PaymentBreakdownItem> breakdownItems;

    public PaymentBreakdown() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first item whose source is the requested one, or null. Requires breakdownItems
     * to be set, since the loop reads it without a null check.
     */
    public PaymentBreakdownItem getBreakdownItemByType(PaymentSource paymentSource) {
        for (PaymentBreakdownItem item : breakdownItems) {
            if (item.getPaymentSource() == paymentSource) {
                return item;
            }
        }
        return null;
    }

    public ArrayList<PaymentBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each item as a generic value tagged with its class name, so it must
        // stay paired with the readList call in the constructor.
        dest.writeList(this.breakdownItems);
    }

    protected PaymentBreakdown(Parcel in) {
        // The list is created first because readList appends into an existing one, so a list
        // parcelled as null comes back empty.
        this.breakdownItems = new ArrayList<>();
        in.readList(this.breakdownItems, PaymentBreakdownItem.class.getClassLoader());
    }

    public static final Creator<PaymentBreakdown> CREATOR = new Creator<PaymentBreakdown>() {
        @Override
        public PaymentBreakdown createFromParcel(Parcel source) {
            return new PaymentBreakdown(source);
        }

        @Override
        public PaymentBreakdown[] newArray(int size) {
            return new PaymentBreakdown[size];
        }
    };
}
