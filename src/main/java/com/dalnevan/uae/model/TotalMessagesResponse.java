/*
 * Wraps the status_count list of TotalMessage entries from a Gson response and parcels it as a
 * typed list. Each element is written and read through TotalMessage's own Parcelable code.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TotalMessagesResponse implements Parcelable{
    @com.google.gson.annotations.SerializedName("status_count")
    private List<TotalMessage> statusCount;
    public static final Creator<TotalMessagesResponse> CREATOR = new Creator<TotalMessagesResponse>() {
        @Override
        public TotalMessagesResponse createFromParcel(Parcel in) {
            return new TotalMessagesResponse(in);
        }

        @Override
        public TotalMessagesResponse[] newArray(int size) {
            return new TotalMessagesResponse[size];
        }
    };

    public TotalMessagesResponse() {
    }

    protected TotalMessagesResponse(Parcel in) {
        // Builds a new ArrayList through TotalMessage.CREATOR; a list written as null comes back
        // null, and an empty list comes back empty.
        statusCount = in.createTypedArrayList(TotalMessage.CREATOR);
    }

    public List<TotalMessage> getStatusCount() {
        return statusCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given list by reference, so later changes to the caller's list show up here.
     */
    public void setStatusCount(List<TotalMessage> statusCount) {
        this.statusCount = statusCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(statusCount);
    }
}
