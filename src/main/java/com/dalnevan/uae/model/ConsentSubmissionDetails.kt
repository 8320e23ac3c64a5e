/*
 * Bundles a code, per-id consent accept flags and key/value fields into one value that
 * kotlinx.serialization can encode and Android can parcel.
 */
package com.dalnevan.uae.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ConsentSubmissionDetails(
    val code: String,
    val consents: List<Consent>,
    val fields: List<Field>
):Parcelable{
    @Serializable
    @Parcelize
    data class Consent(
        val id: Int,
        val isAccepted: Boolean
    ):Parcelable

    @Serializable
    @Parcelize
    data class Field(
        val Key:String,
        val Value:String
    ):Parcelable
}
