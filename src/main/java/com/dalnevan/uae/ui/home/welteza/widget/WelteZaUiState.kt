/*
 * Holds the display state of a card widget as an immutable data class and carries it across a
 * Parcel by hand. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order before passing them positionally to
 * the constructor. The two methods therefore form one wire format that must change together.
 * Booleans travel as 0 or 1 ints, the nullable flag gets an extra presence int, enums travel by
 * name, and the country list is preceded by its size.
 */
package com.dalnevan.uae.ui.home.welteza.widget

import android.os.Parcel
import android.os.Parcelable
import app.badge.BadgeType
import app.plans2.PlanCard
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.model.Country

/**
 * The defaults describe a card that has not loaded yet: isLoading starts true, subscriptionId is
 * -1, and the numbers are zero and the texts empty.
 */
data class WelteZaUiState(
    val enabledOnCMS: Boolean,
    val availableForCurrentPlan: Boolean? = false,
    val activatedByTheUser: Boolean = false,
    val buttonResId: Int = R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Button_GetNow,

    val validityDays: Int = 0,
    val countryName: String = "",
    val countryFlagResId: Int = R.drawable.ic_country_nan,
    val countriesList: List<Country> = emptyList(),
    val totalRoamingData: Long = 0,
    val availableRoamingData: Long = 0,
    val progressBarLevel: Int = 0,
    val availableRoamingDataText: String = "",
    val totalRoamingDataWithUnitText: String = "",
    val availableRoamingDataWithUnitText: String = "",

    val expiryDate: String = "",
    val renewalDate: String = "",
    val planCellMode: PlanCard.PlanStatus = PlanCard.PlanStatus.NORMAL,

    val price: Double = 0.0,
    val priceWithVat: Double = 0.0,
    val isPaymentRequired: Boolean = false,
    val isPaymentDetailsLoaded: Boolean = false,

    val shouldShowBadge: Boolean = false,
    val badgeText: Int = R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Badge_New,
    val badgeType: BadgeType = BadgeType.SUCCESS,
    val isIncludedForFree: Boolean = false,
    val addOnId: String = "",
    val subscriptionId: Int = -1,

    val isLoading: Boolean = true,
    val virginError: VirginError? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelteZaUiState> =
            object : Parcelable.Creator<WelteZaUiState> {
                override fun createFromParcel(source: Parcel): WelteZaUiState {
                    val enabledOnCMS = source.readInt() != 0
                    // A leading 0 means null and nothing more is read; otherwise a second int
                    // holds the value, so true arrives as 1,1 and null as a single 0.
                    val availableForCurrentPlan: Boolean? = if (source.readInt() != 0) {
                        source.readInt() != 0
                    } else {
                        null
                    }
                    val activatedByTheUser = source.readInt() != 0
                    val buttonResId = source.readInt()
                    val validityDays = source.readInt()
                    // The !! throws if the parcel holds a null string; the writer only writes the
                    // non-null String properties.
                    val countryName = source.readString()!!
                    val countryFlagResId = source.readInt()
                    // The count comes first so the loop knows how many parcelables follow.
                    val countriesListSize: Int = source.readInt()
                    // Entries are added as read, without a null check
                    val countriesList = ArrayList<Country?>(countriesListSize).apply {
                        for (i in 0 until countriesListSize) {
                            add(source.readParcelable<Country>(WelteZaUiState::class.java.classLoader))
                        }
                    }
                    // The local names differ from the properties, but position decides: these
                    // three become totalRoamingData, availableRoamingData and progressBarLevel.
                    val totalStarData = source.readLong()
                    val availableStarData = source.readLong()
                    val availableStarDataPercent = source.readInt()
                    val availableStarDataText = source.readString()!!
                    val totalStarDataWithUnitText = source.readString()!!
                    val availableStarDataWithUnitText = source.readString()!!
                    val expiryDate = source.readString()!!
                    val renewalDate = source.readString()!!
                    // The enum is rebuilt from the name written by writeToParcel; valueOf throws
                    // IllegalArgumentException for a name it does not know.
                    val bundleCellMode = PlanCard.PlanStatus.valueOf(source.readString()!!)
                    val price = source.readDouble()
                    val priceWithVat = source.readDouble()
                    val isPaymentRequired = source.readInt() != 0
                    val isPaymentDetailsLoaded = source.readInt() != 0
                    val shouldShowBadge = source.readInt() != 0
                    val badgeText = source.readInt()
                    val badgeType = BadgeType.valueOf(source.readString()!!)
                    val isIncludedForFree = source.readInt() != 0
                    val addOnId = source.readString()!!
                    val subscriptionId = source.readInt()
                    val isLoading = source.readInt() != 0
                    val virginError =
                        source.readParcelable<VirginError>(WelteZaUiState::class.java.classLoader)

                    // The cast from ArrayList<Country?> is unchecked because of type erasure, so
                    // the element types are not verified at runtime.
                    @Suppress("UNCHECKED_CAST")
                    return WelteZaUiState(
                        enabledOnCMS, availableForCurrentPlan, activatedByTheUser, buttonResId, validityDays,
                        countryName, countryFlagResId, countriesList as List<Country>,
                        totalStarData, availableStarData, availableStarDataPercent, availableStarDataText,
                        totalStarDataWithUnitText, availableStarDataWithUnitText, expiryDate, renewalDate,
                        bundleCellMode, price, priceWithVat, isPaymentRequired, isPaymentDetailsLoaded,
                        shouldShowBadge, badgeText, badgeType, isIncludedForFree, addOnId,
                        subscriptionId, isLoading, virginError,
                    )
                }

                override fun newArray(size: Int): Array<WelteZaUiState?> = arrayOfNulls(size)
            }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every write here must stay in the same order and use the same type as the matching read in
     * createFromParcel, or later fields will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabledOnCMS) 1 else 0)
        // also returns its non-null receiver, so the elvis branch runs only when the value is
        // null.
        availableForCurrentPlan?.also {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeInt(if (activatedByTheUser) 1 else 0)
        dest.writeInt(buttonResId)
        dest.writeInt(validityDays)
        dest.writeString(countryName)
        dest.writeInt(countryFlagResId)
        dest.writeInt(countriesList.size)
        // Each country is written with its class name so createFromParcel can rebuild it with the
        // class loader.
        countriesList.forEach { dest.writeParcelable(it, flags) }
        dest.writeLong(totalRoamingData)
        dest.writeLong(availableRoamingData)
        dest.writeInt(progressBarLevel)
        dest.writeString(availableRoamingDataText)
        dest.writeString(totalRoamingDataWithUnitText)
        dest.writeString(availableRoamingDataWithUnitText)
        dest.writeString(expiryDate)
        dest.writeString(renewalDate)
        dest.writeString(planCellMode.name)
        dest.writeDouble(price)
        dest.writeDouble(priceWithVat)
        dest.writeInt(if (isPaymentRequired) 1 else 0)
        dest.writeInt(if (isPaymentDetailsLoaded) 1 else 0)
        dest.writeInt(if (shouldShowBadge) 1 else 0)
        dest.writeInt(badgeText)
        dest.writeString(badgeType.name)
        dest.writeInt(if (isIncludedForFree) 1 else 0)
        dest.writeString(addOnId)
        dest.writeInt(subscriptionId)
        dest.writeInt(if (isLoading) 1 else 0)
        // A null error is written as a null marker, and readParcelable then returns null.
        dest.writeParcelable(virginError, flags)
    }
}
