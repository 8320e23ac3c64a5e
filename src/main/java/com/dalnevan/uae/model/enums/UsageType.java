/*
 * Maps each usage category code from JSON to the Android resources used to show it: start and end
 * colors, a label, indicator drawables for the filled and empty states, and a page title. Several
 * categories share resources. Local and international voice and SMS share the purple colors and
 * the general icons, while SMS and voice roaming share their colors, icons and page title.
 * getUsageByValue resolves a raw code string to a constant outside of Gson.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum UsageType {
    @SerializedName("DATA")
    DATA("DATA", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_plan_data,
            R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_data),
    @SerializedName("VOICE-LCL")
    VOICE_LOCAL("VOICE-LCL", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_local_calls,
            R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_local),
    @SerializedName("SMS-LCL")
    SMS_LOCAL("SMS-LCL", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_plan_name_local_sms,
            R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_local),
    @SerializedName("VOICE-INT")
    VOICE_INTERNATIONAL("VOICE-INT", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE,
            R.string.label_international, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general,
            R.string.title_usage_international),
    @SerializedName("SMS-INT")
    SMS_INTERNATIONAL("SMS-INT", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_sms,
            R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_international),
    @SerializedName("DATA-ROM")
    DATA_ROAMING("DATA-ROM", R.color.plan_roaming_data, R.color.plan_roaming_data_light, R.string.label_roaming_data,
            R.drawable.ic_usage_data_roaming, R.drawable.ic_usage_empty_data_roaming, R.string.title_usage_data_roaming),
    @SerializedName("SMS-ROM")
    SMS_ROAMING("SMS-ROM", R.color.plan_roaming_voice_out, R.color.plan_roaming_voice_out_light, R.string.label_roaming_sms,
            R.drawable.ic_usage_calls_roaming, R.drawable.ic_usage_empty_calls_roaming, R.string.title_usage_roaming),
    @SerializedName("VOICE-ROM")
    VOICE_ROAMING("VOICE-ROM", R.color.plan_roaming_voice_out, R.color.plan_roaming_voice_out_light,
            R.string.label_roaming_calls, R.drawable.ic_usage_calls_roaming, R.drawable.ic_usage_empty_calls_roaming,
            R.string.title_usage_roaming),
    ;


    /**
     * Scans every constant in declaration order and compares the codes case-sensitively, so "DATA"
     * matches but "data" does not.
     */
    public static UsageType getUsageByValue(String value) {
        for (UsageType t : values())
            if (t.getValue().equals(value))
                return t;

        // Returned for any unmatched code, including a null argument, because equals(null) is
        // false. Callers must handle null.
        return null;
    }

    private final String id;
    @ColorRes
    private final int startColor;
    @ColorRes
    private final int endColor;
    @StringRes
    private final int titleResId;
    @DrawableRes
    private final int indicatorImage;
    @DrawableRes
    private final int emptyIndicatorImage;
    @StringRes
    private final int pageTitle;


    /**
     * All the resource arguments are plain ints, so swapping two of them, such as a color and a
     * drawable, still compiles but shows the wrong resource.
     */
    UsageType(String code, @ColorRes int startColor, @ColorRes int endColor, @StringRes int titleResId,
              int indicatorImage, int emptyIndicatorImage, int pageTitle) {
        this.id = code;
        this.startColor = startColor;
        this.endColor = endColor;
        this.titleResId = titleResId;
        this.indicatorImage = indicatorImage;
        this.emptyIndicatorImage = emptyIndicatorImage;
        this.pageTitle = pageTitle;
    }

    public int getEmptyIndicatorImage() {
        return emptyIndicatorImage;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getIndicatorImage() {
        return indicatorImage;
    }

    /**
     * The local and international constants each share one page title in pairs, so the page title
     * can group several categories onto one screen.
     */
    public int getPageTitle() {
        return pageTitle;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Returns the wire code, which is identical to the annotated JSON name, such as "VOICE-LCL".
     * getUsageByValue matches on this value.
     */
    public String getValue() {
        return id;
    }
}
