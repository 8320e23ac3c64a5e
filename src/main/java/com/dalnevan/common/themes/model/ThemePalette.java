/*
 * Holds one palette's type string and background colour, filled by Gson from the annotated keys
 * and parcelled as two strings.
 */
package com.dalnevan.common.themes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThemePalette implements Parcelable {
    @SerializedName("type")
    protected String type;

    @SerializedName("backgroundColor")
    protected String backgroundColor;

    protected ThemePalette(Parcel in) {
        // The read order, type then backgroundColor, must match writeToParcel; a JSON key that is
        // absent leaves its field null, and writeString and readString carry that null through.
        type = in.readString();
        backgroundColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(backgroundColor);
    }

    public static final Creator<ThemePalette> CREATOR = new Creator<ThemePalette>() {
        @Override
        public ThemePalette createFromParcel(Parcel in) {
            return new ThemePalette(in);
        }

        @Override
        public ThemePalette[] newArray(int size) {
            return new ThemePalette[size];
        }
    };

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getType() {
        return type;
    }
}
