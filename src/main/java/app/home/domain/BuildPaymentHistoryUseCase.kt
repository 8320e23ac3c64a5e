/*
 * Builds the payment history screen state for a date range. invoke turns the range into
 * epoch-second strings in the Asia/Dubai zone, fetches the history from the repository and maps
 * each emission into a PaymentHistoryUiState, which toResultFlow then wraps. setChartData splits
 * the transactions by category. Wallet payments become a daily running-balance line that starts
 * from the history's initial balance. Other payments become daily debit and credit bar pairs plus
 * a net spent total. Both chart builders walk every day from from to to inclusive, so days without
 * transactions still get an entry.
 */
package app.home.domain

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import chart.BarChartEntry
import chart.ChartPoint
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.enums.PaymentHistoryType
import com.dalnevan.uae.model.enums.TransactionType as TransactionKind
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.AppColors as GradientBrushes
import com.dalnevan.uae.util.formatDecimal
import dates.DateUtils
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import payment4.PaymentHistoryUiState

class BuildPaymentHistoryUseCase(
    private val paymentsRepository: PaymentApi,
    private val buildWalletCardUseCase: BuildWalletCardUseCase,
) {
    /**
     * Gives one entry per day, with the day of month as its id. Debits are summed into the first
     * bar. Credits and refunds are summed and negated into the second bar, so they draw below
     * zero. Other types are ignored. Example: a day with a 30 debit and a 10 refund gives amounts
     * 30.0 and -10.0.
     */
    private fun buildBarData(
        from: LocalDate,
        to: LocalDate,
        transactions: List<PaymentHistoryTransaction>,
    ): List<BarChartEntry> {
        // Empty input yields no entries at all, not a row of zero-height bars.
        if (transactions.isEmpty()) return emptyList()

        val bars = mutableListOf<BarChartEntry>()
        // Grouping by local date turns each day of the loop into a single map lookup. Transactions
        // dated outside the range are grouped but never read.
        val dateTransactions = transactions.groupBy { DateUtils.toLocalDate(it.date) }
        var cursor = from
        // The isAfter check makes to inclusive. If from is after to, the loop never runs and the
        // list stays empty.
        while (!cursor.isAfter(to)) {
            val dayTransactions = dateTransactions[cursor]

            // A day with no transactions falls back to zero amounts, so its bar pair is still
            // emitted.
            val (debitAmount, creditAmount) = dayTransactions
                ?.fold(Pair(0.0, 0.0)) { (debit, credit), t ->
                    when (t.type) {
                        TransactionKind.DEBIT -> Pair(debit + t.amount.toDouble(), credit)
                        TransactionKind.CREDIT,
                        TransactionKind.REFUND,
                        -> Pair(debit, credit + t.amount.toDouble())

                        else -> Pair(debit, credit)
                    }
                } ?: Pair(0.0, 0.0)

            bars +=
                BarChartEntry(
                    id = cursor.dayOfMonth.toString(),
                    bars =
                        listOf(
                            BarChartEntry.BarGroup(
                                first =
                                    BarChartEntry.BarValue(
                                        amount = debitAmount,
                                        gradient = GradientBrushes.azureGradient(),
                                    ),
                                second =
                                    BarChartEntry.BarValue(
                                        amount = -creditAmount,
                                        gradient = GradientBrushes.tealGradient(),
                                    ),
                            ),
                        ),
                )

            cursor = cursor.plusDays(1)
        }

        return bars
    }

    /**
     * Tracks a running balance that starts at openingBalance and records the balance at the end of
     * each day as one segment. Example: opening 100, a 30 debit on day 1 and a 10 refund on day 2
     * give segments 70 and 80.
     */
    private fun buildLineData(
        from: LocalDate,
        to: LocalDate,
        openingBalance: Double,
        transactions: List<PaymentHistoryTransaction>,
    ): List<ChartPoint> {
        // Empty input returns no series, even when openingBalance is nonzero.
        if (transactions.isEmpty()) return emptyList()

        val series = mutableListOf<ChartPoint>()

        val dateTransactions = transactions.groupBy { DateUtils.toLocalDate(it.date) }
        // The balance carries across days, so a day without transactions repeats the previous
        // day's value.
        var currentBalance = openingBalance
        val segments = mutableListOf<ChartPoint.ChartSegment>()
        var cursor = from
        while (!cursor.isAfter(to)) {
            val dayTransactions = dateTransactions[cursor]
            dayTransactions
                ?.forEach { t ->
                    when (t.type) {
                        TransactionKind.CREDIT, TransactionKind.REFUND -> {
                            currentBalance += t.amount.toDouble()
                        }

                        else -> {
                            // Every type other than CREDIT or REFUND lowers the balance, including
                            // types the bar builder leaves out.
                            currentBalance -= t.amount.toDouble()
                        }
                    }
                }
            segments.add(
                ChartPoint.ChartSegment(
                    amount = currentBalance,
                    label = cursor.dayOfMonth.toString(),
                ),
            )

            // All segments go into a single ChartPoint, so the returned list holds at most one
            // element.
            cursor = cursor.plusDays(1)
        }
        // cursor is now the day after the end of the range
        series +=
            ChartPoint(
                gradientColor = SolidColor(ColorPalette.mintGreen),
                id = cursor.dayOfMonth.toString(),
                segments = segments,
                surfaceGradientStart = Color(63, 95, 224, 40),
                surfaceGradientEnd = Color(63, 95, 224, 0),
            )

        return series
    }

    /**
     * first() takes only the first emission of the balance stream. If that emission is an error or
     * still loading, the result is "0" and later values are not awaited.
     */
    private suspend fun getWalletBalance(msisdn: String?): String =
        buildWalletCardUseCase
            .observeBalance(msisdn)
            .first()
            .let {
                when (it) {
                    is Result2.Error ->
                        "0"

                    // no balance while loading or on error, default to 0
                    is Result2.ResultLoading -> "0"

                    is Result2.Success ->
                        it.data.balance.formatDecimal(false)
                }
            }

    /**
     * totalSpentWallet is always overwritten. The wallet and other-payment fields change only when
     * their category is present, and otherwise keep the values from the incoming state.
     */
    private suspend fun setChartData(
        state: PaymentHistoryUiState,
        from: LocalDate,
        to: LocalDate,
        history: PaymentHistory,
        msisdn: String?,
    ): PaymentHistoryUiState {
        var state1 = state
        // The !! lookups below each follow a contains check on this same map.
        val groupedTransactions = history.paymentTransactions.groupBy { it.category }
        val walletBalance = getWalletBalance(msisdn)
        state1 = state1.copy(totalSpentWallet = walletBalance)

        if (groupedTransactions.contains(PaymentHistoryType.WALLET_PAYMENTS)) {
            state1 =
                state1.copy(
                    walletLines =
                        buildLineData(
                            from,
                            to,
                            history.initialBalance,
                            groupedTransactions[PaymentHistoryType.WALLET_PAYMENTS]!!,
                        ),
                )
        }

        if (groupedTransactions.contains(PaymentHistoryType.OTHER_PAYMENTS)) {
            val totalSpentOther =
                groupedTransactions[PaymentHistoryType.OTHER_PAYMENTS]!!
                    .sumOf {
                        // Gives the net amount spent: debits add, refunds subtract and every other
                        // type counts as zero. Example: a 50 debit, a 20 refund and a 100 credit
                        // give 30.
                        if (it.type == TransactionKind.DEBIT) it.amount.toDouble() else if (it.type == TransactionKind.REFUND) -(it.amount.toDouble()) else 0.0
                    }.formatDecimal(true)

            state1 =
                state1.copy(
                    totalSpentOther = totalSpentOther,
                    otherBars =
                        buildBarData(
                            from,
                            to,
                            groupedTransactions[PaymentHistoryType.OTHER_PAYMENTS]!!,
                        ),
                )
        }
        return state1
    }

    operator fun invoke(
        msisdn: String?,
        from: LocalDate,
        to: LocalDate,
    ): Flow<Result2<PaymentHistoryUiState>> {
        // Start of from's day in Asia/Dubai, in epoch seconds. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        val startEpochSeconds =
            String
                .format(
                    java.util.Locale.US,
                    "%d",
                    from
                        .atStartOfDay(
                            java.time.ZoneId
                                .of("Asia/Dubai"),
                        ).toEpochSecond(),
                )
        // Ends at 23:59:59 of to in the same zone, so the whole last day is covered down to its
        // final second.
        val endEpochSeconds =
            String
                .format(
                    java.util.Locale.US,
                    "%d",
                    to
                        .atTime(
                            java.time.LocalTime
                                .of(23, 59, 59),
                        ).atZone(
                            java.time.ZoneId
                                .of("Asia/Dubai"),
                        ).toEpochSecond(),
                )
        return paymentsRepository
            .fetchPaymentHistory(
                msisdn,
                startEpochSeconds,
                endEpochSeconds,
            ).map { paymentHistory ->
                val month =
                    from.format(DateTimeFormatter.ofPattern("MMMM"))
                // A fresh state and timestamp are built for each repository emission, so no
                // earlier chart data carries over.
                val state = PaymentHistoryUiState(month = month, lastFetch = Instant.now())
                // map accepts suspending lambdas, which lets the wallet balance lookup inside
                // setChartData run for each emission.
                setChartData(state, from, to, paymentHistory, msisdn)
            }.toResultFlow()
    }
}
