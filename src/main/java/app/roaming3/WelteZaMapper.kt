/*
 * Turns roaming add-on data into a WelteZaUiState. buildUiState picks the first
 * ONE_COUNTRY_DATA_ROAMING_PASS add-on and its first subscription. From them it derives formatted
 * amounts, usage percentage and level, status flags and string resources, country name and flag,
 * and prices with and without VAT. The private helpers hold the status rules and the date, usage
 * and price arithmetic, and keep no state.
 */
package app.roaming3

import android.content.Context
import androidx.annotation.StringRes
import app.plans2.PlanCard
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.AddonsDetails.AddonsItem.Subscription.Status.ACTIVE
import com.dalnevan.uae.model.AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE
import com.dalnevan.uae.model.AddonsDetails.AddonsItem.Subscription.Status.PENDING
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.util.PlanValueFormatter
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CountryFlagResolver
import com.dalnevan.uae.util.UsageFormatter
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date

object WelteZaMapper {

    /**
     * Nullable receivers let a missing status simply compare false, so null is neither active nor
     * usable.
     */
    private fun AddonsDetails.AddonsItem.Subscription.Status?.isActive(): Boolean =
        this == ACTIVE

    private fun AddonsDetails.AddonsItem.Subscription.Status?.isUsable(): Boolean =
        this == ACTIVE || this == AVAILABLE || this == PENDING

    private fun isAvailable(status: AddonsDetails.AddonsItem.Subscription.Status?): Boolean =
        status == AVAILABLE

    @StringRes
    private fun getBadgeLabelRes(status: AddonsDetails.AddonsItem.Subscription.Status?): Int {
        return when (status) {
            PENDING -> R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Badge_FreeLabel

            else -> R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Badge_New
        }
    }

    @StringRes
    private fun getActivateButtonRes(status: AddonsDetails.AddonsItem.Subscription.Status?): Int {
        return if (isAvailable(status)) {
            R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Button_GetNow
        } else {
            R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Button_Activate
        }
    }

    /**
     * With no total the level is LOW; otherwise used as a share of total decides it, e.g. 0 of
     * 1000 is OFFLINE, 50 of 1000 (5%) is LOW, 500 of 1000 is NORMAL.
     */
    private fun getUsageLevel(used: Long, total: Long): PlanCard.PlanStatus {
        if (total == 0L) return PlanCard.PlanStatus.LOW
        val percent = used.toDouble() / total * 100
        return when {
            percent == 0.0 -> PlanCard.PlanStatus.OFFLINE

            percent < 10 -> PlanCard.PlanStatus.LOW

            else -> PlanCard.PlanStatus.NORMAL
        }
    }

    private fun formatDate(timestamp: Long): String {
        // Zero or negative timestamps mean no date and give an empty string.
        if (timestamp <= 0) return ""

        val date: Date = Date(timestamp)
        return UsageFormatter.formatDate(date)
    }

    private fun daysUntil(timestamp: Long): Int {
        if (timestamp <= 0) return 0
        val date = Date(timestamp)
        val today = LocalDate.now()
        val target = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Counts whole calendar days in the device time zone, so a timestamp earlier today gives 0
        // and past dates give negative numbers.
        return ChronoUnit.DAYS.between(today, target).toInt()
    }

    private fun calculatePriceWithVat(price: Double?, vatPercentage: Double?): Double {
        // vatPercentage is used as a fraction: 9.99 with 0.05 gives 10.4895, then 1048.95 rounds
        // to 1049, so 10.49.
        if (price == null || vatPercentage == null) return 0.0
        // Rounded to two decimal places
        return Math.round((price + (price * vatPercentage)) * 100) / 100.0
    }

    fun buildUiState(
        context: Context,
        addonsDetails: AddonsDetails,
        countriesList: List<Country>,
        showDetails: Boolean,
        currentTimestampMillis: Long
    ): WelteZaUiState {
        val showWelteZa = BusinessConfigManager.getInstance().config.isEnableWelteZa()
        val item = addonsDetails.firstOrNull { it.type?.name == "ONE_COUNTRY_DATA_ROAMING_PASS" }
        // With no matching add-on or no subscription, only the CMS flag and a finished loading
        // state are set.
        val sub = item?.subscriptions?.firstOrNull()
            ?: return WelteZaUiState(enabledOnCMS = showWelteZa, isLoading = false)

        val initial = sub.initialValue ?: 0L
        val consumed = sub.value ?: 0L
        val initialString = PlanValueFormatter.formatValue(initial.toFloat(), PlanType.ROAMING_PASS_DATA, false) +
            " " + PlanValueFormatter.unitLabel(initial.toFloat(), PlanType.ROAMING_PASS_DATA, true, false)

        val balanceString = PlanValueFormatter.formatValue(consumed.toFloat(), PlanType.ROAMING_PASS_DATA, false) +
            " " + PlanValueFormatter.unitLabel(consumed.toFloat(), PlanType.ROAMING_PASS_DATA, true, false)

        // Unlike balanceString this holds the number only, without a unit label.
        val remainingDataStr = PlanValueFormatter.formatValue(consumed.toFloat(), PlanType.ROAMING_PASS_DATA, false)

        val validityStr = formatDate(currentTimestampMillis)

        // True only when price details exist and the VAT-exclusive price is exactly 0.0; missing
        // details give false.
        val priceVatExcZero = sub.priceDetails?.priceVATExc == 0.0
        val usedPct =
            if (initial > 0) (100 * consumed / initial).coerceIn(0L, 100L).toInt() else 0
        val isUsable = sub.status.isUsable()
        val isActive = sub.status.isActive()
        val statusButtonText = getActivateButtonRes(sub.status)
        val daysUntilExpiration = daysUntil(currentTimestampMillis)
        val country = countriesList.firstOrNull { it.codeISO3 == sub.countryCode }
        val countryName = country?.name.orEmpty()
        // Countries are matched by ISO3 code but the flag is looked up by the country's code; -1
        // marks no match.
        val countryFlag =
            country?.let {
                CountryFlagResolver.getFlagResource(
                    context,
                    it.code
                )
            }
                ?: -1

        // Arguments are positional up to the named ones, so their order must follow the
        // WelteZaUiState constructor.
        return WelteZaUiState(
            showWelteZa,
            isUsable,
            isActive,
            statusButtonText,
            daysUntilExpiration,
            countryName,
            countryFlag,
            countriesList,
            initial,
            consumed,
            usedPct,
            remainingDataStr,
            initialString,
            balanceString,
            validityStr,
            formatDate(currentTimestampMillis),
            getUsageLevel(consumed, initial),
            sub.priceDetails?.originalPriceVATExc ?: 0.0,
            calculatePriceWithVat(
                sub.priceDetails?.originalPriceVATExc,
                sub.priceDetails?.vATPercentage
            ),
            isAvailable(sub.status),
            shouldShowBadge  = showDetails,
            isIncludedForFree=priceVatExcZero,
            badgeText = getBadgeLabelRes(sub.status),
            addOnId = item.iD.toString(),
            subscriptionId= sub.iD?:-1,
            isLoading = false
        )
    }

}
