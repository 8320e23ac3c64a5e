package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Enum class to represent different results of a group invitation.
 *
 * [INVITATION_CREATED] (Value: 1) - Invitation was created.
 *
 * [ADDED_TO_GROUP] (Value: 2) - Parent already has a group, redirect him/her to Add line bundle.
 *
 * [NOT_ELIGIBLE] (Value: 3) - Child not eligible to be added to a group.
 *
 * [ALREADY_MEMBER] (Value: 4) - Child already has a group.
 *
 * [TOO_MANY_GROUPS] (Value: 5) - Parent already has too many groups, can't create any new groups.
 *
 * [INVITATION_EXISTS] (Value: 6) - Invitation already exists for the given number.
 */
enum class GroupInvitationResult(val id: Int) {

    /**
     * Invitation was created.
     */
    @SerializedName("1")
    INVITATION_CREATED(1),

    /**
     * Parent already has a group, redirect him/her to Add line bundle.
     */
    @SerializedName("2")
    ADDED_TO_GROUP(2),

    /**
     * Child not eligible to be added to a group.
     */
    @SerializedName("3")
    NOT_ELIGIBLE(3),

    /**
     * Child already has a group.
     */
    @SerializedName("4")
    ALREADY_MEMBER(4),

    /**
     * Parent already has too many groups, can't create any new groups.
     */
    @SerializedName("5")
    TOO_MANY_GROUPS(5),

    /**
     * Invitation already exists for the given number.
     */
    @SerializedName("6")
    INVITATION_EXISTS(6)
}
