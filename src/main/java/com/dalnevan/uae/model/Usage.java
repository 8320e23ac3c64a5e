/*
 * Groups a usage report: three long time values (last update, from and to) and four nested
 * breakdowns for roaming, calls, SMS and data, each a Parcelable of its own. Gson fills these from
 * the LAST_UPDATE, FROM, to, ROAMING, CALLS, SMS and DATA keys. writeToParcel and the Parcel
 * constructor move the whole tree, handing each nested part to its own class. Only the Parcel
 * constructor is declared, so code outside the package and subclasses cannot build an empty
 * instance with new.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Usage implements Parcelable {

    @com.google.gson.annotations.SerializedName("LAST_UPDATE")
    protected long lastUpdate;

    @com.google.gson.annotations.SerializedName("FROM")
    protected long from;

    @com.google.gson.annotations.SerializedName("to")
    protected long to;

    /**
     * Unlike the other nested parts this field is public, so it can be read or replaced directly
     * as well as through its accessors.
     */
    @com.google.gson.annotations.SerializedName("ROAMING")
    public UsageRoaming roamingUsage;

    @com.google.gson.annotations.SerializedName("CALLS")
    protected UsageCalls callsUsage;

    @com.google.gson.annotations.SerializedName("SMS")
    protected UsageSMS smsUsage;

    @com.google.gson.annotations.SerializedName("DATA")
    protected DataUsage dataUsage;

    public static final Creator<Usage> CREATOR = new Creator<Usage>() {
        @Override
        public Usage createFromParcel(Parcel in) {
            return new Usage(in);
        }

        @Override
        public Usage[] newArray(int size) {
            return new Usage[size];
        }
    };

    /**
     * Reads the three longs, then roaming, calls, SMS and data, in the order writeToParcel writes
     * them. Each nested read uses that class's loader, and a part written as null reads back as
     * null.
     */
    protected Usage(Parcel in) {
        lastUpdate = in.readLong();
        from = in.readLong();
        to = in.readLong();
        roamingUsage = in.readParcelable(UsageRoaming.class.getClassLoader());
        callsUsage = in.readParcelable(UsageCalls.class.getClassLoader());
        smsUsage = in.readParcelable(UsageSMS.class.getClassLoader());
        dataUsage = in.readParcelable(DataUsage.class.getClassLoader());
    }

    public UsageCalls getCallsUsage() {
        return callsUsage;
    }

    public DataUsage getDataUsage() {
        return dataUsage;
    }

    public long getFrom() {
        return from;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public UsageRoaming getRoamingUsage() {
        return roamingUsage;
    }

    public UsageSMS getSmsUsage() {
        return smsUsage;
    }

    public long getTo() {
        return to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCallsUsage(UsageCalls callsUsage) {
        this.callsUsage = callsUsage;
    }

    public void setDataUsage(DataUsage dataUsage) {
        this.dataUsage = dataUsage;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setRoamingUsage(UsageRoaming roamingUsage) {
        this.roamingUsage = roamingUsage;
    }

    public void setSmsUsage(UsageSMS smsUsage) {
        this.smsUsage = smsUsage;
    }

    public void setTo(long to) {
        this.to = to;
    }

    /**
     * The same flags are passed to each nested part unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastUpdate);
        dest.writeLong(from);
        dest.writeLong(to);
        dest.writeParcelable(roamingUsage, flags);
        dest.writeParcelable(callsUsage, flags);
        dest.writeParcelable(smsUsage, flags);
        dest.writeParcelable(dataUsage, flags);
    }
}
