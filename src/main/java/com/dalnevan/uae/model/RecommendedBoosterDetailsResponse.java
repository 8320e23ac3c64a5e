/*
 * Wraps the BoosterDetails found under the "plan" key of a response and carries it through a
 * Parcel as a single nested Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendedBoosterDetailsResponse implements Parcelable {

    /**
     * The JSON key "plan" maps to a BoosterDetails object, which getBooster returns unchanged.
     */
    @SerializedName("plan")
    protected BoosterDetails booster;

    public RecommendedBoosterDetailsResponse() {}

    /**
     * Reads with BoosterDetails' class loader, mirroring the writeParcelable call in
     * writeToParcel. A null booster stays null.
     */
    protected RecommendedBoosterDetailsResponse(Parcel in) {
        booster = in.readParcelable(BoosterDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(booster, flags);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RecommendedBoosterDetailsResponse> CREATOR = new Parcelable.Creator<RecommendedBoosterDetailsResponse>() {
        @Override
        public RecommendedBoosterDetailsResponse createFromParcel(Parcel in) {
            return new RecommendedBoosterDetailsResponse(in);
        }

        @Override
        public RecommendedBoosterDetailsResponse[] newArray(int size) {
            return new RecommendedBoosterDetailsResponse[size];
        }
    };

    public BoosterDetails getBooster() {
        return booster;
    }
}
