/*
 * One status step of an MNP request, read by Gson and passed as a Parcelable: when it happened,
 * its RequestStatus and any rejection reason. The date getter keeps the stored wall-clock fields
 * and labels them as UTC instead of returning the stored instant.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.RequestStatus;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MNPStatus implements Parcelable {

	@com.google.gson.annotations.SerializedName("DateTime")
	private Date date;

	@com.google.gson.annotations.SerializedName("RejectionReason")
	private String rejectionReason;

	@com.google.gson.annotations.SerializedName("Status")
	private RequestStatus status;

	public Date getDate() {
		// withZoneRetainFields keeps the local clock fields and switches the zone to UTC, which
		// shifts the instant by the device offset. For example, 10:00 on a UTC+4 device becomes
		// 10:00 UTC, which is 14:00 local time. A new Date is returned on every call.
		return date != null ? new DateTime(date).withZoneRetainFields(DateTimeZone.UTC).toDate() : null;
	}

	public String getRejectionReason() {
		return rejectionReason;
	}

	public RequestStatus getStatus() {
		return status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.date != null ? this.date.getTime() : -1);
		dest.writeString(this.rejectionReason);
		// -1 stands for a null status; otherwise the ordinal is written, and the constructor maps
		// it back through RequestStatus.values().
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
	}

	public MNPStatus() {
	}

	protected MNPStatus(Parcel in) {
		long tmpDate = in.readLong();
		this.date = tmpDate == -1 ? null : new Date(tmpDate);
		this.rejectionReason = in.readString();
		int tmpStatus = in.readInt();
		this.status = tmpStatus == -1 ? null : RequestStatus.values()[tmpStatus];
	}

	public static final Parcelable.Creator<MNPStatus> CREATOR = new Parcelable.Creator<MNPStatus>() {
		@Override
		public MNPStatus createFromParcel(Parcel source) {
			return new MNPStatus(source);
		}

		@Override
		public MNPStatus[] newArray(int size) {
			return new MNPStatus[size];
		}
	};
}
