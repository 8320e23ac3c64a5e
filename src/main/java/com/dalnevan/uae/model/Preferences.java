/*
 * Wraps the list of Preference objects found under the "preferences" key of a response, so the
 * whole list can be passed between Android components as one Parcelable. Each element is written
 * and read through Preference's own parcel code.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Preferences implements Parcelable {
    @SerializedName("preferences")
    protected ArrayList<Preference> preferences;

    public Preferences() {
    }

    protected Preferences(Parcel in) {
        // Uses Preference.CREATOR for each element, which matches the writeTypedList call in
        // writeToParcel.
        preferences = in.createTypedArrayList(Preference.CREATOR);
    }

    public static final Creator<Preferences> CREATOR = new Creator<Preferences>() {
        @Override
        public Preferences createFromParcel(Parcel in) {
            return new Preferences(in);
        }

        @Override
        public Preferences[] newArray(int size) {
            return new Preferences[size];
        }
    };

    public ArrayList<Preference> getPreferences() {
        return preferences;
    }

    public void setPreferences(ArrayList<Preference> preferences) {
        this.preferences = preferences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(preferences);
    }
}
