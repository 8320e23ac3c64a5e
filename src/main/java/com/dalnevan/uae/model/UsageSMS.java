/*
 * Groups the SMS usage entries for international, local and premium plans, each a UsageEntry that
 * Gson fills from the INTERNATIONAL, LOCAL and PREMIUM keys. Unlike UsageRoaming, it has setters,
 * so entries can also be assigned after parsing. The group is Parcelable, and each entry is
 * parcelled through UsageEntry's own code.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Sub entry model for SMS usage category
 */
public class UsageSMS implements Parcelable {
    @SerializedName("INTERNATIONAL")
    protected UsageEntry internationl;

    @SerializedName("LOCAL")
    protected UsageEntry local;

    @SerializedName("PREMIUM")
    protected UsageEntry premium;

    public UsageSMS() {
    }

    /**
     * Gets the international plan usage item
     *
     * @return - international usage entry
     */
    public UsageEntry getInternationl() {
        return internationl;
    }

    /**
     * Gets the local plan usage item
     *
     * @return - local usage entry
     */
    public UsageEntry getLocal() {
        return local;
    }

    /**
     * Gets the premium usage item
     *
     * @return - premium usage entry
     */
    public UsageEntry getPremium() {
        return premium;
    }

    public void setInternationl(UsageEntry internationl) {
        this.internationl = internationl;
    }

    public void setLocal(UsageEntry local) {
        this.local = local;
    }

    public void setPremium(UsageEntry premium) {
        this.premium = premium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each entry's class name before its data, and a null entry is
        // written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.internationl, flags);
        dest.writeParcelable(this.local, flags);
        dest.writeParcelable(this.premium, flags);
    }

    protected UsageSMS(Parcel in) {
        // The read order internationl, local, premium must match the write order above, because
        // the Parcel holds no field names.
        this.internationl = in.readParcelable(UsageEntry.class.getClassLoader());
        this.local = in.readParcelable(UsageEntry.class.getClassLoader());
        this.premium = in.readParcelable(UsageEntry.class.getClassLoader());
    }

    public static final Creator<UsageSMS> CREATOR = new Creator<UsageSMS>() {
        @Override
        public UsageSMS createFromParcel(Parcel source) {
            return new UsageSMS(source);
        }

        @Override
        public UsageSMS[] newArray(int size) {
            return new UsageSMS[size];
        }
    };
}
