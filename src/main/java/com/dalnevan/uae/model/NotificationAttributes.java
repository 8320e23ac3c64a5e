/*
 * Holds the single "message" text of a notification, filled by Gson from the JSON key of that name
 * and passed between components as a Parcelable whose only payload is that string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationAttributes implements Parcelable {
    @SerializedName("message")
    private String message;

    public NotificationAttributes() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back just this one string, so any field added later must be
        // written and read in the same order.
        dest.writeString(this.message);
    }

    protected NotificationAttributes(Parcel in) {
        this.message = in.readString();
    }

    public static final Parcelable.Creator<NotificationAttributes> CREATOR = new Parcelable.Creator<NotificationAttributes>() {
        @Override
        public NotificationAttributes createFromParcel(Parcel source) {
            return new NotificationAttributes(source);
        }

        @Override
        public NotificationAttributes[] newArray(int size) {
            return new NotificationAttributes[size];
        }
    };
}
