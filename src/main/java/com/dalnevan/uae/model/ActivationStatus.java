/*
 * Wraps one boolean read from the JSON key is_activate and parcels it as a single byte.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActivationStatus implements Parcelable {

	@SerializedName("is_activate") protected boolean isActivated;

	public static final Creator<ActivationStatus> CREATOR = new Creator<ActivationStatus>() {
		@Override
		public ActivationStatus createFromParcel(Parcel in) {
			return new ActivationStatus(in);
		}

		@Override
		public ActivationStatus[] newArray(int size) {
			return new ActivationStatus[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Stores true as 1 and false as 0; the Parcel constructor treats any nonzero byte as true.
		dest.writeByte(this.isActivated ? (byte) 1 : (byte) 0);
	}

	protected ActivationStatus(Parcel in) {
		this.isActivated = in.readByte() != 0;
	}

	public ActivationStatus() {
	}

	/**
	 * Returns the flag as Gson or the Parcel set it; the default constructor leaves it false.
	 */
	public boolean isActivated() {
		return isActivated;
	}
}
