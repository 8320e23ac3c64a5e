/*
 * Pairs a plan id with a float price and carries it across Android parcels, writing the id and
 * then the price in the order the Parcel constructor reads them. PlanDetails.equals treats a
 * PlanPrice as equal to the plan whose id matches planID.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanPrice implements Parcelable {

    @SerializedName("PlanID")
    protected int planID;

    @SerializedName("Price")
    protected float price;

    /**
     * Leaves planID and price at 0 until set; Gson fills them from the PlanID and Price keys.
     */
    public PlanPrice(){}

    public PlanPrice(int planID, float price){
        this.planID = planID;
        this.price = price;
    }

    public int getPlanID(){
        return planID;
    }

    public float getPrice(){
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.planID);
        dest.writeFloat(this.price);
    }

    protected PlanPrice(Parcel in) {
        this.planID = in.readInt();
        this.price = in.readFloat();
    }

    public static final Parcelable.Creator<PlanPrice> CREATOR = new Parcelable.Creator<PlanPrice>() {
        @Override
        public PlanPrice createFromParcel(Parcel source) {
            return new PlanPrice(source);
        }

        @Override
        public PlanPrice[] newArray(int size) {
            return new PlanPrice[size];
        }
    };
}
