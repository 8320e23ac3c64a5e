package com.dalnevan.uae.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sender of marketing SMS and whether it is blocked. Only the sender and the requested block
 * state are sent back when saving (fields marked @Expose).
 */
data class SpamSms(
    @Expose @SerializedName("sender_id") var senderId: String?,
    @SerializedName("blocked") var blocked: Boolean?,
    @Expose @SerializedName("block") var block: Boolean = false,
    @Transient var isSaving: Boolean = false,
)
