/*
 * Holds a scheduled action as an int code plus the date it is due, and parcels both. It is filled
 * by Gson or by the two-argument constructor.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ScheduledAction implements Parcelable {

    @com.google.gson.annotations.SerializedName("scheduled_action")
    protected int  scheduledAction;
    @com.google.gson.annotations.SerializedName("scheduled_action_date")
    protected Date scheduledActionDate;

    public ScheduledAction() {
        super();
    }

    public ScheduledAction(int scheduledAction, Date scheduledActionDate) {
        super();
        this.scheduledAction = scheduledAction;
        this.scheduledActionDate = scheduledActionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getScheduledAction() {
        return scheduledAction;
    }

    public Date getScheduledActionDate() {
        return scheduledActionDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.scheduledAction);
        // Parcel has no Date type, so the date goes out as epoch milliseconds, with -1 standing
        // for a null date.
        dest.writeLong(this.scheduledActionDate != null ? this.scheduledActionDate.getTime() : -1);
    }

    protected ScheduledAction(Parcel in) {
        this.scheduledAction = in.readInt();
        long tmpScheduledActionDate = in.readLong();
        // A stored -1 becomes null again. Any other value, including 0, becomes a Date that many
        // milliseconds after the epoch.
        this.scheduledActionDate = tmpScheduledActionDate == -1 ? null : new Date(tmpScheduledActionDate);
    }

    public static final Creator<ScheduledAction> CREATOR = new Creator<ScheduledAction>() {
        @Override
        public ScheduledAction createFromParcel(Parcel source) {
            return new ScheduledAction(source);
        }

        @Override
        public ScheduledAction[] newArray(int size) {
            return new ScheduledAction[size];
        }
    };
}
