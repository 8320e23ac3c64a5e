/*
 * Holds the result of a number search: a single spinner number, a list of numbers paired with
 * vanity data, and a flag from "is_recommended_number" that marks the list as recommended. Gson
 * fills it from JSON, and it travels as a Parcelable whose write and read sides handle the three
 * fields in the same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class NumberSearchResponse implements Parcelable {

    @SerializedName("spinner")
    protected MobileNumber spinnerNumber;

    @SerializedName("numbers")
    protected ArrayList<MobileNumberWithVanity> numbers;

    @SerializedName("is_recommended_number")
    protected boolean isRecommendedNumbers;

    public NumberSearchResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<MobileNumberWithVanity> getNumbers() {
        return numbers;
    }

    public MobileNumber getSpinnerNumber() {
        return spinnerNumber;
    }

    public boolean isRecommendedNumbers() {
        return isRecommendedNumbers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.spinnerNumber, flags);
        dest.writeTypedList(this.numbers);
        // The boolean goes out as a byte, 1 or 0, and is read back as true for any non-zero byte;
        // the list is written with writeTypedList and rebuilt through
        // MobileNumberWithVanity.CREATOR, so its elements must stay of that type.
        dest.writeByte(this.isRecommendedNumbers ? (byte) 1 : (byte) 0);
    }

    protected NumberSearchResponse(Parcel in) {
        this.spinnerNumber = in.readParcelable(MobileNumber.class.getClassLoader());
        this.numbers = in.createTypedArrayList(MobileNumberWithVanity.CREATOR);
        this.isRecommendedNumbers = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NumberSearchResponse> CREATOR = new Parcelable.Creator<NumberSearchResponse>() {
        @Override
        public NumberSearchResponse createFromParcel(Parcel source) {
            return new NumberSearchResponse(source);
        }

        @Override
        public NumberSearchResponse[] newArray(int size) {
            return new NumberSearchResponse[size];
        }
    };
}
