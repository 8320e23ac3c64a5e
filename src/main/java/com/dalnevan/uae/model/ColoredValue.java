/*
 * Mutable pair of a numeric value and an Android color resource id, both readable and replaceable
 * through getters and setters.
 */
package com.dalnevan.uae.model;

import androidx.annotation.ColorRes;

public class ColoredValue {

    protected double value;
    /**
     * Holds an R.color resource reference, not a resolved ARGB color.
     */
    @ColorRes
    protected int colorResId;

    public ColoredValue(double value, @ColorRes int colorResId) {
        this.value = value;
        this.colorResId = colorResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public double getValue() {
        return value;
    }

    public void setColorResId(@ColorRes int colorResId) {
        this.colorResId = colorResId;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
