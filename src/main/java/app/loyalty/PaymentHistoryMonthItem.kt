/*
 * Renders one month of payment history as an expandable row whose sub-items must all be
 * PaymentHistoryTransactionItem, because binding casts each one to read its transaction. withDate
 * and withPaymentHistoryType configure the row, and the date is read at bind time to show the
 * month and a two-digit year. Binding sums the sub-items' amounts into a monthly total and picks a
 * positive or negative label from that total and the row's history type. The toggle arrow appears
 * only when sub-items exist, its rotation follows isExpanded, and the click listener animates it.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.MutableSubItemList
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemPaymentHistoryMonthBinding
import com.dalnevan.uae.model.enums.PaymentHistoryType
import com.dalnevan.uae.model.enums.TransactionKind
import com.dalnevan.uae.util.FormatUtils
import org.joda.time.LocalDate
import ui.binding.BindingItem
import ui.binding.BindingViewHolder
import java.util.Date
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class PaymentHistoryMonthItem : BindingItem<ListItemPaymentHistoryMonthBinding>(), IClickable<PaymentHistoryMonthItem>, ISubItem<BindingViewHolder<ListItemPaymentHistoryMonthBinding>>, IExpandable<BindingViewHolder<ListItemPaymentHistoryMonthBinding>> {

    override val type: Int
        get() = R.id.list_item_payment_history_month_id

    /**
     * On a row with sub-items, animates the arrow inside the clicked view according to isExpanded
     * when the click arrives; null views and leaf rows skip this. Returns onPreClickListener's
     * answer, or true when it is null.
     */
    override val onItemClickListener: Function4<View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int, Boolean> =
            { view, cb, item, position ->
                val isLeaf = item.subItems.isEmpty()
                if (!isLeaf && view != null) {
                    view.findViewById<View?>(R.id.img_toggle)?.let { toggleView ->
                        if (!item.isExpanded) {
                            ViewCompat.animate(toggleView)
                                    .rotation(180f)
                                    .start()
                        } else {
                            ViewCompat.animate(toggleView)
                                    .rotation(0f)
                                    .start()
                        }
                    }
                }
                onPreClickListener?.invoke(view, cb, item, position) ?: true
            }

    override val onPreItemClickListener: Function4<View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int, Boolean>?
        get() = null

    private var onPreClickListener: Function4<View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int, Boolean>? =
            null

    override var isExpanded: Boolean = false

    /**
     * The setter swaps the contents through setNewList instead of replacing the list object, so
     * subItems keeps returning the same list owned by this item.
     */
    private val subItemList = MutableSubItemList<ISubItem<*>>(this)
    override var subItems: MutableList<ISubItem<*>>
        get() = subItemList
        set(value) {
            subItemList.setNewList(value)
        }
    override val isAutoExpanding: Boolean = true
    override var parent: IParentItem<*>? = null

    /**
     * Both stay null until the builder methods set them; date goes straight into
     * LocalDate.fromDateFields at bind time, so withDate has to be called before binding.
     */
    private var date: Date? = null
    private var paymentHistoryType: PaymentHistoryType? = null

    override fun onBindWithPayloads(
            binding: ListItemPaymentHistoryMonthBinding,
            payloads: List<Any>) {
        super.onBindWithPayloads(binding, payloads)
        val ctx = binding.root.context
        binding.root.clearAnimation()
        // The month name keeps a trailing space, and the year goes to its own label as an
        // apostrophe and two digits.
        binding.labelMonth.text = LocalDate.fromDateFields(date).toString("MMMM ")
        binding.labelYear.text = LocalDate.fromDateFields(date).toString("''yy")
        // Float sum for the month. For example, debits of 50 and 30 plus a refund of 20 in
        // OTHER_PAYMENTS give 60, while the same refund in another category leaves 80. A null
        // transaction adds 0.
        var totalAmount = 0f
        subItems.forEach { item ->
            val paymentHistoryTransaction = (item as PaymentHistoryTransactionItem).transaction
            // Refunds and credits only reduce the total when they belong to other payments
            if (paymentHistoryTransaction?.type == TransactionKind.REFUND
                    || paymentHistoryTransaction?.type == TransactionKind.CREDIT) {
                if (paymentHistoryTransaction?.category == PaymentHistoryType.OTHER_PAYMENTS) {
                    totalAmount -= paymentHistoryTransaction?.amount ?: 0f
                }
            } else {
                totalAmount += paymentHistoryTransaction?.amount ?: 0f
            }
        }
        // A positive total in an OTHER_PAYMENTS month takes the negative-amount string, and every
        // other case takes the positive one. The amount is shown as its absolute value, so a total
        // of -15 prints as 15 with the positive string, sized by 1.5.
        binding.labelTotal.text = FormatUtils.buildSizedText(ctx,
                if (totalAmount > 0 && paymentHistoryType == PaymentHistoryType.OTHER_PAYMENTS) {
                    R.string.label_amount_negative
                } else {
                    R.string.label_amount_positive
                }, FormatUtils.formatAmount(abs(totalAmount.toDouble())), 1.5f)
        // With no sub-items the arrow is hidden but still keeps its space.
        if (subItems.isEmpty()) {
            binding.imgToggle.visibility = View.INVISIBLE
        } else {
            binding.imgToggle.visibility = View.VISIBLE
        }
        if (isExpanded) {
            binding.imgToggle.rotation = 0f
        } else {
            binding.imgToggle.rotation = 180f
        }
    }

    override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?): ListItemPaymentHistoryMonthBinding = ListItemPaymentHistoryMonthBinding.inflate(
            inflater, parent, false)

    /**
     * Clears the labels and stops any arrow animation so a reused view shows nothing from an
     * earlier month.
     */
    override fun onAttach(binding: ListItemPaymentHistoryMonthBinding) {
        super.onAttach(binding)
        binding.labelYear.text = null
        binding.labelMonth.text = null
        binding.labelTotal.text = null
        binding.imgToggle.clearAnimation()
    }

    /**
     * Both builders return this so they can be chained when the row is created.
     */
    fun withDate(date: Date): PaymentHistoryMonthItem {
        this.date = date
        return this
    }

    fun withPaymentHistoryType(paymentHistoryType: PaymentHistoryType): PaymentHistoryMonthItem {
        this.paymentHistoryType = paymentHistoryType
        return this
    }
}
