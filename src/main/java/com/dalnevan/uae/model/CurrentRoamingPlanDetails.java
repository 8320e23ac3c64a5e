/*
 * Carries a list of current roaming plans and an auto-renew flag, read by Gson from JSON and
 * parcelled for transfer between components; only the flag can be changed after creation.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CurrentRoamingPlanDetails implements Parcelable {

    @com.google.gson.annotations.SerializedName("current_plans")
    protected ArrayList<PlanDetails> currentPlans;

    @com.google.gson.annotations.SerializedName("is_auto_renew_disabled")
    protected boolean isAutoRenewDisabled;

    public CurrentRoamingPlanDetails() {
    }

    protected CurrentRoamingPlanDetails(Parcel in) {
        this.currentPlans = in.createTypedArrayList(PlanDetails.CREATOR);
        // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        this.isAutoRenewDisabled = in.readByte() != 0;
    }

    public static final Creator<CurrentRoamingPlanDetails> CREATOR = new Creator<CurrentRoamingPlanDetails>() {
        @Override
        public CurrentRoamingPlanDetails createFromParcel(Parcel in) {
            return new CurrentRoamingPlanDetails(in);
        }

        @Override
        public CurrentRoamingPlanDetails[] newArray(int size) {
            return new CurrentRoamingPlanDetails[size];
        }
    };

    public ArrayList<PlanDetails> getCurrentPlans() {
        return currentPlans;
    }

    public boolean isAutoRenewDisabled() {
        return isAutoRenewDisabled;
    }

    public void setAutoRenewDisabled(boolean autoRenewDisabled) {
        isAutoRenewDisabled = autoRenewDisabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the parcel constructor: the list first, then
        // the flag byte.
        dest.writeTypedList(this.currentPlans);
        dest.writeByte(this.isAutoRenewDisabled ? (byte) 1 : (byte) 0);
    }
}
