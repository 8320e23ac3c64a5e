/*
 * Splits call usage into international and local UsageEntry values, mapped by Gson from the
 * INTERNATIONAL and LOCAL keys. Usage holds one of these as its calls part and parcels it as a
 * nested object.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UsageCalls implements Parcelable {

    @com.google.gson.annotations.SerializedName("INTERNATIONAL")
    protected UsageEntry international;

    @com.google.gson.annotations.SerializedName("LOCAL")
    protected UsageEntry local;

    public static final Creator<UsageCalls> CREATOR = new Creator<UsageCalls>() {
        @Override
        public UsageCalls createFromParcel(Parcel in) {
            return new UsageCalls(in);
        }

        @Override
        public UsageCalls[] newArray(int size) {
            return new UsageCalls[size];
        }
    };

    /**
     * International is read before local, matching writeToParcel; swapping the order on only one
     * side would put each entry in the other field.
     */
    protected UsageCalls(Parcel in) {
        international = in.readParcelable(UsageEntry.class.getClassLoader());
        local = in.readParcelable(UsageEntry.class.getClassLoader());
    }

    public UsageEntry getInternational() {
        return international;
    }

    public UsageEntry getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setInternational(UsageEntry international) {
        this.international = international;
    }

    public void setLocal(UsageEntry local) {
        this.local = local;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(international, flags);
        dest.writeParcelable(local, flags);
    }
}
