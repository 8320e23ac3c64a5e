/*
 * Holds a delivery booking id string, read by Gson from "delivery_booking_id" and settable by
 * callers, and parcels it as one string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryId implements Parcelable{

    /**
     * The field name leaves out the "booking" part of the JSON key; the annotation, not the name,
     * decides the mapping.
     */
    @SerializedName("delivery_booking_id")
    protected String deliveryId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryId);
    }

    public DeliveryId() {
    }

    protected DeliveryId(Parcel in) {
        // A null id survives the round trip, since readString returns null for a null written by
        // writeString.
        this.deliveryId = in.readString();
    }

    public static final Creator<DeliveryId> CREATOR = new Creator<DeliveryId>() {
        @Override
        public DeliveryId createFromParcel(Parcel source) {
            return new DeliveryId(source);
        }

        @Override
        public DeliveryId[] newArray(int size) {
            return new DeliveryId[size];
        }
    };
}
