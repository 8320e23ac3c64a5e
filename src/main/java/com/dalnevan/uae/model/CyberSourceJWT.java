/*
 * Wraps a single token string that Gson fills from the JSON key "jwt_content", and that parcels as
 * that one string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceJWT implements Parcelable {

    /**
     * The field name differs from the JSON key. Renaming the field is harmless, but changing the
     * annotation value would leave the token null after parsing.
     */
    @SerializedName("jwt_content")
    private String token;


    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    public CyberSourceJWT() {

    }

    protected CyberSourceJWT(Parcel in) {
        token = in.readString();
    }

    public static final Parcelable.Creator<CyberSourceJWT> CREATOR = new Parcelable.Creator<CyberSourceJWT>() {
        @Override
        public CyberSourceJWT createFromParcel(Parcel source) {
            return new CyberSourceJWT(source);
        }

        @Override
        public CyberSourceJWT[] newArray(int size) {
            return new CyberSourceJWT[size];
        }
    };
}
