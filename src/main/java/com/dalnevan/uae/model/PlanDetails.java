/*
 * Models a plan whose fields Gson fills from the keys in the SerializedName annotations, with
 * accessors that smooth over missing values. getPrice falls back through the nested price details,
 * getType maps null to UNKNOWN, and a value of -1 marks an unlimited plan. The formatting helpers
 * pass the raw value or remaining amount, plus the type, to FormatUtils, while the roaming helpers
 * parse the validity string into days to pick localized strings. Equality and hashing use the id,
 * and natural ordering is by total price and then id through the nested PlanSort comparators.
 * Parcel writing and reading must keep one shared field order.
 */
package com.dalnevan.uae.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.CompareUtils;
import com.dalnevan.uae.util.FeatureFlags;
import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class PlanDetails implements Parcelable, Comparable<PlanDetails> {

    /**
     * Has no serialized name, so only setRecommended sets it, yet it is still carried across
     * parcels.
     */
    private boolean recommended;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Prefers the price inside priceDetails, then the top-level price field, and finally a zero
     * Price, so callers never get null; getPriceFormatted and PRICE_SORT both go through this
     * chain.
     */
    @NonNull
    public Price getPrice() {
        if (priceDetails != null && priceDetails.getPrice() != null) {
            return priceDetails.getPrice();
        } else if (price != null) {
            return price;
        } else {
            return new Price(0F);
        }
    }

    public PlanPriceDetails getPriceDetails() {
        return priceDetails;
    }

    public boolean isChangeBase() {
        return isChangeBase;
    }

    public String getPriceFormatted() {
        return getPrice().getTotalPriceFormatted();
    }

    /**
     * A null type, for example one absent from the JSON, reads as UNKNOWN, so switches on the
     * result need no null case.
     */
    @NonNull
    public PlanType getType() {
        return type == null ? PlanType.UNKNOWN : type;
    }

    public void setType(PlanType type) {
        this.type = type;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    /**
     * Returns the validity as a number, or -1 if it is not numeric
     */
    public int getValidityInt() {
        // Integer.parseInt rejects null, blanks and text such as "7 days", and all of these yield
        // -1, while "7" yields 7.
        try {
            return Integer.parseInt(this.validity);
        } catch (Exception e) {
            return -1;
        }
    }

    public float getValue() {
        return value;
    }

    /**
     * For a more suitable for display value, use {@link #getValueFormatted()}
     */
    public double getConvertedValue() {
        // Unlimited plans map to Double.MAX_VALUE, so they compare above any real amount.
        if (this.value == -1F) {
            return Double.MAX_VALUE;
        } else {
            switch (getType()) {
                // For data types, 2147483648 bytes divided by 1024 three times gives 2.0. SMS
                // counts pass through unchanged. Every other type, including UNKNOWN, is divided
                // by 60000, so 90000 gives 1.5.
                case DATA_ROAMING:
                case DATA:
                case DATA_SOCIAL:
                case ROAMING_PASS_DATA:
                    // Value is in bytes
                    return this.value / 1024.0 / 1024.0 / 1024.0;
                case SMS_LOCAL:
                case SMS_INTERNATIONAL:
                case SMS_ROAMING:
                    // Value is a number
                    return this.value;
                default:
                    // Value is in milliseconds
                    return this.value / 60000F;
            }
        }
    }

    public float getRemaining() {
        return remaining;
    }

    public void setRemaining(float remaining) {
        this.remaining = remaining;
    }

    public List<PlanRegion> getRegions() {
        return regions;
    }

    /**
     * Copies regions into a new set, so regions sharing an id (the only thing PlanRegion equality
     * checks) collapse to one. regions must be non-null, since HashSet's copy constructor rejects
     * null.
     */
    public HashSet<PlanRegion> getRegionsSet() {
        return new HashSet<>(regions);
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAutoRenewal() {
        return isAutoRenewal;
    }

    public boolean isEligibleForAutoRenewal() {
        return isEligibleForAutoRenewal;
    }

    public boolean isAutoRenewalDisable() {
        return isAutoRenewalDisable;
    }

    public boolean isBooster() {
        return isBooster;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isBonus() {
        return isBonus;
    }

    /**
     * Returns true if this plan represents empty/invalid plan
     */
    public boolean isEmptyPlan() {
        // Either an id of -1, as set by the PlanDetails(PlanType) constructor, or a zero value, as
        // left by PlanDetails(float, PlanType) when given a non-positive value, counts as empty.
        return id == -1 || value == 0;
    }

    /**
     * Returns true if this plan has the empty plan id
     */
    public boolean isEmptyPassPlan() { return id == -1 ; }

    /**
     * Unlimited is marked by the exact sentinel -1, and getConvertedValue and VALUE_SORT test the
     * same sentinel.
     */
    public boolean isUnlimited() {
        return value == -1f;
    }

    /**
     * Indicates whether the current plan has exceeded its expiry date
     *
     * @return true if the current plan has exceeded its expiry date
     */
    public boolean isExpired() {
        // Expired when nothing remains, or when less than one whole day separates now from the
        // expiry date. Days.daysBetween counts whole days only, so an expiry 23 hours ahead gives
        // 0 and counts as expired, while 25 hours ahead gives 1 and does not. A null expiry date
        // leaves only the remaining check.
        return remaining <= 0f || (expiryDate != null && Days.daysBetween(new DateTime(), new DateTime(expiryDate)).getDays() <= 0f);
    }

    /**
     * Indicates whether the current plan is a limited (not unlimited) data plan of a tourist user
     *
     * @return true if the current plan is a limited data plan of a tourist user
     */
    public boolean isLimitedTouristDataPlan() {
        // Needs a finite value, exactly the DATA type (DATA_ROAMING and DATA_SOCIAL do not
        // qualify) and the tourist flag from FeatureFlags.
        return isUnlimited() == false
                && type != null
                && type == PlanType.DATA
                && FeatureFlags.isTouristUser();
    }

    /**
     * Returns the formatted representation of the usage value remaining of the plan
     */
    public String getRemainingFormatted() {
        // Passes the raw type field rather than getType(), so FormatUtils receives null when no
        // type was set.
        return FormatUtils.formatUsage(this.remaining, this.type);
    }

    public String getValueFormatted() {
        return FormatUtils.formatUsage(this.value, this.type);
    }

    /**
     * Returns the formatted unit of the usage value remaining of the plan
     */
    public String getRemainingUnitFormatted() {
        return FormatUtils.formatUsageUnit(this.remaining, this.type, false);
    }

    /**
     * Returns the same as {@link #getRemainingUnitFormatted()} but in the long form of the unit
     */
    public String getRemainingUnitFormattedLong() {
        return FormatUtils.formatUsageUnit(this.remaining, this.type, true);
    }

    /**
     * Indicates the string prefix of the roaming plan which differs depending on the validity of the plan
     *
     * @return the string prefix of the roaming plan which differs depending on the validity of the plan
     */
    public String getRoamingValidityPrefix(Context context) {
        if(context != null) {
            Resources resources = context.getResources();
            int validityInt = this.getValidityInt();
            // A validity of 1 yields the daily prefix, and 2 to 7 the weekly prefix. Anything
            // else, including non-numeric validity (-1) or more than 7 days, falls through to an
            // empty string, as does a null context.
            if (validityInt > 0 && validityInt <= 7) {
                return validityInt > 1 ?
                        resources.getString(R.string.label_roaming_weekly_plan_prefix) :
                        resources.getString(R.string.label_roaming_daily_plan_prefix);
            }
        }

        return "";
    }

    /**
     * Indicates the validity of the roaming plan as a number of days
     *
     * @return the validity of the roaming plan as a number of days, or null if it is not available
     */
    public String getRoamingValidityDescription(Context context) {
        if(context != null) {
            Resources resources = context.getResources();
            int validityInt = this.getValidityInt();
            // getQuantityString picks the plural form by validityInt and also substitutes it as
            // the format argument, so 3 gives the plural day string containing 3. Non-positive or
            // unparseable validity gives null.
            return validityInt > 0 ? resources.getQuantityString(R.plurals.label_day, validityInt, validityInt) : null;
        }

        return null;
    }

    /**
     * Returns the formatted representation of the usage unit of the plan
     */
    public String getUnitFormatted() {
        return FormatUtils.formatUsageUnit(this.value, this.type, false);
    }

    /**
     * Returns the same as {@link #getUnitFormatted()} but in the long form of the unit
     */
    public String getUnitFormattedLong() {
        return FormatUtils.formatUsageUnit(this.value, this.type, true);
    }

    /**
     * Gets the color for the widgets of the Plan layouts
     *
     * @param context the context
     * @return the color for the widgets of the Plan layouts
     */
    @ColorInt
    public int getPlanWidgetsColor(Context context) {
        // DATA and both voice types map to the same LEMON color, and every other type gets
        // DARK_GRAY.
        if (getType() != null) {
            switch (getType()) {
                case DATA:
                    return ContextCompat.getColor(context, R.color.LEMON);

                case VOICE_INTERNATIONAL:
                case VOICE_LOCAL:
                    return ContextCompat.getColor(context, R.color.LEMON);

                default:
                    return ContextCompat.getColor(context, R.color.DARK_GRAY);
            }
        } else {
            return ContextCompat.getColor(context, R.color.DARK_GRAY);
        }
    }

    public Date getPromotionExpiryDate() {
        return promotionExpiryDate;
    }

    /**
     * Compares PlanDetails by id alone and also treats a PlanPrice whose planID matches this id as
     * equal; hashCode returns the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return value == 0 ? true : false;
        if (o instanceof PlanPrice) return ((PlanPrice) o).getPlanID() == id;
        if (!(o instanceof PlanDetails)) return false;

        PlanDetails planDetails = (PlanDetails) o;
        return planDetails.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Gson maps each field below from the JSON key in its SerializedName, so Java names can differ
     * from keys, as startDate comes from ActivationDate.
     */
    @SerializedName("ID")
    protected int id;

    @SerializedName("Name")
    protected String name;

    @SerializedName("Price")
    protected Price price;

    @SerializedName("Type")
    protected PlanType type;

    @SerializedName("Validity")
    protected String validity;

    /**
     * Raw amount whose unit depends on type (bytes, a count or milliseconds, as getConvertedValue
     * shows); -1 means unlimited and 0 marks an empty plan.
     */
    @SerializedName("Value")
    protected float value;

    @SerializedName("Remaining")
    protected float remaining;

    @SerializedName("Regions")
    protected List<PlanRegion> regions;

    @SerializedName("ExpiryDate")
    protected Date expiryDate;

    @SerializedName("PurchaseDate")
    protected Date purchaseDate;

    @SerializedName("ActivationDate")
    protected Date startDate;

    @SerializedName("IsChangeBase")
    protected boolean isChangeBase;

    @SerializedName("IsActive")
    protected boolean active;

    @SerializedName("IsAutoRenewal")
    protected boolean isAutoRenewal;

    @SerializedName("IsPossibleMakeAutoRenewable")
    protected boolean isEligibleForAutoRenewal;

    @SerializedName("IsAutoRenewDisabled")
    protected boolean isAutoRenewalDisable;

    @SerializedName("ServiceStatus")
    protected RoamPassStatus serviceStatus;

    @SerializedName("isBooster")
    protected boolean isBooster;

    @SerializedName("ExtraDetails")
    protected PlanExtraDetails extraDetails;

    @SerializedName("PriceDetails")
    protected PlanPriceDetails priceDetails;

    @SerializedName("PromotionExpiryDate")
    protected Date promotionExpiryDate;

    @SerializedName("SubscriptionID")
    protected int subscriptionID;

    @SerializedName("IsBonus")
    protected boolean isBonus;

    @Nullable
    public PlanExtraDetails getExtraDetails() {
        return extraDetails;
    }

    public RoamPassStatus getServiceStatus() {
        return serviceStatus;
    }

    public int getSubscriptionID() {
        return subscriptionID;
    }

    /**
     * Only a positive value is stored, and it fills remaining too, so a new plan starts full. 0 or
     * -1 leave both fields at 0, which makes isEmptyPlan true and means this constructor cannot
     * build an unlimited plan.
     */
    public PlanDetails(float value, PlanType type) {
        if (value > 0) {
            this.value = value;
            this.remaining = value;
        }

        setType(type);
    }

    public PlanDetails() {
    }

    /**
     * An id of -1 makes the result report isEmptyPlan and isEmptyPassPlan, giving a typed
     * placeholder with no other data.
     */
    public PlanDetails(PlanType type) {
        this.id = -1;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one, so adding
     * or moving a field needs the same change in both. Enums are written as ordinals with -1 for
     * null, dates as epoch milliseconds with -1 for null, and booleans as single bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.price, flags);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.validity);
        dest.writeFloat(this.value);
        dest.writeFloat(this.remaining);
        dest.writeList(this.regions);
        dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
        dest.writeLong(this.purchaseDate != null ? this.purchaseDate.getTime() : -1);
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeByte(this.isChangeBase ? (byte) 1 : (byte) 0);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoRenewal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEligibleForAutoRenewal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAutoRenewalDisable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serviceStatus != null ? this.serviceStatus.ordinal() : -1);
        dest.writeByte(this.isBooster ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommended ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.extraDetails, flags);
        dest.writeParcelable(this.priceDetails, flags);
        dest.writeLong(this.promotionExpiryDate != null ? this.promotionExpiryDate.getTime() : -1);
        dest.writeInt(this.subscriptionID);
        dest.writeByte(this.isBonus ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel step for step. regions is always a fresh non-null list here, and each
     * -1 sentinel restores a null enum or date.
     */
    protected PlanDetails(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PlanType.values()[tmpType];
        this.validity = in.readString();
        this.value = in.readFloat();
        this.remaining = in.readFloat();
        this.regions = new ArrayList<>();
        in.readList(this.regions, PlanRegion.class.getClassLoader());
        long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        long tmpPurchaseDate = in.readLong();
        this.purchaseDate = tmpPurchaseDate == -1 ? null : new Date(tmpPurchaseDate);
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        this.isChangeBase = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.isAutoRenewal = in.readByte() != 0;
        this.isEligibleForAutoRenewal = in.readByte() != 0;
        this.isAutoRenewalDisable = in.readByte() != 0;
        int tmpServiceStatus = in.readInt();
        this.serviceStatus = tmpServiceStatus == -1 ? null : RoamPassStatus.values()[tmpServiceStatus];
        this.isBooster = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
        this.extraDetails = in.readParcelable(PlanExtraDetails.class.getClassLoader());
        this.priceDetails = in.readParcelable(PlanPriceDetails.class.getClassLoader());
        long tmpPromotionExpiryDate = in.readLong();
        this.promotionExpiryDate = tmpPromotionExpiryDate == -1 ? null : new Date(tmpPromotionExpiryDate);
        this.subscriptionID = in.readInt();
        this.isBonus = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PlanDetails> CREATOR = new Parcelable.Creator<PlanDetails>() {
        @Override
        public PlanDetails createFromParcel(Parcel source) {
            return new PlanDetails(source);
        }

        @Override
        public PlanDetails[] newArray(int size) {
            return new PlanDetails[size];
        }
    };

    @Override
    public int compareTo(@NonNull PlanDetails o) {
        // Orders by total price and breaks ties by id, so two plans compare as 0 only when both
        // steps tie. A new combined comparator is built on every call.
        return PlanSort.getComparator(
                PlanSort.PRICE_SORT,
                PlanSort.ID_SORT
        ).compare(this, o);
    }

    /**
     * Each constant is a ready Comparator over one attribute; getComparator chains them and
     * descending reverses one.
     */
    public enum PlanSort implements Comparator<PlanDetails> {
        ID_SORT {
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return CompareUtils.compareInts(o1.id, o2.id);
            }
        },
        /**
         * Plans without an expiry date sort after every dated plan, and two undated plans tie.
         */
        ACTIVE_SORT{
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return (o1.expiryDate == null && o2.expiryDate == null) ? 0 :
                        o1.expiryDate == null ? 1 :
                                o2.expiryDate == null ? -1 :
                                        CompareUtils.compareDates(o1.expiryDate, o2.expiryDate);
            }
        },
        PRICE_SORT {
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return CompareUtils.compareDecimals(o1.getPrice().getTotalPrice(), o2.getPrice().getTotalPrice());
            }
        },
        /**
         * Unlimited plans (-1) sort after every finite value, even though -1 is numerically the
         * smallest.
         */
        VALUE_SORT {
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return (o1.value == -1f && o2.value == -1f) ? 0 :
                        o1.value == -1f ? 1 :
                                o2.value == -1f ? -1 :
                                        CompareUtils.compareDecimals(o1.value, o2.value);
            }
        },
        VALIDITY_SORT {
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return CompareUtils.compareStrings(o1.validity, o2.validity);
            }
        },
        EXPIRY_SORT{
            @Override
            public int compare(PlanDetails o1, PlanDetails o2) {
                return CompareUtils.compareDates(o1.expiryDate, o2.expiryDate);
            }
        };

        /**
         * Negates the wrapped result, so ascending becomes descending, and the nulls-last rules of
         * ACTIVE_SORT and VALUE_SORT turn into undated or unlimited first.
         */
        public static Comparator<PlanDetails> descending(final Comparator<PlanDetails> other) {
            return new Comparator<PlanDetails>() {
                public int compare(PlanDetails o1, PlanDetails o2) {
                    return other.compare(o1, o2) * -1;
                }
            };
        }

        /**
         * Tries each option in the given order and returns the first non-zero result, so with
         * PRICE_SORT then ID_SORT, two plans whose price comparison gives 0 are ordered by id.
         * With no options every pair compares as 0.
         */
        public static Comparator<PlanDetails> getComparator(final PlanSort... multipleOptions) {
            return new Comparator<PlanDetails>() {
                public int compare(PlanDetails o1, PlanDetails o2) {
                    for (PlanSort option: multipleOptions) {
                        int result = option.compare(o1, o2);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }

    }
}
