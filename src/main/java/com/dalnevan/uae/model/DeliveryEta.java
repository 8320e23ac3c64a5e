/*
 * Wraps one integer eta that Gson reads from the JSON key "eta" and that parcels as a single int.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryEta implements Parcelable {

    /**
     * Stays 0 when the JSON omits the key or the no-arg constructor is used. As a result, 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("eta")
    private int eta;

    public int getEta() {
        return eta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eta);
    }

    public DeliveryEta() {
    }

    protected DeliveryEta(Parcel in) {
        this.eta = in.readInt();
    }

    public static final Parcelable.Creator<DeliveryEta> CREATOR = new Parcelable.Creator<DeliveryEta>() {
        @Override
        public DeliveryEta createFromParcel(Parcel source) {
            return new DeliveryEta(source);
        }

        @Override
        public DeliveryEta[] newArray(int size) {
            return new DeliveryEta[size];
        }
    };
}
