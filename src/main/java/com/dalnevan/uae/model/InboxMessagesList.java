/*
 * Groups inbox messages under one category, which Gson builds from JSON and which is passed around
 * as a Parcelable. The Parcel order is message list, then category name, then category id, and the
 * Parcel constructor reads them back in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InboxMessagesList implements Parcelable {

	@com.google.gson.annotations.SerializedName("category_name")
	private String categoryName;

	@com.google.gson.annotations.SerializedName("category_id")
	private int categoryId;

	@com.google.gson.annotations.SerializedName("MessagesList")
	private List<InboxMessage> messagesList;

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public List<InboxMessage> getMessagesList() {
		return messagesList;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setMessagesList(List<InboxMessage> messagesList) {
		this.messagesList = messagesList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes each InboxMessage through its own writeToParcel, and a null list
		// is written as a marker so that createTypedArrayList returns null.
		dest.writeTypedList(this.messagesList);
		dest.writeString(this.categoryName);
		dest.writeInt(this.categoryId);
	}

	public InboxMessagesList() {
	}

	protected InboxMessagesList(Parcel in) {
		// InboxMessage.CREATOR rebuilds each element, so the element type here must match what
		// writeTypedList wrote.
		this.messagesList = in.createTypedArrayList(InboxMessage.CREATOR);
		this.categoryName = in.readString();
		this.categoryId = in.readInt();
	}

	public static final Parcelable.Creator<InboxMessagesList> CREATOR = new Parcelable.Creator<InboxMessagesList>() {
		@Override
		public InboxMessagesList createFromParcel(Parcel source) {
			return new InboxMessagesList(source);
		}

		@Override
		public InboxMessagesList[] newArray(int size) {
			return new InboxMessagesList[size];
		}
	};
}
