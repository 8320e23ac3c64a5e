/*
 * Holds a call's queue, action id and name as mapped by Gson and carries them in a Parcel; outside
 * code reads them only through getters, while subclasses can reach the protected fields.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebIdCallInfo implements Parcelable {

    @SerializedName("queue")
    protected String queue;

    @SerializedName("action_id")
    protected String actionId;

    @SerializedName("name")
    protected String name;

    public WebIdCallInfo() {
    }

    public String getActionId() {
        return actionId;
    }

    public String getName() {
        return name;
    }

    public String getQueue() {
        return queue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as queue, action id, name; the Parcel constructor must read in this same order.
        dest.writeString(this.queue);
        dest.writeString(this.actionId);
        dest.writeString(this.name);
    }

    /**
     * Mirrors writeToParcel; null strings come back as null.
     */
    protected WebIdCallInfo(Parcel in) {
        this.queue = in.readString();
        this.actionId = in.readString();
        this.name = in.readString();
    }

    /**
     * Lets Android rebuild WebIdCallInfo from a Parcel and allocate typed arrays.
     */
    public static final Parcelable.Creator<WebIdCallInfo> CREATOR = new Parcelable.Creator<WebIdCallInfo>() {
        @Override
        public WebIdCallInfo createFromParcel(Parcel source) {
            return new WebIdCallInfo(source);
        }

        @Override
        public WebIdCallInfo[] newArray(int size) {
            return new WebIdCallInfo[size];
        }
    };
}
