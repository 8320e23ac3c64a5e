/*
 * Activation request kinds: Gson reads the numeric strings, and id repeats each string.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Because id is a var, changing it alters the value for every user of that constant.
 */
enum class ActivationType(var id: String) {
    @SerializedName("1")
    Activation("1"),
    @SerializedName("2")
    ChildActivation("2"),
    @SerializedName("3")
    UpdateID("3"),
    @SerializedName("4")
    eSIMReplacement("4")
}
