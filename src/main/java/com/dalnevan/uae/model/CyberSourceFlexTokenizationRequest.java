/*
 * Holds a key id and card details as a Gson-mapped request body (JSON keys "keyId" and "cardInfo")
 * and lets the pair move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: key id string first, then the nested card details
 * parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CyberSourceFlexTokenizationRequest implements Parcelable {

    @SerializedName("keyId")
    private String keyId;

    /**
     * The Java name differs from the JSON key, so the annotation alone makes Gson use "cardInfo".
     */
    @SerializedName("cardInfo")
    private CyberSourceFlexCardDetails cardDetails;

    public CyberSourceFlexCardDetails getCardDetails() {
        return cardDetails;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setCardDetails(CyberSourceFlexCardDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyId);
        dest.writeParcelable(cardDetails, flags);
    }

    public CyberSourceFlexTokenizationRequest() {

    }

    protected CyberSourceFlexTokenizationRequest(Parcel in) {
        keyId = in.readString();
        // The class loader of CyberSourceFlexCardDetails lets readParcelable rebuild the nested
        // object from the class name that writeParcelable stored. A null written there comes back
        // null.
        cardDetails = in.readParcelable(CyberSourceFlexCardDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<CyberSourceFlexTokenizationRequest> CREATOR = new Parcelable.Creator<CyberSourceFlexTokenizationRequest>() {
        @Override
        public CyberSourceFlexTokenizationRequest createFromParcel(Parcel source) {
            return new CyberSourceFlexTokenizationRequest(source);
        }

        @Override
        public CyberSourceFlexTokenizationRequest[] newArray(int size) {
            return new CyberSourceFlexTokenizationRequest[size];
        }
    };
}
