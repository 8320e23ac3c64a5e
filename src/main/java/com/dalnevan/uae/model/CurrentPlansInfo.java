/*
 * Holds the subscriber's current-plan state, parsed by Gson from JSON keys such as "plans",
 * "next_renewal" and "promotions", and passes it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel read and write the same fields in the same order, so the
 * two must change together. The query methods work over the parsed data. Reward lookups check for
 * null and empty, then delegate to the RewardsCollection. Renewal dates come through
 * NextRenewalInfo, and plan checks walk the nested CurrentPlanDetails and PlanDetails lists.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.PromotionType;
import com.dalnevan.uae.model.enums.RenewalType;
import com.dalnevan.uae.model.enums.VanityTier;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class CurrentPlansInfo implements Parcelable {
    public static final Parcelable.Creator<CurrentPlansInfo> CREATOR = new Parcelable.Creator<CurrentPlansInfo>() {
        @Override
        public CurrentPlansInfo createFromParcel(Parcel source) {
            return new CurrentPlansInfo(source);
        }

        @Override
        public CurrentPlansInfo[] newArray(int size) {
            return new CurrentPlansInfo[size];
        }
    };
    @SerializedName("plans")
    protected ArrayList<CurrentPlanDetails> currentPlansDetails;
    @SerializedName("next_renewal")
    protected NextRenewalInfo nextRenewalInfo;
    @SerializedName("eligibility_for_doubling_data_offer")
    protected DataDoublingEligibility dataDoublingOfferEligibility;

    @SerializedName("is_plan_paused")
    protected boolean planPaused;
    @SerializedName("is_limited_speed")
    protected boolean limitedSpeed;
    @SerializedName("limited_speed_balance")
    protected float limitedSpeedBalance;
    @SerializedName("auto_resume_plan_date")
    protected Date autoResumePlanDate;
    @SerializedName("plan_pause_start_date")
    protected Date planPauseStartDate;
    @SerializedName("plan_vanity")
    protected VanityTier planVanityLevel;

    @SerializedName("promotions")
    protected RewardsCollection rewards;

    @SerializedName("next_package_price")
    protected PackagePrice nextRenewalPackagePrice;
    @SerializedName("package_price")
    protected PackagePrice packagePrice;

    /**
     * Reads fields by position, in exactly the order writeToParcel writes them. Adding or
     * reordering a read without the matching write shifts every later value.
     */
    protected CurrentPlansInfo(Parcel in) {
        this.currentPlansDetails = in.createTypedArrayList(CurrentPlanDetails.CREATOR);
        this.nextRenewalInfo = in.readParcelable(NextRenewalInfo.class.getClassLoader());
        this.dataDoublingOfferEligibility = in.readParcelable(DataDoublingEligibility.class.getClassLoader());

        this.planPaused = in.readByte() != 0;
        this.limitedSpeed = in.readByte() != 0;
        this.limitedSpeedBalance = in.readFloat();
        long tmpDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date, so a missing date is still null
        // after the round trip.
        this.autoResumePlanDate = tmpDate == -1 ? null : new Date(tmpDate);
        long tmpPauseDate = in.readLong();
        this.planPauseStartDate = tmpPauseDate == -1 ? null : new Date(tmpPauseDate);
        int tmpPlanVanityLevel = in.readInt();
        // The tier is stored as its enum ordinal, with -1 for null. Both ends must share the same
        // VanityTier constant order. An ordinal at or beyond values().length throws
        // ArrayIndexOutOfBoundsException.
        this.planVanityLevel = tmpPlanVanityLevel == -1 ? null : VanityTier.values()[tmpPlanVanityLevel];

        this.rewards = in.readParcelable(RewardsCollection.class.getClassLoader());
        this.nextRenewalPackagePrice = in.readParcelable(PackagePrice.class.getClassLoader());
        this.packagePrice = in.readParcelable(PackagePrice.class.getClassLoader());
    }

    public CurrentPlansInfo() {
    }

    /**
     * Unlike the no-arg constructor, this gives callers a non-null empty plan list, so loops over
     * getCurrentPlansDetails need no null check. Every other field stays at its default of null,
     * false or 0.
     */
    public static CurrentPlansInfo newEmptyInstance() {
        CurrentPlansInfo info = new CurrentPlansInfo();
        info.currentPlansDetails = new ArrayList<>();
        return info;
    }

    public Date getAutoResumePlanDate() {
        return autoResumePlanDate;
    }

    public ArrayList<CurrentPlanDetails> getCurrentPlansDetails() {
        return currentPlansDetails;
    }

    public DataDoublingEligibility getDataDoublingOfferEligibility() {
        return dataDoublingOfferEligibility;
    }
    /**
     * Returns a new empty list when there are no rewards. Otherwise it returns whatever the
     * collection computes for the given renewal type and plan type.
     */
    public ArrayList<RewardDetails> getFreePlanRewards(RenewalType type, PlanType planType) {
        ArrayList<RewardDetails> list = new ArrayList<>();
        if (rewards == null || rewards.isEmpty()) {
            return list;
        } else {
            return rewards.getFreePlanRewards(type, planType);
        }
    }

    /**
     * With no rewards collection the total is 0. An empty collection is not short-circuited here;
     * it is passed on to RewardsCollection.
     */
    public float getFreePlanRewardsTotalValue(RenewalType type, PlanType planType) {
        return rewards == null ? 0 : rewards.getFreePlanRewardsTotalValue(type, planType);
    }

    public float getLimitedSpeedBalance() {
        return limitedSpeedBalance;
    }

    /**
     * Picks the first reward, in collection order, whose type is MGM or RECURRING_DATA. Returns
     * null when none matches or there are no rewards.
     */
    @Nullable
    public RewardDetails getNextDataRewards() {
        if (rewards == null || rewards.isEmpty()) {
            return null;
        }
        for (RewardDetails reward : rewards) {
            if (reward.getType() == PromotionType.MGM || reward.getType() == PromotionType.RECURRING_DATA) {
                return reward;
            }
        }

        return null;
    }

    /**
     * Both renewal dates are null when the next-renewal block is missing from the parsed data.
     */
    public Date getNextPaymentDate() {
        return getNextRenewalInfo() != null ? getNextRenewalInfo().getNextPaymentDate() : null;
    }

    public Date getNextRenewalDate() {
        return getNextRenewalInfo() != null ? getNextRenewalInfo().getNextRenewalDate() : null;
    }

    public NextRenewalInfo getNextRenewalInfo() {
        return nextRenewalInfo;
    }

    /**
     * Never returns null. A missing price yields a fresh default PackagePrice that is not stored,
     * so each call gets a new object and changes to it are lost.
     */
    public PackagePrice getNextRenewalPackagePrice() {
        return nextRenewalPackagePrice == null ? new PackagePrice() : nextRenewalPackagePrice;
    }

    /**
     * Same fallback as getNextRenewalPackagePrice: a new default PackagePrice when the field is
     * null.
     */
    public PackagePrice getPackagePrice() {
        return packagePrice == null ? new PackagePrice() : packagePrice;
    }

    public Date getPlanPauseStartDate() {
        return planPauseStartDate;
    }

    public VanityTier getPlanVanityLevel() {
        return planVanityLevel;
    }

    @Nullable
    public RewardDetails getPriceDiscountReward(RenewalType renewalType) {
        return rewards == null || rewards.isEmpty() ? null : rewards.getPriceDiscountReward(renewalType);
    }

    /**
     * RewardsCollection is itself a list of RewardDetails, so this returns the same object as
     * getRewardsCollection, typed as a plain list. It may be null.
     */
    public ArrayList<RewardDetails> getRewards() {
        return rewards;
    }

    public RewardsCollection getRewardsCollection() {
        return rewards;
    }

    /**
     * Returns false for a null or empty collection without asking the collection itself.
     */
    public boolean hasRewardsForNextRenewal() {
        return rewards != null && !rewards.isEmpty() && rewards.hasRewardsForNextRenewal();
    }

    /**
     * True when any plan in any CurrentPlanDetails entry is unlimited, is a booster and has type
     * VOICE_INTERNATIONAL. Entries whose plan list is null are skipped.
     */
    public boolean hasUnlimitedInternationalBooster() {
        boolean hasBooster = false;
        if (currentPlansDetails != null) {
            for (CurrentPlanDetails currentPlanDetails : currentPlansDetails) {
                if (currentPlanDetails.getCurrentPlans() == null) continue;
                for (PlanDetails planDetails : currentPlanDetails.getCurrentPlans()) {
                    if (planDetails.isUnlimited() && planDetails.isBooster() && planDetails.getType() == PlanType.VOICE_INTERNATIONAL) {
                        hasBooster = true;
                        // Leaves only the inner loop, so the outer loop keeps scanning later
                        // entries. hasBooster is never reset to false, so the result does not
                        // change.
                        break;
                    }
                }
            }
        }
        return hasBooster;
    }

    public boolean isLimitedSpeed() {
        return limitedSpeed;
    }

    /**
     * Only base plans count. Returns false when some base-plan entry reports a different
     * next-renewal plan, and true otherwise, including for a null list.
     */
    public boolean isNextRenewalPlanSameAsCurrent() {
        if (currentPlansDetails == null) return true;
        for (CurrentPlanDetails currentPlanDetails : currentPlansDetails) {
            if (!currentPlanDetails.isNextRenewalPlanSameToCurrent() && currentPlanDetails.isBasedPlan()) {
                return false;
            }
        }
        return true;
    }

    public boolean isPlanPaused() {
        return planPaused;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.currentPlansDetails);
        dest.writeParcelable(this.nextRenewalInfo, flags);
        dest.writeParcelable(this.dataDoublingOfferEligibility, flags);

        // Each boolean is written as one byte, 1 or 0, and the constructor reads it back as != 0.
        dest.writeByte(this.planPaused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.limitedSpeed ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.limitedSpeedBalance);
        // Null dates are written as -1 milliseconds, which matches the constructor's check.
        dest.writeLong(this.autoResumePlanDate != null ? this.autoResumePlanDate.getTime() : -1);
        dest.writeLong(this.planPauseStartDate != null ? this.planPauseStartDate.getTime() : -1);
        dest.writeInt(this.planVanityLevel == null ? -1 : this.planVanityLevel.ordinal());

        dest.writeParcelable(this.rewards, flags);
        dest.writeParcelable(this.nextRenewalPackagePrice, flags);
        dest.writeParcelable(this.packagePrice, flags);
    }
}
