/*
 * Wraps the usage entry found under the JSON key "LOCAL" and parcels it as one nested Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataUsage implements Parcelable {

    @SerializedName("LOCAL")
    protected UsageEntry local;

    public UsageEntry getLocal() {
        return local;
    }

    public void setLocal(UsageEntry local) {
        this.local = local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null entry is allowed: writeParcelable records the null and readParcelable returns
        // null for it.
        dest.writeParcelable(this.local, flags);
    }

    /**
     * This is the only constructor, and it is protected. Outside this package and its subclasses,
     * instances come from CREATOR or from deserialization.
     */
    protected DataUsage(Parcel in) {
        this.local = in.readParcelable(UsageEntry.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataUsage> CREATOR = new Parcelable.Creator<DataUsage>() {
        @Override
        public DataUsage createFromParcel(Parcel source) {
            return new DataUsage(source);
        }

        @Override
        public DataUsage[] newArray(int size) {
            return new DataUsage[size];
        }
    };
}
