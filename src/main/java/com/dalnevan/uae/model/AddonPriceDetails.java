/*
 * Holds five float amounts for an add-on, the original and current prices with and without VAT
 * plus the VAT percentage, as Gson reads them, and parcels them in field order. getPrice wraps the
 * current price in a Price; the other values come back as plain floats.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddonPriceDetails implements Parcelable {

	@SerializedName("OriginalPrice")
	private float originalPrice;
	@SerializedName("OriginalPriceVATExc")
	private float originalPriceVATExc;
	@SerializedName("Price")
	private float price;
	@SerializedName("PriceVATExc")
	private float priceVATExc;
	@SerializedName("VATPercentage")
	private float vATPercentage;

	public static final Creator<AddonPriceDetails> CREATOR = new Creator<AddonPriceDetails>() {
		@Override
		public AddonPriceDetails createFromParcel(Parcel in) {
			return new AddonPriceDetails(in);
		}

		@Override
		public AddonPriceDetails[] newArray(int size) {
			return new AddonPriceDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads the same five floats in this order; a swap on one side
		// would put, for example, the VAT-exclusive price into price.
		dest.writeFloat(this.originalPrice);
		dest.writeFloat(this.originalPriceVATExc);
		dest.writeFloat(this.price);
		dest.writeFloat(this.priceVATExc);
		dest.writeFloat(this.vATPercentage);
	}

	protected AddonPriceDetails(Parcel in) {
		this.originalPrice = in.readFloat();
		this.originalPriceVATExc = in.readFloat();
		this.price = in.readFloat();
		this.priceVATExc = in.readFloat();
		this.vATPercentage = in.readFloat();
	}

	public AddonPriceDetails() {
	}

	public float getOriginalPrice() {
		return originalPrice;
	}

	public float getOriginalPriceVATExc() {
		return originalPriceVATExc;
	}

	/**
	 * Builds a new Price on each call from the raw float; price has no setter here, so only Gson
	 * or the Parcel constructor set it.
	 */
	public Price getPrice() {
		return new Price(price);
	}

	public float getPriceVATExc() {
		return priceVATExc;
	}

	public float getVATPercentage() {
		return vATPercentage;
	}

	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}

	/**
	 * Takes an Integer and widens it to float, so 12 becomes 12.0f; null throws a
	 * NullPointerException on unboxing.
	 */
	public void setOriginalPriceVATExc(Integer originalPriceVATExc) {
		this.originalPriceVATExc = originalPriceVATExc;
	}

	public void setPriceVATExc(float priceVATExc) {
		this.priceVATExc = priceVATExc;
	}

	public void setVATPercentage(float vATPercentage) {
		this.vATPercentage = vATPercentage;
	}
}
