/*
 * Lists the two roles in a direct call and their JSON names.
 */
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class DirectCallUserRole : Serializable {
    @SerializedName("dc_caller")
    CALLER,

    @SerializedName("dc_callee")
    CALLEE;

    /**
     * CALLER becomes "dc_caller", the same string as its serialized name.
     */
    override fun toString(): String {
        return super.toString().lowercase().let {
            "dc_$it"
        }
    }
}
