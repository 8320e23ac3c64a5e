/*
 * Models a help center topic as a HelpCenterItem plus an icon URL and a slug. These are filled
 * from the JSON keys icon and slug, and the topic is passed between components as a Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HelpCenterTopic extends HelpCenterItem {

    public static final Parcelable.Creator<HelpCenterTopic> CREATOR = new Parcelable.Creator<HelpCenterTopic>() {
        @Override
        public HelpCenterTopic createFromParcel(Parcel in) {
            return new HelpCenterTopic(in);
        }

        @Override
        public HelpCenterTopic[] newArray(int size) {
            return new HelpCenterTopic[size];
        }
    };
    @SerializedName("icon")
    protected String iconUrl;
    @SerializedName("slug")
    protected String slug;

    public HelpCenterTopic() {
    }

    /**
     * Reads the parent's fields first, then iconUrl and slug, mirroring writeToParcel. Any change
     * to one side must also be made on the other.
     */
    protected HelpCenterTopic(Parcel in) {
        super(in);
        iconUrl = in.readString();
        slug = in.readString();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(iconUrl);
        dest.writeString(slug);
    }
}
