/*
 * Holds a roaming plan summary that Gson fills from JSON (current_plans, is_auto_renew_disabled)
 * and that is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: the typed plan list first, then one byte
 * for the flag.
 */
package com.dalnevan.uae.domain.models.plans;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.PlanDetails;

import com.google.gson.annotations.SerializedName;

public class CurrentRoamingPlanDetails implements Parcelable {

    @SerializedName("current_plans")
    protected java.util.ArrayList<PlanDetails> currentPlans;

    @SerializedName("is_auto_renew_disabled")
    protected boolean isAutoRenewDisabled;

    public CurrentRoamingPlanDetails() {
    }

    /**
     * @return the currentPlans
     */
    public java.util.ArrayList<PlanDetails> getCurrentPlans() {
        return this.currentPlans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.currentPlans);
        // The boolean is written as a byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte(this.isAutoRenewDisabled ? (byte) 1 : (byte) 0);
    }

    protected CurrentRoamingPlanDetails(Parcel in) {
        // A null list is written as a count of -1 and is read back as null, not as an empty list.
        this.currentPlans = in.createTypedArrayList(PlanDetails.CREATOR);
        this.isAutoRenewDisabled = in.readByte() != 0;
    }

    public static final Creator<CurrentRoamingPlanDetails> CREATOR = new Creator<CurrentRoamingPlanDetails>() {
        @Override
        public CurrentRoamingPlanDetails createFromParcel(Parcel source) {
            return new CurrentRoamingPlanDetails(source);
        }

        @Override
        public CurrentRoamingPlanDetails[] newArray(int size) {
            return new CurrentRoamingPlanDetails[size];
        }
    };
}
