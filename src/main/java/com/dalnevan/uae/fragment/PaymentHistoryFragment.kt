/*
 * Shows this month's spending for two payment categories. loadPaymentHistory computes the calendar
 * month in the Asia/Dubai zone, stores its first and last day in startDate and endDate, and
 * requests the stored SIM number's history for that span. When the request succeeds, the callback
 * sorts the result, keeps it in paymentHistory and calls populatePaymentHistory. That method fills
 * a daily bar chart of other payments, a daily wallet-balance line chart and a total for each
 * category, reading the month bounds set before the request. A load runs when the view is created
 * and on each RefreshEvent delivered while the fragment is resumed.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity as PaymentHistoryDetailsActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentPaymentHistoryBinding
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryPaymentsChartEntry
import com.dalnevan.uae.model.PaymentHistoryWalletChartEntry
import com.dalnevan.uae.model.enums.PaymentHistoryType
import com.dalnevan.uae.model.enums.TransactionType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.view.chart.PaymentHistoryBarChartView
import com.dalnevan.uae.view.chart.PaymentHistoryLineChartView
import ui.RefreshEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class PaymentHistoryFragment : BaseBindingFragment<FragmentPaymentHistoryBinding>() {

    /**
     * First and last day of the current month. They are reassigned on every load before the
     * request is queued, so the chart builders always see the span that was requested.
     */
    lateinit var startDate: LocalDate
    lateinit var endDate: LocalDate

    /**
     * Assigned only in onSuccess, so it must not be read before the first successful load.
     */
    lateinit var paymentHistory: PaymentHistory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentHistoryBinding get() =
        FragmentPaymentHistoryBinding::inflate

    override val helpLinkSlug get() = "balance"

    /**
     * Refetches the whole month. Events arrive only between onResume and onPause, because
     * registration follows those callbacks.
     */
    @Subscribe
    fun onEvent(event: RefreshEvent) {
        loadPaymentHistory()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPaymentHistory()

        // Each button opens the same details activity and passes the category it should show under
        // the EXTRA_PAYMENT_HISTORY_TYPE key.
        binding.btnShowHistoryWallet.setOnClickListener {
            val intent = Intent(activity, PaymentHistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_PAYMENT_HISTORY_TYPE", PaymentHistoryType.WALLET_PAYMENTS)
            startActivity(intent)
        }

        binding.btnShowHistoryOthers.setOnClickListener {
            val intent = Intent(activity, PaymentHistoryDetailsActivity::class.java)
            intent.putExtra("EXTRA_PAYMENT_HISTORY_TYPE", PaymentHistoryType.OTHER_PAYMENTS)
            startActivity(intent)
        }

        // The config flag swaps which category text goes into the first and second label. The
        // separator is shown only when others come first.
        val isOthersFirst = AppConfig.getInstance().config.isOthersFirst
        binding.viewSeparator.visibility = if (isOthersFirst) View.VISIBLE else View.GONE

        binding.labelFirstPaymentType.text = if (isOthersFirst) {
            getString(R.string.label_payment_history_type_others)
        } else {
            getString(R.string.label_payment_history_type_payments)
        }
        binding.labelSecondPaymentType.text = if (!isOthersFirst) {
            getString(R.string.label_payment_history_type_others)
        } else {
            getString(R.string.label_payment_history_type_payments)
        }
    }

    private fun loadPaymentHistory() {
        showLoading(true)

        // The last day comes from the month's maximum day-of-month, so a 30-day month gives
        // startDate day 1 and endDate day 30.
        val dateTimeZone = DateTimeZone.forID("Asia/Dubai")
        endDate = LocalDate.now(dateTimeZone).dayOfMonth().withMaximumValue()
        startDate = endDate.withDayOfMonth(1)

        val api = ApiClient.getPaymentHistoryService(activity)
        // The `!!` makes the call throw if no SIM details are stored.
        val sim = NumberStore.getSimDetails()!!
        val number = sim.mobileNumber2.number

        // The bounds are sent as Unix seconds, from midnight of day 1 to 23:59:59 of the last day,
        // both in the Dubai zone. Locale.US keeps the digits ASCII, and dividing by 1000 drops the
        // milliseconds.
        val start = String.format(Locale.US, "%d", startDate.toDateTimeAtStartOfDay(dateTimeZone).millis / 1000L)
        val end = String.format(Locale.US, "%d", endDate.toDateTime(LocalTime(23, 59, 59), dateTimeZone).millis / 1000L)

        val paymentHistoryCall = api.getPaymentHistory(number, start, end)
        paymentHistoryCall.enqueue(paymentHistoryCallback)
    }

    private fun populatePaymentHistory() {
        val barChartDate = getDailyChartData(paymentHistory)
        binding.chartOthers.setCompact(true)
        binding.chartOthers.setChartData(barChartDate, PaymentHistoryBarChartView.ChartPeriod.DAILY)

        val walletDailyChartData = getDailyWalletChartData(paymentHistory)
        binding.chartWallet.setCompact(true)
        binding.chartWallet.setChartData(walletDailyChartData, PaymentHistoryLineChartView.ChartPeriod.DAILY)

        // The wallet total counts only DEBIT. The others total adds DEBIT and subtracts REFUND,
        // ignoring CREDIT. For example, others debits of 50 and 20 with a refund of 10 give 60.
        var totalSpentInWallet = 0.0
        var totalSpentInOthers = 0.0
        for (i in paymentHistory.paymentTransactions.indices) {
            val transaction = paymentHistory.paymentTransactions[i]
            if (transaction.category == PaymentHistoryType.WALLET_PAYMENTS) {
                if (transaction.type == TransactionType.DEBIT) {
                    totalSpentInWallet += transaction.amount
                }
            } else if (transaction.category == PaymentHistoryType.OTHER_PAYMENTS) {
                if (transaction.type == TransactionType.REFUND) {
                    totalSpentInOthers -= transaction.amount
                } else if (transaction.type == TransactionType.DEBIT) {
                    totalSpentInOthers += transaction.amount
                }
            }
        }

        binding.labelTotalWallet.text =
            FormatUtils.buildSizedText(requireContext(), R.string.label_price, FormatUtils.formatMoney(totalSpentInWallet), 1.4f)

        binding.labelTotalOthers.text =
            FormatUtils.buildSizedText(requireContext(), R.string.label_price, FormatUtils.formatMoney(totalSpentInOthers), 1.4f)

        // The month name uses the device's default zone and locale, not the zone used for the
        // query.
        val month = LocalDate.now().toString("MMMM")
        binding.labelSpendTitleWallet.text = getString(R.string.label_payment_history_spent_in_month, month)
        binding.labelSpendTitleOthers.text = getString(R.string.label_payment_history_spent_in_month, month)
    }

    /**
     * Passing true shows both loading views and containerPayment and hides the content. Passing
     * false hides all three and shows the content.
     */
    private fun showLoading(show: Boolean) {
        binding.viewLoadingOthers.visibility = if (show) View.VISIBLE else View.GONE
        binding.containerPayment.visibility = if (show) View.VISIBLE else View.GONE

        binding.viewLoadingWallet.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutPaymentHistoryContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showInboxMenu() = true

    private val paymentHistoryCallback: VirginCallback<PaymentHistory> = object : VirginCallback<PaymentHistory>() {
        override fun onError(call: Call<PaymentHistory>, error: ResponseBody, virginError: VirginError) {
            // Both branches return early when the fragment has no view, so nothing touches the
            // views after they are gone. The loading state stays as it was in that case.
            if (this@PaymentHistoryFragment.view == null) return
            showLoading(false)
            DialogUtils.showErrorDialog(activity, virginError)
        }

        override fun onSuccess(call: Call<PaymentHistory>, result: PaymentHistory, response: Response<*>) {
            if (this@PaymentHistoryFragment.view == null) return
            showLoading(false)
            paymentHistory = result
            // Sorts the list in place before drawing, so the totals and charts read the stored,
            // ordered list.
            paymentHistory.paymentTransactions.sort()
            populatePaymentHistory()
        }
    }

    /**
     * Builds one entry per day from startDate to endDate inclusive, so a 31-day month yields 31
     * entries even on days without transactions. For each day it scans every transaction, which
     * costs days times transactions. Only OTHER_PAYMENTS count: REFUND and CREDIT go to refunds,
     * DEBIT goes to payments, and other types are skipped.
     */
    private fun getDailyChartData(paymentHistory: PaymentHistory): ArrayList<PaymentHistoryPaymentsChartEntry> {
        val entries = ArrayList<PaymentHistoryPaymentsChartEntry>()
        var currDay = startDate
        while (!currDay.isAfter(endDate)) {
            val entry = PaymentHistoryPaymentsChartEntry(currDay.toDate(), 0f, 0f)
            for (i in paymentHistory.paymentTransactions.indices) {
                val transaction = paymentHistory.paymentTransactions[i]
                if (transaction.category == PaymentHistoryType.OTHER_PAYMENTS) {
                    // fromDateFields reads the Date's fields in the default time zone, and that
                    // local day is what gets matched against currDay.
                    val transactionLocalDay = LocalDate.fromDateFields(transaction.date)
                    if (currDay.compareTo(transactionLocalDay) == 0) {
                        if (transaction.type == TransactionType.REFUND || transaction.type == TransactionType.CREDIT) {
                            entry.refunds += transaction.amount
                        } else if (transaction.type == TransactionType.DEBIT) {
                            entry.payments += transaction.amount
                        }
                    }
                }
            }

            entries.add(entry)
            currDay = currDay.plusDays(1)
        }

        return entries
    }

    /**
     * Builds one running wallet balance per day across the month. The first day starts from
     * initialBalance and each later day starts from the previous entry's balance, so days with no
     * transactions repeat the last value.
     */
    private fun getDailyWalletChartData(paymentHistory: PaymentHistory): ArrayList<PaymentHistoryWalletChartEntry> {
        val entries = ArrayList<PaymentHistoryWalletChartEntry>()
        var currDay = startDate
        while (!currDay.isAfter(endDate)) {
            val walletTransactions = (
                paymentHistory.paymentTransactions
                    .filter {
                        currDay.compareTo(LocalDate.fromDateFields(it.date)) == 0 &&
                                it.category == PaymentHistoryType.WALLET_PAYMENTS
                    }
            ).sorted()

            val date = currDay.toDate()
            var walletBalance = if (entries.isEmpty()) paymentHistory.initialBalance.toFloat() else entries.last().balance
            for (i in walletTransactions.indices) {
                val transaction = walletTransactions[i]
                // REFUND and CREDIT raise the balance, and every other type lowers it. For
                // example, an initial 100 with a 30 debit and a 10 credit on day 1 gives 80, and a
                // quiet day 2 also shows 80.
                if (transaction.type == TransactionType.REFUND || transaction.type == TransactionType.CREDIT) {
                    walletBalance += transaction.amount
                } else {
                    walletBalance -= transaction.amount
                }
            }

            entries.add(PaymentHistoryWalletChartEntry(date, walletBalance))
            currDay = currDay.plusDays(1)
        }

        return entries
    }
}
