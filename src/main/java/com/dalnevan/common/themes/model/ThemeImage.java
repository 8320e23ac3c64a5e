/*
 * Holds a theme image's name and url, filled from JSON by Gson or from a parcel. writeToParcel
 * writes name then url, and CREATOR rebuilds the image through the parcel constructor.
 */
package com.dalnevan.common.themes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One image of a theme: its name and where to load it from. */
public class ThemeImage implements Parcelable {
    @SerializedName("name")
    protected String name;

    @SerializedName("url")
    protected String url;

    /**
     * Reads in the order writeToParcel writes: name, then url. Swapping either side would exchange
     * the two values.
     */
    protected ThemeImage(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    public static final Creator<ThemeImage> CREATOR = new Creator<ThemeImage>() {
        @Override
        public ThemeImage createFromParcel(Parcel in) {
            return new ThemeImage(in);
        }

        @Override
        public ThemeImage[] newArray(int size) {
            return new ThemeImage[size];
        }
    };
}
