/*
 * Describes an MNP request as read by Gson: a MobileNumber, an operator id, an ETA date and a list
 * of MNPStatus entries. It is also a Parcelable, and the Parcel constructor reads each value back
 * once, in the order it was written.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class MNPDetails implements Parcelable {

	@com.google.gson.annotations.SerializedName("MSISDN")
	private MobileNumber mobileNumber;

	@com.google.gson.annotations.SerializedName("OperatorId")
	private int operatorId;

	/**
	 * Gson parses the "ETA" value into a Date using whatever date handling the Gson instance is
	 * configured with.
	 */
	@com.google.gson.annotations.SerializedName("ETA")
	private Date eta;

	@com.google.gson.annotations.SerializedName("Statuses")
	private ArrayList<MNPStatus> statuses;

	public Date getEta() {
		return eta;
	}

	public MobileNumber getMobileNumber() {
		return mobileNumber;
	}

	public int getOperatorId() {
		return operatorId;
	}

	/**
	 * Returns the stored list itself, so any change a caller makes to it also changes this object.
	 */
	public ArrayList<MNPStatus> getStatuses() {
		return statuses;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 stands for a null ETA. Parcel order is ETA, operator id, statuses, mobile number,
		// and the constructor reads them in the same order.
		dest.writeLong(this.eta != null ? this.eta.getTime() : -1);
		dest.writeInt(this.operatorId);
		dest.writeTypedList(this.statuses);
		dest.writeParcelable(this.mobileNumber, flags);
	}

	public MNPDetails() {
	}

	protected MNPDetails(Parcel in) {
		long tmpEta = in.readLong();
		this.eta = tmpEta == -1 ? null : new Date(tmpEta);
		this.operatorId = in.readInt();
		// MNPStatus.CREATOR rebuilds each status; a null list written by writeTypedList comes back
		// as null.
		this.statuses = in.createTypedArrayList(MNPStatus.CREATOR);
		this.mobileNumber = in.readParcelable(MobileNumber.class.getClassLoader());
	}

	public static final Parcelable.Creator<MNPDetails> CREATOR = new Parcelable.Creator<MNPDetails>() {
		@Override
		public MNPDetails createFromParcel(Parcel source) {
			return new MNPDetails(source);
		}

		@Override
		public MNPDetails[] newArray(int size) {
			return new MNPDetails[size];
		}
	};
}
