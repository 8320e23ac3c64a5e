/*
 * Describes one priced package: the plan ids it covers, a PackagePrice, the keys of promotions
 * attached to it and its eligibility flags, all filled by Gson. Helpers answer membership
 * questions against those lists and resolve promotion keys against a RewardsCollection the caller
 * supplies. Two instances count as equal when RenewalUtils.sameIds accepts their plan id lists,
 * whatever their prices. As a Parcelable it writes its four fields in declaration order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.EligibilityFlag;
import com.dalnevan.uae.util.RenewalUtils;

import java.util.ArrayList;
import java.util.List;

public class PackPrice implements Parcelable {

    @com.google.gson.annotations.SerializedName(value = "Plans")
    private List<Integer> planIdentification;
    @com.google.gson.annotations.SerializedName(value = "PackagePrice")
    private PackagePrice packagePrice;
    @com.google.gson.annotations.SerializedName(value = "PromotionKeys")
    private ArrayList<String> rewardsIds;

    @com.google.gson.annotations.SerializedName(value = "PackageEligibility")
    private ArrayList<EligibilityFlag> eligibilityTypes;

    public PackPrice() {
    }

    /**
     * Sets only the plan ids, which is all equals looks at; price, rewards and eligibility stay
     * null.
     */
    public PackPrice(List<Integer> planIdentification) {
        this.planIdentification = planIdentification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality depends only on the plan ids, as judged by RenewalUtils.sameIds. Price, rewards
     * and eligibility are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PackPrice) {
            return RenewalUtils.sameIds(this.planIdentification, ((PackPrice) obj).getPlanIdentification());
        } else {
            return false;
        }
    }

    public ArrayList<EligibilityFlag> getEligibilityTypes() {
        return eligibilityTypes;
    }

    public PackagePrice getPackagePrice() {
        return packagePrice;
    }

    public List<Integer> getPlanIdentification() {
        return planIdentification;
    }

    /**
     * Keeps the order of rewardsIds, not of allRewards, and compares ids ignoring case: keys
     * ["b","a"] against rewards with ids A and B give [B, A]. Unknown keys are skipped, and a key
     * that matches several rewards adds only the first because of the break, while a key listed
     * twice adds its reward twice. Returns an empty collection, never null, when either list is
     * null or empty.
     */
    public RewardsCollection getRewards(RewardsCollection allRewards) {
        RewardsCollection rewards = new RewardsCollection();
        if (allRewards != null && allRewards.size() > 0) {
            if (this.rewardsIds != null && this.rewardsIds.size() > 0) {
                for (String currentRewardId : this.rewardsIds) {
                    for (RewardDetails currentReward : allRewards) {
                        if (currentReward.getId().equalsIgnoreCase(currentRewardId)) {
                            rewards.add(currentReward);
                            break;
                        }
                    }
                }
            }
        }
        return rewards;
    }

    public ArrayList<String> getRewardsIds() {
        return rewardsIds;
    }

    /**
     * A linear search of the eligibility list, where a null list counts as not eligible.
     */
    public boolean isEligibleFor(EligibilityFlag flag) {
        if (eligibilityTypes != null) {
            for (EligibilityFlag dataCarryOverType : this.eligibilityTypes) {
                if (dataCarryOverType == flag) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEligibleForDataCarryOver() {
        return isEligibleFor(EligibilityFlag.DATA_CARRY_OVER);
    }

    /**
     * A non-positive planId gives false even if that value is in the list. Each stored Integer is
     * unboxed for the comparison, so values are compared rather than references.
     */
    public boolean isIncluded(int planId) {
        if (this.planIdentification != null && this.planIdentification.size() > 0 && planId > 0) {
            for (int index = 0; index < this.planIdentification.size(); index++) {
                if (this.planIdentification.get(index) == planId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each id as a generic value; the constructor must read the four fields
        // back in this same sequence.
        dest.writeList(this.planIdentification);
        dest.writeParcelable(this.packagePrice, flags);
        dest.writeStringList(this.rewardsIds);
        dest.writeList(this.eligibilityTypes);
    }

    /**
     * Each list is created first because readList appends into an existing list, so a list that
     * was parcelled as null comes back empty rather than null.
     */
    protected PackPrice(Parcel in) {
        this.planIdentification = new ArrayList<>();
        in.readList(this.planIdentification, Integer.class.getClassLoader());
        this.packagePrice = in.readParcelable(PackagePrice.class.getClassLoader());
        this.rewardsIds = in.createStringArrayList();
        this.eligibilityTypes = new ArrayList<>();
        in.readList(this.eligibilityTypes, EligibilityFlag.class.getClassLoader());
    }

    public static final Creator<PackPrice> CREATOR = new Creator<PackPrice>() {
        @Override
        public PackPrice createFromParcel(Parcel source) {
            return new PackPrice(source);
        }

        @Override
        public PackPrice[] newArray(int size) {
            return new PackPrice[size];
        }
    };
}
