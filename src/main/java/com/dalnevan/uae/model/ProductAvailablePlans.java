/*
 * Holds the plans offered for one product code as Gson decodes them: available and locked plan
 * lists, a promotions collection, a package pricing table and the IDs of recommended plans. It
 * round-trips through a Parcel, with every field written and read in one fixed sequence.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductAvailablePlans implements Parcelable {
    @SerializedName("AvailablePlans")
    private ArrayList<PlanDetails> plans;
    @SerializedName("Promotions")
    private RewardsCollection rewards;
    @SerializedName("PackagesPricingTable")
    private ArrayList<PackPrice> packPrices;
    @SerializedName("ProductCode")
    private int productCode;
    /**
     * Only IDs are kept here, not PlanDetails objects.
     */
    @SerializedName("RecommendedPlans")
    private int[] recommendedPlansIDs;
    @SerializedName("locked_plans")
    private ArrayList<LockedPlanDetails> lockedPlans;

    public ProductAvailablePlans() {
    }

    public ArrayList<PlanDetails> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<PlanDetails> plans) {
        this.plans = plans;
    }

    public ArrayList<PackPrice> getPackPrices() {
        return packPrices;
    }

    public RewardsCollection getRewards() {
        return rewards;
    }

    public void setRewards(RewardsCollection rewards) {
        this.rewards = rewards;
    }

    public void setPackPrices(ArrayList<PackPrice> packPrices) {
        this.packPrices = packPrices;
    }

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<LockedPlanDetails> getLockedPlans() {
        return lockedPlans;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: plans, rewards, pack prices,
        // product code, recommended IDs, locked plans. A new field has to be inserted at the same
        // position on both sides.
        dest.writeTypedList(plans);
        dest.writeParcelable(rewards, flags);
        dest.writeTypedList(packPrices);
        dest.writeInt(productCode);
        dest.writeIntArray(recommendedPlansIDs);
        dest.writeTypedList(lockedPlans);
    }

    /**
     * Parcel writes null lists and a null ID array as markers and reads them back as null, so
     * sections missing from the JSON survive the round trip.
     */
    protected ProductAvailablePlans(Parcel in) {
        plans = in.createTypedArrayList(PlanDetails.CREATOR);
        // Uses RewardsCollection's class loader so the nested Parcelable can be found when
        // unparceling.
        rewards = in.readParcelable(RewardsCollection.class.getClassLoader());
        packPrices = in.createTypedArrayList(PackPrice.CREATOR);
        productCode = in.readInt();
        recommendedPlansIDs = in.createIntArray();
        lockedPlans = in.createTypedArrayList(LockedPlanDetails.CREATOR);
    }

    public static final Creator<ProductAvailablePlans> CREATOR = new Creator<ProductAvailablePlans>() {
        @Override
        public ProductAvailablePlans createFromParcel(Parcel in) {
            return new ProductAvailablePlans(in);
        }

        @Override
        public ProductAvailablePlans[] newArray(int size) {
            return new ProductAvailablePlans[size];
        }
    };

    public int[] getRecommendedPlansIDs() {
        return recommendedPlansIDs;
    }

    public void setRecommendedPlansIDs(int[] recommendedPlansIDs) {
        this.recommendedPlansIDs = recommendedPlansIDs;
    }
}
