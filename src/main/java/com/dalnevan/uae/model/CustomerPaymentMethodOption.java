/*
 * Wraps a single payment option enum read by Gson from the ID key, and parcels it as its ordinal
 * so it can travel inside a payment method's list of options.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PaymentOption2;

public class CustomerPaymentMethodOption implements Parcelable {
    @com.google.gson.annotations.SerializedName("ID")
    private PaymentOption2 option;

    public CustomerPaymentMethodOption() {
    }

    public PaymentOption2 getOption() {
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 marks a null option; any other value is an index into the enum's constants, so
        // reading back needs the same constant order.
        dest.writeInt(this.option == null ? -1 : this.option.ordinal());
    }

    protected CustomerPaymentMethodOption(Parcel in) {
        int tmpOption = in.readInt();
        this.option = tmpOption == -1 ? null : PaymentOption2.values()[tmpOption];
    }

    public static final Parcelable.Creator<CustomerPaymentMethodOption> CREATOR = new Parcelable.Creator<CustomerPaymentMethodOption>() {
        @Override
        public CustomerPaymentMethodOption createFromParcel(Parcel source) {
            return new CustomerPaymentMethodOption(source);
        }

        @Override
        public CustomerPaymentMethodOption[] newArray(int size) {
            return new CustomerPaymentMethodOption[size];
        }
    };
}
