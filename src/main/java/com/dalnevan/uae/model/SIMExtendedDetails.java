/*
 * Groups the extra per-SIM data that Gson maps from snake_case JSON keys: a scheduled action, the
 * list of number details, the product and the next renewal info. SIMDetails reads these to answer
 * its status and product queries. When parceled, each nested object is written through its own
 * Parcelable, in the same order that the Parcel constructor reads them back.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SIMExtendedDetails implements Parcelable {
	
	@SerializedName("scheduled_actions") 
	private ScheduledAction scheduledAction;
	@SerializedName("numbers")
	private ArrayList<NumberDetails> numbers;
	@SerializedName("next_renewal") 
	private NextRenewalInfo nextRenewalInfo;
	@SerializedName("product")
	private Product product;
	
	public SIMExtendedDetails(ScheduledAction scheduledAction, ArrayList<NumberDetails> numbers, Product product, NextRenewalInfo nextRenewalInfo) {
		this.scheduledAction = scheduledAction;
		this.numbers = numbers;
		this.product = product;
		this.nextRenewalInfo = nextRenewalInfo;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.scheduledAction, flags);
		// Typed-list form: elements are written without class names and rebuilt through
		// NumberDetails.CREATOR. A null list reads back as null.
		dest.writeTypedList(this.numbers);
		dest.writeParcelable(this.product, flags);
		dest.writeParcelable(this.nextRenewalInfo, flags);
	}

	public SIMExtendedDetails() {
	}

	/**
	 * The order must match writeToParcel: scheduled action, numbers, product, then renewal info.
	 */
	protected SIMExtendedDetails(Parcel in) {
		this.scheduledAction = in.readParcelable(ScheduledAction.class.getClassLoader());
		this.numbers = in.createTypedArrayList(NumberDetails.CREATOR);
		this.product = in.readParcelable(Product.class.getClassLoader());
		this.nextRenewalInfo = in.readParcelable(NextRenewalInfo.class.getClassLoader());
	}

	public static final Parcelable.Creator<SIMExtendedDetails> CREATOR = new Parcelable.Creator<SIMExtendedDetails>() {
		@Override
		public SIMExtendedDetails createFromParcel(Parcel source) {return new SIMExtendedDetails(source);}

		@Override
		public SIMExtendedDetails[] newArray(int size) {return new SIMExtendedDetails[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public NextRenewalInfo getNextRenewalInfo() {
		return nextRenewalInfo;
	}

	public ArrayList<NumberDetails> getNumbers() {
		return numbers;
	}

	public Product getProduct() {
		return product;
	}

	public ScheduledAction getScheduledAction() {
		return scheduledAction;
	}
}
