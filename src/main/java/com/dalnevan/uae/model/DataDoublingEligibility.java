/*
 * Carries two eligibility flags that Gson reads from snake_case JSON keys, and parcels each flag
 * as one byte.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataDoublingEligibility implements Parcelable{

    /**
     * Gson leaves a flag false when its key is missing from the JSON, because false is the default
     * for a primitive boolean.
     */
    @SerializedName("is_last_renewal_with_data_doubling")
    protected boolean lastPlanDataDoubled;

    @SerializedName("is_eligible_for_booster_data_doubling")
    protected boolean boosterDataDoubling;


    public boolean isBoosterDataDoubling() {
        return boosterDataDoubling;
    }

    public boolean isLastPlanDataDoubled() {
        return lastPlanDataDoubled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as byte 1 for true or 0 for false, with the last-plan flag first.
        // The Parcel constructor reads them back in the same order and treats any non-zero byte as
        // true.
        dest.writeByte(this.lastPlanDataDoubled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.boosterDataDoubling ? (byte) 1 : (byte) 0);
    }

    public DataDoublingEligibility() {
    }

    protected DataDoublingEligibility(Parcel in) {
        this.lastPlanDataDoubled = in.readByte() != 0;
        this.boosterDataDoubling = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DataDoublingEligibility> CREATOR = new Parcelable.Creator<DataDoublingEligibility>() {
        @Override
        public DataDoublingEligibility createFromParcel(Parcel source) {
            return new DataDoublingEligibility(source);
        }

        @Override
        public DataDoublingEligibility[] newArray(int size) {
            return new DataDoublingEligibility[size];
        }
    };
}
