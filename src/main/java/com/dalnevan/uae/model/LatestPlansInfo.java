/*
 * Carries the plan data that Gson reads for a line: two PlanDetails lists, renewal info, package
 * price, data-doubling eligibility, a product code and promotions. getPackagePrice and getRewards
 * never return null, because they fall back to a fresh empty object; the plan lists and renewal
 * info may be null. The seven values go into the Parcel in a fixed order that the Parcel
 * constructor repeats exactly.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo;

import java.util.ArrayList;

public class LatestPlansInfo implements Parcelable {

	@com.google.gson.annotations.SerializedName(value = "plans")
	private ArrayList<PlanDetails> latestPlansDetails;

	@com.google.gson.annotations.SerializedName(value = "plans_next_renew")
	private ArrayList<PlanDetails> nextPlansInfo;

	@com.google.gson.annotations.SerializedName(value = "next_renewal")
	private NextRenewalInfo nextRenewalInfo;

	@com.google.gson.annotations.SerializedName(value = "package_price")
	private PackagePrice packagePrice;

	@com.google.gson.annotations.SerializedName(value = "eligibility_for_doubling_data_offer")
	private DataDoublingEligibility dataDoublingEligibility;

	@com.google.gson.annotations.SerializedName("product_code")
	private int productCode;

	@com.google.gson.annotations.SerializedName("promotions")
	private RewardsCollection rewards;

	public DataDoublingEligibility getDataDoublingEligibility() {
		return dataDoublingEligibility;
	}

	public ArrayList<PlanDetails> getLatestPlansDetails() {
		return latestPlansDetails;
	}

	public ArrayList<PlanDetails> getNextPlansInfo() {
		return nextPlansInfo;
	}

	public NextRenewalInfo getNextRenewalInfo() {
		return nextRenewalInfo;
	}

	public PackagePrice getPackagePrice() {
		// A new PackagePrice is built on every call while the field is null, so changes made to
		// that returned object are not kept in this instance.
		return packagePrice != null ? packagePrice : new PackagePrice();
	}

	public int getProductCode() {
		return productCode;
	}

	public RewardsCollection getRewards() {
		// Same fallback as getPackagePrice: a new empty RewardsCollection on every call while the
		// field is null.
		return rewards != null ? rewards : new RewardsCollection();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.latestPlansDetails);
		dest.writeTypedList(this.nextPlansInfo);
		// writeParcelable records the class name ahead of the object, so a null value is stored as
		// null and readParcelable returns null for it.
		dest.writeParcelable(this.nextRenewalInfo, flags);
		dest.writeParcelable(this.packagePrice,flags);
		dest.writeParcelable(this.dataDoublingEligibility,flags);
		dest.writeInt(this.productCode);
		dest.writeParcelable(this.rewards, flags);
	}

	public LatestPlansInfo() {
	}

	/**
	 * Reads in the same order as writeToParcel. Each readParcelable uses the class loader of the
	 * expected type to find the class named in the Parcel.
	 */
	protected LatestPlansInfo(Parcel in) {
		this.latestPlansDetails = in.createTypedArrayList(PlanDetails.CREATOR);
		this.nextPlansInfo = in.createTypedArrayList(PlanDetails.CREATOR);
		this.nextRenewalInfo = in.readParcelable(NextRenewalInfo.class.getClassLoader());
		this.packagePrice = in.readParcelable(PackagePrice.class.getClassLoader());
		this.dataDoublingEligibility = in.readParcelable(DataDoublingEligibility.class.getClassLoader());
		this.productCode = in.readInt();
		this.rewards = in.readParcelable(RewardsCollection.class.getClassLoader());

	}

	public static final Parcelable.Creator<LatestPlansInfo> CREATOR = new Parcelable.Creator<LatestPlansInfo>() {
		@Override
		public LatestPlansInfo createFromParcel(Parcel source) {
			return new LatestPlansInfo(source);
		}

		@Override
		public LatestPlansInfo[] newArray(int size) {
			return new LatestPlansInfo[size];
		}
	};
}
