/*
 * Renders one payment transaction as a child row of an expandable parent, with onAttach clearing a
 * reused view and onBindWithPayloads filling it from the transaction given to withTransaction. The
 * row's index in parent.subItems decides which separators show and whether the date repeats. The
 * amount line sums the payment breakdowns, and when there is more than one breakdown the
 * transaction's own amount is shown beneath it.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.binding.BindingItem
import ui.binding.BindingViewHolder
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemPaymentHistoryTransactionBinding
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.enums.FeatureType
import com.dalnevan.uae.model.enums.TransactionKind
import com.dalnevan.uae.util.formatAmount
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * One transaction row under a parent item. Whether the date shows and which separators show depend
 * on this row's place in the parent's subItems list.
 */
class PaymentHistoryTransactionItem : BindingItem<ListItemPaymentHistoryTransactionBinding>(),
    ISubItem<BindingViewHolder<ListItemPaymentHistoryTransactionBinding>> {

    /**
     * When null, isFirst and isLast are both false, so both separators show, and position falls to
     * 0, so the date is hidden.
     */
    override var parent: IParentItem<*>? = null
    var transaction: PaymentHistoryTransaction? = null
        private set

    override fun inflateBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): ListItemPaymentHistoryTransactionBinding {
        return ListItemPaymentHistoryTransactionBinding.inflate(inflater, group, false)
    }

    /**
     * Blanks the texts and hides both separators so a recycled view shows nothing stale until
     * onBindWithPayloads runs.
     */
    override fun onAttach(binding: ListItemPaymentHistoryTransactionBinding) {
        super.onAttach(binding)
        binding.labelTxnDay.text = null
        binding.labelTxnMonth.text = null
        binding.labelTxnName.text = null
        binding.labelTxnTime.text = null
        binding.labelTxnAmount.text = null
        binding.viewSeparatorTop.visibility = View.INVISIBLE
        binding.viewSeparatorBottom.visibility = View.INVISIBLE
    }

    /**
     * Returns this so it can be chained; the transaction is read at bind time.
     */
    fun withTransaction(transaction: PaymentHistoryTransaction): PaymentHistoryTransactionItem {
        this.transaction = transaction
        return this
    }

    override fun getType(): Int {
        return R.id.list_item_payment_history_transaction_id
    }

    override fun onBindWithPayloads(
        binding: ListItemPaymentHistoryTransactionBinding, payloads: List<Any>
    ) {
        super.onBindWithPayloads(binding, payloads)

        val context = binding.root.context

        // In a three-row group, index 0 is first and index 2 is last, while a single row is both.
        val isFirst = parent != null && parent?.subItems?.indexOf(this) == 0
        val isLast =
            parent != null && parent?.subItems?.indexOf(this) == (parent?.subItems?.size ?: 0) - 1

        val position = parent?.subItems?.indexOf(this) ?: 0
        // The sibling before this row must be a PaymentHistoryTransactionItem for this cast; for
        // the first row previous stays null.
        val previous = if (position > 0) parent?.subItems?.get(position - 1) as PaymentHistoryTransactionItem? else null
        val date = LocalDateTime.fromDateFields(transaction?.date)

        //与上一条同一天时不重复显示日期
        val hideDate =
            !isFirst && (position <= 0 || date.toLocalDate() == LocalDate.fromDateFields(previous?.transaction?.date))
        // The first row always shows its date, and a later row hides it when its calendar day
        // equals the previous row's, so two payments on one day show the date only on the upper
        // row.
        if (hideDate) {
            binding.labelTxnDay.visibility = View.INVISIBLE
            binding.labelTxnMonth.visibility = View.INVISIBLE
        } else {
            // Day without padding and upper-cased short month name in the default locale, e.g. 7
            // and MAR.
            binding.labelTxnDay.text = date.toString("d")
            binding.labelTxnMonth.text = date.toString("MMM").uppercase()
            binding.labelTxnDay.visibility = View.VISIBLE
            binding.labelTxnMonth.visibility = View.VISIBLE
        }

        // Credits and refunds get a plus sign and the refund indicator, and every other kind,
        // including a null type, is shown as a payment with a minus sign.
        val isCredit =
            transaction?.type === TransactionKind.CREDIT || transaction?.type === TransactionKind.REFUND

        binding.labelTxnName.text = (transaction?.description)

        // PAYG and MPARKING rows show no time, and others show 24-hour time such as 14:05.
        binding.labelTxnTime.text =
            if (transaction?.serviceType == FeatureType.PAYG || transaction?.serviceType == FeatureType.MPARKING) ""
            else date.toString("HH:mm")

        binding.imgTxnIndicator.setImageResource(if (isCredit) R.drawable.ic_indicator_refund else R.drawable.ic_indicator_payment)

        binding.viewSeparatorTop.visibility = if (isFirst.not()) View.VISIBLE else View.INVISIBLE
        binding.viewSeparatorBottom.visibility = if (isLast.not()) View.VISIBLE else View.INVISIBLE

        //支付总金额（Total）
        val totalAmount = transaction?.paymentTransactionBreakdowns?.fold(0f) { sum, it ->
            sum + it.amount.toFloat()
        } ?: 0f

        // Breakdown amounts are summed as floats, e.g. 12.50 and 7.50 give 20.0, and a null list
        // gives 0.
        binding.labelTxnAmount.text = String.format(
            "%s %s",
            if (isCredit) "+" else "-",
            context.getString(R.string.label_price, totalAmount.toDouble().formatAmount())
        )

        //已付款明细大于1条记录，额外显示本次支付方式的金额
        val breakdownCount = transaction?.paymentTransactionBreakdowns?.size ?: 0
        // With two or more breakdowns the total is greyed and the second label shows
        // transaction.amount, or 0 when null, with the same sign; otherwise that label is GONE and
        // the total is dark gray.
        if (breakdownCount > 1) {
            binding.labelTxnAmount.setTextColor(
                ContextCompat.getColor(
                    context, R.color.VERY_LIGHT_GRAY
                )
            )

            binding.labelTxnAmountFromCurrentMethod.visibility = View.VISIBLE
            binding.labelTxnAmountFromCurrentMethod.text = String.format(
                "%s %s",
                if (isCredit) "+" else "-",
                context.getString(R.string.label_price, (transaction?.amount ?: 0.0).formatAmount())
            )
        } else {
            binding.labelTxnAmount.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))

            binding.labelTxnAmountFromCurrentMethod.visibility = View.GONE
        }
    }
}
