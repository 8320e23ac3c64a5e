/*
 * A Gson-mapped courier record that can also travel as a Parcelable. The Parcel constructor and
 * writeToParcel handle the three strings in the same order: name, phone number, image. That order
 * must stay matched on both sides, or the fields come back swapped. The class declares no public
 * constructor, so instances come from Gson or from CREATOR.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The courier of a delivery: name, phone number and photo URL. */
public class DriverInformation implements Parcelable {

    @SerializedName("name")
    protected String name;

    @SerializedName("phone_number")
    protected String phoneNumber;

    @SerializedName("image")
    protected String image;

    /**
     * Fields are read in writeToParcel's order, and any of them may come back null because
     * writeString and readString carry nulls.
     */
    protected DriverInformation(Parcel in) {
        name = in.readString();
        phoneNumber = in.readString();
        image = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(image);
    }

    /**
     * The platform finds this static field by the name CREATOR to rebuild single instances and
     * arrays.
     */
    public static final Creator<DriverInformation> CREATOR = new Creator<DriverInformation>() {
        @Override
        public DriverInformation createFromParcel(Parcel in) {
            return new DriverInformation(in);
        }

        @Override
        public DriverInformation[] newArray(int size) {
            return new DriverInformation[size];
        }
    };
}
