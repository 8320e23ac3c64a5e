/*
 * Holds an amount paid with one payment method, and incrementAmount lets callers add further
 * amounts to it. Instances pass between Android components as Parcelables. writeToParcel stores
 * the float amount, then the method's enum ordinal (or -1 for none), and the Parcel constructor
 * reads them back in that same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PaymentMethod;

/**
 * Breakdown of a transaction according to the payment method.
 */
public class PaymentTransactionBreakdown implements Parcelable {

    protected float amount;

    protected PaymentMethod paymentMethod;

    public PaymentTransactionBreakdown(float amount, PaymentMethod paymentMethod) {
        this.amount = amount;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Adds to the running total in place, and a negative argument lowers it: 10.5 followed by -2.5
     * leaves 8.0.
     */
    public void incrementAmount(float amount) {
        this.amount += amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amount);
        dest.writeInt(this.paymentMethod == null ? -1 : this.paymentMethod.ordinal());
    }

    /**
     * Must read fields in the exact order writeToParcel wrote them; -1 restores a null method, and
     * any other int indexes PaymentMethod.values().
     */
    protected PaymentTransactionBreakdown(Parcel in) {
        this.amount = in.readFloat();
        int tmpPaymentMethod = in.readInt();
        this.paymentMethod = tmpPaymentMethod == -1 ? null : PaymentMethod.values()[tmpPaymentMethod];
    }

    public static final Parcelable.Creator<PaymentTransactionBreakdown> CREATOR = new Parcelable.Creator<PaymentTransactionBreakdown>() {
        @Override
        public PaymentTransactionBreakdown createFromParcel(Parcel source) {
            return new PaymentTransactionBreakdown(source);
        }

        @Override
        public PaymentTransactionBreakdown[] newArray(int size) {
            return new PaymentTransactionBreakdown[size];
        }
    };
}
