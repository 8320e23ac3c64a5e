/*
 * Renders one payment transaction as a child row of a month header. bindView reads the parent's
 * child list to find this row's neighbours, shows the day and month only where the day changes,
 * and hides the connector lines at both ends. It derives the sign and icon from the transaction
 * type and sums the breakdown amounts for the main figure. When there is more than one breakdown,
 * it also shows the transaction's total.
 */
package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemPaymentHistoryTransactionBinding
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.enums.ActionType
import com.dalnevan.uae.model.enums.TransactionType
import com.dalnevan.uae.util.FormatUtils
import pe.AdapterItem
import pe.BindingViewHolder
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class PaymentHistoryTransactionItem :
    AdapterItem<ListItemPaymentHistoryTransactionBinding>(),
    ISubItem<BindingViewHolder<ListItemPaymentHistoryTransactionBinding>> {

    /**
     * Only withTransaction can write this. The month header reads it to total its children, and
     * the next sibling reads it to compare days.
     */
    var transaction: PaymentHistoryTransaction? = null
        private set

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ListItemPaymentHistoryTransactionBinding =
        ListItemPaymentHistoryTransactionBinding.inflate(inflater, parent, false)


    override val type: Int
        get() = R.id.list_item_payment_history_transaction_id

    override fun bindView(
        binding: ListItemPaymentHistoryTransactionBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)
        val context = binding.root.context
        
        // Without a parent, the row counts as neither first nor last, index is 0 and the date
        // stays hidden.
        val subItems = parent?.subItems
        val isFirst = subItems?.indexOf(this@PaymentHistoryTransactionItem) == 0
        val isLast = subItems != null && subItems.indexOf(this@PaymentHistoryTransactionItem) == subItems.size - 1

        val index = subItems?.indexOf(this@PaymentHistoryTransactionItem) ?: 0

        // Siblings are cast to PaymentHistoryTransactionItem. The first child has no previous
        // item.
        val previousTransactionItem = if (index > 0) subItems?.get(index - 1) as PaymentHistoryTransactionItem? else null
        // Joda's fromDateFields throws IllegalArgumentException for a null date, so the
        // transaction and its date must be set before binding.
        val date = LocalDateTime.fromDateFields(transaction?.date)
        // The date is shown only on the first item of each day
        val isUsePlaceholder = isFirst || (index > 0) && date.dayOfMonth != LocalDate.fromDateFields(previousTransactionItem?.transaction?.date).dayOfMonth

        when {
            isUsePlaceholder -> {
                binding.txtDay.text = date.toString("d")
                binding.txtMonth.text = date.toString("MMM").uppercase()
                binding.txtDay.visibility = View.VISIBLE
                binding.txtMonth.visibility = View.VISIBLE
            }
            else -> {
                binding.txtDay.visibility = View.INVISIBLE
                binding.txtMonth.visibility = View.INVISIBLE
            }
        }

        // CREDIT and REFUND both count as refunds and select the plus sign and the refund
        // indicator. Every other type, including null, is treated as a payment.
        val isRefund = transaction?.type == TransactionType.CREDIT || transaction?.type == TransactionType.REFUND
        binding.txtDescription.text = transaction?.description

        // PAYG and MPARKING rows show no time. Other rows show the 24-hour hours and minutes.
        binding.txtTime.text = when {
            transaction?.serviceType == ActionType.PAYG || transaction?.serviceType == ActionType.MPARKING -> ""
            else -> date.toString("HH:mm")
        }
        binding.imgIndicator.setImageResource(
            when {
                isRefund -> R.drawable.ic_indicator_refund
                else -> R.drawable.ic_indicator_payment
            }
        )
        binding.viewLineTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        binding.viewLineBottom.visibility = if (isLast) View.INVISIBLE else  View.VISIBLE
        // The main figure is the sum of the breakdown amounts, each converted to Float, or 0 when
        // there are none. For example, breakdowns of 10.5 and 4.5 give 15.0, shown after a plus or
        // minus sign.
        binding.txtAmount.text = String.format("%s %s", if (isRefund) "+" else "-", context.getString(R.string.label_price, FormatUtils.formatMoney(transaction?.paymentTransactionBreakdowns?.fold(0f) { sum, breakdown -> sum + breakdown.amount.toFloat() } ?: 0f)))
        // With two or more breakdowns, the summed figure is greyed and the transaction's own
        // amount appears in txtTotalAmount. Otherwise that view is set to GONE.
        if ((transaction?.paymentTransactionBreakdowns?.size ?: 0) > 1) {
            binding.txtAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.VERY_LIGHT_GRAY
                )
            )
            binding.txtTotalAmount.visibility = View.VISIBLE
            binding.txtTotalAmount.text = String.format(
                "%s %s",
                if (isRefund) "+" else "-",
                context.getString(R.string.label_price, FormatUtils.formatMoney(transaction?.amount ?: 0.0))
            )
        } else {
            binding.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY))
            binding.txtTotalAmount.visibility = View.GONE
        }
    }

    /**
     * txtTotalAmount and the indicator are not reset here because bindView sets both on every
     * bind.
     */
    override fun unbindView(binding: ListItemPaymentHistoryTransactionBinding) {
        super.unbindView(binding)
        binding.txtDay.text = null
        binding.txtMonth.text = null
        binding.txtDescription.text = null
        binding.txtTime.text = null
        binding.txtAmount.text = null
        binding.viewLineTop.visibility = View.INVISIBLE
        binding.viewLineBottom.visibility = View.INVISIBLE
    }

    fun withTransaction(transaction: PaymentHistoryTransaction): PaymentHistoryTransactionItem {
        this.transaction = transaction
        return this
    }

    override var parent: IParentItem<*>? = null

}
