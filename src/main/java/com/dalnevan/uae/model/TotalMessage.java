/*
 * Holds one notification status bucket: an enum id, its display name and a count. Gson maps these
 * from StatusId, StatusName and Count, and the bucket is parcelled for transfer.
 * TotalMessagesResponse carries a list of these.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.NotificationFilter;

public class TotalMessage implements Parcelable {
    @com.google.gson.annotations.SerializedName("StatusId")
    private NotificationFilter statusid;
    @com.google.gson.annotations.SerializedName("StatusName")
    private String statusname;
    @com.google.gson.annotations.SerializedName("Count")
    private int count;
    public static final Creator<TotalMessage> CREATOR = new Creator<TotalMessage>() {
        @Override
        public TotalMessage createFromParcel(Parcel in) {
            return new TotalMessage(in);
        }

        @Override
        public TotalMessage[] newArray(int size) {
            return new TotalMessage[size];
        }
    };

    public TotalMessage() {
    }

    /**
     * Reads statusname first, then the status ordinal, then count, matching writeToParcel. An
     * ordinal of -1 restores a null statusid, and any other value indexes
     * NotificationFilter.values(), so reordering that enum changes which filter a parcelled number
     * means.
     */
    protected TotalMessage(Parcel in) {
        statusname = in.readString();
        int tmpStatusid = in.readInt();
        statusid = tmpStatusid == -1 ? null : NotificationFilter.values()[tmpStatusid];
        count = in.readInt();
    }

    public int getCount() {
        return count;
    }

    public NotificationFilter getStatusid() {
        return statusid;
    }

    public String getStatusname() {
        return statusname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStatusid(NotificationFilter statusid) {
        this.statusid = statusid;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusname);
        // For example, the first NotificationFilter constant is written as 0 and a null statusid
        // as -1.
        dest.writeInt(statusid == null ? -1 : statusid.ordinal());
        dest.writeInt(count);
    }
}
