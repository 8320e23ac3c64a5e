/*
 * Dialog actions read from JSON as "dismiss" or "show". UNKNOWN has no annotation and uses
 * Integer.MAX_VALUE as its code.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum DialogAction {

    @SerializedName("dismiss")
    DISMISS(1),
    @SerializedName("show")
    SHOW(2),
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;

    DialogAction(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
