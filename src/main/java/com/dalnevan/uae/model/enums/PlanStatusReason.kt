/*
 * Reasons attached to a plan status, read by Gson from the strings 1 to 13, with id repeating each
 * number.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class PlanStatusReason(val id: Int) {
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
     * From 9 onward these codes differ from PlanChangeReason, which uses 9 and 10 for removal by
     * the owner or by the member, so matching the two enums by id would pair unrelated reasons.
     */
    @SerializedName("9")
    PLAN_SUSPENDED(9),
    @SerializedName("10")
    PLAN_TERMINATED(10),
    @SerializedName("11")
    BLOCKED(11),
    @SerializedName("12")
    IN_SUBSCRIPTION_NOT_FOUND(12),
    @SerializedName("13")
    PLAN_PAYMENT_FAILED(13),
    ;
}
