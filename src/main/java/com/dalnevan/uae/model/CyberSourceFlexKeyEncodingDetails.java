/*
 * Holds a public key description: its format, its algorithm and the key string, filled by Gson and
 * read through getters. The three strings are parceled in one fixed order, and the Parcel
 * constructor reads them back in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexKeyEncodingDetails implements Parcelable {
    /**
     * These JSON keys start with a capital letter, and Gson matches names case-sensitively. A
     * response using lowercase keys would leave these fields null.
     */
    @SerializedName("Format")
    private String format;
    @SerializedName("Algorithm")
    private String algorithm;
    @SerializedName("PublicKey")
    private String publicKey;

    public CyberSourceFlexKeyEncodingDetails() {
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getFormat() {
        return format;
    }

    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes format, algorithm, then public key. Keep this in step with the Parcel
        // constructor.
        dest.writeString(this.format);
        dest.writeString(this.algorithm);
        dest.writeString(this.publicKey);
    }

    protected CyberSourceFlexKeyEncodingDetails(Parcel in) {
        this.format = in.readString();
        this.algorithm = in.readString();
        this.publicKey = in.readString();
    }

    public static final Creator<CyberSourceFlexKeyEncodingDetails> CREATOR = new Creator<CyberSourceFlexKeyEncodingDetails>() {
        @Override
        public CyberSourceFlexKeyEncodingDetails createFromParcel(Parcel source) {
            return new CyberSourceFlexKeyEncodingDetails(source);
        }

        @Override
        public CyberSourceFlexKeyEncodingDetails[] newArray(int size) {
            return new CyberSourceFlexKeyEncodingDetails[size];
        }
    };
}
