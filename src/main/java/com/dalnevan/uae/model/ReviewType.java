/*
 * Carries the integer from the "review_type" key of a response, parcelled as a single int.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReviewType implements Parcelable {

    /**
     * Raw code from the response: nothing in this class restricts its range, and it stays 0 when
     * the key is absent.
     */
    @SerializedName("review_type")
    protected int reviewType;

    public ReviewType() {
    }

    protected ReviewType(Parcel in) {
        reviewType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reviewType);
    }

    public static final Creator<ReviewType> CREATOR = new Creator<ReviewType>() {
        @Override
        public ReviewType createFromParcel(Parcel in) {
            return new ReviewType(in);
        }

        @Override
        public ReviewType[] newArray(int size) {
            return new ReviewType[size];
        }
    };

    public int getReviewType() {
        return reviewType;
    }
}
