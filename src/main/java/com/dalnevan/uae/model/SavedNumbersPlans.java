/*
 * Groups what is known for one saved number: the number, its plans and package prices, a bundle
 * flag, promotions, a product code, eligibility flags and a location. Gson fills these from the
 * JSON keys named in the annotations. Getters return the fields as stored, except getRewards,
 * which supplies an empty RewardsCollection when none was sent. The fields are parcelled in one
 * fixed order that the Parcel constructor mirrors.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.EligibilityFlag;

import java.util.ArrayList;

public class SavedNumbersPlans implements Parcelable {

    @com.google.gson.annotations.SerializedName("MSISDN")
    protected MobileNumber               mobileNumber;
    @com.google.gson.annotations.SerializedName("Plans")
    protected ArrayList<PlanDetails>     plans;
    @com.google.gson.annotations.SerializedName("PackagePrice")
    private ArrayList<PackagePrice> packagePrices;
    @com.google.gson.annotations.SerializedName("IsBundle")
    private boolean                 isBundlePlan;
    /**
     * Promotions arrive as a RewardsCollection, so the lookups defined there work directly on this
     * field.
     */
    @com.google.gson.annotations.SerializedName("Promotions")
    private RewardsCollection       rewards;
    @com.google.gson.annotations.SerializedName("ProductCode")
    private int                     productCode;
    @com.google.gson.annotations.SerializedName("PackageEligibility")
    private ArrayList<EligibilityFlag> eligibilityTypes;
    @com.google.gson.annotations.SerializedName("Location")
    private Location                location;

    public SavedNumbersPlans() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<EligibilityFlag> getEligibilityTypes() {
        return eligibilityTypes;
    }

    public Location getLocation() {
        return location;
    }

    public MobileNumber getMobileNumber() {
        return mobileNumber;
    }

    public ArrayList<PackagePrice> getPackagePrices() {
        return packagePrices;
    }

    public ArrayList<PlanDetails> getPlans() {
        return plans;
    }

    public int getProductCode() {
        return productCode;
    }

    /**
     * When rewards is null, each call returns a new empty collection that is not stored, so
     * anything added to it is lost. Callers never get null but should not write through the
     * result.
     */
    public RewardsCollection getRewards() {
        return rewards == null ? new RewardsCollection() : rewards;
    }

    public boolean isBundlePlan() {
        return isBundlePlan;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mobileNumber, flags);
        dest.writeTypedList(this.plans);
        dest.writeTypedList(this.packagePrices);
        dest.writeByte(this.isBundlePlan ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.rewards, flags);
        dest.writeInt(this.productCode);
        // Eligibility flags go through writeList, which writes each element as a generic value
        // rather than as a typed list.
        dest.writeList(this.eligibilityTypes);
        dest.writeParcelable(this.location, flags);
    }

    /**
     * Must read in the order writeToParcel writes: number, plans, prices, bundle flag, rewards,
     * product code, eligibility, location.
     */
    protected SavedNumbersPlans(Parcel in) {
        this.mobileNumber = in.readParcelable(MobileNumber.class.getClassLoader());
        this.plans = in.createTypedArrayList(PlanDetails.CREATOR);
        this.packagePrices = in.createTypedArrayList(PackagePrice.CREATOR);
        this.isBundlePlan = in.readByte() != 0;
        this.rewards = in.readParcelable(RewardsCollection.class.getClassLoader());
        this.productCode = in.readInt();
        // The list is created here before readList fills it, so eligibilityTypes is non-null after
        // reading from a parcel even if it was null before writing.
        this.eligibilityTypes = new ArrayList<EligibilityFlag>();
        in.readList(this.eligibilityTypes, EligibilityFlag.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<SavedNumbersPlans> CREATOR = new Creator<SavedNumbersPlans>() {
        @Override
        public SavedNumbersPlans createFromParcel(Parcel source) {
            return new SavedNumbersPlans(source);
        }

        @Override
        public SavedNumbersPlans[] newArray(int size) {
            return new SavedNumbersPlans[size];
        }
    };
}
