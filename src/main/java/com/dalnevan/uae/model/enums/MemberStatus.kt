/*
 * Member states that Gson reads from the strings 1 to 4, with id holding the same number.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class MemberStatus(val id: Int) {
    @SerializedName("1")
    ACTIVE(1),
    @SerializedName("2")
    INACTIVE(2),
    @SerializedName("3")
    REMOVED(3),
    @SerializedName("4")
    SUSPENDED(4),
    ;
}
