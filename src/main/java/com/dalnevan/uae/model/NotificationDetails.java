/*
 * Pairs a piece of text with an AlertType and orders such entries by that type's priority, so
 * lists of them can be sorted; instances also travel as Parcelables.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalnevan.uae.model.enums.AlertType;
import com.dalnevan.uae.util.CompareUtils;

public class NotificationDetails implements Parcelable, Comparable<NotificationDetails> {

    protected String text;
    protected AlertType notificationType;

    public NotificationDetails(String text, AlertType type) {
        this.text = text;
        this.notificationType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AlertType getNotificationType() {
        return notificationType;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // The enum is stored as its ordinal, with -1 standing for null, and the Parcel constructor
        // indexes AlertType.values() with it, so both sides depend on the enum keeping its
        // declaration order.
        dest.writeInt(this.notificationType == null ? -1 : this.notificationType.ordinal());
    }

    protected NotificationDetails(Parcel in) {
        this.text = in.readString();
        int tmpNotificationType = in.readInt();
        this.notificationType = tmpNotificationType == -1 ? null : AlertType.values()[tmpNotificationType];
    }

    public static final Parcelable.Creator<NotificationDetails> CREATOR = new Parcelable.Creator<NotificationDetails>() {
        @Override
        public NotificationDetails createFromParcel(Parcel source) {
            return new NotificationDetails(source);
        }

        @Override
        public NotificationDetails[] newArray(int size) {
            return new NotificationDetails[size];
        }
    };

    @Override
    public int compareTo(@NonNull NotificationDetails notificationDetails) {
        return CompareUtils.compare(this.notificationType.getPriority(), notificationDetails.getNotificationType().getPriority());
    }
}
