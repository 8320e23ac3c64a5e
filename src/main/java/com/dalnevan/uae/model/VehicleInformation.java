/*
 * Mutable holder for a vehicle's color, license plate, make and model. Gson fills it from
 * capitalized JSON keys, or callers use the setters, and it is carried between components as a
 * Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleInformation implements Parcelable {

	@SerializedName("Color")
	protected String color;

	/**
	 * The JSON key LicensePlate lands in the field named plate, which getPlate and setPlate
	 * expose.
	 */
	@SerializedName("LicensePlate")
	protected String plate;

	@SerializedName("Make")
	protected String make;

	@SerializedName("Model")
	protected String model;

	public VehicleInformation() {
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them: color, plate, make, model.
	 * Both sides must change together.
	 */
	protected VehicleInformation(Parcel in) {
		this.color = in.readString();
		this.plate = in.readString();
		this.make = in.readString();
		this.model = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getColor() {
		return color;
	}

	public String getMake() {
		return make;
	}

	public String getModel() {
		return model;
	}

	public String getPlate() {
		return plate;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// readString gives back null for any string that was written as null.
		dest.writeString(this.color);
		dest.writeString(this.plate);
		dest.writeString(this.make);
		dest.writeString(this.model);
	}

	public static final Parcelable.Creator<VehicleInformation> CREATOR = new Parcelable.Creator<VehicleInformation>() {
		@Override
		public VehicleInformation createFromParcel(Parcel source) {
			return new VehicleInformation(source);
		}

		@Override
		public VehicleInformation[] newArray(int size) {
			return new VehicleInformation[size];
		}
	};
}
