/*
 * Carries the outcome of a 3-D Secure check: the q, orderID and STATUS values mapped by Gson, a
 * responseCode, and a public paRes string. Instances are built directly from the four main values
 * or rebuilt from a Parcel. There are no setters, so those four fields keep their construction
 * values.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreeDSecureVerificationResult implements Parcelable {
    /**
     * Has no SerializedName, so Gson matches it to a JSON key named responseCode.
     */
    private String responseCode;
    @com.google.gson.annotations.SerializedName("q")
    private String query;
    @com.google.gson.annotations.SerializedName("orderID")
    private String orderID;
    @com.google.gson.annotations.SerializedName("STATUS")
    private int status;

    public String paRes;

    /**
     * Reads query, orderID, status and responseCode in the same order writeToParcel writes them;
     * the order of the two string fields and the int must stay in step on both sides.
     */
    protected ThreeDSecureVerificationResult(Parcel in) {
        query = in.readString();
        orderID = in.readString();
        status = in.readInt();
        responseCode = in.readString();
    }

    public ThreeDSecureVerificationResult(String query, String orderID, int status, String responseCode) {
        this.query = query;
        this.orderID = orderID;
        this.status = status;
        this.responseCode = responseCode;
    }

    public static final Creator<ThreeDSecureVerificationResult> CREATOR = new Creator<ThreeDSecureVerificationResult>() {
        @Override
        public ThreeDSecureVerificationResult createFromParcel(Parcel in) {
            return new ThreeDSecureVerificationResult(in);
        }

        @Override
        public ThreeDSecureVerificationResult[] newArray(int size) {
            return new ThreeDSecureVerificationResult[size];
        }
    };

    public String getOrderID() {
        return orderID;
    }

    public String getQuery() {
        return query;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(query);
        dest.writeString(orderID);
        dest.writeInt(status);
        dest.writeString(responseCode);
    }
}
