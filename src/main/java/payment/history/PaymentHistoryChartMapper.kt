/*
 * Turns a payment-history fetch for one account and date range into the payment history screen
 * state. The state holds running-balance line charts and a total for wallet payments, bar charts
 * and a total for other payments, and a year, month and day breakdown list of transactions.
 * loadPaymentHistory turns the dates into epoch-second strings and asks PaymentApi for the
 * history. It maps each emitted PaymentHistory first through applyHistoryToState, for totals and
 * charts, and then through buildScreenState, for the detail lists. The period sets the chart
 * granularity: ONE_MONTH, and a CUSTOM range whose countMonths is 1, use one point or bar per day,
 * while other ranges use four weekly slots per calendar month.
 */
package payment.history

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import chart.BarChartEntry
import chart.BarChartEntry.BarGroup
import chart.BarChartEntry.BarValue
import chart.ChartPoint
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.PaymentTransactionBreakdown
import com.dalnevan.uae.model.enums.PaymentHistoryType
import com.dalnevan.uae.model.enums.PaymentMethod
import com.dalnevan.uae.model.enums.TransactionType as TransactionKind
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.ColorPalette.mintGreen
import com.dalnevan.uae.ui.payment.screen.HistoryPeriod
import com.dalnevan.uae.ui.payment.screen.PaymentHistoryDetailsUiState
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.ui.payment.screen.SelectedPeriod
import com.dalnevan.uae.util.formatNumber
import dates.DateUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payment3.PaymentDetailsDay
import payment3.PaymentDetailsMonth
import payment3.PaymentDetailsTransaction
import payment3.PaymentDetailsYear

/**
 * Keeps no per-call state of its own; each emission is built from the repository's result and the
 * dates passed in, though applyBreakdowns writes breakdown lists into the transaction objects it
 * receives.
 */
class PaymentHistoryChartMapper(
    private val paymentsRepository: PaymentApi
) {

    /**
     * These formatters use the device default locale, so month names follow it; with an English
     * locale, March 2024 gives "March" here and "Mar" with the short formatter.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.getDefault())
    private val shortMonthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.getDefault())
    /**
     * 24-hour clock time shown on each transaction row, e.g. "14:05".
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    /**
     * Only these two kinds get the positive price label and wallet flag in buildDaySummary; REFUND
     * and any other kind get the negative label.
     */
    private val creditDebitTypes = listOf(TransactionKind.CREDIT, TransactionKind.DEBIT)

    // ==== PUBLIC ====

    fun loadPaymentHistory(
        accountId: String?,
        from: LocalDate,
        to: LocalDate,
        paymentHistoryPeriod: HistoryPeriod
    ): Flow<Result2<PaymentHistoryDetailsUiState>> {
        // Day boundaries are computed in this fixed zone whatever the device zone is, so the
        // request covers whole local days in that zone.
        val zone = ZoneId.of("Asia/Dubai")

        // Start of the from day as whole seconds, formatted with Locale.US so the digits stay
        // ASCII whatever the device locale is.
        val fromEpochSeconds =
            String.format(Locale.US, "%d", from.atStartOfDay(zone).toEpochSecond())

        // The end bound is 23:59:59 of the to day, so the whole last day is included; from and to
        // on the same date give a span of 86399 seconds.
        val toEpochSeconds =
            String.format(Locale.US, "%d", to.atTime(LocalTime.of(23, 59, 59)).atZone(zone).toEpochSecond())

        // No locale is passed, so the default one applies; the name comes from the from date only,
        // so a multi-month range still shows its first month's name.
        val monthName = from.format(DateTimeFormatter.ofPattern("MMMM"))

        val flow =
            paymentsRepository.fetchPaymentHistory(
                accountId,
                fromEpochSeconds,
                toEpochSeconds
            )

        // Each emission from the repository is mapped anew; chart data is applied first, then the
        // detail lists are added with copy, so the second step keeps every field the first one
        // set.
        return flow
            .map {
                // The base state holds the labels and bar settings that depend only on dates and
                // period, so they are present even when a category has no transactions.
                val state = applyHistoryToState(
                    PaymentHistoryDetailsUiState(
                        loading = false,
                        paymentHistoryPeriod = paymentHistoryPeriod,
                        selectedPeriod = SelectedPeriod(from, to),
                        month = monthName,
                        spentInOther = spentLabel(monthName, paymentHistoryPeriod),
                        activityWallet = walletSpentLabel(monthName, paymentHistoryPeriod),
                        emptyStateLabels = buildChartLabels(from, to, paymentHistoryPeriod),
                        maxLabelsForCustom = barCount(from, to, paymentHistoryPeriod),
                        fitBars = usesMonthlyGrouping(from, to, paymentHistoryPeriod)
                    ),
                    from,
                    to,
                    paymentHistoryPeriod,
                    it
                )
                // Runs after applyHistoryToState and calls applyBreakdowns, which replaces the
                // breakdown lists of grouped transactions in place.
                val stateWithDetail = buildScreenState(state, from, to, it)
                stateWithDetail
            }
            .toResultFlow()
    }

    // ==== STATE / CHART LOGIC ====

    private fun applyHistoryToState(
        base: PaymentHistoryDetailsUiState,
        from: LocalDate,
        to: LocalDate,
        paymentHistoryPeriod: HistoryPeriod,
        result: PaymentHistory
    ): PaymentHistoryDetailsUiState {
        // groupBy keeps the received order within each category; a category with no transactions
        // is absent, which leaves its total and chart at the base values.
        val grouped = result.paymentTransactions.groupBy { it.category }
        var nextState = base

        if (grouped.containsKey(PaymentHistoryType.WALLET_PAYMENTS)) {
            val walletInitial = result.initialBalance
            // The wallet total is a closing balance: credits and refunds add, and every other kind
            // subtracts. For example, an initial 100, a credit of 50 and a debit of 30 give 120.
            val walletDelta = grouped[PaymentHistoryType.WALLET_PAYMENTS].orEmpty().sumOf {
                when (it.type) {
                    TransactionKind.CREDIT, TransactionKind.REFUND -> it.amount.toDouble()
                    else -> -it.amount.toDouble()
                }
            }
            // The line chart starts from the same initial balance, so its last point equals this
            // total when every transaction falls inside the range.
            nextState = nextState.copy(
                totalSpentWallet = (walletInitial + walletDelta).formatNumber(true),
                walletLines = buildChartSeries(
                    start = from,
                    end = to,
                    initialBalance = result.initialBalance,
                    period = paymentHistoryPeriod,
                    transactions = grouped[PaymentHistoryType.WALLET_PAYMENTS].orEmpty()
                )
            )
        }

        if (grouped.containsKey(PaymentHistoryType.OTHER_PAYMENTS)) {
            // The other total is debits minus refunds and ignores credits; debits of 100, a refund
            // of 20 and a credit of 50 give 80.
            val otherTotal = grouped[PaymentHistoryType.OTHER_PAYMENTS].orEmpty().sumOf {
                when (it.type) {
                    TransactionKind.DEBIT -> it.amount.toDouble()
                    TransactionKind.REFUND -> -it.amount.toDouble()
                    else -> 0.0
                }
            }
            nextState = nextState.copy(
                totalSpentOther = otherTotal.formatNumber(),
                otherBars = buildBarEntries(
                    start = from,
                    end = to,
                    period = paymentHistoryPeriod,
                    transactions = grouped[PaymentHistoryType.OTHER_PAYMENTS].orEmpty()
                )
            )
        }

        return nextState
    }

    private fun buildScreenState(
        base: PaymentHistoryDetailsUiState,
        from: LocalDate,
        to: LocalDate,
        result: PaymentHistory
    ): PaymentHistoryDetailsUiState {
        // applyBreakdowns returns the same list it receives, now with breakdowns filled in for
        // transactions that share a non-empty grouping key.
        val transactionsWithBreakdowns = applyBreakdowns(result.paymentTransactions)
        val grouped = transactionsWithBreakdowns.groupBy { it.category }

        val walletTransactions = grouped[PaymentHistoryType.WALLET_PAYMENTS]
        val otherTransactions = grouped[PaymentHistoryType.OTHER_PAYMENTS]

        // A category with no transactions yields no year groups, rather than empty months for the
        // range.
        val walletGroups = when {
            walletTransactions == null -> emptyList()
            else -> buildYearlyGroups(walletTransactions, result.initialBalance, PaymentType.WALLET, from, to)
        }

        // Other payments start from zero, and buildYearlyGroups carries a balance forward only for
        // WALLET, so each month label shows that month's own net amount.
        val otherGroups = when {
            otherTransactions == null -> emptyList()
            else -> buildYearlyGroups(otherTransactions, 0.0, PaymentType.OTHER, from, to)
        }

        return base.copy(
            breakdownWallet = walletGroups,
            breakdownOther = otherGroups
        )
    }

    // ==== DETAIL BUILDERS ====

    private fun buildYearlyGroups(
        transactions: List<PaymentHistoryTransaction>,
        initialBalance: Double,
        type: PaymentType,
        from: LocalDate,
        to: LocalDate
    ): List<PaymentDetailsYear> {
        // Keys are added oldest first, and mutableSetOf keeps insertion order, which the balance
        // accumulation below relies on. Every month in the range gets a key even with no
        // transactions, so empty months still appear.
        val allKeys = mutableSetOf<Pair<Int, YearMonth>>()
        var walker = YearMonth.from(from)
        val endYm = YearMonth.from(to)

        while (!walker.isAfter(endYm)) {
            allKeys.add(walker.year to walker)
            walker = walker.plusMonths(1)
        }

        // Transactions dated outside the months from from to to get keys that are never looked up,
        // so they are left out of the detail list.
        val mapByMonth = transactions.groupBy {
            val d = DateUtils.toLocalDate(it.date)
            d.year to YearMonth.of(d.year, d.month)
        }

        // Running balance before each month; for WALLET it grows by each month's net change, so a
        // month label shows its closing balance. An initial 100 with January net +50 and February
        // net -30 gives 150 and 120.
        var alignedBalance = initialBalance

        // Months are summarised in chronological order so the running balance is right, and only
        // afterwards re-sorted newest first for display.
        val monthsSorted = allKeys
            .map { key ->
                val monthTxs = mapByMonth[key].orEmpty()
                val result = buildMonthSummary(
                    month = key.second,
                    alignedBalance = alignedBalance,
                    type = type,
                    transactions = monthTxs
                )
                if (type == PaymentType.WALLET) {
                    alignedBalance += result.second
                }
                result.first
            }
            .sortedWith(DescendingKeyComparator())

        // groupBy on the newest-first list keeps months inside each year newest first; the final
        // sort then orders the years by their numeric value, descending.
        val groupsByYear = monthsSorted.groupBy { it.date.year }

        val yearGroups = groupsByYear.entries.map { (year, months) ->
            buildYearGroup(
                year = year,
                months = months
            )
        }

        return yearGroups.sortedWith(DescendingIdComparator())
    }

    private fun buildMonthSummary(
        month: YearMonth,
        alignedBalance: Double,
        type: PaymentType,
        transactions: List<PaymentHistoryTransaction>
    ): Pair<PaymentDetailsMonth, Double> {
        // Sorted newest first by calendar day only; sortedWith is stable, so same-day transactions
        // keep their received order, and groupBy then yields the days newest first.
        val sortedDesc = transactions.sortedWith(DescendingDateComparator())
        val groupedByDay = sortedDesc.groupBy { DateUtils.toLocalDate(it.date) }

        val days = groupedByDay.entries.map { entry ->
            buildDaySummary(
                date = entry.key,
                type = type,
                transactions = entry.value
            )
        }

        // Sum of the days' signed totals: for WALLET it is the month's net balance change, and for
        // OTHER it is debits minus every other kind.
        var totalMonthSpend = 0.0
        days.forEach { totalMonthSpend += it.totalAmountSpend }

        val monthLabel = month.format(monthFormatter)
        // Two-digit year with a leading apostrophe, e.g. 2024 gives "'24".
        val monthYearShort = "'" + month.year.toString().takeLast(2)
        val totalTransactionsCount = transactions.size
        // Formatted through the label_price resource with the aligned balance plus this month's
        // total.
        val totalAmountBilledWalletLabel =
            VirginApp.getInstance().getString(
                R.string.label_price,
                (alignedBalance + totalMonthSpend).formatNumber()
            )

        val details = PaymentDetailsMonth(
            date = month,
            monthLabel = monthLabel,
            yearLabel = monthYearShort,
            totalTransactions = totalTransactionsCount,
            totalAmountLabel = totalAmountBilledWalletLabel,
            days = days
        )

        // The month total is returned as well so buildYearlyGroups can advance its running
        // balance.
        return details to totalMonthSpend
    }

    private fun buildDaySummary(
        date: LocalDate,
        type: PaymentType,
        transactions: List<PaymentHistoryTransaction>
    ): PaymentDetailsDay {
        val details = mutableListOf<PaymentDetailsTransaction>()
        var totalDay = 0.0
        for (i in transactions.indices) {
            val transaction = transactions[i]
            val amount = transaction.amount.toDouble()
            val isCreditOrDebit = creditDebitTypes.contains(transaction.type)
            val isDebit = transaction.type == TransactionKind.DEBIT
            val isRefund = transaction.type == TransactionKind.REFUND
            // This is true for any transaction that applyBreakdowns reached, because it always
            // adds at least the breakdown for that transaction's own payment method.
            val hasBreakdown = transaction.paymentTransactionBreakdowns.isNotEmpty()

            // Without breakdowns the group amount is the transaction's own amount. With them it is
            // the sum over all payment methods of its grouping key; card 50 plus wallet 10 gives
            // 60 on every transaction of that group.
            var breakdownTotal = amount
            if (hasBreakdown) {
                var sum = 0.0
                val breakdowns = transaction.paymentTransactionBreakdowns
                var j = 0
                while (j < breakdowns.size) {
                    val breakdown = breakdowns[j]
                    sum += breakdown.amount
                    j++
                }
                breakdownTotal = sum
            }

            // For wallet, CREDIT and REFUND add to the day total and every other kind (e.g. DEBIT)
            // subtracts. For other payments, only DEBIT adds.
            val signedAmount =
                when (type) {
                    PaymentType.WALLET ->
                        if (transaction.type == TransactionKind.CREDIT || isRefund) amount else -amount

                    PaymentType.OTHER ->
                        if (isDebit) amount else -amount
                }

            totalDay += signedAmount

            // The label sign follows the kind, not the category: CREDIT and DEBIT use the positive
            // resource, and anything else uses the negative one.
            val amountFormatted =
                VirginApp.getInstance().getString(
                    if (isCreditOrDebit) R.string.label_price_positive else R.string.label_price_negative,
                    amount.formatNumber()
                )

            val breakdownFormatted =
                VirginApp.getInstance().getString(
                    if (isCreditOrDebit) R.string.label_price_positive else R.string.label_price_negative,
                    breakdownTotal.formatNumber()
                )

            val time = DateUtils.toLocalDateTime(transaction.date).format(timeFormatter)
            // For WALLET, CREDIT and DEBIT rows are flagged positive; for OTHER, only REFUND rows
            // are.
            val isWallet = if (type == PaymentType.WALLET) isCreditOrDebit else isRefund

            details.add(
                PaymentDetailsTransaction(
                    groupAmount = breakdownFormatted,
                    amount = amountFormatted,
                    time = time,
                    description = transaction.description,
                    hasGroup = hasBreakdown,
                    isPositiveTransaction = isWallet,
                    transaction = toHistoryItem(transaction)
                )
            )
        }

        // Day rows carry the day number and the short month name, e.g. "5" and "Mar".
        val dayNumber = date.dayOfMonth.toString()
        val dayMonth = date.format(shortMonthFormatter)

        return PaymentDetailsDay(
            day = dayNumber,
            month = dayMonth,
            totalAmountSpend = totalDay,
            transactions = details
        )
    }

    /**
     * The year is stored as its decimal string; DescendingIdComparator parses it back for sorting.
     */
    private fun buildYearGroup(
        year: Int,
        months: List<PaymentDetailsMonth>
    ): PaymentDetailsYear =
        PaymentDetailsYear(
            date = year.toString(),
            months = months
        )

    // ==== PRIVATE CHART LOGIC ====

    private fun buildChartLabels(
        start: LocalDate,
        end: LocalDate,
        period: HistoryPeriod
    ): List<String> = when (period) {
        // ONE_MONTH takes its labels from DateUtils whatever the dates are; multi-month periods
        // get one label per calendar month.
        HistoryPeriod.ONE_MONTH -> DateUtils.dayLabels()
        HistoryPeriod.TREE_MONTH,
        HistoryPeriod.SIX_MONTH -> buildMonthLabels(start, end, period)

        HistoryPeriod.CUSTOM ->
            if (countMonths(start, end) == 1) DateUtils.dayLabels() else buildMonthLabels(start, end, period)
    }

    private fun buildChartSeries(
        start: LocalDate,
        end: LocalDate,
        initialBalance: Double,
        period: HistoryPeriod,
        transactions: List<PaymentHistoryTransaction>
    ): List<ChartPoint> {
        // Granularity matches buildChartLabels and buildBarEntries: daily for ONE_MONTH or a
        // CUSTOM range of one counted month, and otherwise monthly with weekly points.
        return when (period) {
            HistoryPeriod.ONE_MONTH ->
                buildDailySeries(start, end, initialBalance, transactions)

            HistoryPeriod.TREE_MONTH, HistoryPeriod.SIX_MONTH ->
                buildMonthlySeries(start, end, initialBalance, transactions, period)

            HistoryPeriod.CUSTOM -> {
                if (countMonths(start, end) == 1) {
                    buildDailySeries(start, end, initialBalance, transactions)
                } else {
                    buildMonthlySeries(start, end, initialBalance, transactions, period)
                }
            }
        }
    }

    private fun buildDailySeries(
        start: LocalDate,
        end: LocalDate,
        initialBalance: Double,
        transactions: List<PaymentHistoryTransaction>
    ): List<ChartPoint> {
        // No transactions means no chart point at all, not a flat line at the initial balance.
        if (transactions.isEmpty()) return emptyList()

        val grouped = transactions.groupBy { DateUtils.toLocalDate(it.date) }

        // Each segment holds the balance at the end of its day, so a day without transactions
        // repeats the previous value. An initial 100, a credit of 50 on day 1 and a debit of 30 on
        // day 2 give 150 then 120.
        var currentSum = initialBalance
        val segments = mutableListOf<ChartPoint.ChartSegment>()
        var date = start
        while (!date.isAfter(end)) {
            val dayName = date.dayOfMonth.toString()
            val txs = grouped[date]
            currentSum += sumAmounts(txs)
            segments.add(ChartPoint.ChartSegment(amount = currentSum, label = dayName))
            date = date.plusDays(1)
        }

        // day of the first date after the loop
        val dayTag = date.dayOfMonth.toString()

        return listOf(
            ChartPoint(
                id = dayTag,
                segments = segments,
                gradientColor = SolidColor(mintGreen),
                surfaceGradientStart = Color(63, 95, 224, 40),
                surfaceGradientEnd = Color(63, 95, 224, 0)
            )
        )
    }

    private fun buildMonthlySeries(
        start: LocalDate,
        end: LocalDate,
        initialBalance: Double,
        transactions: List<PaymentHistoryTransaction>,
        period: HistoryPeriod
    ): List<ChartPoint> {
        if (transactions.isEmpty()) return emptyList()

        // Full month names are used only for TREE_MONTH here; buildMonthlyEntries also uses them
        // for CUSTOM ranges of up to three months.
        val monthFmt = when (period) {
            HistoryPeriod.TREE_MONTH -> monthFormatter
            else -> shortMonthFormatter // SIX_MONTH and CUSTOM
        }

        val grouped = transactions.groupBy { YearMonth.from(DateUtils.toLocalDate(it.date)) }

        var currentSum = initialBalance
        val segments = mutableListOf<ChartPoint.ChartSegment>()
        val labels = mutableListOf<String>()

        // Both ends widen to whole calendar months, and the end month is included.
        val monthRange =
            generateSequence(YearMonth.from(start)) { it.plusMonths(1) }
                .takeWhile { !it.isAfter(YearMonth.from(end)) }

        monthRange.forEach { ym ->
            val monthTxs = grouped[ym].orEmpty()

            // One label per month, e.g. "Mar'24", while each month adds four segments, so the
            // labels line up with groups of four segments.
            labels.add(ym.format(monthFmt) + "'" + ym.year.toString().takeLast(2))

            val monthStart = ym.atDay(1)
            val monthEnd = ym.atEndOfMonth()

            // Each month's closing balance becomes the next month's opening balance, keeping the
            // line continuous across months.
            val (weekSegments, endBalance) =
                buildWeeklySeries(
                    start = monthStart,
                    end = monthEnd,
                    transactions = monthTxs,
                    startBalance = currentSum
                )

            segments.addAll(weekSegments)
            currentSum = endBalance
        }

        return listOf(
            ChartPoint(
                segments = segments,
                gradientColor = SolidColor(mintGreen),
                weekGroups = labels,
                surfaceGradientStart = Color(63, 95, 224, 40),
                surfaceGradientEnd = Color(63, 95, 224, 0)
            )
        )
    }

    private fun buildWeeklySeries(
        start: LocalDate,
        end: LocalDate,
        transactions: List<PaymentHistoryTransaction>,
        startBalance: Double
    ): Pair<List<ChartPoint.ChartSegment>, Double> {
        // Week starts fall on days 1, 8, 15, 22 and 29, with the last slice clipped to end. A 30-
        // or 31-day month or a leap February gives five slices, and the fifth is folded into the
        // fourth, so a full month always yields four, e.g. 22..31 for March.
        val weeks = generateSequence(start) { it.plusDays(7) }
            .takeWhile { it.isBefore(end) || it.isEqual(end) }
            .map { weekStart ->
                val weekEnd = weekStart.plusDays(6).let { if (it.isAfter(end)) end else it }
                weekStart to weekEnd
            }
            .toMutableList()
            .let { list ->
                if (list.size == 5) {
                    listOf(
                        list[0],
                        list[1],
                        list[2],
                        list[3].first to list[4].second
                    )
                } else list
            }

        // Segments store cumulative balances with empty labels; the month label comes from
        // weekGroups.
        var currentSum = startBalance
        val segments = mutableListOf<ChartPoint.ChartSegment>()
        weeks.forEach { (ws, we) ->
            val weekTxs = transactions.filter {
                val d = DateUtils.toLocalDate(it.date)
                !d.isBefore(ws) && !d.isAfter(we)
            }
            currentSum += sumAmounts(weekTxs)
            segments.add(
                ChartPoint.ChartSegment(
                    amount = currentSum,
                    label = ""
                )
            )
        }
        // Returns the balance after the last week so the caller can carry it into the next month.
        return segments to currentSum
    }

    /**
     * ChronoUnit.MONTHS counts whole months between the dates. So Jan 1..Jan 31 gives 1, Jan
     * 1..Mar 31 gives 3, and Jan 20..Feb 5 also gives 1 and takes the daily path.
     */
    private fun countMonths(start: LocalDate, end: LocalDate): Int =
        ChronoUnit.MONTHS.between(start, end).toInt() + 1

    private fun buildMonthLabels(
        start: LocalDate,
        end: LocalDate,
        period: HistoryPeriod
    ): List<String> {
        val monthFmt = when (period) {
            HistoryPeriod.TREE_MONTH -> monthFormatter
            else -> shortMonthFormatter // 6M, custom multi-month
        }
        val labels = mutableListOf<String>()
        // Yields the same labels as buildMonthlySeries; Jan..Mar 2024 with TREE_MONTH gives
        // "January'24", "February'24" and "March'24" in an English locale.
        var ym = YearMonth.from(start)
        val endYm = YearMonth.from(end)
        while (!ym.isAfter(endYm)) {
            labels.add(ym.format(monthFmt)+ "'"+ym.year.toString().takeLast(2))
            ym = ym.plusMonths(1)
        }
        return labels
    }

    private fun barCount(
        start: LocalDate,
        end: LocalDate,
        period: HistoryPeriod
    ): Int = when (period) {
        // Preset periods always use 5. As an example for CUSTOM, Jan 1..Apr 30 counts 4 months and
        // yields 6.
        HistoryPeriod.ONE_MONTH,
        HistoryPeriod.TREE_MONTH,
        HistoryPeriod.SIX_MONTH -> 5

        HistoryPeriod.CUSTOM -> {
            val months = countMonths(start, end)
            when {
                months == 1 -> 5
                months <= 3 -> 3
                else -> 6
            }
        }
    }

    private fun spentLabel(
        spent: String,
        period: HistoryPeriod
    ): String = when (period) {
        // Only ONE_MONTH passes the month name into the text; the timeframe variants pass the
        // number of months, 3 or 6, and CUSTOM passes nothing.
        HistoryPeriod.ONE_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInMonth, spent)

        HistoryPeriod.TREE_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInTimeframe, 3)

        HistoryPeriod.SIX_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInTimeframe, 6)

        HistoryPeriod.CUSTOM ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInCustom)
    }

    private fun walletSpentLabel(
        spent: String,
        period: HistoryPeriod
    ): String = when (period) {
        // Mirrors spentLabel, with the wallet string resources.
        HistoryPeriod.ONE_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInWalletMonth, spent)

        HistoryPeriod.TREE_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInWalletTimeframe, 3)

        HistoryPeriod.SIX_MONTH ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInWalletTimeframe, 6)

        HistoryPeriod.CUSTOM ->
            VirginApp.getInstance().getString(R.string.s7_3_2_PaymentsHistoryDetails_Overview_Label_SpentInWalletCustom)
    }

    private fun applyBreakdowns(
        transactions: ArrayList<PaymentHistoryTransaction>
    ): List<PaymentHistoryTransaction> {
        // 1) group transactions by grouping key
        val grouped = LinkedHashMap<String, ArrayList<PaymentHistoryTransaction>>()
        // Transactions with a null or empty grouping key are skipped, so their existing breakdown
        // lists stay as they were; LinkedHashMap keeps the groups in first-seen order.
        for (transaction in transactions) {
            val key = transaction.groupingKey
            if (!key.isNullOrEmpty()) {
                val list = grouped[key]
                if (list == null) {
                    val newList = ArrayList<PaymentHistoryTransaction>()
                    newList.add(transaction)
                    grouped[key] = newList
                } else {
                    list.add(transaction)
                }
            }
        }

        // 2) apply breakdowns to each group
        for ((_, sameKeyList) in grouped.entries) {
            val paymentMethodTransactionBreakdown =
                LinkedHashMap<PaymentMethod, PaymentTransactionBreakdown>()

            // break down transactions by payment method
            for (transaction in sameKeyList) {
                // The list is replaced before it is filled, so running this again on the same
                // objects does not duplicate breakdowns.
                transaction.paymentTransactionBreakdowns = ArrayList()
                // One breakdown per payment method, fed the amount of every same-method
                // transaction in the group through incrementAmount; card 30 and card 20 plus
                // wallet 10 give card 50 and wallet 10.
                val breakdown = paymentMethodTransactionBreakdown[transaction.paymentMethod]
                if (breakdown == null) {
                    val newBreakdown = PaymentTransactionBreakdown(
                        0f,
                        transaction.paymentMethod
                    )
                    paymentMethodTransactionBreakdown[transaction.paymentMethod] = newBreakdown
                    newBreakdown.incrementAmount(transaction.amount)
                } else {
                    breakdown.incrementAmount(transaction.amount)
                }
            }

            // populate transactions with the breakdowns
            for (transaction in sameKeyList) {
                // Every transaction in the group receives the same breakdown objects, including
                // those for methods it did not use itself.
                transaction.paymentTransactionBreakdowns.addAll(
                    paymentMethodTransactionBreakdown.values
                )
            }
        }

        // The input list is returned as it came; only the transactions inside it change.
        return transactions
    }

    private fun usesMonthlyGrouping(
        start: LocalDate,
        end: LocalDate,
        period: HistoryPeriod
    ): Boolean = when (period) {
        // True exactly when the charts use monthly entries, matching the branch taken in
        // buildChartSeries and buildBarEntries.
        HistoryPeriod.ONE_MONTH -> false
        HistoryPeriod.TREE_MONTH,
        HistoryPeriod.SIX_MONTH -> true

        HistoryPeriod.CUSTOM -> countMonths(start, end) != 1
    }

    private fun buildBarEntries(
        start: LocalDate,
        end: LocalDate,
        period: HistoryPeriod,
        transactions: List<PaymentHistoryTransaction>
    ): List<BarChartEntry> {
        return when (period) {
            HistoryPeriod.ONE_MONTH -> buildDailyEntries(start, end, transactions)
            HistoryPeriod.TREE_MONTH, HistoryPeriod.SIX_MONTH -> buildMonthlyEntries(start, end, transactions, period)
            HistoryPeriod.CUSTOM -> {
                if (countMonths(start, end) == 1) {
                    buildDailyEntries(start, end, transactions)
                } else {
                    buildMonthlyEntries(start, end, transactions, period)
                }
            }
        }
    }

    private fun buildDailyEntries(
        start: LocalDate,
        end: LocalDate,
        transactions: List<PaymentHistoryTransaction>
    ): List<BarChartEntry> {
        // One entry per day from start to end inclusive, with zero bars on days without
        // transactions; no transactions at all gives an empty list.
        if (transactions.isEmpty()) return emptyList()
        val grouped = transactions.groupBy { DateUtils.toLocalDate(it.date) }
        val entries = mutableListOf<BarChartEntry>()
        var date = start
        while (!date.isAfter(end)) {
            val dayName = date.dayOfMonth.toString()
            val txs = grouped[date]
            entries.add(
                BarChartEntry(
                    id = dayName,
                    bars = listOf(summarizeTransactions(txs))
                )
            )
            date = date.plusDays(1)
        }
        return entries
    }

    private fun buildMonthlyEntries(
        start: LocalDate,
        end: LocalDate,
        transactions: List<PaymentHistoryTransaction>,
        period: HistoryPeriod
    ): List<BarChartEntry> {
        if (transactions.isEmpty()) return emptyList()

        // Full month names for TREE_MONTH and for CUSTOM ranges of up to three counted months;
        // short names otherwise.
        val monthFmt = if (
            period == HistoryPeriod.TREE_MONTH ||
            (period == HistoryPeriod.CUSTOM && countMonths(start, end) <= 3)
        ) monthFormatter else shortMonthFormatter

        val grouped = transactions.groupBy { YearMonth.from(DateUtils.toLocalDate(it.date)) }

        val monthRange = generateSequence(YearMonth.from(start)) { it.plusMonths(1) }
            .takeWhile { !it.isAfter(YearMonth.from(end)) }

        // Each month entry holds four weekly bar groups from splitIntoWeeks, covering the whole
        // calendar month.
        return monthRange.map { ym ->
            val monthTxs = grouped[ym].orEmpty()

            val monthStart = ym.atDay(1)
            val monthEnd = ym.atEndOfMonth()

            val weeks = splitIntoWeeks(monthStart, monthEnd, monthTxs)

            BarChartEntry(
                id = ym.format(monthFmt) + "'" + ym.year.toString().takeLast(2),
                bars = weeks
            )
        }.toList()
    }

    private fun summarizeTransactions(
        txs: List<PaymentHistoryTransaction>?
    ): BarGroup {
        // Null or empty input still returns a zero pair, so every day and week keeps its bar slot.
        if (txs.isNullOrEmpty()) {
            return BarGroup(
                BarValue(
                    amount = 0.0,
                    gradient = AppColors.azureGradient()
                ),
                BarValue(
                    amount = 0.0,
                    gradient = AppColors.tealGradient()
                )
            )
        }
        // The first bar sums debits, and the second sums credits and refunds and is negated; a
        // debit of 40 and a refund of 10 give 40 and -10. Other kinds count in neither.
        val spend = txs.sumOf {
            when (it.type) {
                TransactionKind.DEBIT -> it.amount.toDouble()
                else -> 0.0
            }
        }
        val credit = txs.sumOf {
            when (it.type) {
                TransactionKind.CREDIT,
                TransactionKind.REFUND -> it.amount.toDouble()

                else -> 0.0
            }
        }
        return BarGroup(
            first = BarValue(
                amount = spend,
                gradient = AppColors.azureGradient()
            ),
            second = BarValue(
                amount = -credit,
                gradient = AppColors.tealGradient()
            )
        )
    }

    private fun splitIntoWeeks(
        start: LocalDate,
        end: LocalDate,
        txs: List<PaymentHistoryTransaction>
    ): List<BarGroup> {

        // Same slicing as buildWeeklySeries, with starts on days 1, 8, 15, 22 and 29.
        val weeks = generateSequence(start) { it.plusDays(7) }
            .takeWhile { it.isBefore(end) || it.isEqual(end) }
            .map { weekStart ->
                val weekEnd = weekStart.plusDays(6).let { if (it.isAfter(end)) end else it }
                weekStart to weekEnd
            }
            .toMutableList()
            .let { raw ->
                // ako je 5 sedmica -> spoji 4 i 5
                if (raw.size == 5) {
                    listOf(
                        raw[0], // week 1
                        raw[1], // week 2
                        raw[2], // week 3
                        raw[3].first to raw[4].second // week 4 = week 4 + week 5 start..end
                    )
                } else raw
            }

        // Both bounds of each slice are inclusive, and the slices touch without overlapping, so no
        // day is counted twice or skipped.
        return weeks.map { (s, e) ->
            val weekTxs = txs.filter {
                val d = DateUtils.toLocalDate(it.date)
                !d.isBefore(s) && !d.isAfter(e)
            }
            summarizeTransactions(weekTxs)
        }
    }

    /**
     * Signed net change: credits and refunds add, and any other kind subtracts. Null counts as
     * zero, which the daily series relies on for days without transactions.
     */
    private fun sumAmounts(txs: List<PaymentHistoryTransaction>?): Double =
        txs?.sumOf {
            when (it.type) {
                TransactionKind.CREDIT,
                TransactionKind.REFUND -> it.amount.toDouble()

                else -> -it.amount.toDouble()
            }
        } ?: 0.0

    private class DescendingDateComparator :
        Comparator<PaymentHistoryTransaction> {

        override fun compare(
            first: PaymentHistoryTransaction,
            second: PaymentHistoryTransaction
        ): Int {
            // Compares calendar dates only, newest first; times within a day are ignored.
            val firstDate = DateUtils.toLocalDate(first.date)
            val secondDate = DateUtils.toLocalDate(second.date)
            return secondDate.compareTo(firstDate)
        }
    }

    class DescendingKeyComparator : Comparator<PaymentDetailsMonth> {
        override fun compare(o1: PaymentDetailsMonth, o2: PaymentDetailsMonth): Int {
            // Orders months newest first by YearMonth; passing o2 before o1 reverses the natural
            // order.
            return compareValuesBy(o2, o1) { it.date }
        }
    }

    class DescendingIdComparator : Comparator<PaymentDetailsYear> {
        override fun compare(o1: PaymentDetailsYear, o2: PaymentDetailsYear): Int {
            // toInt would throw on a non-numeric date, which buildYearGroup never produces because
            // it stores Int.toString().
            return compareValuesBy(o2, o1) { it.date.toInt() }
        }
    }

}
