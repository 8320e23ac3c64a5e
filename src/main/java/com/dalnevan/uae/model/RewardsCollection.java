/*
 * Keeps a list of rewards and answers lookups on it. The single-match finders return the first
 * matching reward or null, while the free-plan helpers gather every match and can sum their plan
 * values. Matching goes through the RewardDetails getters, so a reward with no category or type
 * only matches UNKNOWN. The whole list is parcelled as a typed list of RewardDetails.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.DiscountType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.PromotionType;
import com.dalnevan.uae.model.enums.RenewalType;

import java.util.ArrayList;

/**
 * Extends ArrayList directly, so callers add and remove rewards with the usual list methods and
 * every query here sees the current contents.
 */
public class RewardsCollection extends ArrayList<RewardDetails> implements Parcelable {

    public RewardsCollection() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first add-on reward whose type is ANGHAMI, or null when there is none; later
     * matches are ignored.
     */
    public RewardDetails getAnghamiReward() {
        for (RewardDetails reward : this) {
            if (reward.getCategory() == DiscountType.ADD_ON && reward.getType() == PromotionType.ANGHAMI) {
                return reward;
            }
        }

        return null;
    }

    /**
     * Matches on category alone, so a cashback reward of any type qualifies. getPAYGCashbackReward
     * matches on type instead.
     */
    public RewardDetails getCashbackReward() {
        for (RewardDetails reward : this) {
            if (reward.getCategory() == DiscountType.CASHBACK) {
                return reward;
            }
        }

        return null;
    }

    public RewardDetails getEntertainerReward() {
        for (RewardDetails reward : this) {
            if (reward.getCategory() == DiscountType.ADD_ON && reward.getType() == PromotionType.ENTERTAINER) {
                return reward;
            }
        }

        return null;
    }

    /**
     * Passes null for the scheduling type, so rewards with any scheduling type match.
     */
    public ArrayList<RewardDetails> getFreePlanRewards(PlanType plan) {
        return getFreePlanRewards(null, plan);
    }

    /**
     * A null schedulingType or plan acts as a wildcard for that filter. Rewards without a plan are
     * always left out, even when plan is null. Returns a new list, which is empty if nothing
     * matches.
     */
    public ArrayList<RewardDetails> getFreePlanRewards(RenewalType schedulingType, PlanType plan) {
        ArrayList<RewardDetails> freePlanRewards = new ArrayList<>();

        for (RewardDetails reward : this) {
            if (reward.getCategory() == DiscountType.FREE_PLAN) {
                if (reward.getSchedulingType() == schedulingType || schedulingType == null) {
                    if (reward.getPlan() != null) {
                        if (reward.getPlan().getType() == plan || plan == null) {
                            freePlanRewards.add(reward);
                        }
                    }
                }
            }
        }

        return freePlanRewards;
    }

    public float getFreePlanRewardsTotalValue(PlanType plan) {
        return getFreePlanRewardsTotalValue(null, plan);
    }

    /**
     * Sums the plan values of matching free-plan rewards. A plan value of -1 stops the sum and is
     * returned as is. Example: values 30 and 15 give 45, but 30, -1, 15 gives -1. No matches give
     * 0.
     */
    public float getFreePlanRewardsTotalValue(RenewalType schedulingType, PlanType plan) {
        ArrayList<RewardDetails> freePlanRewards = getFreePlanRewards(schedulingType, plan);
        float                    totalValue      = 0;

        if (freePlanRewards != null) {
            for (RewardDetails reward : freePlanRewards) {
                // getPlan() is non-null here because getFreePlanRewards drops rewards without a
                // plan.
                if (reward.getPlan().getValue() == -1) {
                    return -1;
                } else {
                    totalValue += reward.getPlan().getValue();
                }
            }
        }

        return totalValue;
    }

    /**
     * Builds a new list of the rewards whose userPromotion flag is false, keeping list order;
     * getUserPromotionRewards returns the complement.
     */
    public ArrayList<RewardDetails> getNonUserPromotionRewards() {
        ArrayList<RewardDetails> nonUserPromotionRewards = new ArrayList<>();

        for (RewardDetails reward : this) {
            if (!reward.isUserPromotion()) {
                nonUserPromotionRewards.add(reward);
            }
        }

        return nonUserPromotionRewards;
    }

    /**
     * Matches on type only, so the reward's category plays no part.
     */
    public RewardDetails getPAYGCashbackReward() {
        for (RewardDetails reward : this) {
            if (reward.getType() == PromotionType.CASHBACK_PAYG) {
                return reward;
            }
        }

        return null;
    }

    public RewardDetails getPriceDiscountReward() {
        return getPriceDiscountReward(null);
    }

    /**
     * Returns the first amount or percent discount, whichever comes earlier in the list. A null
     * schedulingType accepts any scheduling type, including a reward whose own scheduling type is
     * null.
     */
    public RewardDetails getPriceDiscountReward(RenewalType schedulingType) {
        for (RewardDetails reward : this) {
            if (reward.getCategory() == DiscountType.AMOUNT_DISCOUNT || reward.getCategory() == DiscountType.PERCENT_DISCOUNT) {
                if (reward.getSchedulingType() == schedulingType || schedulingType == null) {
                    return reward;
                }
            }
        }

        return null;
    }

    public ArrayList<RewardDetails> getUserPromotionRewards() {
        ArrayList<RewardDetails> userPromotionRewards = new ArrayList<>();

        for (RewardDetails reward : this) {
            if (reward.isUserPromotion()) {
                userPromotionRewards.add(reward);
            }
        }

        return userPromotionRewards;
    }

    /**
     * Returns true as soon as one reward is scheduled for NEXT_RENEW, and false for an empty
     * collection.
     */
    public boolean hasRewardsForNextRenewal() {
        for (RewardDetails reward : this) {
            if (reward.getSchedulingType() == RenewalType.NEXT_RENEW) {
                return true;
            }
        }

        return false;
    }

    public boolean hasUserPromotion() {
        for (RewardDetails reward : this) {
            if (reward.isUserPromotion()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the elements, as a typed list; the collection carries no other state.
        dest.writeTypedList(this);
    }

    protected RewardsCollection(Parcel in) {
        // Fills this list in place from the parcel through RewardDetails.CREATOR, in the order the
        // elements were written.
        in.readTypedList(this, RewardDetails.CREATOR);
    }

    public static final Creator<RewardsCollection> CREATOR = new Creator<RewardsCollection>() {
        @Override
        public RewardsCollection createFromParcel(Parcel source) {
            return new RewardsCollection(source);
        }

        @Override
        public RewardsCollection[] newArray(int size) {
            return new RewardsCollection[size];
        }
    };
}
