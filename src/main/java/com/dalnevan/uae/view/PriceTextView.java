/*
 * Renders either a price or a pair of plain values with units, an optional forced plus sign, a
 * suffix and a prefix, then colors and sizes those parts through spans. The text comes from a
 * Price, split into integer and fraction parts, or, when no Price is set, from the value and
 * secondValue strings. buildText assembles the plain string and sets it; applySpans calls it,
 * reads the text back and replaces it with a spanned copy. Attributes are read once at
 * construction, and each setter stores its field and reruns applySpans, so every change rebuilds
 * the whole text.
 */
package com.dalnevan.uae.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Price;

public class PriceTextView extends AppCompatTextView {

    protected float unitSize;
    protected float fractionSize;
    protected int unitColor;
    protected int suffixColor;
    protected int prefixColor;
    protected boolean unitFirst;
    /**
     * These empty defaults are replaced by whatever readAttributes reads, which is null for an
     * unset attribute, so every use checks with TextUtils.isEmpty.
     */
    protected String primaryUnit = "";
    protected String secondUnit = "";
    protected String suffix = "";
    protected String prefix = "";
    /**
     * Used only while price is null; a non-null price supplies the primary text and leaves the
     * second value text empty.
     */
    protected String value;
    protected String secondValue;
    protected boolean spaceBetweenLabels;
    protected boolean spaceBetweenValueAndUnit;
    protected boolean forceSignCharacter;
    protected boolean highPrecision;
    protected float suffixSize;
    protected Price price;


    /**
     * Only the inflation constructor exists, and it builds the first text at its end through
     * readAttributes.
     */
    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    @SuppressLint("DefaultLocale")
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Money);
        try {
            // Attributes are read by position in R.styleable.Money. Colors fall back to the
            // current text color, sizes to the current text size, and unitFirst and
            // spaceBetweenLabels to true.
            unitColor = ta.getColor(14, getCurrentTextColor());
            suffixColor = ta.getColor(12, getCurrentTextColor());
            prefixColor = ta.getColor(7, getCurrentTextColor());
            unitSize = ta.getDimension(16, getTextSize());
            fractionSize = ta.getDimension(2, getTextSize());
            unitFirst = ta.getBoolean(15, true);
            spaceBetweenLabels = ta.getBoolean(3, true);
            spaceBetweenValueAndUnit = ta.getBoolean(4, false);
            forceSignCharacter = ta.getBoolean(1, false);
            highPrecision = ta.getBoolean(5, false);
            primaryUnit = ta.getString(8);
            secondUnit = ta.getString(9);
            suffix = ta.getString(11);
            prefix = ta.getString(6);
            value = ta.getString(17);
            secondValue = ta.getString(10);
            suffixSize = ta.getDimension(13, getTextSize());
        } finally {
            ta.recycle();
        }
        applySpans();
    }


    private void buildText() {
        String primaryValueText = "";
        String secondValueText = "";
        // The fraction string is appended right after the integer part with no separator added
        // here. highPrecision passes 3 instead of 2 to getTotalPriceFractionPart.
        if (price != null) {
            primaryValueText = String.valueOf(price.getTotalPriceIntegerPart())
                    + price.getTotalPriceFractionPart(highPrecision ? 3 : 2);
        } else {
            if (!TextUtils.isEmpty(value))
                primaryValueText = value;

            if (!TextUtils.isEmpty(secondValue))
                secondValueText = secondValue;
        }

        // E.g. value "10" and unit "U": unitFirst gives "U10", or "U 10" with
        // spaceBetweenValueAndUnit; otherwise it gives "10U" or "10 U".
        if (!TextUtils.isEmpty(primaryUnit)) {
            if (unitFirst)
                primaryValueText = (spaceBetweenValueAndUnit ? primaryUnit + " " : primaryUnit) + primaryValueText;
            else
                primaryValueText = (spaceBetweenValueAndUnit ? primaryValueText + " " : primaryValueText) + primaryUnit;
        }

        // The plus joiner is added only when there is a second unit. A second value without one is
        // appended bare, e.g. "10U5". With a Price set, the second text is just the joiner and the
        // unit.
        if (!TextUtils.isEmpty(secondUnit)) {
            if (unitFirst)
                secondValueText = (spaceBetweenValueAndUnit ? secondUnit + " " : secondUnit) + secondValueText;
            else
                secondValueText = (spaceBetweenValueAndUnit ? secondValueText + " " : secondValueText) + secondUnit;

            secondValueText = (spaceBetweenLabels ? " + " : "+") + secondValueText;
        }

        String finalValueText = primaryValueText + secondValueText;

        // When both units are equal ignoring case, each is stripped from its own part and written
        // once for the pair. E.g. "U10" and " + U5" (unitFirst, label spacing, no value spacing)
        // become "10" and " + 5", then "U10 + 5".
        if (!TextUtils.isEmpty(primaryUnit) && !TextUtils.isEmpty(secondUnit)) {
            if (primaryUnit.equalsIgnoreCase(secondUnit)) {
                // same unit on both values: show it only once
                if (primaryValueText.contains(primaryUnit))
                    primaryValueText = primaryValueText.replace(primaryUnit, "");
                if (secondValueText.contains(secondUnit))
                    secondValueText = secondValueText.replace(secondUnit, "");
                // trim drops the space left by a removed unit when spaceBetweenValueAndUnit is on,
                // e.g. "U 10" becomes "10".
                String unitValue = primaryValueText.trim() + secondValueText;

                if (unitFirst)
                    finalValueText = (spaceBetweenValueAndUnit ? primaryUnit + " " : primaryUnit) + unitValue;
                else
                    finalValueText = unitValue + (spaceBetweenValueAndUnit ? " " + primaryUnit : primaryUnit);
            }
        }

        // The order is sign, then suffix, then prefix, so a prefix ends up before the forced plus.
        // The prefix gets three spaces after it when label spacing is on.
        if (forceSignCharacter)
            finalValueText = (spaceBetweenLabels ? " + " : "+") + finalValueText;
        if (!TextUtils.isEmpty(suffix))
            finalValueText += (spaceBetweenLabels ? " " + suffix : suffix);
        if (!TextUtils.isEmpty(prefix))
            finalValueText = (spaceBetweenLabels ? prefix + "   " : prefix) + finalValueText;

        // Plain text here; applySpans reads it back to place the spans.
        setText(finalValueText);
    }

    /**
     * Each span range comes from the first match of its string in the final text. A unit shown
     * once after merging gets one span, and a string that also occurs earlier is spanned at that
     * earlier place.
     */
    private void applySpans() {
        buildText();

        String text = getText().toString();
        SpannableString spannableText = new SpannableString(text);
        if (!TextUtils.isEmpty(primaryUnit) && text.contains(primaryUnit)) {
            spannableText.setSpan(new ForegroundColorSpan(unitColor),
                    text.indexOf(primaryUnit), text.indexOf(primaryUnit) + primaryUnit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new AbsoluteSizeSpan((int) unitSize),
                    text.indexOf(primaryUnit), text.indexOf(primaryUnit) + primaryUnit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // When the second unit equals the primary one, this spans the same first occurrence again.
        if (!TextUtils.isEmpty(secondUnit) && text.contains(secondUnit)) {
            spannableText.setSpan(new ForegroundColorSpan(unitColor),
                    text.indexOf(secondUnit), text.indexOf(secondUnit) + secondUnit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new AbsoluteSizeSpan((int) unitSize),
                    text.indexOf(secondUnit), text.indexOf(secondUnit) + secondUnit.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Sizes the first match of the fraction string, which buildText placed after the integer
        // part.
        if (price != null) {
            String fraction = price.getTotalPriceFractionPart(highPrecision ? 3 : 2);
            if (text.contains(fraction))
                spannableText.setSpan(new AbsoluteSizeSpan((int) fractionSize),
                        text.indexOf(fraction), text.indexOf(fraction) + fraction.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The suffix gets both color and size; the prefix below gets color only.
        if (!TextUtils.isEmpty(suffix) && getText().toString().contains(suffix)) {
            spannableText.setSpan(new ForegroundColorSpan(suffixColor), text.indexOf(suffix),
                    text.indexOf(suffix) + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new AbsoluteSizeSpan((int) suffixSize), text.indexOf(suffix),
                    text.indexOf(suffix) + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(prefix) && getText().toString().contains(prefix))
            spannableText.setSpan(new ForegroundColorSpan(prefixColor), text.indexOf(prefix),
                    text.indexOf(prefix) + prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableText);
    }

    public float getFractionSize() {
        return fractionSize;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getPrefixColor() {
        return prefixColor;
    }

    public Price getPrice() {
        return price;
    }

    public String getPrimaryUnit() {
        return primaryUnit;
    }

    public String getSecondUnit() {
        return secondUnit;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getSuffixColor() {
        return suffixColor;
    }

    public int getUnitColor() {
        return unitColor;
    }

    public float getUnitSize() {
        return unitSize;
    }

    public String getValue() {
        return value;
    }

    /**
     * Like every setter below, this rebuilds text and spans at once, so setting several properties
     * rebuilds once per call.
     */
    public void setForceSignCharacter(boolean forceSignCharacter) {
        this.forceSignCharacter = forceSignCharacter;
        applySpans();
    }

    public void setFractionSize(float fractionSize) {
        this.fractionSize = fractionSize;
        applySpans();
    }

    public void setHasSpaceBetweenLabels(boolean spaceBetweenLabels) {
        this.spaceBetweenLabels = spaceBetweenLabels;
        applySpans();
    }

    public void setHasSpaceBetweenValueAndUnit(boolean spaceBetweenValueAndUnit) {
        this.spaceBetweenValueAndUnit = spaceBetweenValueAndUnit;
        applySpans();
    }

    public void setHighPrecision(boolean highPrecision) {
        this.highPrecision = highPrecision;
        applySpans();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        applySpans();
    }

    public void setPrefixColor(int prefixColor) {
        this.prefixColor = prefixColor;
        applySpans();
    }

    /**
     * A non-null price overrides value and secondValue; setting null goes back to them.
     */
    public void setPrice(Price price) {
        this.price = price;
        applySpans();
    }

    public void setPrimaryUnit(String primaryUnit) {
        this.primaryUnit = primaryUnit;
        applySpans();
    }

    public void setSecondUnit(String secondUnit) {
        this.secondUnit = secondUnit;
        applySpans();
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
        applySpans();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        applySpans();
    }

    public void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
        applySpans();
    }

    public void setUnitColor(int unitColor) {
        this.unitColor = unitColor;
        applySpans();
    }

    public void setUnitFirst(boolean unitFirst) {
        this.unitFirst = unitFirst;
        applySpans();
    }

    public void setUnitSize(float unitSize) {
        this.unitSize = unitSize;
        applySpans();
    }

    /**
     * Shown only while no price is set.
     */
    public void setValue(String value) {
        this.value = value;
        applySpans();
    }
}
