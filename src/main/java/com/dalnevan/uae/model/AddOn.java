/*
 * Models one add-on subscription from JSON: dates, identifiers, URLs, a nested Payload and
 * AddonPriceDetails, a LineStatus and two float amounts, plus a local selected flag. Gson fills
 * the fields through the SerializedName keys, and the Parcelable methods copy every field in one
 * fixed order, with null dates and a null status sent as -1. Two getters never return null:
 * getPrice falls back to a zero Price and getStatus falls back to LineStatus.UNKNOWN. Payload, id,
 * name and the selected flag can be changed after loading.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.LineStatus;

import java.util.Date;

public class AddOn implements Parcelable {
    @SerializedName("EndDate")
    private Date endDate;
    @SerializedName("ID")
    private int id;
    @SerializedName("ManageURL")
    private String manageUrl;
    @SerializedName("Name")
    private String name;
    @SerializedName("Payload")
    private Payload payload;
    @SerializedName("PlanType")
    private String planType;
    @SerializedName("PriceDetails")
    private AddonPriceDetails priceDetails;
    @SerializedName("RedirectURL")
    private String redirectUrl;
    @SerializedName("URL")
    private String url;
    @SerializedName("RenewalDate")
    private Date renewalDate;
    @SerializedName("StartDate")
    private Date startDate;
    @SerializedName("Status")
    private LineStatus status;
    @SerializedName("Validity")
    private float validity;
    @SerializedName("Value")
    private float value;

    /**
     * Has no SerializedName, so Gson maps it under its own field name; it is still parcelled, as
     * the last value.
     */
    private boolean selected;

    public static final Creator<AddOn> CREATOR = new Creator<AddOn>() {
        @Override
        public AddOn createFromParcel(Parcel in) {
            return new AddOn(in);
        }

        @Override
        public AddOn[] newArray(int size) {
            return new AddOn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates travel as epoch milliseconds, with -1 standing for null; the Parcel constructor
        // turns -1 back into null.
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeInt(this.id);
        dest.writeString(this.manageUrl);
        dest.writeString(this.name);
        dest.writeParcelable(this.payload, flags);
        dest.writeString(this.planType);
        dest.writeParcelable(this.priceDetails, flags);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.url);
        dest.writeLong(this.renewalDate != null ? this.renewalDate.getTime() : -1);
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        // The status goes as its ordinal, or -1 when null, and is read back through
        // LineStatus.values(), so the enum's constant order must match on both sides.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeFloat(this.validity);
        dest.writeFloat(this.value);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving or adding one field on a
     * single side shifts every later read.
     */
    protected AddOn(Parcel in) {
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.id = in.readInt();
        this.manageUrl = in.readString();
        this.name = in.readString();
        // Nested objects are read with their own class loader so the Parcel can find their
        // CREATOR.
        this.payload = in.readParcelable(Payload.class.getClassLoader());
        this.planType = in.readString();
        this.priceDetails = in.readParcelable(AddonPriceDetails.class.getClassLoader());
        this.redirectUrl = in.readString();
        this.url = in.readString();
        long tmpRenewalDate = in.readLong();
        this.renewalDate = tmpRenewalDate == -1 ? null : new Date(tmpRenewalDate);
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : LineStatus.values()[tmpStatus];
        this.validity = in.readFloat();
        this.value = in.readFloat();
        this.selected = in.readByte() != 0;
    }

    public AddOn() {
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getManageUrl() {
        return manageUrl;
    }

    public String getName() {
        return name;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    /**
     * A missing price block gives a Price built from 0 rather than null, so callers can use the
     * result directly.
     */
    public Price getPrice() {
        if (priceDetails != null) {
            return priceDetails.getPrice();
        } else {
            return new Price(0);
        }
    }

    public AddonPriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public LineStatus getStatus() {
        // The stored field can stay null while this returns UNKNOWN; the parcel still records the
        // null as -1.
        return status != null ? status : LineStatus.UNKNOWN;
    }

    public String getUrl() {
        return url;
    }

    public float getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
