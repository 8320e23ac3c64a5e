/*
 * Wraps a single ProcessStatus2 value read from the JSON key status and lets it pass through a
 * Parcel, encoding the enum as its ordinal.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.ProcessStatus2;

public class ActivationProgress implements Parcelable {

	@SerializedName("status") protected ProcessStatus2 activationProgressStatus;

	public static final Creator<ActivationProgress> CREATOR = new Creator<ActivationProgress>() {
		@Override
		public ActivationProgress createFromParcel(Parcel in) {
			return new ActivationProgress(in);
		}

		@Override
		public ActivationProgress[] newArray(int size) {
			return new ActivationProgress[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	protected ActivationProgress(Parcel in) {
		int tmpActivationProgressStatus = in.readInt();
		// Reverses the encoding in writeToParcel: -1 restores null, and any other value indexes
		// ProcessStatus2.values(), so an ordinal of 2 gives the third constant; both sides must
		// see the same constant order.
		this.activationProgressStatus = tmpActivationProgressStatus == -1 ? null : ProcessStatus2.values()[tmpActivationProgressStatus];
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.activationProgressStatus == null ? -1 : this.activationProgressStatus.ordinal());
	}

	public ActivationProgress() {
	}

	public ProcessStatus2 getActivationProgressStatus() {
		return activationProgressStatus;
	}
}
