/*
 * Pairs a numeric id with a reason text, filled through setters and made Parcelable so it can be
 * passed between Android components.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelReason implements Parcelable
{
    protected int id;
    protected String reason;

    /**
     * Leaves id at 0 and reason null until the setters run.
     */
    public CancelReason() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getId()
    {
        return id;
    }

    public String getReason()
    {
        return reason;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads id then reason, so these two writes must stay in this
        // order.
        dest.writeInt(this.id);
        dest.writeString(this.reason);
    }

    protected CancelReason(Parcel in)
    {
        this.id = in.readInt();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<CancelReason> CREATOR = new Parcelable.Creator<CancelReason>()
    {
        @Override
        public CancelReason createFromParcel(Parcel source)
        {
            return new CancelReason(source);
        }

        @Override
        public CancelReason[] newArray(int size)
        {
            return new CancelReason[size];
        }
    };
}
