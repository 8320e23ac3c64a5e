/*
 * Maps each alert code that Gson reads as a quoted number to a constant with a numeric id, a
 * priority, an icon drawable and a dismissable flag. Related alerts share a priority. The
 * about-to-expire and expired alerts for the card both have priority 2, and the two for the ID
 * both have priority 3, so within each pair only the icon and dismissability differ.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum AlertType {
    @SerializedName("1")
    FREEZE(1, 1, R.drawable.ic_notif_error, false),
    @SerializedName("2")
    CC_ABOUT_TO_EXPIRE(2, 2, R.drawable.ic_notif_warning, true),
    @SerializedName("3")
    CC_EXPIRED(3, 2, R.drawable.ic_notif_error, false),
    @SerializedName("4")
    ID_ABOUT_TO_EXPIRE(4, 3, R.drawable.ic_notif_warning, true),
    @SerializedName("5")
    ID_EXPIRED(5, 3, R.drawable.ic_notif_error, false),
    @SerializedName("6")
    REMAINING_TIME_FOR_SIM_ACTIVATION(6, 4, R.drawable.ic_notif_warning, true),
    @SerializedName("7")
    FAMILY_ACCOUNT(7, 5, R.drawable.ic_notif_info, true),
    @SerializedName("8")
    SIM_DELIVERY(8, 6, R.drawable.ic_notif_info, true),
    @SerializedName("9")
    ACTIVATE_SIM(9, 7, R.drawable.ic_notif_warning, true),
    @SerializedName("10")
    EMAIL_VERIFICATION(10, 8, R.drawable.ic_notif_info, true),
    ;

    protected final int id;
    /**
     * Priority is not unique and does not follow the id; for example CC_EXPIRED has id 3 but
     * priority 2.
     */
    protected int priority;
    @DrawableRes
    protected int iconResId;
    /**
     * Every constant with an error icon here is not dismissable, and every one with a warning or
     * info icon is.
     */
    protected boolean dismissable;

    AlertType(int id, int priority, int iconResId, boolean dismissable) {
        this.id = id;
        this.priority = priority;
        this.iconResId = iconResId;
        this.dismissable = dismissable;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getPriority() {
        return priority;
    }

    public int getValue() {
        return this.id;
    }

    public boolean isDismissable() {
        return dismissable;
    }
}
