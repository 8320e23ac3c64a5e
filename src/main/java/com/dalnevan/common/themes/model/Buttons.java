/*
 * Groups five Button styles of a theme and parcels them as nested Parcelables. writeToParcel and
 * the Parcel constructor handle the five fields in the same order, and each Button goes through
 * writeParcelable, so its class name is written and its own writeToParcel does the rest. A Button
 * missing from the JSON stays null, writeParcelable records that null, and readParcelable returns
 * it as null, so any getter here can return null.
 */
package com.dalnevan.common.themes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Buttons implements Parcelable {
    @SerializedName("primarySolid")
    protected Button primarySolid;

    @SerializedName("primaryOutline")
    protected Button primaryOutline;

    @SerializedName("secondayOnPrimary")
    protected Button secondaryOnPrimary;

    @SerializedName("secondaryOutline")
    protected Button secondaryOutline;

    @SerializedName("specialWhiteOnPurple")
    protected Button specialWhiteOnPurple;

    protected Buttons(Parcel in) {
        // The class loader of Buttons resolves the Button class named in the parcel, which is in
        // the same package; the read order must match writeToParcel.
        primarySolid = in.readParcelable(Buttons.class.getClassLoader());
        primaryOutline = in.readParcelable(Buttons.class.getClassLoader());
        secondaryOnPrimary = in.readParcelable(Buttons.class.getClassLoader());
        secondaryOutline = in.readParcelable(Buttons.class.getClassLoader());
        specialWhiteOnPurple = in.readParcelable(Buttons.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The incoming flags are passed unchanged to each nested Button.
        dest.writeParcelable(primarySolid, flags);
        dest.writeParcelable(primaryOutline, flags);
        dest.writeParcelable(secondaryOnPrimary, flags);
        dest.writeParcelable(secondaryOutline, flags);
        dest.writeParcelable(specialWhiteOnPurple, flags);
    }

    public static final Creator<Buttons> CREATOR = new Creator<Buttons>() {
        @Override
        public Buttons createFromParcel(Parcel in) {
            return new Buttons(in);
        }

        @Override
        public Buttons[] newArray(int size) {
            return new Buttons[size];
        }
    };

    public Button getPrimaryOutline() {
        return primaryOutline;
    }

    public Button getPrimarySolid() {
        return primarySolid;
    }

    public Button getSecondaryOnPrimary() {
        return secondaryOnPrimary;
    }

    public Button getSecondaryOutline() {
        return secondaryOutline;
    }

    public Button getSpecialWhiteOnPurple() {
        return specialWhiteOnPurple;
    }
}
