/*
 * Invitation eligibility results that Gson reads from numeric strings, with id repeating each
 * number.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class InvitationEligibility(val id: Int) {
    @SerializedName("1")
    NOT_ELIGIBLE(1),
    @SerializedName("2")
    ALREADY_MEMBER(2),
    @SerializedName("3")
    TOO_MANY_GROUPS(3),
    @SerializedName("4")
    ELIGIBLE_SAME_DOCUMENT(4),
    @SerializedName("5")
    ELIGIBLE_DIFFERENT_DOCUMENT(5),
    @SerializedName("6")
    EXTERNAL(6),
    /**
     * The codes skip 7, 8 and 10. A JSON value of one of those numbers matches no constant, and
     * Gson then sets the field to null.
     */
    @SerializedName("9")
    EXISTING_INVITATION(9),
    @SerializedName("11")
    MAX_MEMBERS_REACHED(11),
    @SerializedName("12")
    INVITATION_LIMIT_REACHED(12),
    @SerializedName("13")
    INVITATION_MONTHLY_LIMIT_REACHED(13),
}
