/*
 * Holds the session id and user profile that Gson reads from a login reply, and passes them on as
 * a Parcelable: the session id string first, then the UserProfile, read back in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResponse implements Parcelable {

	@com.google.gson.annotations.SerializedName("session_id")
	protected String sessionId;

	@com.google.gson.annotations.SerializedName("profile")
	protected UserProfile userProfile;

	public String getSessionId() {
		return sessionId;
	}

	public UserProfile getUserProfile() {
		return userProfile;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sessionId);
		// The profile is written with its class name, so readParcelable can rebuild it with
		// UserProfile's class loader, or return null if it was null.
		dest.writeParcelable(this.userProfile, flags);
	}

	public LoginResponse() {
	}

	protected LoginResponse(Parcel in) {
		this.sessionId = in.readString();
		this.userProfile = in.readParcelable(UserProfile.class.getClassLoader());
	}

	public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
		@Override
		public LoginResponse createFromParcel(Parcel source) {
			return new LoginResponse(source);
		}

		@Override
		public LoginResponse[] newArray(int size) {
			return new LoginResponse[size];
		}
	};
}
