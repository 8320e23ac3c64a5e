/*
 * Wraps one BoosterDetails object found under the up_selling_booster key. There is a getter but no
 * setter, so the value comes from Gson or from a Parcel.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpsellingBoosterDetails implements Parcelable {

    @com.google.gson.annotations.SerializedName("up_selling_booster")
    protected BoosterDetails boosterDetails;

    public static final Creator<UpsellingBoosterDetails> CREATOR = new Creator<UpsellingBoosterDetails>() {
        @Override
        public UpsellingBoosterDetails createFromParcel(Parcel in) {
            return new UpsellingBoosterDetails(in);
        }

        @Override
        public UpsellingBoosterDetails[] newArray(int size) {
            return new UpsellingBoosterDetails[size];
        }
    };

    public UpsellingBoosterDetails() {
    }

    protected UpsellingBoosterDetails(Parcel in) {
        // Uses BoosterDetails' class loader to rebuild the nested object that writeParcelable
        // stored together with its class name; a null written value reads back as null.
        boosterDetails = in.readParcelable(BoosterDetails.class.getClassLoader());
    }

    public BoosterDetails getBoosterDetails() {
        return boosterDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(boosterDetails, flags);
    }
}
