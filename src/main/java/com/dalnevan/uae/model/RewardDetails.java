/*
 * Holds one reward or promotion read from JSON through Gson's field annotations, and carries it
 * between Android components as a Parcelable. The getters return the raw fields, except category
 * and type, which fall back to an UNKNOWN constant when missing. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Enums are stored as ordinals, with -1
 * standing for null.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.DiscountType;
import com.dalnevan.uae.model.enums.PromotionType;
import com.dalnevan.uae.model.enums.RenewalType;

public class RewardDetails implements Parcelable {

    /**
     * Gson fills this from the "Key" property, or from "ID" when the JSON uses that name instead.
     */
    @com.google.gson.annotations.SerializedName(value = "Key", alternate = "ID")
    protected String              id;
    @com.google.gson.annotations.SerializedName("Category")
    protected DiscountType        category;
    @com.google.gson.annotations.SerializedName("Type")
    protected PromotionType       type;
    @com.google.gson.annotations.SerializedName("SchedulingType")
    protected RenewalType         schedulingType;
    @com.google.gson.annotations.SerializedName("Value")
    protected float               value;
    @com.google.gson.annotations.SerializedName("Plan")
    protected PlanDetails         plan;
    @com.google.gson.annotations.SerializedName("IsUserPromo")
    protected boolean             userPromotion;
    @com.google.gson.annotations.SerializedName("ShowId")
    protected boolean             showId;
    @com.google.gson.annotations.SerializedName("Code")
    protected String              code;

    public RewardDetails() {
        super();
    }

    /**
     * Never returns null: a missing category comes back as DiscountType.UNKNOWN, so callers can
     * compare with == without a null check.
     */
    public DiscountType getCategory() {
        return category == null ? DiscountType.UNKNOWN : category;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public PlanDetails getPlan() {
        return plan;
    }

    /**
     * Unlike category and type, this has no fallback and may return null.
     */
    public RenewalType getSchedulingType() {
        return schedulingType;
    }

    public PromotionType getType() {
        return type == null ? PromotionType.UNKNOWN : type;
    }

    public float getValue() {
        return value;
    }

    /**
     * Returns the same value field as getValue, with no unit conversion applied.
     */
    public float getValueInBytes() {
        return value;
    }

    public boolean isShowId() {
        return showId;
    }

    public boolean isUserPromotion() {
        return userPromotion;
    }

    public void setShowId(boolean showId) {
        this.showId = showId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Enums are written as ordinals, so the order of the constants must be the same for the
        // writer and the reader. -1 marks null and is turned back into null in the Parcel
        // constructor.
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.schedulingType == null ? -1 : this.schedulingType.ordinal());
        dest.writeFloat(this.value);
        // The nested plan is written as a Parcelable, which is why the reader passes the
        // PlanDetails class loader to rebuild it.
        dest.writeParcelable(this.plan, flags);
        // Booleans travel as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.userPromotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showId ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. An ordinal outside the enum's
     * range would throw ArrayIndexOutOfBoundsException from values().
     */
    protected RewardDetails(Parcel in) {
        this.id = in.readString();
        int tmpCategory = in.readInt();
        // For example, a stored 2 becomes DiscountType.values()[2], the third declared constant.
        this.category = tmpCategory == -1 ? null : DiscountType.values()[tmpCategory];
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PromotionType.values()[tmpType];
        int tmpSchedulingType = in.readInt();
        this.schedulingType = tmpSchedulingType == -1 ? null : RenewalType.values()[tmpSchedulingType];
        this.value = in.readFloat();
        this.plan = in.readParcelable(PlanDetails.class.getClassLoader());
        this.userPromotion = in.readByte() != 0;
        this.showId = in.readByte() != 0;
        this.code = in.readString();
    }

    public static final Creator<RewardDetails> CREATOR = new Creator<RewardDetails>() {
        @Override
        public RewardDetails createFromParcel(Parcel source) {
            return new RewardDetails(source);
        }

        @Override
        public RewardDetails[] newArray(int size) {
            return new RewardDetails[size];
        }
    };
}
