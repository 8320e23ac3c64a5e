/*
 * Holds a plan's price breakdown as read by Gson: original and current prices, each with and
 * without VAT, the VAT percentage and promotion discount amounts. PlanDetails.getPrice prefers the
 * Price built from this object's price field over its own top-level price. All seven floats are
 * parcelled in declaration order, and the Parcel constructor must read them in that same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanPriceDetails implements Parcelable {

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

    @SerializedName("PromotionDiscountAmount")
    private float PromotionDiscountAmount;

    @SerializedName("PromotionDiscountAmountVATExc")
    private float PromotionDiscountAmountVATExc;

    public PlanPriceDetails() {

    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Wraps the float in a new Price object on every call, so each caller gets its own instance.
     * When the payload omits Price, the field stays 0 and a zero Price is returned.
     */
    public Price getPrice() {
        return new Price(this.price);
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
     * Takes a boxed Integer that is unboxed and widened into the float field, so only whole
     * amounts can be set through it.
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

    public float getOriginalPriceVATExc() {
        return originalPriceVATExc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two promotion discount amounts have no accessors here but still travel as the sixth and
     * seventh floats, after the VAT percentage.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.originalPrice);
        dest.writeFloat(this.originalPriceVATExc);
        dest.writeFloat(this.price);
        dest.writeFloat(this.priceVATExc);
        dest.writeFloat(this.vATPercentage);
        dest.writeFloat(this.PromotionDiscountAmount);
        dest.writeFloat(this.PromotionDiscountAmountVATExc);
    }

    protected PlanPriceDetails(Parcel in) {
        this.originalPrice = in.readFloat();
        this.originalPriceVATExc = in.readFloat();
        this.price = in.readFloat();
        this.priceVATExc = in.readFloat();
        this.vATPercentage = in.readFloat();
        this.PromotionDiscountAmount = in.readFloat();
        this.PromotionDiscountAmountVATExc = in.readFloat();
    }

    public static final Creator<PlanPriceDetails> CREATOR = new Creator<PlanPriceDetails>() {
        @Override
        public PlanPriceDetails createFromParcel(Parcel source) {
            return new PlanPriceDetails(source);
        }

        @Override
        public PlanPriceDetails[] newArray(int size) {
            return new PlanPriceDetails[size];
        }
    };
}
