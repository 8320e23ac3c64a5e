/*
 * Carries the list of AccountDetails that Gson reads from the faild_accounts key, so the list can
 * travel between Android components as a Parcelable. The list is the only state; writeToParcel and
 * the Parcel constructor write and read it as one typed list through AccountDetails.CREATOR.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails;

import java.util.ArrayList;

public class AccountsMergeResponse implements Parcelable {

	@SerializedName("faild_accounts") private ArrayList<AccountDetails> failedAccounts;

	public static final Creator<AccountsMergeResponse> CREATOR = new Creator<AccountsMergeResponse>() {
		@Override
		public AccountsMergeResponse createFromParcel(Parcel in) {
			return new AccountsMergeResponse(in);
		}

		@Override
		public AccountsMergeResponse[] newArray(int size) {
			return new AccountsMergeResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.failedAccounts);
	}

	protected AccountsMergeResponse(Parcel in) {
		// A null list written by writeToParcel comes back as null here, not as an empty list.
		this.failedAccounts = in.createTypedArrayList(AccountDetails.CREATOR);
	}

	public AccountsMergeResponse() {}

	public ArrayList<AccountDetails> getFailedAccounts() {
		return failedAccounts;
	}
}
