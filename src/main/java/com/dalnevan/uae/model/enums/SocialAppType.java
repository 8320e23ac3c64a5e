package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

import w9.c_2;

/**
 * Pairs each app with a label and an icon. There is no numeric id, so the constant itself
 * identifies the app. DATA_SHARE and OTHER have c_2 strings that differ from their names.
 */
public enum SocialAppType {
    @c_2("Twitter")
    TWITTER(R.string.label_usage_details_twitter, R.drawable.ic_usage_details_twitter),
    @c_2("Whatsapp")
    WHATSAPP(R.string.label_usage_details_whatsapp, R.drawable.ic_usage_details_whatsapp),
    @c_2("Facebook")
    FACEBOOK(R.string.label_usage_details_facebook, R.drawable.ic_usage_details_facebook),
    @c_2("Instagram")
    INSTAGRAM(R.string.label_usage_details_instagram, R.drawable.ic_usage_details_instagram),
    @c_2("Snapchat")
    SNAPCHAT(R.string.label_usage_details_snapchat, R.drawable.ic_usage_details_snapchat),
    @c_2("PlanSharing")
    DATA_SHARE(R.string.label_usage_details_data_share, R.drawable.ic_usage_details_data_share),
    @c_2("Others")
    OTHER(R.string.label_usage_details_other, R.drawable.ic_usage_details_others);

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

    /**
     * Returns a string resource id, not text.
     */
    public int getName() {
        return name;
    }
}
