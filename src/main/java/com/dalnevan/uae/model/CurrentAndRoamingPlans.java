/*
 * Bundles a roaming plan summary with a list of per-service CurrentPlanDetails, filled by Gson
 * from the roaming_plans and plans keys. Both parts are parcelled together, the roaming details as
 * a nested Parcelable and the plan list as a typed list. This keeps the two in step when the
 * object crosses component boundaries.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CurrentAndRoamingPlans implements Parcelable {
  @SerializedName("roaming_plans")
  protected CurrentRoamingPlanDetails currentRoamingPlanDetails;

  @SerializedName("plans")
  protected ArrayList<CurrentPlanDetails> currentPlanDetails;

  public CurrentAndRoamingPlans() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.currentRoamingPlanDetails, flags);
    // writeTypedList stores each element through its own writeToParcel without class names, so the
    // reader must use CurrentPlanDetails.CREATOR. A null list is written as a length of -1.
    dest.writeTypedList(this.currentPlanDetails);
  }

  public static final Creator<CurrentAndRoamingPlans> CREATOR =
      new Creator<CurrentAndRoamingPlans>() {
        @Override
        public CurrentAndRoamingPlans createFromParcel(Parcel source) {
          return new CurrentAndRoamingPlans(source);
        }

        @Override
        public CurrentAndRoamingPlans[] newArray(int size) {
          return new CurrentAndRoamingPlans[size];
        }
      };

  protected CurrentAndRoamingPlans(Parcel in) {
    this.currentRoamingPlanDetails = in.readParcelable(CurrentRoamingPlanDetails.class.getClassLoader());
    // Returns null when the list was written as null, so getCurrentPlanDetails can give null as
    // well as an empty list.
    this.currentPlanDetails = in.createTypedArrayList(CurrentPlanDetails.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ArrayList<CurrentPlanDetails> getCurrentPlanDetails() {
    return currentPlanDetails;
  }

  public CurrentRoamingPlanDetails getCurrentRoamingPlanDetails() {
    return currentRoamingPlanDetails;
  }

}
