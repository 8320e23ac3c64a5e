/*
 * Gson reads the role names, not the numbers, and id is a separate mutable code.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class MemberRole(var id: Int) {
    @SerializedName("Member")
    MEMBER(1),

    @SerializedName("Owner")
    OWNER(2)
}
