/*
 * Holds the auto-recharge settings read from JSON, an on/off flag, the minimum balance threshold
 * and the recharge amount, and parcels them as a byte followed by two doubles.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoRechargeDetails implements Parcelable {

    @SerializedName("auto_recharge_status") protected boolean autoRechargeStatus;
    @SerializedName("minimum_recharge_balance") protected double autoRechargeThreshold;
    @SerializedName("recharge_amount") protected double autoRechargeAmount;

    public static final Creator<AutoRechargeDetails> CREATOR = new Creator<AutoRechargeDetails>() {
        @Override
        public AutoRechargeDetails createFromParcel(Parcel in) {
            return new AutoRechargeDetails(in);
        }

        @Override
        public AutoRechargeDetails[] newArray(int size) {
            return new AutoRechargeDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes as 1 or 0; the Parcel constructor reads it and then the two doubles in
        // this same order, threshold before amount.
        dest.writeByte(this.autoRechargeStatus ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.autoRechargeThreshold);
        dest.writeDouble(this.autoRechargeAmount);
    }

    protected AutoRechargeDetails(Parcel in) {
        this.autoRechargeStatus = in.readByte() != 0;
        this.autoRechargeThreshold = in.readDouble();
        this.autoRechargeAmount = in.readDouble();
    }

    public AutoRechargeDetails() {
    }

    public double getAutoRechargeAmount() {
        return autoRechargeAmount;
    }

    public double getAutoRechargeThreshold() {
        return autoRechargeThreshold;
    }

    /**
     * Reports the auto_recharge_status value; the class offers only getters, so the three values
     * are set only by Gson or a Parcel.
     */
    public boolean isAutoRechargeEnabled() {
        return autoRechargeStatus;
    }
}
