/*
 * Usage categories keyed by a string id that equals the JSON name. Each carries the display data
 * for its usage view: two color resources, a title, filled and empty indicator drawables, and a
 * page title. getUsageByValue() finds a category from that string id, and the getters hand the
 * resources to the UI. Several categories share a page title, for example VOICE_LOCAL and
 * SMS_LOCAL both use title_usage_local, so the page title groups related categories.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum UsageCategory {
    /**
     * Argument order must follow the constructor: id, start color, end color, title, indicator,
     * empty indicator, page title. Swapping two int resource ids still compiles but shows the
     * wrong asset.
     */
    @SerializedName("DATA")
    DATA("DATA", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_plan_data, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_data),
    @SerializedName("VOICE-LCL")
    VOICE_LOCAL("VOICE-LCL", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_local_calls, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_local),
    @SerializedName("SMS-LCL")
    SMS_LOCAL("SMS-LCL", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_plan_name_local_sms, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_local),
    @SerializedName("VOICE-INT")
    VOICE_INTERNATIONAL("VOICE-INT", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_international, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_international),
    @SerializedName("SMS-INT")
    SMS_INTERNATIONAL("SMS-INT", R.color.VIRGIN_PURPLE, R.color.VIRGIN_LIGHT_PURPLE, R.string.label_sms, R.drawable.ic_usage_general, R.drawable.ic_usage_empty_general, R.string.title_usage_international),
    @SerializedName("DATA-ROM")
    DATA_ROAMING("DATA-ROM", R.color.plan_roaming_data, R.color.plan_roaming_data_light, R.string.label_roaming_data, R.drawable.ic_usage_data_roaming, R.drawable.ic_usage_empty_data_roaming, R.string.title_usage_data_roaming),
    @SerializedName("SMS-ROM")
    SMS_ROAMING("SMS-ROM", R.color.plan_roaming_voice_out, R.color.plan_roaming_voice_out_light, R.string.label_roaming_sms, R.drawable.ic_usage_calls_roaming, R.drawable.ic_usage_empty_calls_roaming, R.string.title_usage_roaming),
    @SerializedName("VOICE-ROM")
    VOICE_ROAMING("VOICE-ROM", R.color.plan_roaming_voice_out, R.color.plan_roaming_voice_out_light, R.string.label_roaming_calls, R.drawable.ic_usage_calls_roaming, R.drawable.ic_usage_empty_calls_roaming, R.string.title_usage_roaming);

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
     * Only the first four parameters carry resource annotations. The indicator and page title
     * parameters are plain ints, so lint will not flag a wrong resource type passed to them.
     */
    UsageCategory(String id, @ColorRes int startColor, @ColorRes int endColor, @StringRes int titleResId, int indicatorImage, int emptyIndicatorImage, int pageTitle) {
        this.id = id;
        this.startColor = startColor;
        this.endColor = endColor;
        this.titleResId = titleResId;
        this.indicatorImage = indicatorImage;
        this.emptyIndicatorImage = emptyIndicatorImage;
        this.pageTitle = pageTitle;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose id equals the
     * argument, with an exact, case-sensitive match. For example, "VOICE-LCL" gives VOICE_LOCAL,
     * while "voice-lcl" or a null argument gives null. So callers must handle a null result.
     */
    public static UsageCategory getUsageByValue(String value) {
        for (UsageCategory usage : UsageCategory.values()) {
            if (usage.getValue().equals(value))
                return usage;
        }
        return null;
    }

    /**
     * Drawable shown when the category has no usage, in place of getIndicatorImage().
     */
    public int getEmptyIndicatorImage() {
        return emptyIndicatorImage;
    }

    /**
     * Paired with getStartColor(). Non-roaming categories all share the same two colors, and
     * roaming categories use their own pair.
     */
    public int getEndColor() {
        return endColor;
    }

    public int getIndicatorImage() {
        return indicatorImage;
    }

    /**
     * Page title resource, shared across categories of the same group, such as local or
     * international.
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

    public String getValue() {
        return id;
    }
}
