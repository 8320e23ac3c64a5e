/*
 * Describes one service item, with a name, a plan type, a unit string and a numeric value, filled
 * by Gson and carried in parcels. The two formatted getters pass value and planType to FormatUtils
 * and do not use the stored unit string. A copy constructor takes its fields from another
 * instance's getters.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryServiceTypeDetails implements Parcelable {

    @SerializedName("Name")
    protected String name;

    @SerializedName("Type")
    protected PlanType planType;

    @SerializedName("Unit")
    protected String unit;

    @SerializedName("Value")
    protected float value;

    /**
     * Copies field by field through the getters, and a null argument throws NullPointerException.
     */
    public PaymentHistoryServiceTypeDetails(PaymentHistoryServiceTypeDetails details){
        this.name = details.getName();
        this.planType = details.getPlanType();
        this.unit = details.getUnit();
        this.value = details.getValue();
    }

    public String getName() {
        return name;
    }

    public PlanType getPlanType() {
        return planType;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The label is computed from value and plan type with the flag set to false, not taken from
     * the unit field.
     */
    public String getUnitFormatted() {
        return FormatUtils.formatUsageUnit(value, planType, false);
    }

    public float getValue() {
        return value;
    }

    public String getValueFormatted() {
        return FormatUtils.formatUsage(value, planType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The plan type is stored as its ordinal, with -1 standing for null. Reading it back
        // depends on PlanType keeping the same constant order.
        dest.writeInt(this.planType == null ? -1 : this.planType.ordinal());
        dest.writeString(this.unit);
        dest.writeFloat(this.value);
    }

    public PaymentHistoryServiceTypeDetails() {
    }

    protected PaymentHistoryServiceTypeDetails(Parcel in) {
        this.name = in.readString();
        int tmpPlanType = in.readInt();
        // An ordinal outside PlanType.values() throws ArrayIndexOutOfBoundsException instead of
        // becoming null.
        this.planType = tmpPlanType == -1 ? null : PlanType.values()[tmpPlanType];
        this.unit = in.readString();
        this.value = in.readFloat();
    }

    public static final Parcelable.Creator<PaymentHistoryServiceTypeDetails> CREATOR = new Parcelable.Creator<PaymentHistoryServiceTypeDetails>() {
        @Override
        public PaymentHistoryServiceTypeDetails createFromParcel(Parcel source) {
            return new PaymentHistoryServiceTypeDetails(source);
        }

        @Override
        public PaymentHistoryServiceTypeDetails[] newArray(int size) {
            return new PaymentHistoryServiceTypeDetails[size];
        }
    };
}
