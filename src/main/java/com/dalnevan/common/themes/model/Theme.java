/*
 * Top-level theme model that ties together a dark and a light ThemePalette, the Buttons set and a
 * list of ThemeImage entries, read from JSON by Gson and parcelled as one object. Nested objects
 * go through writeParcelable and the image list through writeTypedList, and the constructor reads
 * them back in the same order.
 */
package com.dalnevan.common.themes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Theme implements Parcelable {
    @SerializedName("dark")
    protected ThemePalette dark;

    @SerializedName("light")
    protected ThemePalette light;

    @SerializedName("buttons")
    protected Buttons buttons;

    @SerializedName("images")
    protected ArrayList<ThemeImage> images;

    protected Theme(Parcel in) {
        dark = in.readParcelable(ThemePalette.class.getClassLoader());
        light = in.readParcelable(ThemePalette.class.getClassLoader());
        buttons = in.readParcelable(Buttons.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so images can be null
        // after unparcelling as well as after JSON that lacks the key.
        images = in.createTypedArrayList(ThemeImage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dark, flags);
        dest.writeParcelable(light, flags);
        dest.writeParcelable(buttons, flags);
        dest.writeTypedList(images);
    }

    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };

    public Buttons getButtons() {
        return buttons;
    }

    public ThemePalette getDark() {
        return dark;
    }

    public ArrayList<ThemeImage> getImages() {
        // The empty list returned for a null field is new and never stored, so adding to it does
        // not change this Theme.
        return images != null ? images : new ArrayList<>();
    }

    public ThemePalette getLight() {
        return light;
    }
}
