/*
 * Holds a named payment option and an extended flag, which Gson reads from "name" and "extended",
 * and passes them on as a Parcelable. Its only constructor reads a Parcel, and the setters change
 * both fields afterwards.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherPaymentOption implements Parcelable {

    @com.google.gson.annotations.SerializedName(value = "name")
    private String name;

    @com.google.gson.annotations.SerializedName(value = "extended")
    private boolean extended;

    protected OtherPaymentOption(Parcel in) {
        name = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        extended = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name must be written before the flag byte to match the order the Parcel constructor
        // reads them.
        dest.writeString(name);
        dest.writeByte((byte) (extended ? 1 : 0));
    }

    public static final Creator<OtherPaymentOption> CREATOR = new Creator<OtherPaymentOption>() {
        @Override
        public OtherPaymentOption createFromParcel(Parcel in) {
            return new OtherPaymentOption(in);
        }

        @Override
        public OtherPaymentOption[] newArray(int size) {
            return new OtherPaymentOption[size];
        }
    };
}
