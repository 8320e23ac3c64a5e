/*
 * Top-level inbox reply: Gson fills the "messages_list" array of categories, and the list is
 * parceled as one typed list of InboxMessagesList, each of which parcels its own messages in turn.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InboxResponse implements Parcelable {

	@com.google.gson.annotations.SerializedName("messages_list")
	private List<InboxMessagesList> messagesList = null;

	public List<InboxMessagesList> getMessagesList() {
		return messagesList;
	}

	public void setMessagesList(List<InboxMessagesList> messagesList) {
		this.messagesList = messagesList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.messagesList);
	}

	public InboxResponse() {
	}

	protected InboxResponse(Parcel in) {
		this.messagesList = in.createTypedArrayList(InboxMessagesList.CREATOR);
	}

	public static final Parcelable.Creator<InboxResponse> CREATOR = new Parcelable.Creator<InboxResponse>() {
		@Override
		public InboxResponse createFromParcel(Parcel source) {
			return new InboxResponse(source);
		}

		@Override
		public InboxResponse[] newArray(int size) {
			return new InboxResponse[size];
		}
	};
}
