/*
 * Maps a JSON Web Key object into five private strings, using the standard member names kty, use,
 * kid, n and e, and parcels them in a fixed order. It has no getters or setters, so values enter
 * only through Gson reflection or the Parcel constructor.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexJsonWebKey implements Parcelable {
    @SerializedName("kty")
    private String keyType;
    @SerializedName("use")
    private String keyUse;
    @SerializedName("kid")
    private String keyId;
    /**
     * In an RSA JSON Web Key, n and e carry the public modulus and exponent. They are kept here
     * exactly as the JSON strings.
     */
    @SerializedName("n")
    private String modulus;
    @SerializedName("e")
    private String exponent;

    public CyberSourceFlexJsonWebKey() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order matches the Parcel constructor's reads, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyType);
        dest.writeString(this.keyUse);
        dest.writeString(this.keyId);
        dest.writeString(this.modulus);
        dest.writeString(this.exponent);
    }

    protected CyberSourceFlexJsonWebKey(Parcel in) {
        this.keyType = in.readString();
        this.keyUse = in.readString();
        this.keyId = in.readString();
        this.modulus = in.readString();
        this.exponent = in.readString();
    }

    public static final Creator<CyberSourceFlexJsonWebKey> CREATOR = new Creator<CyberSourceFlexJsonWebKey>() {
        @Override
        public CyberSourceFlexJsonWebKey createFromParcel(Parcel source) {
            return new CyberSourceFlexJsonWebKey(source);
        }

        @Override
        public CyberSourceFlexJsonWebKey[] newArray(int size) {
            return new CyberSourceFlexJsonWebKey[size];
        }
    };
}
