/*
 * Builds the payment-method screen state by combining the saved payment methods with the account's
 * balance details. combine emits a new PaymentMethodUiState each time either flow emits, once both
 * have emitted at least once. In each pair, the first method flagged as default picks the icon and
 * label. The balance details supply the card shown, the card expiry bucket, the formatted
 * remaining balance and the cashback expiry state. Each emission is stamped with Instant.now() as
 * lastFetch, and toResultFlow wraps the whole flow into Result2 values.
 */
package app.invoice

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.enums.CardType as CardBrand
import com.dalnevan.uae.util.formatAmount
import com.dalnevan.uae.util.formatDate
import com.dalnevan.uae.util.formatPrice
import com.dalnevan.uae.util.DateUtils.isToday
import app.payment.ui.PaymentMethodUiState
import app.domain.CustomerDataApi
import app.domain.PaymentApi
import app.payment.PaymentMethodType
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.joda.time.DateTime
import org.joda.time.Days
import payment4.BalanceDetailsUiState
import payment4.CashbackExpiryState
import payment4.ExpiryStatus
import java.time.Instant

class GetPaymentMethodUseCase(
    private val paymentsRepository: PaymentApi,
    private val meRepository: CustomerDataApi
) {

    operator fun invoke(accountNumber: String?, accountType: String?, usage: String?): Flow<Result2<PaymentMethodUiState>> {
        return combine(
            paymentsRepository.fetchSavedPaymentMethods(null, accountType, usage),
            meRepository.fetchBalanceDetails(accountNumber, accountType)
        ) { paymentMethods, balanceDetails ->
            val defaultPaymentMethod = paymentMethods.firstOrNull { it.isDefault }
            // The first value is a drawable resource id, where 0 means no icon, and the second is
            // the label; a missing default yields (0, "--").
            val (icon, text) = paymentMethodIconAndLabelFor(defaultPaymentMethod, balanceDetails)
            val limitInfo = createBalanceInfo(balanceDetails)
            val details = balanceDetails.creditCardDetails
                  // This is computed whatever the default method's type is; it depends only on
                  // whether a default exists and card details are present.
                  val expiredStatus = cardExpiryStatus(defaultPaymentMethod, balanceDetails)

            PaymentMethodUiState(
                defaultPaymentMethod = defaultPaymentMethod,
                balanceDetailsUiState = limitInfo,
                creditCardExpiryState = expiredStatus,
                creditCardDetails = details,
                paymentMethods = paymentMethods,
                paymentMethodIcon = icon,
                paymentMethodText = text,
                lastFetch = Instant.now()
            )
        }.toResultFlow()
    }

    private fun paymentMethodIconAndLabelFor(
        defaultPaymentMethod: CustomerPaymentMethod?,
        balanceDetails: BalanceDetails
    ): Pair<Int, String> {

        if (defaultPaymentMethod == null) return Pair(0, "--")

        // For cards, both label and brand come from the balance details' card, not from the
        // payment method itself; e.g. cardNumber "4111111111111234" gives "**** 1234", and a
        // number shorter than four characters is shown whole.
        if (defaultPaymentMethod.type == PaymentMethodType.CARD) {
            val creditCardDetails =  balanceDetails.creditCardDetails
            val text =  "**** ${creditCardDetails.cardNumber.takeLast(4)}"

            // A null brand falls back to UNKNOWN and icon 0. This when is used as a value with no
            // else, so a new CardBrand constant will not compile until it gets a branch.
            val icon = when (creditCardDetails.cardType ?: CardBrand.UNKNOWN) {
                CardBrand.VISA -> R.drawable.ic_uds_cc_logo_visa
                CardBrand.MASTERCARD -> R.drawable.ic_cc_logo_mastercard
                CardBrand.UNKNOWN -> 0
                CardBrand.AMEX -> R.drawable.ic_cc_logo_amex
            }
            return Pair(icon, text)
        } else {
            // Labels for the non-card types are resolved through the application instance, so they
            // follow the app's string resources.
            val context =  VirginApp.getInstance()

            when (defaultPaymentMethod.type) {
                PaymentMethodType.WALLET ->
                    return Pair(
                        R.drawable.ic_uds_wallet,
                        context.getString(R.string.label_payment_method_wallet)
                    )

                PaymentMethodType.APPLE_PAY ->
                    return Pair(
                        R.drawable.ic_payment_apple_pay,
                        context.getString(R.string.label_payment_method_apple_pay)
                    )

                PaymentMethodType.GOOGLE_PAY ->
                    return Pair(
                        R.drawable.ic_uds_logo_google_pay,
                        context.getString(R.string.label_payment_method_google_pay)
                    )

                else ->
                    return Pair(
                        0,
                        "--"
                    )
            }
        }
    }

    /**
     * Buckets the default card by whole days until expiry: more than 15 is Valid, 1 to 15 is
     * AboutExpiry(days), and 0 or fewer is Expired. For example, expiry in 10 days and 5 hours
     * counts as 10 days and gives AboutExpiry(10). A card expiring later today counts as 0 days
     * and is already Expired.
     */
    private fun cardExpiryStatus(
        defaultPaymentMethod: CustomerPaymentMethod?,
        balanceDetails: BalanceDetails
    ): ExpiryStatus =
        if (defaultPaymentMethod == null || balanceDetails.creditCardDetails == null) {
             ExpiryStatus.Valid
        } else {
            val date = balanceDetails.creditCardDetails.expiryDate

            val days =
                Days.daysBetween(DateTime(), DateTime(date)).days
            if (days > 15) {
                ExpiryStatus.Valid
            } else if (days > 0) {
                ExpiryStatus.AboutExpiry(days)
            } else {
                ExpiryStatus.Expired
            }
        }

    /**
     * remainingBalance is formatted here, while autoRechargeDetails is passed through untouched.
     */
    private fun createBalanceInfo(balanceDetails: BalanceDetails): BalanceDetailsUiState =
        BalanceDetailsUiState(
            remainingBalance = balanceDetails.currentBalance.remainingBalance.formatPrice(),
            cashbackExpiryState = cashbackExpiryStatus(balanceDetails),
            autoRechargeDetails = balanceDetails.autoRechargeDetails
        )

    private fun cashbackExpiryStatus(balanceDetails: BalanceDetails): CashbackExpiryState {
        val date = balanceDetails.currentBalance.upcomingCashbackExpiryDate

        // Joda's DateTime treats a null argument as now, so a missing expiry date gives days = 0
        // instead of throwing.
        val days =
           Days.daysBetween(DateTime(), DateTime(date)).days

        val value = balanceDetails.currentBalance.upcomingCashbackExpiryValue

        // Only cashback expiring within 30 days gets an expiry state, otherwise NotExpiry.
        return if (days > 30 || value <= 0) {
            CashbackExpiryState.NotExpiry
        } else if (date == null) {
            CashbackExpiryState.Expiry(value.formatAmount())
        } else if (isToday(date.time)) {
            CashbackExpiryState.ExpiryToday(value.formatAmount())
        } else
            CashbackExpiryState.ExpiryDate(
                value.formatAmount(),
                date.formatDate()
            )
    }
}
