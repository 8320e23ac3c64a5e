/*
 * Builds the home-screen card state for the one-country calling add-on from the add-on list, the
 * country list and the next recurrence time. createCardState picks the first matching add-on and
 * its first subscription, then derives each card field through the private helpers: status flags
 * and string resources from the subscription status, minutes from millisecond values, days from
 * the recurrence timestamp, and prices from the VAT-exclusive price and VAT rate. A missing add-on
 * or subscription yields a state with only isLoading cleared, and every other field keeps its
 * default.
 */
package syrovex

import android.content.Context
import app.plans2.PlanCard
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.CountryFlagResolver
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.TimeUnit

object AddonCardStateBuilder {

    fun createCardState(
        context: Context,
        addonsDetails: AddonsDetails,
        countriesList: List<Country>,
        shouldShowBadge: Boolean,
        nextRecurranceMillis: Long
    ): DorneTixHomeScreeCardUiState {

        // Only the first item whose type name equals "ONE_COUNTRY_CALLING" is used, and any later
        // matches are ignored.
        val product = addonsDetails.firstOrNull {
            it.type?.name == "ONE_COUNTRY_CALLING"
        } ?: return DorneTixHomeScreeCardUiState(isLoading = false)

        // Only the first subscription of the product drives the card.
        val subscription = product.subscriptions?.firstOrNull()
            ?: return DorneTixHomeScreeCardUiState(isLoading = false)

        // Extract minutes
        val totalMinutes = subscription.initialValue
            ?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()).toInt() }
            ?: 0

        // Both the initial and remaining values hold milliseconds and are truncated to whole
        // minutes, so 90000 ms becomes 1 minute; a null value becomes 0.
        val balance = subscription.value
            ?.let { TimeUnit.MILLISECONDS.toMinutes(it).toInt() }
            ?: 0

        // The country is matched by its ISO3 code. With no match, the name falls back to an empty
        // string and the flag resource to -1.
        val country = countriesList.find { it.codeISO3 == subscription.countryCode }

        // A null status makes every status check false. That gives the Activate button, the New
        // badge and no payment requirement.
        val availableForPlan = isSubscribed(subscription.status)
        val activatedByUser = isActive(subscription.status)

        val buttonText = buttonTextRes(subscription.status)
        val validity = daysUntil(nextRecurranceMillis)

        val countryName = country?.name.orEmpty()
        val countryFlag = country?.let {
            CountryFlagResolver.getFlagResource(context, it.code)
        } ?: -1

        // The displayed base price is the VAT-exclusive original price, or 0.0 when the price
        // details are missing.
        val price = subscription.priceDetails?.originalPriceVATExc ?: 0.0
        val priceWithVat = priceWithVat(
            subscription.priceDetails?.originalPriceVATExc,
            subscription.priceDetails?.vATPercentage
        )

        val cellMode = usageLevel(balance, totalMinutes)

        val isPaymentRequired = isAvailable(subscription.status)

        val badgeRes = badgeTextRes(subscription.status)

        val addOnId = product.iD.toString()
        // A subscription without an id is reported as -1.
        val subscriptionId = subscription.iD ?: -1

        return DorneTixHomeScreeCardUiState(
            availableForCurrentPlan = availableForPlan,
            activatedByTheUser = activatedByUser,
            homeScreenButtonResId = buttonText,
            validityDays = validity,
            countryName = countryName,
            countryFlagResId = countryFlag,
            countriesList = countriesList,
            totalMinutes = totalMinutes,
            balanceAvailableMinutes = balance,
            planCellMode = cellMode,
            priceText = price,
            priceWithVatText = priceWithVat,
            isPaymentRequired = isPaymentRequired,
            shouldShowBadge = shouldShowBadge,
            badgeText = badgeRes,
            addOnId = addOnId,
            subscriptionId = subscriptionId,
            isLoading = false
        )
    }


    /**
     * Only PENDING shows the Free badge; every other status, including null, shows New.
     */
    private fun badgeTextRes(status: AddonsDetails.AddonsItem.Subscription.Status?): Int {
        return if (status == AddonsDetails.AddonsItem.Subscription.Status.PENDING) {
            R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Badge_Free
        } else {
            R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Badge_New
        }
    }


    private fun isSubscribed(status: AddonsDetails.AddonsItem.Subscription.Status?): Boolean {
        return status == AddonsDetails.AddonsItem.Subscription.Status.ACTIVE ||
                status == AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE ||
                status == AddonsDetails.AddonsItem.Subscription.Status.PENDING
    }

    private fun isActive(status: AddonsDetails.AddonsItem.Subscription.Status?): Boolean {
        return status == AddonsDetails.AddonsItem.Subscription.Status.ACTIVE
    }

    private fun isAvailable(status: AddonsDetails.AddonsItem.Subscription.Status?): Boolean {
        return status == AddonsDetails.AddonsItem.Subscription.Status.AVAILABLE
    }

    /**
     * Only AVAILABLE shows Get Now; all other statuses show Activate.
     */
    private fun buttonTextRes(
        status: AddonsDetails.AddonsItem.Subscription.Status?
    ): Int {
        return if (isAvailable(status)) {
            R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Button_GetNow
        } else {
            R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Button_Activate
        }
    }

    private fun daysUntil(targetMillis: Long): Int {
        // A zero or negative timestamp means no known recurrence and gives 0 days.
        if (targetMillis <= 0) return 0

        val targetDate = Date(targetMillis)
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // Both dates use the system default zone, so whole calendar days are counted: a target of
        // tomorrow at 00:30 gives 1 even if it is only minutes away. A past target gives a
        // negative count.
        val today = LocalDate.now()

        return ChronoUnit.DAYS
            .between(today, targetDate)
            .toInt()
    }

    private fun usageLevel(
        remaining: Int,
        total: Int
    ): PlanCard.PlanStatus {
        // Zero total minutes short-circuits to LOW, which also avoids dividing by zero.
        if (total == 0) return PlanCard.PlanStatus.LOW

        val remainingPercent = (remaining.toDouble() / total) * 100

        // Example: 5 of 60 minutes is about 8.3 percent, so LOW; 0 remaining is exactly 0.0, so
        // OFFLINE; 6 of 60 is 10 percent, so NORMAL.
        return when {
            remainingPercent == 0.0 -> PlanCard.PlanStatus.OFFLINE
            remainingPercent < 10 -> PlanCard.PlanStatus.LOW
            else -> PlanCard.PlanStatus.NORMAL
        }
    }

    private fun priceWithVat(
        baseMinutePrice: Double?,
        vatPercentage: Double?
    ): Double {

        if (baseMinutePrice == null ||
            vatPercentage == null
        ) return 0.0

        // The VAT value is multiplied directly, so it is read as a fraction: a base of 10.0 with
        // 0.05 gives 10.5.
        val amount = baseMinutePrice + (baseMinutePrice * vatPercentage)
        // Rounds to two decimals. For example, 10.4999 times 100 is 1049.99, which rounds to 1050
        // and divides back to 10.5.
        return Math.round(amount * 100) / 100.0
    }

}
