/*
 * Carries a spending limit record that Gson fills from JSON: the current limit, the current
 * spending, the minimum allowed limit and an enabled flag. It is passed between Android components
 * as a Parcelable. getMinimumSpendingLimit never reports a minimum below 1.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpendingLimitDetails implements Parcelable {
	
	@SerializedName("currentspendlimit") 
	protected double currentSpendingLimit;
	@SerializedName("is_spending_limit_enabled") 
	protected boolean spendingLimitEnabled; 
	@SerializedName("minspendlimit") 
	protected double minimumSpendingLimit;
	@SerializedName("currentspending") 
	protected double currentSpending;


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel order is current spending, current limit, minimum limit, then the enabled flag as
		// one byte. This differs from the field declaration order, and the Parcel constructor
		// follows this same sequence.
		dest.writeDouble(this.currentSpending);
		dest.writeDouble(this.currentSpendingLimit);
		dest.writeDouble(this.minimumSpendingLimit);
		dest.writeByte(this.spendingLimitEnabled ? (byte) 1 : (byte) 0);
	}

	public SpendingLimitDetails() {
	}

	protected SpendingLimitDetails(Parcel in) {
		this.currentSpending = in.readDouble();
		this.currentSpendingLimit = in.readDouble();
		this.minimumSpendingLimit = in.readDouble();
		this.spendingLimitEnabled = in.readByte() != 0;
	}

	public static final Parcelable.Creator<SpendingLimitDetails> CREATOR = new Parcelable.Creator<SpendingLimitDetails>() {
		@Override
		public SpendingLimitDetails createFromParcel(Parcel source) {
			return new SpendingLimitDetails(source);
		}

		@Override
		public SpendingLimitDetails[] newArray(int size) {
			return new SpendingLimitDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public double getCurrentSpending() {
		return currentSpending;
	}

	public double getCurrentSpendingLimit() {
		return currentSpendingLimit;
	}

	public double getMinimumSpendingLimit() {
		// Clamps the minimum at 1. For example, a stored 0 or 0.5 returns 1, while 5 returns 5.
		return minimumSpendingLimit < 1 ? 1 : minimumSpendingLimit;
	}

	public boolean isSpendingLimitEnabled() {
		return spendingLimitEnabled;
	}
}
