/*
 * Promotion themes read from JSON by lowercase keys. Each theme carries an id, a background
 * drawable and a background color resource, which the UI reads through the two getters. The color
 * resource is separate from the drawable, so a theme can swap its image while keeping its color.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum PromotionTheme {

    /**
     * DEFAULT uses a status-bar color resource. Most other themes use BLACK, and EID uses its own
     * color.
     */
    @SerializedName("default")
    DEFAULT(1, R.drawable.bg_promotion_x, R.color.app_color_statusbar_dark_bg),
    @SerializedName("ramadan")
    RAMADAN(2, R.drawable.bg_ramadan, R.color.BLACK),
    @SerializedName("halloween")
    HALLOWEEN(3, R.drawable.bg_halloween, R.color.BLACK),
    @SerializedName("national_day")
    NATIONAL_DAY(4, R.drawable.bg_national_day, R.color.BLACK),
    @SerializedName("new_year")
    NEW_YEAR(5, R.drawable.bg_new_year, R.color.BLACK),
    @SerializedName("xmas")
    CHRISTMAS(6, R.drawable.bg_christmas, R.color.BLACK),
    @SerializedName("valentines")
    VALENTINE(7, R.drawable.bg_loading_theme_valentine, R.color.BLACK),
    @SerializedName("eid")
    EID(8, R.drawable.bg_eid, R.color.bg_eid);

    /**
     * The numeric id runs from 1 to 8 in declaration order, but no getter in this enum exposes it.
     */
    int id;
    @DrawableRes
    int background;
    @ColorRes
    int backgroundColor;

    PromotionTheme(int id, @DrawableRes int background, @ColorRes int backgroundColor) {
        this.id = id;
        this.background = background;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns the drawable resource id for the theme's background image.
     */
    public int getBackground() {
        return background;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
