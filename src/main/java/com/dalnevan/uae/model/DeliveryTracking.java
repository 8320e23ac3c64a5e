/*
 * Holds a delivery snapshot read by Gson: coordinates, eta, a status string, a cancel flag, the
 * request date-time as raw text, and the send_bird_url string. These seven values are parcelled in
 * a fixed order that the Parcel constructor reads back one for one.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryTracking implements Parcelable {

    @SerializedName("latitude")
    protected double latitude;

    @SerializedName("longitude")
    protected double longitude;

    @SerializedName("eta")
    protected int eta;

    /**
     * A free-form string; the code does not check it against any fixed set of values.
     */
    @SerializedName("status")
    protected String status;

    /**
     * The JSON flag is phrased negatively, so true here means the delivery cannot be cancelled.
     * isCancelable inverts it: disable_cancel_delivery true gives false, and a missing or false
     * key gives true.
     */
    @SerializedName("disable_cancel_delivery")
    protected boolean notCancelable;

    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @SerializedName("delivery_request_date_time")
    protected String deliveryRequestDateTime;

    @SerializedName("send_bird_url")
    protected String sendbirdUrl;

    public String getDeliveryRequestDateTime() {
        return deliveryRequestDateTime;
    }

    public int getEta() {
        return eta;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSendbirdUrl() {
        return sendbirdUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCancelable() {
        return !notCancelable;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.eta);
        dest.writeString(this.status);
        // The boolean goes out as byte 1 or 0 and comes back as true for any non-zero byte, in the
        // same position in the read sequence.
        dest.writeByte(this.notCancelable ? (byte) 1 : (byte) 0);
        dest.writeString(this.deliveryRequestDateTime);
        dest.writeString(this.sendbirdUrl);
    }

    public DeliveryTracking() {
    }

    protected DeliveryTracking(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.eta = in.readInt();
        this.status = in.readString();
        this.notCancelable = in.readByte() != 0;
        this.deliveryRequestDateTime = in.readString();
        this.sendbirdUrl = in.readString();
    }

    public static final Parcelable.Creator<DeliveryTracking> CREATOR = new Parcelable.Creator<DeliveryTracking>() {
        @Override
        public DeliveryTracking createFromParcel(Parcel source) {
            return new DeliveryTracking(source);
        }

        @Override
        public DeliveryTracking[] newArray(final int size) {
            return new DeliveryTracking[size];
        }
    };
}
