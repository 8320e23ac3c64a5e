/*
 * Defines the notification kinds. Gson maps each quoted numeric code to a constant, and each
 * constant carries a priority, an icon drawable and whether the user may dismiss it, all read
 * through the getters.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum NotificationType2 {
    @SerializedName(value = "1")
    FREEZE(1, 1, R.drawable.ic_notif_error, false),

    @SerializedName(value = "2")
    CC_ABOUT_TO_EXPIRE(2, 2, R.drawable.ic_notif_warning, true),

    @SerializedName(value = "3")
    CC_EXPIRED(3, 2, R.drawable.ic_notif_error, false),

    @SerializedName(value = "4")
    ID_ABOUT_TO_EXPIRE(4, 3, R.drawable.ic_notif_warning, true),

    @SerializedName(value = "5")
    ID_EXPIRED(5, 3, R.drawable.ic_notif_error, false),

    @SerializedName(value = "6")
    REMAINING_TIME_FOR_SIM_ACTIVATION(6, 4, R.drawable.ic_notif_warning, true),

    @SerializedName(value = "7")
    FAMILY_ACCOUNT(7, 5, R.drawable.ic_notif_info, true),

    @SerializedName(value = "8")
    SIM_DELIVERY(8, 6, R.drawable.ic_notif_info, true),

    @SerializedName(value = "9")
    ACTIVATE_SIM(9, 7, R.drawable.ic_notif_warning, true),

    @SerializedName(value = "10")
    EMAIL_VERIFICATION(10, 8, R.drawable.ic_notif_info, true);

    protected final int id;
    @DrawableRes
    protected int iconResId;
    protected boolean dismissable;
    /**
     * Priority groups related kinds: the card-expiry pair shares 2 and the ID-expiry pair shares
     * 3, each pair made of a dismissable warning and a non-dismissable error.
     */
    protected int priority;

    /**
     * Arguments come in the order id, priority, icon, dismissable, which differs from the field
     * order; for example CC_EXPIRED is code 3, priority 2, the error icon and not dismissable.
     */
    NotificationType2(int id, int priority, int iconResId, boolean dismissable) {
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
        return id;
    }

    public boolean isDismissable() {
        return dismissable;
    }
}
