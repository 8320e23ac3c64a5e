/*
 * Models a key response: a key id string plus two nested objects, the "der" encoding details and
 * the "jwk" JSON Web Key, each parsed by Gson into its own model class. Parceling writes the id
 * first, then each nested object through writeParcelable, so each class's own CREATOR rebuilds it
 * on read.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexKeyResponse implements Parcelable {
    @SerializedName("key_id")
    private String KeyId;
    @SerializedName("der")
    private CyberSourceFlexKeyEncodingDetails keyEncodingDetails;
    @SerializedName("jwk")
    private CyberSourceFlexJsonWebKey jsonWebKey;

    public CyberSourceFlexKeyResponse() {
    }

    public CyberSourceFlexKeyEncodingDetails getKeyEncodingDetails() {
        return keyEncodingDetails;
    }

    public CyberSourceFlexJsonWebKey getJsonWebKey() {
        return jsonWebKey;
    }

    public String getKeyId() {
        return KeyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.KeyId);
        // writeParcelable writes a null marker for a null nested object, and readParcelable then
        // returns null. A missing "der" or "jwk" block therefore comes back as null after the
        // round trip.
        dest.writeParcelable(this.keyEncodingDetails, flags);
        dest.writeParcelable(this.jsonWebKey, flags);
    }

    protected CyberSourceFlexKeyResponse(Parcel in) {
        this.KeyId = in.readString();
        // The class loader passed in lets readParcelable find each nested class's CREATOR. Reads
        // follow the write order: id, encoding details, then web key.
        this.keyEncodingDetails = in.readParcelable(CyberSourceFlexKeyEncodingDetails.class.getClassLoader());
        this.jsonWebKey = in.readParcelable(CyberSourceFlexJsonWebKey.class.getClassLoader());
    }

    public static final Creator<CyberSourceFlexKeyResponse> CREATOR = new Creator<CyberSourceFlexKeyResponse>() {
        @Override
        public CyberSourceFlexKeyResponse createFromParcel(Parcel source) {
            return new CyberSourceFlexKeyResponse(source);
        }

        @Override
        public CyberSourceFlexKeyResponse[] newArray(int size) {
            return new CyberSourceFlexKeyResponse[size];
        }
    };
}
