/*
 * Builds the payment preferences screen state from a customer's saved payment methods and balance
 * details, published as a Result2 flow. The invoke path combines the two repository flows, picks
 * the first method flagged as default, stores the card details in CreditCardStore, and then hands
 * each screen section to a private builder. Two narrower public flows reuse the auto-recharge and
 * spending-limit builders on balance details alone. The builders read app-wide singletons for
 * localized strings and business configuration limits.
 */
package app.home.domain

import android.annotation.SuppressLint
import app.domain.CustomerDataApi
import app.domain.PaymentApi
import app.payment.PaymentMethodType
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.CreditCardDetails
import com.dalnevan.uae.model.enums.CardType as CardBrand
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.UsageFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import payment4.AutoCreditUiState
import payment4.BalanceDetailsUiState
import payment4.CardSpendLimitUiState
import payment4.CashbackExpiryState
import payment4.ExpiryStatus
import payment4.PaymentPreferencesUiState
import java.time.Instant
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Suppresses NewApi lint checks for the whole class, which covers the java.time calls such as
 * Instant and Month used below.
 */
@SuppressLint("NewApi")
class BuildPaymentMethodUseCase(
    private val paymentsRepository: PaymentApi,
    private val meRepository: CustomerDataApi,
) {

    /**
     * combine emits nothing until both source flows have emitted once. After that it rebuilds the
     * whole state on every emission from either flow, using the latest value of the other, so
     * lastFetch is stamped on each rebuild.
     */
    operator fun invoke(
        lineId: String,
        customerId: String,
        svaPhoneNumber: String,
    ): Flow<Result2<PaymentPreferencesUiState>> =
        combine(
            paymentsRepository.fetchSavedPaymentMethods(null, customerId, svaPhoneNumber),
            meRepository.fetchBalanceDetails(lineId, customerId),
        ) { methods, balanceDetails ->
            val defaultMethod = methods.firstOrNull(CustomerPaymentMethod::isDefault)
            val pair = buildPaymentMethodIconPair(defaultMethod, balanceDetails)
            // This side effect runs on every combined emission, before the state is returned, so
            // the store always holds the card details of the latest balance emission.
            CreditCardStore.saveCreditCardDetails(balanceDetails.creditCardDetails)
            return@combine PaymentPreferencesUiState(
                defaultPaymentMethod = defaultMethod,
                balanceDetailsUiState = buildBalanceState(balanceDetails),
                spendingLimitUiState = buildSpendingLimitState(balanceDetails),
                autoCreditDetailsUiState = buildAutoRechargeState(balanceDetails),
                paymentMethodIcon = pair.first,
                paymentMethodText = pair.second,
                creditCardDetails = balanceDetails.creditCardDetails,
                paymentMethods = methods,
                creditCardExpiryState = buildCardExpiryState(defaultMethod, balanceDetails),
                lastFetch = Instant.now(),
            )
        }.toResultFlow()

    /**
     * Returns a drawable id and a label, where 0 and "" mean nothing to show. For a card the data
     * comes from balanceDetails.creditCardDetails, not from the payment method itself. For
     * example, a card number "4111111111111111" yields "**** 1111", and a number shorter than four
     * characters is shown whole.
     */
    private fun buildPaymentMethodIconPair(
        defaultPaymentMethodType: CustomerPaymentMethod?,
        balanceDetails: BalanceDetails
    ): Pair<Int, String> = when {
        defaultPaymentMethodType == null -> 0 to ""
        defaultPaymentMethodType.type == PaymentMethodType.CARD -> {
            val creditCardDetails = balanceDetails.creditCardDetails
            val last4Digits = creditCardDetails.cardNumber
                .takeLast(4)
                .let { "**** %s".format(it) }
            // A null brand falls back to UNKNOWN, giving icon 0. The when has no else branch, so
            // any new CardBrand constant must get a branch here before this compiles.
            val iconId = when (creditCardDetails.cardType ?: CardBrand.UNKNOWN) {
                CardBrand.VISA -> R.drawable.ic_uds_cc_logo_visa
                CardBrand.MASTERCARD -> R.drawable.ic_cc_logo_mastercard
                CardBrand.AMEX -> R.drawable.ic_cc_logo_amex
                CardBrand.UNKNOWN -> 0
            }
            iconId to last4Digits
        }

        else -> {
            // The application instance is used only to resolve the label strings.
            val context = VirginApp.getInstance()
            when (defaultPaymentMethodType.type) {
                PaymentMethodType.WALLET -> {
                    R.drawable.ic_uds_wallet to context.getString(R.string.label_payment_method_wallet)
                }

                PaymentMethodType.APPLE_PAY -> {
                    R.drawable.ic_payment_apple_pay to context.getString(R.string.label_payment_method_apple_pay)
                }

                PaymentMethodType.GOOGLE_PAY -> {
                    R.drawable.ic_uds_logo_google_pay to context.getString(R.string.label_payment_method_google_pay)
                }

                else -> 0 to ""
            }
        }
    }

    /**
     * Only the presence of a default method is checked, not its type. With no default method or no
     * card details, the result is Valid.
     */
    private fun buildCardExpiryState(
        defaultPaymentMethod: CustomerPaymentMethod?,
        balanceDetails: BalanceDetails,
    ): ExpiryStatus {
        val creditCardDetails: CreditCardDetails? = balanceDetails.creditCardDetails
        if (defaultPaymentMethod != null && creditCardDetails != null) {
            // daysBetween counts whole days, and the +1 counts today. An expiry 15 days ahead
            // gives 16, which is Valid. One 14 days ahead gives 15, which is AboutExpiry(15).
            // Later today gives 1, and a past date gives 0 or less, which is Expired.
            val daysLeft = Days.daysBetween(
                DateTime(),
                DateTime(creditCardDetails.expiryDate)
            ).days + 1//Include current day.
            return when {
                daysLeft > 15 -> ExpiryStatus.Valid
                daysLeft > 0 -> ExpiryStatus.AboutExpiry(daysLeft)
                else -> ExpiryStatus.Expired
            }
        }
        return ExpiryStatus.Valid
    }

    private fun buildBalanceState(balanceDetails: BalanceDetails) = BalanceDetailsUiState(
        remainingBalance = UsageFormatter.formatPrice(balanceDetails.currentBalance.remainingBalance),
        cashbackExpiryState = buildCashbackState(balanceDetails),
        autoRechargeDetails = balanceDetails.autoRechargeDetails
    )

    /**
     * The result is NotExpiry unless the expiry is at most 30 whole days away and the expiring
     * value is positive. Past dates count too, because they give negative counts. For example, 45
     * days away with value 20 gives NotExpiry, and 10 days away gives ExpiryDate.
     */
    private fun buildCashbackState(balanceDetails: BalanceDetails): CashbackExpiryState {
        val upcomingCashbackExpiryDate = balanceDetails.currentBalance.upcomingCashbackExpiryDate
        val upcomingCashbackExpiryDays = Days.daysBetween(
            DateTime(),
            DateTime(upcomingCashbackExpiryDate)
        ).days
        val expiredCashback =
            balanceDetails.currentBalance.upcomingCashbackExpiryValue

        return if (upcomingCashbackExpiryDays <= 30 && expiredCashback > 0) {
            when {
                // With no expiry date known, only the amount is shown.
                upcomingCashbackExpiryDate == null -> {
                    CashbackExpiryState.Expiry(
                        UsageFormatter.formatAmount(expiredCashback)
                    )
                }

                // The date is shown only when the expiry is not today.
                DateUtils.isToday(upcomingCashbackExpiryDate.time) -> {
                    CashbackExpiryState.ExpiryToday(
                        UsageFormatter.formatAmount(expiredCashback)
                    )
                }

                else -> {
                    CashbackExpiryState.ExpiryDate(
                        UsageFormatter.formatAmount(expiredCashback),
                        UsageFormatter.formatDate(upcomingCashbackExpiryDate)
                    )
                }
            }
        } else {
            CashbackExpiryState.NotExpiry
        }
    }

    /**
     * Month.of throws for any billing month outside 1 to 12. The month name is always English
     * because Locale.US is used. Example: a limit of 500 and spending of 200 gives reachedLimit
     * false, remainLimit from 300.0, and barValue 60. Spending 600 gives reachedLimit true,
     * remainLimit "0", and barValue 0. A limit of 0 with spending 0 counts as reached, and its
     * 0/0.0 bar becomes NaN, which toInt turns into 0. minSpendLimit is raised to at least 1.
     */
    private fun buildSpendingLimitState(balanceDetails: BalanceDetails): CardSpendLimitUiState {
        val cardSpendLimitDetails =
            balanceDetails.spendingLimitDetails
        val month = Month.of(balanceDetails.currentBillingMonth)
        val currentBillingMonth = month.getDisplayName(TextStyle.FULL, Locale.US)
        return CardSpendLimitUiState(
            enabled = cardSpendLimitDetails.isSpendingLimitEnabled,
            remainingIn = with(VirginApp.getInstance()) {
                getString(
                    R.string.s7_1_1_Payments_CardLimit_Label_RemainingIn,
                    currentBillingMonth
                )
            },
            reachedLimit = cardSpendLimitDetails.currentSpending >= cardSpendLimitDetails.currentSpendingLimit,
            remainLimit = if (cardSpendLimitDetails.currentSpending >= cardSpendLimitDetails.currentSpendingLimit) "0" else UsageFormatter.formatPrice(
                (cardSpendLimitDetails.currentSpendingLimit - cardSpendLimitDetails.currentSpending).toDouble()
            ), currentSpendLimitLabel = UsageFormatter.formatInteger2(cardSpendLimitDetails.currentSpendingLimit),
            currentSpendLimit = cardSpendLimitDetails.currentSpendingLimit,
            barValue = if (cardSpendLimitDetails.currentSpendingLimit >= cardSpendLimitDetails.currentSpending) ((cardSpendLimitDetails.currentSpendingLimit - cardSpendLimitDetails.currentSpending) / cardSpendLimitDetails.currentSpendingLimit.toDouble() * 100).toInt() else 0,
            minSpendLimit = if (cardSpendLimitDetails.minimumSpendingLimit >= 1) cardSpendLimitDetails.minimumSpendingLimit else 1,
            maxSpendLimit = BusinessConfigManager.getInstance().config.maxSpendLimit.toInt()
        )
    }

    /**
     * The customer's current settings are passed through unchanged. The allowed values and bounds
     * come from the shared business config, not from the balance response.
     */
    private fun buildAutoRechargeState(balanceDetails: BalanceDetails): AutoCreditUiState {
        val businessConfig = BusinessConfigManager.getInstance().config
        return AutoCreditUiState(
            enabled = balanceDetails.autoRechargeDetails.isAutoRechargeEnabled,
            autoRechargeAmount = balanceDetails.autoRechargeDetails.autoRechargeAmount,
            autoRechargeThreshold = balanceDetails.autoRechargeDetails.autoRechargeThreshold,
            autoRechargeValues = businessConfig.autoRechargeValues,
            minAutoRechargeAmount = businessConfig.minAutoRechargeAmount,
            maxAutoRechargeAmount = businessConfig.maxAutoRechargeAmount,
            minAutoRechargeThreshold = businessConfig.minAutoRechargeThreshold,
            maxAutoRechargeThreshold = businessConfig.maxAutoRechargeThreshold
        )
    }

    /**
     * Maps each balance emission with the same builder invoke uses, so this flow and the full
     * screen state agree. Unlike invoke, it does not write to CreditCardStore.
     */
    fun fetchAutoCreditDetails(
        customerId: String,
        svaNumber: String
    ): Flow<Result2<AutoCreditUiState>> =
        meRepository.fetchBalanceDetails(customerId, svaNumber)
            .map { balanceDetails ->
                with(balanceDetails) {
                    buildAutoRechargeState(this)
                }
            }
            .toResultFlow()

    /**
     * Uses the same spending-limit builder as invoke, so the bar, the remaining amount and the
     * month label are computed identically. Nothing is written to CreditCardStore.
     */
    fun fetchSpendingLimit(
        customerId: String,
        svaNumber: String
    ): Flow<Result2<CardSpendLimitUiState>> =
        meRepository.fetchBalanceDetails(customerId, svaNumber)
            .map { balanceDetails ->
                with(balanceDetails) {
                    buildSpendingLimitState(this)
                }
            }
            .toResultFlow()

}
