/*
 * Holds one product record that Gson fills from JSON using the keys in the @SerializedName
 * annotations, and that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a Parcel
 * has no field names. Nullable enums and dates go into the parcel as -1 when absent. compareTo
 * sorts products by commitment duration alone, and getProductCategory replaces a missing category
 * with UNKNOWN.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.DeliveryType;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.util.CompareUtils;

import java.util.ArrayList;
import java.util.Date;

public class Product implements Parcelable, Comparable<Product> {
	
	@SerializedName("EndDateTime") 
	private Date endDate;
	@SerializedName("DeliveryDuration") 
	private int deliveryDurationInMinutes;
	@SerializedName("Name")
	private String name;
	@SerializedName("CurrencyDesc") 
	private String currency;
	@SerializedName("DeliveryType")
	private DeliveryType deliveryType;
	@SerializedName("ProductCode") 
	private int productCode;
	@SerializedName("ProductId") 
	private int productId; 
	@SerializedName("VanityLevel") 
	private NumberVanity vanityLevel;
	@SerializedName("StatusDesc") 
	private String statusDescription;
	@SerializedName("StartDateTime") 
	private Date starDate;
	@SerializedName("StatusId") 
	private int statusId; 
	@SerializedName("ProductCategory") 
	private CustomerSegment productCategory;
	/**
	 * After unparceling this list is never null, because the Parcel constructor always creates it
	 * before reading.
	 */
	@SerializedName("ProcessRestriction") 
	private ArrayList<ServiceRequestType> productRestrictions;
	@SerializedName("WithdrawalDateTime") 
	private Date withdrawalDate; 
	@SerializedName("CustomerProfile") 
	private String customerProfile; 
	@SerializedName("CommitmentDiscountPercent") 
	private double commitmentDiscountPercentage; 
	@SerializedName("CommitmentDuration") 
	private int commitmentDuration;

	/**
	 * No-argument constructor that Gson can use before it sets the annotated fields reflectively.
	 */
	public Product() {}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.currency);
		dest.writeString(this.customerProfile);
		dest.writeString(this.name);
		dest.writeInt(this.productCode);
		dest.writeInt(this.productId); 
		// Enums are stored by ordinal, with -1 meaning null. The reader indexes values() with this
		// number, so both sides must use the same order of enum constants.
		dest.writeInt(this.vanityLevel == null ? -1 : this.vanityLevel.ordinal());
		// Dates are stored as epoch milliseconds, with -1 meaning null, and the reader rebuilds
		// them with new Date(long).
		dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
		dest.writeLong(this.starDate != null ? this.starDate.getTime() : -1);
		dest.writeLong(this.withdrawalDate != null ? this.withdrawalDate.getTime() : -1);
		dest.writeString(this.statusDescription);
		dest.writeInt(this.statusId);
		dest.writeInt(this.productCategory == null ? -1 : this.productCategory.ordinal());
		// Each element is written with writeValue. The reader passes ServiceRequestType's class
		// loader so the enum values can be resolved. A null list reads back as an empty list, not
		// null.
		dest.writeList(this.productRestrictions);
		dest.writeDouble(this.commitmentDiscountPercentage);
		dest.writeInt(this.commitmentDuration); 
		dest.writeInt(this.deliveryDurationInMinutes);
		dest.writeInt(this.deliveryType != null ? this.deliveryType.ordinal() : -1);
	}

	/**
	 * Reads the values in the same sequence writeToParcel writes them. Adding a field means
	 * inserting its read and its write at the same position.
	 */
	protected Product(Parcel in) {
		this.currency = in.readString();
		this.customerProfile = in.readString();
		this.name = in.readString();
		this.productCode = in.readInt();
		this.productId = in.readInt(); 
		int tmpVanityLevel = in.readInt();
		this.vanityLevel = tmpVanityLevel == -1 ? null : NumberVanity.values()[tmpVanityLevel];
		long tmpEndDate = in.readLong();
		this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
		long tmpStarDate = in.readLong();
		this.starDate = tmpStarDate == -1 ? null : new Date(tmpStarDate);
		long tmpWithdrawalDate = in.readLong();
		this.withdrawalDate = tmpWithdrawalDate == -1 ? null : new Date(tmpWithdrawalDate);
		this.statusDescription = in.readString();
		this.statusId = in.readInt();
		int tmpProductCategory = in.readInt();
		this.productCategory = tmpProductCategory == -1 ? null : CustomerSegment.values()[tmpProductCategory];
		this.productRestrictions = new ArrayList<>();
		in.readList(this.productRestrictions, ServiceRequestType.class.getClassLoader());
		this.commitmentDiscountPercentage = in.readDouble();
		this.commitmentDuration = in.readInt(); 
		this.deliveryDurationInMinutes = in.readInt();
		int tmpDeliveryType = in.readInt();
		this.deliveryType = tmpDeliveryType == -1 ? null : DeliveryType.values()[tmpDeliveryType];
	}

	/**
	 * Android calls this when it rebuilds a Product, or an array of them, from a Parcel, for
	 * example through readParcelable in SIMExtendedDetails.
	 */
	public static final Creator<Product> CREATOR = new Creator<Product>() {
		@Override
		public Product createFromParcel(Parcel source) {
			return new Product(source);
		}

		@Override
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};

	@Override
	public int compareTo(@NonNull Product another) {
		return CompareUtils.compare(this.commitmentDuration, another.getCommitmentDuration());
	}

	@Override
	public int describeContents() {
		return 0;
	} 

	public double getCommitmentDiscountPercentage() {
		return commitmentDiscountPercentage;
	}

	public int getCommitmentDuration() {
		return commitmentDuration;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerProfile() {
		return customerProfile;
	}

	public int getDeliveryDurationInMinutes() {
		return deliveryDurationInMinutes;
	}

	public DeliveryType getDeliveryType() {
		return deliveryType;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getName() {
		return name;
	}

	/**
	 * Never returns null. A category that was missing from the JSON or the parcel comes back as
	 * CustomerSegment.UNKNOWN.
	 */
	public CustomerSegment getProductCategory() {
		return productCategory == null ? CustomerSegment.UNKNOWN : productCategory;
	}

	public int getProductCode() {
		return productCode;
	}

	public int getProductId() {
		return productId;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller affect this product.
	 */
	public ArrayList<ServiceRequestType> getProductRestrictions() {
		return productRestrictions;
	}

	public Date getStarDate() {
		return starDate;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public int getStatusId() {
		return statusId;
	}

	public NumberVanity getVanityLevel() {
		return vanityLevel;
	}

	public Date getWithdrawalDate() {
		return withdrawalDate;
	}
}
