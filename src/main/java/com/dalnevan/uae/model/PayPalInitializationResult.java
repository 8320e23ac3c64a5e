/*
 * Holds an order id, an integer status and a redirect URL, which Gson reads from the keys
 * "OrderID", "Status" and "PAYPAL_REDIRECT_URL", and passes them between Android components as a
 * Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPalInitializationResult implements Parcelable {
    @com.google.gson.annotations.SerializedName(value = "OrderID")
    private String orderID;

    /**
     * Kept as a raw int, and left at 0 when the "Status" key is absent.
     */
    @com.google.gson.annotations.SerializedName(value = "Status")
    private int status;

    @com.google.gson.annotations.SerializedName(value = "PAYPAL_REDIRECT_URL")
    private String paypalRedirectUrl;

    public PayPalInitializationResult() {
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPaypalRedirectUrl() {
        return paypalRedirectUrl;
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
        dest.writeString(this.orderID);
        dest.writeInt(this.status);
        dest.writeString(this.paypalRedirectUrl);
    }

    /**
     * Reads the three fields in the order writeToParcel wrote them: order id, status, then
     * redirect URL.
     */
    protected PayPalInitializationResult(Parcel in) {
        this.orderID = in.readString();
        this.status = in.readInt();
        this.paypalRedirectUrl = in.readString();
    }

    public static final Creator<PayPalInitializationResult> CREATOR = new Creator<PayPalInitializationResult>() {
        @Override
        public PayPalInitializationResult createFromParcel(Parcel source) {
            return new PayPalInitializationResult(source);
        }

        @Override
        public PayPalInitializationResult[] newArray(int size) {
            return new PayPalInitializationResult[size];
        }
    };
}
