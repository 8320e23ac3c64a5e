/*
 * Holds the values Gson reads from a tokenization response: key id, token, masked card number,
 * card type, timestamp, signed fields and signature, all as strings. There are only getters and a
 * no-arg constructor, so values arrive through Gson reflection or through the Parcel constructor.
 * The parcel format is seven strings in a fixed order, and writeToParcel and the Parcel
 * constructor must both follow it.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexTokenizationResponse implements Parcelable {

    @SerializedName("keyId")
    private String keyId;
    @SerializedName("token")
    private String token;
    @SerializedName("maskedPan")
    private String maskedPan;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Kept as one raw string; nothing in this class splits it into separate field names.
     */
    @SerializedName("signedFields")
    private String signedFields;

    @SerializedName("signature")
    private String signature;

    public String getCardType() {
        return cardType;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getSignature() {
        return signature;
    }

    public String getSignedFields() {
        return signedFields;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public CyberSourceFlexTokenizationResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. All seven values
        // are strings, so swapping two writes would silently swap the two values on the reading
        // side instead of failing.
        dest.writeString(this.keyId);
        dest.writeString(this.token);
        dest.writeString(this.maskedPan);
        dest.writeString(this.cardType);
        dest.writeString(this.timestamp);
        dest.writeString(this.signedFields);
        dest.writeString(this.signature);
    }

    protected CyberSourceFlexTokenizationResponse(Parcel in) {
        this.keyId = in.readString();
        this.token = in.readString();
        this.maskedPan = in.readString();
        this.cardType = in.readString();
        this.timestamp = in.readString();
        this.signedFields = in.readString();
        this.signature = in.readString();
    }

    public static final Parcelable.Creator<CyberSourceFlexTokenizationResponse> CREATOR = new Parcelable.Creator<CyberSourceFlexTokenizationResponse>() {
        @Override
        public CyberSourceFlexTokenizationResponse createFromParcel(Parcel source) {
            return new CyberSourceFlexTokenizationResponse(source);
        }

        @Override
        public CyberSourceFlexTokenizationResponse[] newArray(int size) {
            return new CyberSourceFlexTokenizationResponse[size];
        }
    };
}
