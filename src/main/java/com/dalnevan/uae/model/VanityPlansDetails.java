/*
 * Bundles a package price, a list of plan details and a rewards collection from JSON, and lets
 * callers look up a plan by its type. All three values round-trip through a Parcel in the order
 * price, plans, rewards.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.PlanType;

import java.util.ArrayList;

public class VanityPlansDetails implements Parcelable {

	@SerializedName("package_price")
	private PackagePrice packagePrice;

	@SerializedName("plans")
	protected ArrayList<PlanDetails> plans;

	@SerializedName("promotions")
	private RewardsCollection rewards;

	public VanityPlansDetails() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public PackagePrice getPackagePrice() {
		return packagePrice;
	}

	/**
	 * Scans the list in order and returns the first plan whose type matches with ==. Returns null
	 * when plans is null or nothing matches.
	 */
	public PlanDetails getPlan(PlanType type) {
		if (plans != null) {
			for (PlanDetails planDetails : plans) {
				if (planDetails.getType() == type) {
					return planDetails;
				}
			}
		}
		return null;
	}

	public ArrayList<PlanDetails> getPlans() {
		return plans;
	}


	public RewardsCollection getRewards() {
		// A missing rewards object yields a new empty collection on each call. That collection is
		// not stored, so changes made to it are not kept.
		return rewards != null ? rewards : new RewardsCollection();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.packagePrice, flags);
		dest.writeTypedList(plans);
		dest.writeParcelable(this.rewards, flags);
	}

	protected VanityPlansDetails(Parcel in) {
		// The class loader lets readParcelable find the nested type's CREATOR.
		this.packagePrice = in.readParcelable(PackagePrice.class
				.getClassLoader());
		this.plans = in.createTypedArrayList(PlanDetails.CREATOR);
		this.rewards = in.readParcelable(RewardsCollection.class
				.getClassLoader());
	}

	public static final Parcelable.Creator<VanityPlansDetails> CREATOR = new Parcelable.Creator<VanityPlansDetails>() {
		@Override
		public VanityPlansDetails createFromParcel(Parcel source) {
			return new VanityPlansDetails(source);
		}

		@Override
		public VanityPlansDetails[] newArray(int size) {
			return new VanityPlansDetails[size];
		}
	};
}
