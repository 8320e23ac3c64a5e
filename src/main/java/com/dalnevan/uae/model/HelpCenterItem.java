package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What help-center topics and articles share: an id and a name. Subclasses parcel these two
 * first (super.writeToParcel, then super(in)).
 */
public abstract class HelpCenterItem implements Parcelable {

    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    protected String name;

    public HelpCenterItem() {
    }

    public HelpCenterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected HelpCenterItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
