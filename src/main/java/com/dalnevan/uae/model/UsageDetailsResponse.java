/*
 * Holds a usage-details response that Gson fills from the FROM, TO, LAST_UPDATE, TYPE, PERCENTAGE,
 * TOTAL and DETAILS keys, and that can be passed between Android components as a Parcelable.
 * Values are exposed only through getters. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because a Parcel is read back in sequence with no field names. The
 * category travels as its enum ordinal, with -1 meaning null.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.UsageCategory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response model representing the REST API Endpoint for usage details
 */
public class UsageDetailsResponse implements Parcelable {
    @SerializedName("FROM")
    protected double from;

    @SerializedName("TO")
    protected double to;

    @SerializedName("LAST_UPDATE")
    protected double lastUpdate;

    @SerializedName("TYPE")
    protected UsageCategory type;

    @SerializedName("PERCENTAGE")
    protected double percentage;

    @SerializedName("TOTAL")
    protected double total;

    @SerializedName("DETAILS")
    protected List<UsageDetails> usageDetails;


    public UsageDetailsResponse() {
    }


    public double getFrom() {
        return from;
    }

    public double getLastUpdate() {
        return lastUpdate;
    }

    public double getPercentage() {
        return percentage;
    }

    public double getTo() {
        return to;
    }

    public double getTotal() {
        return total;
    }

    public UsageCategory getType() {
        return type;
    }

    public List<UsageDetails> getUsageDetails() {
        return usageDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.from);
        dest.writeDouble(this.to);
        dest.writeDouble(this.lastUpdate);
        // Writing the ordinal ties the parcel to the declaration order of UsageCategory, so
        // reordering its constants changes which category a written int maps back to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeDouble(this.percentage);
        dest.writeDouble(this.total);
        dest.writeList(this.usageDetails);
    }

    protected UsageDetailsResponse(Parcel in) {
        this.from = in.readDouble();
        this.to = in.readDouble();
        this.lastUpdate = in.readDouble();
        int tmpType = in.readInt();
        // -1 restores a null type, and any other int indexes values(); for example, 2 becomes the
        // third declared constant.
        this.type = tmpType == -1 ? null : UsageCategory.values()[tmpType];
        this.percentage = in.readDouble();
        this.total = in.readDouble();
        // The list is created here rather than left null, so after unparcelling the details are an
        // empty list even when null was written.
        this.usageDetails = new ArrayList<UsageDetails>();
        in.readList(this.usageDetails, UsageDetails.class.getClassLoader());
    }

    public static final Creator<UsageDetailsResponse> CREATOR = new Creator<UsageDetailsResponse>() {
        @Override
        public UsageDetailsResponse createFromParcel(Parcel source) {
            return new UsageDetailsResponse(source);
        }

        @Override
        public UsageDetailsResponse[] newArray(int size) {
            return new UsageDetailsResponse[size];
        }
    };
}
