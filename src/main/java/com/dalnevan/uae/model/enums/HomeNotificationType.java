/*
 * Maps home notification severity strings to constants. Each constant pairs a numeric id with a
 * color resource and an icon drawable that style the notification.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum HomeNotificationType {
    @SerializedName("Error")
    ERROR(1, R.color.home_notification_error, R.drawable.ic_home_notification_error),
    @SerializedName("Warning")
    WARNING(2, R.color.home_notification_warning, R.drawable.ic_home_notification_warning),
    @SerializedName("Info")
    INFO(3, R.color.home_notification_info, R.drawable.ic_home_notification_info),
    @SerializedName("Success")
    SUCCESS(4, R.color.home_notification_success, R.drawable.ic_home_notification_success),
    // app update uses info template
    APP_UPDATE(5, R.color.home_notification_info, R.drawable.ic_home_notification_info),

    /**
     * APP_UPDATE (id 5) has no serialized name and reuses the INFO color and icon. UNKNOWN passes
     * 0 for both resources, so getColorResId and getIconResId return 0 for it, which is not a
     * valid resource id; check for it before resolving either resource.
     */
    UNKNOWN(Integer.MAX_VALUE, 0, 0);

    protected final int id;
    @ColorRes
    protected int colorResId;
    @DrawableRes
    protected int iconResId;

    HomeNotificationType(int id,
                         @ColorRes int colorResId,
                         @DrawableRes int iconResId) {
        this.id = id;
        this.colorResId = colorResId;
        this.iconResId = iconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getValue() {
        return this.id;
    }
}
