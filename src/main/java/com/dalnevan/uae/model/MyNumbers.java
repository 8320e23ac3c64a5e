/*
 * Holds the NumberDetails list that Gson reads from "numbers" and parcels it as one typed list.
 * Each entry is written and rebuilt through NumberDetails' own Parcelable code.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyNumbers implements Parcelable {

	@com.google.gson.annotations.SerializedName("numbers")
	protected ArrayList<NumberDetails> numbers;

	public ArrayList<NumberDetails> getNumbers() {
		return numbers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.numbers);
	}

	public MyNumbers() {
	}

	protected MyNumbers(Parcel in) {
		// A null list written by writeTypedList comes back as null, not as an empty list.
		this.numbers = in.createTypedArrayList(NumberDetails.CREATOR);
	}

	public static final Parcelable.Creator<MyNumbers> CREATOR = new Parcelable.Creator<MyNumbers>() {
		@Override
		public MyNumbers createFromParcel(Parcel source) {
			return new MyNumbers(source);
		}

		@Override
		public MyNumbers[] newArray(int size) {
			return new MyNumbers[size];
		}
	};
}
