/*
 * Groups the plans active for one service type. It holds a list of current PlanDetails, aggregated
 * plan, booster and reward entries, the next renewal plan and two flags, mapped by Gson from the
 * server's capitalised keys. The lookup methods scan currentPlans in list order and stop at the
 * first match. getCurrentPlan and isBasedPlan look for a plan with the change-base flag set, and
 * isUnlimitedPlan looks for a value of -1.0F. The PlanType constructors let callers build an
 * instance locally without JSON.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PlanType;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CurrentPlanDetails implements Parcelable {

  @SerializedName("CurrentPlans")
  protected ArrayList<PlanDetails> currentPlans;

  @SerializedName("ServiceType")
  protected PlanType serviceType;

  @SerializedName("AggregatedPlans")
  protected PlanDetails aggregatedPlan;

  @SerializedName("NextRenew")
  protected PlanDetails nextRenewPlan;

  @SerializedName("ShowBooster")
  protected boolean showBooster;

  @SerializedName("IsNextRenewalPlanSameToCurrent")
  protected boolean nextRenewalPlanSameToCurrent;

  @SerializedName("AggregatedBoosters")
  protected PlanDetails aggregatedBoosters;

  /**
   * The JSON key AggregatedPromotions feeds the field that getAggregatedRewards returns.
   */
  @SerializedName("AggregatedPromotions")
  protected PlanDetails aggregatedRewards;

  public CurrentPlanDetails() {
  }

  public CurrentPlanDetails(PlanType planType) {
    this.serviceType = planType;
  }

  public CurrentPlanDetails(PlanType planType, ArrayList<PlanDetails> planDetails) {
    this.serviceType = planType;
    this.currentPlans = planDetails;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.currentPlans);
    // serviceType is parcelled as its ordinal, with -1 for null, so PlanType constant order must
    // stay fixed for parcels to decode correctly.
    dest.writeInt(this.serviceType == null ? -1 : this.serviceType.ordinal());
    dest.writeParcelable(this.aggregatedPlan, flags);
    dest.writeParcelable(this.nextRenewPlan, flags);
    dest.writeByte(this.showBooster ? (byte) 1 : (byte) 0);
    dest.writeByte(this.nextRenewalPlanSameToCurrent ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.aggregatedBoosters, flags);
    dest.writeParcelable(this.aggregatedRewards, flags);
  }

  public static final Creator<CurrentPlanDetails> CREATOR = new Creator<CurrentPlanDetails>() {
    @Override
    public CurrentPlanDetails createFromParcel(Parcel source) {
      return new CurrentPlanDetails(source);
    }

    @Override
    public CurrentPlanDetails[] newArray(int size) {
      return new CurrentPlanDetails[size];
    }
  };

  /**
   * Reads the eight values in writeToParcel's sequence. PlanDetails.CREATOR rebuilds the list, and
   * each single PlanDetails is read with its class loader, coming back null if it was written as
   * null.
   */
  protected CurrentPlanDetails(Parcel in) {
    this.currentPlans = in.createTypedArrayList(PlanDetails.CREATOR);
    int tmpServiceType = in.readInt();
    this.serviceType = tmpServiceType == -1 ? null : PlanType.values()[tmpServiceType];
    this.aggregatedPlan = in.readParcelable(PlanDetails.class.getClassLoader());
    this.nextRenewPlan = in.readParcelable(PlanDetails.class.getClassLoader());
    this.showBooster = in.readByte() != 0;
    this.nextRenewalPlanSameToCurrent = in.readByte() != 0;
    this.aggregatedBoosters = in.readParcelable(PlanDetails.class.getClassLoader());
    this.aggregatedRewards = in.readParcelable(PlanDetails.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public PlanDetails getAggregatedBoosters() {
    return aggregatedBoosters;
  }

  public PlanDetails getAggregatedPlan() {
    return aggregatedPlan;
  }

  public PlanDetails getAggregatedRewards() {
    return aggregatedRewards;
  }

  /**
   * Returns the first plan in currentPlans whose isChangeBase() is true. A null or empty list, or
   * no such plan, gives null. For example, with plans [A(false), B(true), C(true)] the result is
   * B.
   */
  public PlanDetails getCurrentPlan() {
    if (currentPlans != null) {
      for (PlanDetails planDetails : currentPlans) {
        if (planDetails.isChangeBase()) {
          return planDetails;
        }
      }
    }
    return null;
  }

  public ArrayList<PlanDetails> getCurrentPlans() {
    return currentPlans;
  }

  public PlanDetails getNextRenewPlan() {
    return nextRenewPlan;
  }

  public PlanType getServiceType() {
    return serviceType;
  }

  /**
   * Only checks that the list is non-empty and does not require a change-base plan. It can
   * therefore be true while getCurrentPlan returns null.
   */
  public boolean hasPlan() {
    return (currentPlans != null && currentPlans.size() > 0);
  }

  /**
   * Same scan as getCurrentPlan, but it reads the isChangeBase field directly and reports only
   * whether a match exists.
   */
  public boolean isBasedPlan() {
    if (currentPlans != null) {
      for (PlanDetails planDetails : currentPlans) {
        if (planDetails.isChangeBase) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isNextRenewalPlanSameToCurrent() {
    return nextRenewalPlanSameToCurrent;
  }

  /**
   * Returns a PlanDetails, not a boolean: the first plan whose value equals -1.0F exactly, or
   * null. The exact float test works because -1.0F is exactly representable, but a value such as
   * -0.9999F would not match.
   */
  public PlanDetails isUnlimitedPlan() {
    if (currentPlans != null) {
      for (PlanDetails planDetails : currentPlans) {
        if (planDetails.value == -1.0F) {
          return planDetails;
        }
      }
    }
    return null;
  }

  public void setServiceType(PlanType serviceType) {
    this.serviceType = serviceType;
  }

  public boolean shouldShowBooster() {
    return showBooster;
  }

}
