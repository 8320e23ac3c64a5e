/*
 * Carries the values a home screen card is drawn from and lets them cross an Android Parcel.
 * writeToParcel emits the fields one after another in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order. The two sides must change
 * together, because adding, dropping or reordering a field on one side shifts every later read.
 * Booleans travel as ints, the enum as its name, and the country list as a count followed by its
 * items.
 */
package com.dalnevan.uae.ui.home.dornetix.homewidget

import android.os.Parcel
import android.os.Parcelable
import app.plans2.PlanCard
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Country

/**
 * Defaults give isLoading true, zero counts and prices, empty strings and an empty country list.
 * availableForCurrentPlan is nullable but still defaults to false rather than null.
 */
data class DorneTixHomeScreeCardUiState(
    val availableForCurrentPlan: Boolean? = false,
    val activatedByTheUser: Boolean = false,
    val homeScreenButtonResId: Int = R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Button_GetNow,
    val validityDays: Int = 0,
    val countryName: String = "",
    val countryFlagResId: Int = -1,
    val countriesList: List<Country> = emptyList(),
    val totalMinutes: Int = 0,
    val balanceAvailableMinutes: Int = 0,
    val planCellMode: PlanCard.PlanStatus = PlanCard.PlanStatus.NORMAL,
    val priceText: Double = 0.0,
    val priceWithVatText: Double = 0.0,
    val isPaymentRequired: Boolean = false,
    val isPaymentDetailsLoaded: Boolean = false,
    val shouldShowBadge: Boolean = false,
    val badgeText: Int = R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Badge_New,
    val addOnId: String = "",
    val subscriptionId: Int = -1,
    val isLoading: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DorneTixHomeScreeCardUiState> =
            object : Parcelable.Creator<DorneTixHomeScreeCardUiState> {
                override fun createFromParcel(parcel: Parcel): DorneTixHomeScreeCardUiState {
                    return DorneTixHomeScreeCardUiState(
                        // A leading 0 marks a null value; otherwise the boolean follows
                        availableForCurrentPlan = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                        activatedByTheUser = parcel.readInt() != 0,
                        homeScreenButtonResId = parcel.readInt(),
                        validityDays = parcel.readInt(),
                        countryName = parcel.readString()!!,
                        countryFlagResId = parcel.readInt(),
                        countriesList = MutableList(parcel.readInt()) {
                            parcel.readParcelable(DorneTixHomeScreeCardUiState::class.java.classLoader)!!
                        },
                        totalMinutes = parcel.readInt(),
                        balanceAvailableMinutes = parcel.readInt(),
                        planCellMode = PlanCard.PlanStatus.valueOf(parcel.readString()!!),
                        priceText = parcel.readDouble(),
                        priceWithVatText = parcel.readDouble(),
                        isPaymentRequired = parcel.readInt() != 0,
                        isPaymentDetailsLoaded = parcel.readInt() != 0,
                        shouldShowBadge = parcel.readInt() != 0,
                        badgeText = parcel.readInt(),
                        addOnId = parcel.readString()!!,
                        subscriptionId = parcel.readInt(),
                        isLoading = parcel.readInt() != 0
                    )
                }

                // The Parcelable framework calls this to allocate typed arrays of this class.
                override fun newArray(size: Int): Array<DorneTixHomeScreeCardUiState?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOwner: Parcel, flags: Int) {
        // A null value writes a single 0, true writes 1 then 1, and false writes 1 then 0,
        // matching the two-step read in createFromParcel.
        availableForCurrentPlan?.let {
            parcelOwner.writeInt(1)
            parcelOwner.writeInt(if (availableForCurrentPlan) 1 else 0)
        } ?: run { parcelOwner.writeInt(0) }
        parcelOwner.writeInt(if (activatedByTheUser) 1 else 0)
        parcelOwner.writeInt(homeScreenButtonResId)
        parcelOwner.writeInt(validityDays)
        parcelOwner.writeString(countryName)
        parcelOwner.writeInt(countryFlagResId)
        // The size goes ahead of the items so the reader knows how many Country parcelables
        // follow.
        parcelOwner.writeInt(countriesList.size)
        countriesList.forEach {
            parcelOwner.writeParcelable(it, flags)
        }
        parcelOwner.writeInt(totalMinutes)
        parcelOwner.writeInt(balanceAvailableMinutes)
        // The enum is written by name, and createFromParcel turns it back into a constant with
        // valueOf.
        parcelOwner.writeString(planCellMode.name)
        parcelOwner.writeDouble(priceText)
        parcelOwner.writeDouble(priceWithVatText)
        parcelOwner.writeInt(if (isPaymentRequired) 1 else 0)
        parcelOwner.writeInt(if (isPaymentDetailsLoaded) 1 else 0)
        parcelOwner.writeInt(if (shouldShowBadge) 1 else 0)
        parcelOwner.writeInt(badgeText)
        // The string properties are non-null, so writeString always stores a real string here and
        // the reader's non-null assertions hold.
        parcelOwner.writeString(addOnId)
        parcelOwner.writeInt(subscriptionId)
        parcelOwner.writeInt(if (isLoading) 1 else 0)
    }
}
