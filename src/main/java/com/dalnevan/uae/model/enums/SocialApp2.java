/*
 * Usage-detail categories that Gson reads from app names; each gives a label string and an icon
 * drawable for display.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum SocialApp2 {

    @SerializedName("Twitter")
    TWITTER(R.string.label_usage_details_twitter, R.drawable.ic_usage_details_twitter),
    @SerializedName("Whatsapp")
    WHATSAPP(R.string.label_usage_details_whatsapp, R.drawable.ic_usage_details_whatsapp),
    @SerializedName("Facebook")
    FACEBOOK(R.string.label_usage_details_facebook, R.drawable.ic_usage_details_facebook),
    @SerializedName("Instagram")
    INSTAGRAM(R.string.label_usage_details_instagram, R.drawable.ic_usage_details_instagram),
    @SerializedName("Snapchat")
    SNAPCHAT(R.string.label_usage_details_snapchat, R.drawable.ic_usage_details_snapchat),
    /**
     * The JSON name "PlanSharing" differs from the constant name DATA_SHARE, so payloads must use
     * "PlanSharing" for this constant.
     */
    @SerializedName("PlanSharing") DATA_SHARE(R.string.label_usage_details_data_share, R.drawable.ic_usage_details_data_share),
    /**
     * "Others" maps to OTHER, and there is no UNKNOWN constant to fall back to.
     */
    @SerializedName("Others")
    OTHER(R.string.label_usage_details_other, R.drawable.ic_usage_details_others);

    /**
     * This int field named name holds a string resource id, not text; getName() returns that id
     * and is separate from Enum.name().
     */
    @StringRes
    int name;
    @DrawableRes
    int icon;

    SocialApp2(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    @StringRes
    public int getName() {
        return name;
    }
}
