/*
 * Maps app name strings from JSON to constants. Each constant holds a string resource for its
 * label and a drawable for its icon, which getName and getIcon return.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum SocialAppType {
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
     * DATA_SHARE is read from "PlanSharing", so its constant name and its wire string differ.
     */
    @SerializedName("PlanSharing")
    DATA_SHARE(R.string.label_usage_details_data_share, R.drawable.ic_usage_details_data_share),
    /**
     * There is no UNKNOWN constant; "Others" maps to OTHER, whose icon is ic_usage_details_others.
     */
    @SerializedName("Others")
    OTHER(R.string.label_usage_details_other, R.drawable.ic_usage_details_others);

    /**
     * Both fields are package-private and not final, so any code in this package can overwrite
     * them, and the change is seen by every user of the constant.
     */
    @StringRes
    int name;
    @DrawableRes
    int icon;

    SocialAppType(@StringRes int name, @DrawableRes int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
