/*
 * Groups the AddOn subscriptions of one add-on type with an id and a subscription limit, as read
 * by Gson and passed on as a Parcelable. The subscriptions list is parcelled through
 * AddOn.CREATOR, and the type through its ordinal.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.AddOnType;

import java.util.ArrayList;

public class AddonItem implements Parcelable {
	@SerializedName("ID")
	private int id;
	@SerializedName("MaxNumberOfSubscriptions")
	private int maxNumberOfSubscriptions;
	@SerializedName("Subscriptions")
	private ArrayList<AddOn> subscriptions = null;
	@SerializedName("Type")
	private AddOnType type;

	public static final Creator<AddonItem> CREATOR = new Creator<AddonItem>() {
		@Override
		public AddonItem createFromParcel(Parcel in) {
			return new AddonItem(in);
		}

		@Override
		public AddonItem[] newArray(int size) {
			return new AddonItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.maxNumberOfSubscriptions);
		// A null list is written with a -1 length and comes back null from createTypedArrayList.
		dest.writeTypedList(this.subscriptions);
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
	}

	protected AddonItem(Parcel in) {
		this.id = in.readInt();
		this.maxNumberOfSubscriptions = in.readInt();
		this.subscriptions = in.createTypedArrayList(AddOn.CREATOR);
		int tmpType = in.readInt();
		// -1 marks a null type; any other number indexes AddOnType.values(), so it depends on the
		// constant order.
		this.type = tmpType == -1 ? null : AddOnType.values()[tmpType];
	}

	public AddonItem() {
	}

	public int getID() {
		return id;
	}

	public int getMaxNumberOfSubscriptions() {
		return maxNumberOfSubscriptions;
	}

	public ArrayList<AddOn> getSubscriptions() {
		return subscriptions;
	}

	public AddOnType getType() {
		return type;
	}

	public void setID(int id) {
		this.id = id;
	}

	/**
	 * The Integer is unboxed on assignment, so a null argument throws a NullPointerException.
	 */
	public void setMaxNumberOfSubscriptions(Integer maxNumberOfSubscriptions) {
		this.maxNumberOfSubscriptions = maxNumberOfSubscriptions;
	}

	public void setSubscriptions(ArrayList<AddOn> subscriptions) {
		this.subscriptions = subscriptions;
	}

	public void setType(AddOnType type) {
		this.type = type;
	}
}
