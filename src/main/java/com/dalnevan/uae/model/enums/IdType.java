/*
 * Identity document kinds that Gson reads from numeric strings; each is paired with a display
 * string resource.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;

public enum IdType {

    @SerializedName("1")
    EID(1, R.string.Generic_EID),
    @SerializedName("2")
    PASSPORT(2, R.string.Generic_Passport),
    @SerializedName("3")
    GCC_ID(3, R.string.Generic_GCC),
    /**
     * The ids skip 4 and DIPLOMAT_ID is 5, so getValue() differs from ordinal() and the ids must
     * not be used as array indexes.
     */
    @SerializedName("5")
    DIPLOMAT_ID(5, R.string.Generic_Diplomat_ID);

    private final int id;

    @StringRes
    private final int titleResId;

    IdType(int id, @StringRes int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return id;
    }

}
