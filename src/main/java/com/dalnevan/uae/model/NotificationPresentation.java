/*
 * Carries the Category and TemplateID values of a notification as read by Gson, and passes them
 * between components as a Parcelable of two strings written and read in the same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class NotificationPresentation implements Parcelable {

    @SerializedName("Category")
    protected String category;

    @SerializedName("TemplateID")
    protected String template;

    protected NotificationPresentation(Parcel in) {
        this.category = in.readString();
        this.template = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Callers always get a string here, because a template missing from the JSON or the parcel
     * comes back as the empty string; getCategory, by contrast, can still return null.
     */
    @NonNull
    public String getTemplate() {
        return template != null ? template : "";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.template);
    }

    public NotificationPresentation() {

    }

    public static final Parcelable.Creator<NotificationPresentation> CREATOR = new Parcelable.Creator<NotificationPresentation>() {
        @Override
        public NotificationPresentation createFromParcel(Parcel source) {
            return new NotificationPresentation(source);
        }

        @Override
        public NotificationPresentation[] newArray(int size) {
            return new NotificationPresentation[size];
        }
    };
}
