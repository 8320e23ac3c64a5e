/*
 * Bundles the plans, their pack prices and the ids of recommended plans from one JSON response,
 * and parcels the three in that order: two typed lists, then an int array.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvailablePlans implements Parcelable {

	@SerializedName("plans") protected ArrayList<PlanDetails> plans;
	@SerializedName("pricing") protected ArrayList<PackPrice> packPrices;
	/**
	 * Holds the ids from recommended_plans as plain ints, kept apart from the PlanDetails objects
	 * in plans.
	 */
	@SerializedName("recommended_plans") protected int[] recommendedPlansIDs;

	public static final Creator<AvailablePlans> CREATOR = new Creator<AvailablePlans>() {
		@Override
		public AvailablePlans createFromParcel(Parcel in) {
			return new AvailablePlans(in);
		}

		@Override
		public AvailablePlans[] newArray(int size) {
			return new AvailablePlans[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.plans);
		dest.writeTypedList(this.packPrices);
		dest.writeIntArray(this.recommendedPlansIDs);
	}

	protected AvailablePlans(Parcel in) {
		this.plans = in.createTypedArrayList(PlanDetails.CREATOR);
		this.packPrices = in.createTypedArrayList(PackPrice.CREATOR);
		// Each of the three reads gives null for a null value written by writeToParcel, not an
		// empty collection.
		this.recommendedPlansIDs = in.createIntArray();
	}

	public AvailablePlans() {}

	public ArrayList<PackPrice> getPackPrices() {
		return packPrices;
	}

	public ArrayList<PlanDetails> getPlans() {
		return plans;
	}

    public int[] getRecommendedPlansIDs() {
        return recommendedPlansIDs;
    }
}
