/*
 * Maps identity document codes, read as quoted numbers, to constants. Each constant holds the same
 * number as its id and a string resource for the document's title.
 */
package com.dalnevan.uae.model.enums;

import com.dalnevan.uae.R;

import com.google.gson.annotations.SerializedName;

public enum IdentityDocumentType {
    @SerializedName("1")
    EID(1, R.string.Generic_EID),
    @SerializedName("2")
    PASSPORT(2, R.string.Generic_Passport),
    @SerializedName("3")
    GCC_ID(3, R.string.Generic_GCC),
    /**
     * The codes skip 4, so no constant here matches a document code of "4".
     */
    @SerializedName("5")
    DIPLOMAT_ID(5, R.string.Generic_Diplomat_ID);

    private final int id;
    private final int titleResId;

    IdentityDocumentType(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return this.id;
    }
}
