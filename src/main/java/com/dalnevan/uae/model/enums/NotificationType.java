/*
 * Home notification severities that Gson reads from capitalised names; each gives an integer id
 * plus the color and icon resources used to show it. APP_UPDATE and UNKNOWN have no
 * @SerializedName, so Gson matches them only by their constant names.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum NotificationType {
    @SerializedName("Error")
    ERROR(1, R.color.home_notification_error, R.drawable.ic_home_notification_error),
    @SerializedName("Warning")
    WARNING(2, R.color.home_notification_warning, R.drawable.ic_home_notification_warning),
    @SerializedName("Info")
    INFO(3, R.color.home_notification_info, R.drawable.ic_home_notification_info),
    @SerializedName("Success")
    SUCCESS(4, R.color.home_notification_success, R.drawable.ic_home_notification_success),
    /**
     * APP_UPDATE reuses INFO's color and icon; only its id differs.
     */
    APP_UPDATE(5, R.color.home_notification_info, R.drawable.ic_home_notification_info),
    /**
     * UNKNOWN passes 0 for both resources, and 0 is never a valid Android resource id, so callers
     * must check for it before loading either resource.
     */
    UNKNOWN(Integer.MAX_VALUE, 0, 0);

    protected final int id;
    @ColorRes
    protected int colorResId;
    @DrawableRes
    protected int iconResId;

    NotificationType(int id, @ColorRes int colorResId, @DrawableRes int iconResId) {
        this.id = id;
        this.colorResId = colorResId;
        this.iconResId = iconResId;
    }

    @ColorRes
    public int getColorResId() {
        return colorResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public int getValue() {
        return this.id;
    }

}
