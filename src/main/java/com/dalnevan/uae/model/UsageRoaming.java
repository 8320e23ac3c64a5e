/*
 * Groups the roaming usage entries for calls, data and SMS, each a UsageEntry filled by Gson from
 * the CALLS, DATA and SMS keys, and makes the group Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Usage entry model for roaming plan
 */
public class UsageRoaming implements Parcelable {
    @SerializedName("CALLS")
    protected UsageEntry calls;

    @SerializedName("DATA")
    protected UsageEntry data;

    @SerializedName("SMS")
    protected UsageEntry sms;


    /**
     * Reads data, then sms, then calls, which is the order writeToParcel uses; this differs from
     * the field declaration order, so both methods must change together.
     */
    protected UsageRoaming(Parcel in) {
        this.data = in.readParcelable(UsageEntry.class.getClassLoader());
        this.sms = in.readParcelable(UsageEntry.class.getClassLoader());
        this.calls = in.readParcelable(UsageEntry.class.getClassLoader());
    }


    public UsageEntry getCalls() {
        return calls;
    }

    public UsageEntry getData() {
        return data;
    }

    public UsageEntry getSms() {
        return sms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry goes through writeParcelable, so it carries its own class name and may be
        // null.
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.sms, flags);
        dest.writeParcelable(this.calls, flags);
    }

    public static final Parcelable.Creator<UsageRoaming> CREATOR = new Parcelable.Creator<UsageRoaming>() {
        @Override
        public UsageRoaming createFromParcel(Parcel source) {
            return new UsageRoaming(source);
        }

        @Override
        public UsageRoaming[] newArray(int size) {
            return new UsageRoaming[size];
        }
    };
}
