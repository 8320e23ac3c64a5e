/*
 * Holds one social app entry, a title, a link and an icon link, read by Gson from the "title",
 * "link" and "icon" keys and parcelled as three strings.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SocialApp implements Parcelable {

    @com.google.gson.annotations.SerializedName("icon")
    protected String iconLink;
    @com.google.gson.annotations.SerializedName("link")
    protected String link;
    @com.google.gson.annotations.SerializedName("title")
    protected String title;

    public SocialApp() {
        super();
    }

    /**
     * Reads title, link and icon link in that order to match writeToParcel, which differs from the
     * order the fields are declared.
     */
    protected SocialApp(Parcel in) {
        this.title = in.readString();
        this.link = in.readString();
        this.iconLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay title, link, iconLink to line up with the Parcel constructor
        // above.
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.iconLink);
    }

    public static final Creator<SocialApp> CREATOR = new Creator<SocialApp>() {
        @Override
        public SocialApp createFromParcel(Parcel source) {
            return new SocialApp(source);
        }

        @Override
        public SocialApp[] newArray(int size) {
            return new SocialApp[size];
        }
    };
}
