/*
 * Holds when the last video verification happened and how long ago, as read by Gson. The elapsed
 * time arrives as a string and is turned into a TimeDuration the first time it is asked for, then
 * cached in a field that neither Gson nor the Parcel carries.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LastVideoVerification implements Parcelable {

	@com.google.gson.annotations.SerializedName("date_time")
	private Date dateTime;

	@com.google.gson.annotations.SerializedName("time_elapsed")
	private String timeElapsedString;

	/**
	 * Transient, so Gson skips it; getTimeElapsed rebuilds it lazily from timeElapsedString.
	 */
	private transient TimeDuration timeElapsed;

	public Date getDateTime() {
		return dateTime;
	}

	/**
	 * The string is parsed once and the result reused. If setTimeElapsedString changes the string
	 * afterwards, the cached value stays as it was unless setTimeElapsed replaces it.
	 */
	public TimeDuration getTimeElapsed() {
		if (timeElapsed == null) {
			timeElapsed = TimeDuration.createTimeFromString(getTimeElapsedString());
		}
		return timeElapsed;
	}

	public String getTimeElapsedString() {
		return timeElapsedString;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public void setTimeElapsed(TimeDuration timeElapsed) {

		this.timeElapsed = timeElapsed;
	}

	public void setTimeElapsedString(String timeElapsedString) {
		this.timeElapsedString = timeElapsedString;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// -1 stands for a null date. Only the date and the string are written, so timeElapsed is
		// rebuilt after unparceling.
		dest.writeLong(this.dateTime != null ? this.dateTime.getTime() : -1);
		dest.writeString(this.timeElapsedString);
	}

	protected LastVideoVerification(Parcel in) {
		long tmpDateTime = in.readLong();
		this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
		this.timeElapsedString = in.readString();
	}

	public static final Parcelable.Creator<LastVideoVerification> CREATOR = new Parcelable.Creator<LastVideoVerification>() {
		@Override
		public LastVideoVerification createFromParcel(Parcel source) {
			return new LastVideoVerification(source);
		}

		@Override
		public LastVideoVerification[] newArray(int size) {
			return new LastVideoVerification[size];
		}
	};
}
