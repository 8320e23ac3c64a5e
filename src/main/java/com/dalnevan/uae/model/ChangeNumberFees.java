/*
 * Carries the single fee amount from the "change_number_fees" JSON key, read through getFees and
 * parceled as one float.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChangeNumberFees implements Parcelable
{

    /**
     * Stays 0 when the key is absent, so a zero fee and a missing fee look the same to callers.
     */
    @SerializedName("change_number_fees")
    private float fees;

    public ChangeNumberFees() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    public float getFees()
    {
        return fees;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The only value in the parcel; the Parcel constructor reads it back with readFloat.
        dest.writeFloat(this.fees);
    }

    protected ChangeNumberFees(Parcel in)
    {
        this.fees = in.readFloat();
    }

    public static final Parcelable.Creator<ChangeNumberFees> CREATOR = new Parcelable.Creator<ChangeNumberFees>()
    {
        @Override
        public ChangeNumberFees createFromParcel(Parcel source)
        {
            return new ChangeNumberFees(source);
        }

        @Override
        public ChangeNumberFees[] newArray(int size)
        {
            return new ChangeNumberFees[size];
        }
    };
}
