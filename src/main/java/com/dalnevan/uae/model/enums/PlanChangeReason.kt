/*
 * Reasons a plan changed, read by Gson from the strings 1 to 10, with id repeating each number.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class PlanChangeReason(val id: Int) {
    @SerializedName("1")
    PAYMENT_FAILED(1),
    @SerializedName("2")
    NOT_ELIGIBLE(2),
    @SerializedName("3")
    SCHEDULED_TERMINATION(3),
    @SerializedName("4")
    TERMINATED(4),
    @SerializedName("5")
    PLAN_DOWNGRADED(5),
    @SerializedName("6")
    PLAN_PAUSED(6),
    @SerializedName("7")
    ID_CHANGED(7),
    @SerializedName("8")
    ID_EXPIRED(8),
    /**
     * Codes 9 and 10 mean different things in PlanStatusReason, where they are suspended and
     * terminated, so the two enums cannot be matched by id.
     */
    @SerializedName("9")
    REMOVED_BY_OWNER(9),
    @SerializedName("10")
    REMOVED_BY_SELF(10),
    ;
}
