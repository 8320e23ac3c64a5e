/*
 * Two contact priority levels, mapped by Gson to lowercase primary and secondary.
 */
package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

enum class ContactPriority {

    @SerializedName("primary")
    Primary,

    @SerializedName("secondary")
    Secondary
}
