/*
 * Holds an extra charge on a package price as a Price amount plus a float VAT amount, and lets
 * Android carry it between components inside a Parcel. The Parcel constructor, reached through
 * CREATOR, rebuilds an instance from what writeToParcel wrote.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PackagePriceExtraCharges implements Parcelable {
    private Price amount;
    private float vatAmount;

    public PackagePriceExtraCharges(Price amount, float vatAmount) {
        this.amount = amount;
        this.vatAmount = vatAmount;
    }

    /**
     * The no-argument form starts with an empty Price and zero VAT, so getAmount does not return
     * null for a default instance.
     */
    public PackagePriceExtraCharges() {
        amount = new Price();
        vatAmount = 0.0f;
    }

    public Price getAmount() {
        return this.amount;
    }

    public float getVatAmount() {
        return this.vatAmount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.amount, flags);
        dest.writeFloat(this.vatAmount);
    }

    /**
     * Reads the amount first and the VAT second, matching the order writeToParcel uses; swapping
     * either side would misread the parcel.
     */
    protected PackagePriceExtraCharges(Parcel in) {
        this.amount = in.readParcelable(Price.class.getClassLoader());
        this.vatAmount = in.readFloat();
    }

    public static final Parcelable.Creator<PackagePriceExtraCharges> CREATOR = new Parcelable.Creator<PackagePriceExtraCharges>() {
        @Override
        public PackagePriceExtraCharges createFromParcel(Parcel source) {
            return new PackagePriceExtraCharges(source);
        }

        @Override
        public PackagePriceExtraCharges[] newArray(int size) {
            return new PackagePriceExtraCharges[size];
        }
    };
}
