/*
 * Describes a VoIP app entry by key, title and icon string, filled by Gson or the setters and
 * passed between components as a Parcelable, whose data is written and read back in the order key,
 * title, icon.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoipApp implements Parcelable {

    @SerializedName("key")
    private String key;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public VoipApp() {
    }

    public String getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names, so this order must match the Parcel constructor.
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    /**
     * Mirrors writeToParcel; null strings survive, since Parcel.writeString and readString handle
     * null.
     */
    protected VoipApp(Parcel in) {
        this.key = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
    }

    /**
     * Lets Android rebuild VoipApp instances from a Parcel and allocate typed arrays.
     */
    public static final Parcelable.Creator<VoipApp> CREATOR = new Parcelable.Creator<VoipApp>() {
        @Override
        public VoipApp createFromParcel(Parcel source) {
            return new VoipApp(source);
        }

        @Override
        public VoipApp[] newArray(int size) {
            return new VoipApp[size];
        }
    };
}
