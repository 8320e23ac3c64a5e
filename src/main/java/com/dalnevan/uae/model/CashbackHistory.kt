/*
 * Describes a cashback history response that Gson fills from JSON, with each @SerializedName key
 * matching its property. The response holds a list of Data cycles, and each cycle holds its own
 * list of Item entries. @Parcelize generates the Parcelable code at all three levels, so the whole
 * nested tree can be written into a Parcel and read back.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CashbackHistory(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("links")
    val links: List<String>,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) : Parcelable {
    /**
     * toDate is the only property typed as nullable here, while fromDate and each trxDate are
     * plain Long values.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Data(
        @SerializedName("cashbackTrxId")
        val cashbackTrxId: Int,
        @SerializedName("collectedPoints")
        val collectedPoints: Double,
        @SerializedName("currentCycle")
        val currentCycle: Boolean,
        @SerializedName("earnedCashback")
        val earnedCashback: Double,
        @SerializedName("fromDate")
        val fromDate: Long,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("tierCashbackPercentage")
        val tierCashbackPercentage: Int,
        @SerializedName("tierName")
        val tierName: String,
        @SerializedName("toDate")
        val toDate: Long?,
        @SerializedName("locked")
        val locked: Boolean
    ) : Parcelable {
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class Item(
            @SerializedName("gainedPoints")
            val gainedPoints: Double,
            @SerializedName("name")
            val name: String,
            @SerializedName("trxDate")
            val trxDate: Long,
            @SerializedName("calculated")
            val calculated: Boolean
        ) : Parcelable
    }
}
