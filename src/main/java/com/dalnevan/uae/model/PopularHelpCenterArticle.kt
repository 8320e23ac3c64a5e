/*
 * Groups the suggested and popular help center article lists from one JSON response and parcels
 * them. writeToParcel writes suggested first and popular second, and the constructor reads them in
 * that same order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopularHelpCenterArticle(
    @SerializedName("suggested") val suggested: List<HelpCenterArticle>,
    @SerializedName("popular") val popular: List<HelpCenterArticle>,
):Parcelable {

    // Each list is stored as its size followed by the parcelable items
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<HelpCenterArticle?>(size).apply {
                for (i in 0 until size) {
                    // readParcelable uses this class's loader to resolve the class name that
                    // writeParcelable stored before each item; the list is built with nullable
                    // items and cast to List<HelpCenterArticle> once filled.
                    add(parcel.readParcelable<HelpCenterArticle>(PopularHelpCenterArticle::class.java.classLoader))
                }
            }
        } as List<HelpCenterArticle>,
        parcel.readInt().let { size ->
            ArrayList<HelpCenterArticle?>(size).apply {
                for (i in 0 until size) {
                    add(parcel.readParcelable<HelpCenterArticle>(PopularHelpCenterArticle::class.java.classLoader))
                }
            }
        } as List<HelpCenterArticle>,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(suggested.size)
        suggested.forEach {
            dest.writeParcelable(it, flags)
        }
        // For an empty suggested list only a 0 precedes this, so the reader's first loop is
        // skipped and its next int is this size.
        dest.writeInt(popular.size)
        popular.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PopularHelpCenterArticle> {
        override fun createFromParcel(parcel: Parcel): PopularHelpCenterArticle = PopularHelpCenterArticle(parcel)
        override fun newArray(size: Int): Array<PopularHelpCenterArticle?> = arrayOfNulls(size)
    }
}
