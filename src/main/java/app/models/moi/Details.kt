/*
 * Holds one result record: identifiers, creation and update times as strings, a success flag and
 * nested ScanData, readable by both Gson and kotlinx.serialization.
 */
package app.models.moi

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from this package, so kotlinx polymorphic type tags carry that other
 * name rather than app.models.moi.
 */
@Serializable
@SerialName("com.dalnevan.uae.domain.models.moi.Details")
data class Details(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("data") val data: ScanData,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("updatedAt") val updatedAt: String
)
