/*
 * Gson maps the names "Member" and "Owner" to these constants, with ids 1 and 2.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class GroupRole(var id : Int) {
    @SerializedName("Member")
    MEMBER(1),
    @SerializedName("Owner")
    OWNER(2),
}
