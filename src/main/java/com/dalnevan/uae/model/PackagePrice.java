/*
 * Groups the price figures of a package: monthly, total and plan-total amounts with their original
 * values, a plan-change difference, a promotion discount, the VAT amount and percentage, extra
 * charges and a payment method type. An instance is built either empty or from every value at
 * once, and with no setters its values stay as built. hasDiscount is the only derived answer. The
 * class is Parcelable, and PackPrice nests it in its own parcel through writeParcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.PaymentMethodType;

public class PackagePrice implements Parcelable {

    private Price changePlanPriceDifference;
    private PackagePriceExtraCharges extraCharges;
    private PaymentMethodType paymentMethodType;
    private Price monthlyOriginalPrice;
    private Price monthlyPrice;
    private Price planTotalPrice;
    private Price promotionDiscountAmount;
    private Price totalOriginalPrice;
    private Price totalPrice;
    private float vatAmount;
    private float vatPercentage;

    /**
     * Fills every Price and the extra charges with fresh empty objects, so their getters return
     * non-null on a default instance; the VAT values start at zero and paymentMethodType stays
     * null.
     */
    public PackagePrice() {
        monthlyPrice = new Price();
        monthlyOriginalPrice = new Price();
        totalPrice = new Price();
        planTotalPrice = new Price();
        totalOriginalPrice = new Price();
        changePlanPriceDifference = new Price();
        promotionDiscountAmount = new Price();
        vatAmount = 0;
        vatPercentage = 0;
        extraCharges = new PackagePriceExtraCharges();
    }

    /**
     * Stores the given references as they are, nulls included, so getters on an instance built
     * here may return null.
     */
    public PackagePrice(Price monthlyPrice, Price monthlyOriginalPrice, Price totalPrice, Price planTotalPrice, Price totalOriginalPrice,
                        Price changePlanPriceDifference, Price promotionDiscountAmount, float vatAmount, float vatPercentage,
                        PackagePriceExtraCharges extraCharges, PaymentMethodType paymentMethodType) {
        this.monthlyPrice = monthlyPrice;
        this.monthlyOriginalPrice = monthlyOriginalPrice;
        this.totalPrice = totalPrice;
        this.planTotalPrice = planTotalPrice;
        this.totalOriginalPrice = totalOriginalPrice;
        this.changePlanPriceDifference = changePlanPriceDifference;
        this.promotionDiscountAmount = promotionDiscountAmount;
        this.vatAmount = vatAmount;
        this.vatPercentage = vatPercentage;
        this.extraCharges = extraCharges;
        this.paymentMethodType = paymentMethodType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Price getChangePlanPriceDifference() {
        return changePlanPriceDifference;
    }

    public PackagePriceExtraCharges getExtraCharges() {
        return extraCharges;
    }

    public Price getMonthlyOriginalPrice() {
        return monthlyOriginalPrice;
    }

    public Price getMonthlyPrice() {
        return monthlyPrice;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public Price getPlanTotalPrice() {
        return planTotalPrice;
    }

    public Price getPromotionDiscountAmount() {
        return promotionDiscountAmount;
    }

    public Price getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public float getVatAmount() {
        return vatAmount;
    }

    public float getVatPercentage() {
        return vatPercentage;
    }

    /**
     * True only for a positive discount total: a discount of 0, a negative one, or a missing
     * discount object all give false.
     */
    public boolean hasDiscount() {
        return (promotionDiscountAmount != null) && (promotionDiscountAmount.getTotalPrice() > 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor: the seven prices in this sequence,
        // then VAT amount, VAT percentage, extra charges and payment method type. Every price slot has the same type,
        // so swapping two writes would silently swap those two values on read.
        dest.writeParcelable(this.monthlyPrice, flags);
        dest.writeParcelable(this.monthlyOriginalPrice, flags);
        dest.writeParcelable(this.totalPrice, flags);
        dest.writeParcelable(this.planTotalPrice, flags);
        dest.writeParcelable(this.totalOriginalPrice, flags);
        dest.writeParcelable(this.changePlanPriceDifference, flags);
        dest.writeParcelable(this.promotionDiscountAmount, flags);
        dest.writeFloat(this.vatAmount);
        dest.writeFloat(this.vatPercentage);
        dest.writeParcelable(this.extraCharges, flags);
        // Written with writeValue rather than a typed call, and read back in the Parcel
        // constructor with readValue followed by a cast.
        dest.writeValue(this.paymentMethodType);
    }

    /**
     * Each Price is read with its class loader so the nested Parcelable class can be resolved; the
     * VAT floats sit between the prices and the extra charges, as in writeToParcel.
     */
    protected PackagePrice(Parcel in) {
        this.monthlyPrice = in.readParcelable(Price.class.getClassLoader());
        this.monthlyOriginalPrice = in.readParcelable(Price.class.getClassLoader());
        this.totalPrice = in.readParcelable(Price.class.getClassLoader());
        this.planTotalPrice = in.readParcelable(Price.class.getClassLoader());
        this.totalOriginalPrice = in.readParcelable(Price.class.getClassLoader());
        this.changePlanPriceDifference = in.readParcelable(Price.class.getClassLoader());
        this.promotionDiscountAmount = in.readParcelable(Price.class.getClassLoader());
        this.vatAmount = in.readFloat();
        this.vatPercentage = in.readFloat();
        this.extraCharges = in.readParcelable(PackagePriceExtraCharges.class.getClassLoader());
        this.paymentMethodType = (PaymentMethodType) in.readValue(PaymentMethodType.class.getClassLoader());
    }

    public static final Creator<PackagePrice> CREATOR = new Creator<PackagePrice>() {
        @Override
        public PackagePrice createFromParcel(Parcel source) {
            return new PackagePrice(source);
        }

        @Override
        public PackagePrice[] newArray(int size) {
            return new PackagePrice[size];
        }
    };
}
