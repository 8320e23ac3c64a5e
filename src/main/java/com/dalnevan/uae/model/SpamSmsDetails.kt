package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

/** One page of the SMS senders the user can block. */
data class SpamSmsDetails(
    @SerializedName("consents") val consents: ArrayList<SpamSms> = arrayListOf(),
)
