/*
 * Update request kinds read from JSON by annotation key, each with a code from 1 to 7. Keys can
 * hold dots, as in "update_id.mnp_rejected", and are matched exactly.
 */
package com.dalnevan.uae.model.enums;

import com.google.gson.annotations.SerializedName;

public enum UpdateRequestType {
    @SerializedName("update_id")
    UPDATE_ID(1),
    @SerializedName("update_id.mnp_rejected")
    UPDATE_ID_FOR_MNP_REJECTION(2),
    @SerializedName("verify_id_request")
    VERIFY_ID(3),
    @SerializedName("update_plan")
    UPDATE_PLAN(4),
    /**
     * Has no annotation, so Gson matches only the literal "UPDATE_APP". This differs from the
     * lowercase keys of the others.
     */
    UPDATE_APP(5),
    @SerializedName("mnp_timeline")
    MNP_TIMELINE(6),
    @SerializedName("biometry_id_update")
    BIOMETRY_ID_UPDATE(7),
    UNKNOWN(Integer.MAX_VALUE);

    protected final int id;

    UpdateRequestType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
