/*
 * Holds the plan ids from "plan" and the trigger plan id from "lock_trigger_id" as read by Gson,
 * and parcels them as an untyped list followed by an int.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LockedPlanDetails implements Parcelable {

	@com.google.gson.annotations.SerializedName("plan")
	private List<Integer> plansIds;

	@com.google.gson.annotations.SerializedName("lock_trigger_id")
	private int lockTriggerPlanId;

	public int getLockTriggerPlanId() {
		return lockTriggerPlanId;
	}

	public List<Integer> getPlansIds() {
		return plansIds;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList stores each Integer together with its own type tag, which readList decodes in
		// the constructor.
		dest.writeList(this.plansIds);
		dest.writeInt(this.lockTriggerPlanId);
	}

	public LockedPlanDetails() {
	}

	protected LockedPlanDetails(Parcel in) {
		// readList fills an existing list, so a fresh ArrayList is created first. A null list
		// written by writeToParcel therefore comes back as an empty list, not null.
		this.plansIds = new ArrayList<>();
		in.readList(this.plansIds, Integer.class.getClassLoader());
		this.lockTriggerPlanId = in.readInt();
	}

	public static final Parcelable.Creator<LockedPlanDetails> CREATOR = new Parcelable.Creator<LockedPlanDetails>() {
		@Override
		public LockedPlanDetails createFromParcel(Parcel source) {
			return new LockedPlanDetails(source);
		}

		@Override
		public LockedPlanDetails[] newArray(int size) {
			return new LockedPlanDetails[size];
		}
	};
}
