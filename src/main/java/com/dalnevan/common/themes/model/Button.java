/*
 * Holds six colour strings for one button style, background and text for the normal, highlighted
 * and disabled states. Gson fills them from the annotated JSON keys, and the class is carried
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, and CREATOR is what Android calls to rebuild an instance from a
 * Parcel. Getters return the stored strings unchanged, so any of them is null when its key was
 * absent from the JSON.
 */
package com.dalnevan.common.themes.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Button implements Parcelable {
    @SerializedName("backgroundColorNormal")
    protected String backgroundColorNormal;

    @SerializedName("backgroundColorHighlighted")
    protected String backgroundColorHighlighted;

    @SerializedName("backgroundColorDisabled")
    protected String backgroundColorDisabled;

    @SerializedName("textColorNormal")
    protected String textColorNormal;

    @SerializedName("textColorHighlighted")
    protected String textColorHighlighted;

    @SerializedName("textColorDisabled")
    protected String textColorDisabled;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; swapping any two lines
     * here or there would quietly give colours to the wrong fields.
     */
    protected Button(Parcel in) {
        backgroundColorNormal = in.readString();
        backgroundColorHighlighted = in.readString();
        backgroundColorDisabled = in.readString();
        textColorNormal = in.readString();
        textColorHighlighted = in.readString();
        textColorDisabled = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColorNormal);
        dest.writeString(backgroundColorHighlighted);
        dest.writeString(backgroundColorDisabled);
        dest.writeString(textColorNormal);
        dest.writeString(textColorHighlighted);
        dest.writeString(textColorDisabled);
    }

    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    public String getBackgroundColorDisabled() {
        return backgroundColorDisabled;
    }

    public String getBackgroundColorHighlighted() {
        return backgroundColorHighlighted;
    }

    public String getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public String getTextColorDisabled() {
        return textColorDisabled;
    }

    public String getTextColorHighlighted() {
        return textColorHighlighted;
    }

    public String getTextColorNormal() {
        return textColorNormal;
    }
}
