/*
 * Wraps one JSON flag telling whether the customer is verified and carries it through a Parcel.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VerificationStatus implements Parcelable {

	@SerializedName("is_customer_verified")
	protected boolean isVerified;

	public VerificationStatus() {
	}

	protected VerificationStatus(Parcel in) {
		// The flag is stored as a single byte, and any nonzero value reads as true.
		this.isVerified = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public boolean isVerified() {
		return isVerified;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 1 for verified and 0 otherwise, matching the reader above.
		dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
	}

	public static final Parcelable.Creator<VerificationStatus> CREATOR = new Parcelable.Creator<VerificationStatus>() {
		@Override
		public VerificationStatus createFromParcel(Parcel source) {
			return new VerificationStatus(source);
		}

		@Override
		public VerificationStatus[] newArray(int size) {
			return new VerificationStatus[size];
		}
	};
}
