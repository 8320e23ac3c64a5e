/*
 * Describes one booster parsed by Gson: VAT-inclusive price, allowance value and plan type,
 * validity, restrictions and promotions. Display getters pass the value and plan type to
 * FormatUtils, while the status getters scan the restriction list. Identity is the numeric id,
 * shared by equals and hashCode, whereas compareTo orders by allowance value, so sorting and
 * equality look at different fields. The object is Parcelable, with writeToParcel and the Parcel
 * constructor handling the fields in one fixed order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.AllowanceStatus;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.CompareUtils;
import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;

public class BoosterDetails implements Comparable<BoosterDetails>, Parcelable
{

    @SerializedName("ID")
    protected int id;
    @SerializedName("SubscriptionID")
    protected int subscriptionId;
    @SerializedName("Name")
    protected String name;
    @SerializedName("Price")
    protected float priceVatInclusive;
    @SerializedName("VATPercentage")
    protected float vatPercentage;
    @SerializedName("Type")
    protected PlanType type;
    @SerializedName("Unit")
    protected String unit;
    @SerializedName("Validity")
    protected String validity;
    @SerializedName("Value")
    protected float value;
    @SerializedName("IsChangeBase")
    protected boolean isChangeBase;
    @SerializedName("Promotions")
    protected RewardsCollection rewards;
    /**
     * Has no SerializedName key; it is set through setRecommended and kept across parcels as a
     * byte.
     */
    protected boolean recommended;
    @SerializedName("Restrictions")
    protected ArrayList<AllowanceStatus> restrictions;
    @SerializedName("DailyAllowanceValue")
    protected float dailyAllowanceValue;

    public BoosterDetails() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public boolean equals(Object o)
    {
        // A null argument counts as equal only when value is 0; any type other than PlanPrice or
        // BoosterDetails is unequal.
        if (o == null)
        {
            return this.value == 0;
        }
        else
        {
            if (o instanceof PlanPrice)
            {
                // A PlanPrice matches when its plan ID equals this id; no other fields are
                // compared.
                return ((PlanPrice) o).getPlanID() == this.id;
            }
            else if (o instanceof BoosterDetails)
            {
                return ((BoosterDetails) o).id == this.id;
            }
        }
        return false;
    }

    public float getDailyAllowanceValue()
    {
        return dailyAllowanceValue;
    }

    public String getDailyUnitFormatted()
    {
        return FormatUtils.resolveUsageUnit(dailyAllowanceValue, type, false, false);
    }

    public String getDailyValueFormatted()
    {
        return FormatUtils.formatUsage(dailyAllowanceValue, type);
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    @NonNull
    public Price getPrice()
    {
        // Builds a new Price on each call from the VAT-inclusive amount and the VAT percentage.
        return new Price(priceVatInclusive, vatPercentage);
    }

    public RewardsCollection getRewards()
    {
        // Returns a fresh empty collection when none was parsed, without storing it, so callers
        // never receive null.
        return rewards == null ? new RewardsCollection() : rewards;
    }

    public String getRoundValueFormatted()
    {
        // Rounds the formatted text rather than the raw float, so that text must be a plain number
        // for parseFloat; "2.5" gives 3 through Math.round and "2.4" gives 2.
        String originValue = getValueFormatted();
        float unitsPack = Float.parseFloat(originValue);
        int roundValue = Math.round(unitsPack);
        return String.valueOf(roundValue);
    }

    public int getSubscriptionId()
    {
        return subscriptionId;
    }

    public PlanType getType()
    {
        // A null type is reported as UNKNOWN; the formatting getters below pass the raw field
        // instead.
        return type == null ? PlanType.UNKNOWN : type;
    }

    public String getUnit()
    {
        return unit;
    }

    public String getUnitFormatted()
    {
        return FormatUtils.formatUsageUnit(value, type, false);
    }

    public String getUnitFormattedLong()
    {
        return FormatUtils.formatUsageUnit(value, type, true);
    }

    public String getValidity()
    {
        return validity;
    }

    public int getValidityInt()
    {
        try
        {
            // A null or non-numeric validity makes parseInt throw and is reported as -1, so "30"
            // gives 30 and "30 days" gives -1.
            return Integer.parseInt(validity);
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    public float getValue()
    {
        return value;
    }

    public String getValueFormatted()
    {
        return FormatUtils.formatUsage(value, type);
    }

    @Override
    public int hashCode()
    {
        // The id alone is the hash, matching how equals compares two boosters.
        return id;
    }

    public boolean isChangeBase()
    {
        return isChangeBase;
    }

    public boolean isDailyAllowance()
    {
        if (restrictions != null)
        {
            // True as soon as any restriction is DAILY_ALLOWANCE; a null or empty list gives
            // false.
            for (AllowanceStatus restriction : restrictions)
            {
                if (restriction == AllowanceStatus.DAILY_ALLOWANCE)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isEligible()
    {
        if (restrictions != null)
        {
            // Eligible unless some restriction is NOT_ELIGIBLE, so a null or empty list means
            // eligible.
            for (AllowanceStatus restriction : restrictions)
            {
                if (restriction == AllowanceStatus.NOT_ELIGIBLE)
                {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isRecommended()
    {
        return recommended;
    }

    public boolean isUnlimited()
    {
        // A value of -1 marks an unlimited allowance; -1 is exactly representable as a float, so
        // the == test matches it.
        return value == -1;
    }

    public void setRecommended(boolean recommended)
    {
        this.recommended = recommended;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(this.id);
        dest.writeInt(this.subscriptionId);
        dest.writeString(this.name);
        dest.writeFloat(this.priceVatInclusive);
        dest.writeFloat(this.vatPercentage);
        // The enum is stored by ordinal with -1 for null; the reader indexes PlanType.values()
        // with it, so both sides need the same constant order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.unit);
        dest.writeString(this.validity);
        dest.writeFloat(this.value);
        dest.writeByte(this.isChangeBase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommended ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.rewards, flags);
        dest.writeList(this.restrictions);
        dest.writeFloat(this.dailyAllowanceValue);
    }

    protected BoosterDetails(final Parcel in)
    {
        this.id = in.readInt();
        this.subscriptionId = in.readInt();
        this.name = in.readString();
        this.priceVatInclusive = in.readFloat();
        this.vatPercentage = in.readFloat();
        final int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PlanType.values()[tmpType];
        this.unit = in.readString();
        this.validity = in.readString();
        this.value = in.readFloat();
        this.isChangeBase = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
        this.rewards = in.readParcelable(RewardsCollection.class.getClassLoader());
        // A new list is created and filled in place by readList, so restrictions is a non-null
        // list after unparceling.
        this.restrictions = new ArrayList<AllowanceStatus>();
        in.readList(this.restrictions, AllowanceStatus.class.getClassLoader());
        this.dailyAllowanceValue = in.readFloat();
    }

    public static final Parcelable.Creator<BoosterDetails> CREATOR =
        new Parcelable.Creator<BoosterDetails>()
    {
        @Override
        public BoosterDetails createFromParcel(final Parcel source)
        {
            return new BoosterDetails(source);
        }

        @Override
        public BoosterDetails[] newArray(final int size)
        {
            return new BoosterDetails[size];
        }
    };

    @Override
    public int compareTo(@NonNull BoosterDetails o)
    {
        // Compares only the allowance value through CompareUtils, so an unlimited booster's -1
        // takes part as a plain number.
        int result = CompareUtils.compareFloats(this.getValue(), o.getValue());
        return result;
    }

    public String getValueFormatted(boolean isLongUnit)
    {
        // Uses formatUsageAmount, with isLongUnit choosing the long or short unit form, unlike the
        // no-argument overload, which uses formatUsage.
        return FormatUtils.formatUsageAmount(value, type, isLongUnit);
    }
}
