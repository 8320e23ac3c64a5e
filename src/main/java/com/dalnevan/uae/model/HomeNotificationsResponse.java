/*
 * Wraps the list of home notifications found under the home_notifications JSON key, so the list
 * can travel between components as a Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeNotificationsResponse implements Parcelable {

    @SerializedName("home_notifications")
    protected ArrayList<HomeNotification> notifications;

    public HomeNotificationsResponse() {
    }

    public ArrayList<HomeNotification> getNotifications() {
        return notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each notification through its own writeToParcel. A null list is written as a null
        // marker, and the constructor reads it back as null.
        dest.writeTypedList(notifications);
    }

    protected HomeNotificationsResponse(Parcel in) {
        notifications = in.createTypedArrayList(HomeNotification.CREATOR);
    }

    public static final Creator<HomeNotificationsResponse> CREATOR = new Creator<HomeNotificationsResponse>() {
        @Override
        public HomeNotificationsResponse createFromParcel(Parcel in) {
            return new HomeNotificationsResponse(in);
        }

        @Override
        public HomeNotificationsResponse[] newArray(int size) {
            return new HomeNotificationsResponse[size];
        }
    };
}
