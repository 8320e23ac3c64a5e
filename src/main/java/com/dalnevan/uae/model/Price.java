/*
 * Models an amount that already includes VAT; the net and VAT parts are derived by dividing the
 * total by one plus the rate. calculatePriceDigits splits the total and the VAT into integer and
 * fraction strings once and caches them in fields that also travel through the parcel.
 * minusPromotion returns a new instance instead of changing this one, and there are no setters, so
 * the cached strings stay in step with price.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.FormatUtils;

import java.util.Locale;

public class Price implements Parcelable {
    /**
     * Total including VAT, never negative: the constructor turns zero, negative or NaN input into
     * 0.
     */
    private float price;
    /**
     * Rate stored as a fraction, e.g. 0.05 for 5 percent, not as a whole percentage.
     */
    private float vatPercentage;
    private String priceInteger;
    private String priceFraction;
    private String vatInteger;
    private String vatFraction;

    public Price() {
    }

    public Price(float totalPrice) {
        // The configured rate is a whole percentage, so a configured 5 becomes 0.05 here.
        this(totalPrice, (BusinessConfigManager.getInstance().getConfig().getVatPercentage() / 100F));
    }

    public Price(float totalPrice, float vatPercentage) {
        if (totalPrice > 0F) {
            this.price = totalPrice;
        } else {
            this.price = 0F;
        }
        if (vatPercentage > 0f) {
            this.vatPercentage = vatPercentage;
        } else {
            this.vatPercentage = 0F;
        }
    }

    @Override
    public String toString() {
        return getTotalPriceFormatted();
    }

    public float getVatAmount() {
        // Net times rate, e.g. 100 * 0.05 = 5 for a total of 105. This equals getPriceVat up to
        // float rounding.
        return getOriginalPriceWithoutVAT() * vatPercentage;
    }

    /**
     * Returns original price without VAT as float
     */
    public float getOriginalPriceWithoutVAT() {
        // Backs VAT out of the total: 105 / 1.05 = 100. With a rate of 0 the net equals the total.
        return price / (1 + vatPercentage);
    }

    /**
     * Returns original price without VAT formatted as XXXXXX.XX.
     */
    public String getOriginalPriceWithoutVATFormatted() {
        return FormatUtils.formatAmount(getOriginalPriceWithoutVAT());
    }

    /**
     * Returns original price without VAT formatted as XXXXXX.XXX
     */
    public String getOriginalPriceWithoutVATWith3DigitsFormatted() {
        return FormatUtils.formatDecimalDigits(getOriginalPriceWithoutVAT(), 3);
    }

    /**
     * Returns the VAT part of the total price as float
     */
    public float getPriceVat() {
        return price - getOriginalPriceWithoutVAT();
    }

    /**
     * Returns total price with VAT as float
     */
    public float getTotalPrice() {
        return price;
    }

    /**
     * Returns total price with VAT formatted as XXXXXX.XX
     */
    public String getTotalPriceFormatted() {
        return FormatUtils.formatAmount(price);
    }

    public String getTotalPriceIntegerPart() {
        calculatePriceDigits(false);
        return priceInteger;
    }

    public String getTotalPriceFractionPart() {
        return getTotalPriceFractionPart(2);
    }

    public String getTotalPriceFractionPart(int length) {
        if (length <= 0) {
            return "";
        }
        calculatePriceDigits(false);
        // priceFraction keeps its leading dot, so length + 1 characters are taken: ".50" with
        // length 1 gives ".5". An empty fraction, as for whole totals, is returned unchanged.
        if (priceFraction.length() > length) {
            return priceFraction.substring(0, length + 1);
        } else {
            return priceFraction;
        }
    }

    public String getVatIntegerPart() {
        calculatePriceDigits(false);
        return vatInteger;
    }

    public String getVatFractionPart() {
        calculatePriceDigits(false);
        return vatFraction;
    }

    private void calculatePriceDigits(boolean forceCalculation) {
        // Runs only while some cached part is missing. Every caller passes false, so the parts are
        // computed once per instance or restored from the parcel.
        if (forceCalculation || priceInteger == null || priceFraction == null || vatInteger == null || vatFraction == null) {
            // A remainder below 0.001 is treated as a whole number. Rounding to two places can
            // still carry over: 12.999 formats as "13.00" and splits into "13" and ".00", and the
            // zero check below then clears the fraction.
            if ((price % 1) >= 0.001) {
                // Locale.ROOT keeps the dot as the separator whatever the device locale, and the
                // indexOf('.') below relies on that.
                String priceFormatted = String.format(Locale.ROOT, "%.2f", price);
                int dotIndex = priceFormatted.indexOf('.');
                if (dotIndex > 0) {
                    priceInteger = priceFormatted.substring(0, dotIndex);
                } else {
                    priceInteger = "0";
                }
                if (dotIndex >= 0) {
                    priceFraction = priceFormatted.substring(dotIndex);
                } else {
                    priceFraction = "";
                }
                try {
                    // Parses the dotted part, e.g. ".50" as 0.5, only to detect an all-zero
                    // fraction.
                    float fraction = Float.parseFloat(priceFraction);
                    if (fraction <= 0) {
                        priceFraction = "";
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    priceFraction = "";
                }
            } else {
                priceInteger = String.valueOf((int) price);
                priceFraction = "";
            }

            // Same split for the VAT part. For 105 at 5%, float division may give 4.9999…, which
            // takes this branch, formats as "5.00" and ends as "5" with an empty fraction.
            float priceVAT = getPriceVat();
            if ((priceVAT % 1) >= 0.001) {
                final String vatFormatted = String.format(Locale.ROOT, "%.2f", priceVAT);
                final int dotIndex = vatFormatted.indexOf('.');
                if (dotIndex > 0) {
                    vatInteger = vatFormatted.substring(0, dotIndex);
                } else {
                    vatInteger = "0";
                }
                if (dotIndex >= 0) {
                    vatFraction = vatFormatted.substring(dotIndex);
                } else {
                    vatFraction = "";
                }

                try {
                    final float fraction = Float.parseFloat(vatFraction);
                    if (fraction <= 0) {
                        vatFraction = "";
                    }
                } catch (Exception e) {
                    AppLogger.logException(e);
                    vatFraction = "";
                }
            } else {
                vatInteger = String.valueOf((int) priceVAT);
                vatFraction = "";
            }
        }
    }

    public Price minusPromotion(float promoValue) {
        final float originalPriceWithoutVAT = getOriginalPriceWithoutVAT();
        // The promotion is taken off the net price and VAT is added back. For example, 105 at 5%
        // minus 20 gives (100 - 20) * 1.05 = 84. A promotion at or above the net price gives 0.
        // The new Price keeps the rate of this instance.
        return new Price(originalPriceWithoutVAT > promoValue ? (originalPriceWithoutVAT - promoValue) * (1 + vatPercentage) : 0F, vatPercentage);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, including the cached digit strings.
     * These are null if no digit getter ran before parceling.
     */
    protected Price(Parcel in) {
        price = in.readFloat();
        vatPercentage = in.readFloat();
        priceInteger = in.readString();
        priceFraction = in.readString();
        vatInteger = in.readString();
        vatFraction = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(price);
        dest.writeFloat(vatPercentage);
        dest.writeString(priceInteger);
        dest.writeString(priceFraction);
        dest.writeString(vatInteger);
        dest.writeString(vatFraction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

}
