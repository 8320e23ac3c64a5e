package com.dalnevan.uae.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Extra data of an add-on subscription: the keys of the apps it covers (e.g. VoIP apps). */
@Parcelize
data class Payload(
    @SerializedName("Applications") val applications: List<String>?
) : Parcelable
