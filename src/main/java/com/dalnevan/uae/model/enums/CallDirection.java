/*
 * Call directions read from JSON. Each one carries a string resource id for its label and a
 * drawable resource id for its icon, so UI code can render a call record straight from the enum.
 * Any JSON value other than the two annotated names has no matching constant.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum CallDirection {
    @SerializedName("OUTGOING")
    OUTGOING(R.string.label_outgoing, R.drawable.ic_outgoing_call),
    @SerializedName("INCOMING")
    INCOMING(R.string.label_incoming, R.drawable.ic_incoming_call);

    int title;
    int icon;

    CallDirection(@StringRes int title, @DrawableRes int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
