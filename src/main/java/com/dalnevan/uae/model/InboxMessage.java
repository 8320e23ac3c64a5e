/*
 * Holds one inbox message that Gson reads from JSON, and lets it pass between Android components
 * as a Parcelable. Each field accepts a PascalCase key or a snake_case alternate, except body,
 * which only reads "body". writeToParcel and the Parcel constructor must handle the same nine
 * values in the same order: title, status ordinal, status id, message id, popup flag, image,
 * description, date, body. CREATOR is what the platform calls to rebuild an instance from a
 * Parcel.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.NotificationFilter;

public class InboxMessage implements Parcelable {

	/**
	 * Gson maps the JSON value to a NotificationFilter constant; inside a Parcel the constant is
	 * stored as its ordinal.
	 */
	@com.google.gson.annotations.SerializedName(alternate = "status_name", value = "StatusName")
	private NotificationFilter statusName;

	@com.google.gson.annotations.SerializedName(alternate = "status_id", value = "StatusId")
	private int statusId;

	@com.google.gson.annotations.SerializedName(alternate = "message_id", value = "MessageID")
	private int messageId;

	@com.google.gson.annotations.SerializedName(alternate = "title", value = "Title")
	private String title;

	@com.google.gson.annotations.SerializedName(alternate = "description", value = "Description")
	private String description;

	@com.google.gson.annotations.SerializedName(alternate = "is_popup", value = "IsPopup")
	private boolean isPopup;

	@com.google.gson.annotations.SerializedName("body")
	private String body;

	@com.google.gson.annotations.SerializedName(alternate = "date", value = "Date")
	private String date;

	@com.google.gson.annotations.SerializedName(alternate = "image", value = "Image")
	private String image;

	public String getBody() {
		return body;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}

	public int getMessageId() {
		return messageId;
	}

	public int getStatusId() {
		return statusId;
	}

	public NotificationFilter getStatusName() {
		return statusName;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPopup() {
		return isPopup;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public void setPopup(boolean popup) {
		isPopup = popup;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public void setStatusName(NotificationFilter statusName) {
		this.statusName = statusName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		// -1 marks a null status; otherwise the ordinal is written. Reading it back relies on
		// NotificationFilter keeping the same constant order, so ordinal 2 returns as values()[2].
		dest.writeInt(this.statusName == null ? -1 : this.statusName.ordinal());
		dest.writeInt(this.statusId);
		dest.writeInt(this.messageId);
		// The flag is written as a single byte, 1 for true and 0 for false.
		dest.writeByte(this.isPopup ? (byte) 1 : (byte) 0);
		dest.writeString(this.image);
		dest.writeString(this.description);
		dest.writeString(this.date);
		dest.writeString(this.body);
	}

	/**
	 * Empty constructor for Gson and for callers that fill the message through the setters.
	 */
	public InboxMessage() {
	}

	protected InboxMessage(Parcel in) {
		this.title = in.readString();
		int tmpStatusName = in.readInt();
		this.statusName = tmpStatusName == -1 ? null : NotificationFilter.values()[tmpStatusName];
		this.statusId = in.readInt();
		this.messageId = in.readInt();
		// Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
		this.isPopup = in.readByte() != 0;
		this.image = in.readString();
		this.description = in.readString();
		this.date = in.readString();
		this.body = in.readString();
	}

	public static final Parcelable.Creator<InboxMessage> CREATOR = new Parcelable.Creator<InboxMessage>() {
		@Override
		public InboxMessage createFromParcel(Parcel source) {
			return new InboxMessage(source);
		}

		@Override
		public InboxMessage[] newArray(int size) {
			return new InboxMessage[size];
		}
	};
}
