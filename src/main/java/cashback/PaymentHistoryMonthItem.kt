/*
 * Renders an expandable month header whose children are payment-history transaction rows. withDate
 * and withPaymentHistoryType configure the header. bindView formats the month and year, totals the
 * children's amounts into one figure and sets the toggle arrow from the expand state. A click
 * animates the arrow, and because isAutoExpanding is true, FastAdapter's expandable support opens
 * or closes the children. The children are held in a MutableSubItemList owned by this item.
 */
package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.MutableSubItemList
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemPaymentHistoryMonthBinding
import com.dalnevan.uae.model.enums.TransactionType
import com.dalnevan.uae.model.enums.PaymentHistoryType
import com.dalnevan.uae.util.FormatUtils
import pe.AdapterItem
import pe.BindingViewHolder
import org.joda.time.LocalDate
import java.util.Date
import kotlin.math.absoluteValue

class PaymentHistoryMonthItem : AdapterItem<ListItemPaymentHistoryMonthBinding>(),
    IClickable<PaymentHistoryMonthItem>,
    ISubItem<BindingViewHolder<ListItemPaymentHistoryMonthBinding>>,
    IExpandable<BindingViewHolder<ListItemPaymentHistoryMonthBinding>> {

    /**
     * This must be set through withDate before binding, because Joda's LocalDate.fromDateFields
     * rejects a null date with IllegalArgumentException.
     */
    private var date: Date? = null
    /**
     * bindView compares this with OTHER_PAYMENTS to choose between the negative and positive
     * amount strings.
     */
    private var paymentHistoryType: PaymentHistoryType? = null
    private var preClickListener: ((View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int) -> Boolean)? =
        null

    override val onPreItemClickListener: ((View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int) -> Boolean)?
        get() = null

    
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ListItemPaymentHistoryMonthBinding =
        ListItemPaymentHistoryMonthBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ListItemPaymentHistoryMonthBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = binding.root.context
        binding.root.clearAnimation()
        // The month pattern keeps a trailing space. The year pattern prints a literal apostrophe
        // before the two-digit year.
        binding.txtMonth.text = LocalDate.fromDateFields(this.date).toString("MMMM ")
        binding.txtYear.text = LocalDate.fromDateFields(this.date).toString("''yy")
        var totalMonthAmount = 0f
        // Every child is cast to PaymentHistoryTransactionItem. Rows that are neither refunds nor
        // credits add their amount. Refund or credit rows subtract only when their category is
        // OTHER_PAYMENTS and are otherwise ignored. A child with no transaction adds 0. For
        // example, payments of 30 and 20 plus an OTHER_PAYMENTS refund of 5 give 45.
        subItems.forEach {
            val transactionItem = it as PaymentHistoryTransactionItem
            if (transactionItem.transaction?.type != TransactionType.REFUND && transactionItem.transaction?.type != TransactionType.CREDIT) {
                totalMonthAmount += transactionItem.transaction?.amount ?: 0f
            } else if (transactionItem.transaction?.category == PaymentHistoryType.OTHER_PAYMENTS) {
                totalMonthAmount -= transactionItem.transaction?.amount ?: 0f
            }
        }
        // The amount is shown as an absolute value. The negative string is used only when the
        // total is above zero and this header's type is OTHER_PAYMENTS, so a total of -15 shows as
        // 15 with the positive string.
        binding.txtAmount.text = FormatUtils.buildSizedText(
            context,
            if (totalMonthAmount > 0 && paymentHistoryType == PaymentHistoryType.OTHER_PAYMENTS) R.string.label_amount_negative else R.string.label_amount_positive,
            FormatUtils.formatMoney(totalMonthAmount.toDouble().absoluteValue),
            1.5f
        )
        // For a month with no children the arrow is made INVISIBLE rather than GONE, so the layout
        // keeps its space.
        if (subItems.isEmpty()) {
            binding.imgToggle.visibility = View.INVISIBLE
        } else {
            binding.imgToggle.visibility = View.VISIBLE
        }
        // These are the rest angles the click listener animates between.
        if (isExpanded) {
            binding.imgToggle.rotation = 0f
        } else {
            binding.imgToggle.rotation = 180f
        }
    }

    override fun unbindView(binding: ListItemPaymentHistoryMonthBinding) {
        super.unbindView(binding)
        binding.txtYear.text = null
        binding.txtMonth.text = null
        binding.txtAmount.text = null
        binding.imgToggle.clearAnimation()
    }

    fun withDate(date: Date): PaymentHistoryMonthItem {
        this.date = date
        return this
    }

    fun withPaymentHistoryType(paymentHistoryType: PaymentHistoryType): PaymentHistoryMonthItem {
        this.paymentHistoryType = paymentHistoryType
        return this
    }

    override val type: Int
        get() = R.id.list_item_payment_history_month_id

    override var parent: IParentItem<*>? = null

    override var isExpanded: Boolean = false

    // Rotates the toggle arrow before the expand state changes
    override val onItemClickListener: (View?, IAdapter<PaymentHistoryMonthItem>, PaymentHistoryMonthItem, Int) -> Boolean =
        { v, adapter, item, position ->
            if (!item.subItems.isEmpty() && v != null) {
                // The arrow is looked up inside the clicked row, and nothing animates when there
                // are no children or the view is null. The listener returns preClickListener's
                // result, or true when it is null.
                val img: View? = v.findViewById(R.id.img_toggle)
                if (img != null) {
                    if (!item.isExpanded) {
                        ViewCompat.animate(img).rotation(180f).start()
                    } else {
                        ViewCompat.animate(img).rotation(0f).start()
                    }
                }
            }
            preClickListener?.invoke(v, adapter, item, position) ?: true
        }

    override val isAutoExpanding: Boolean = true

    private val subItemList: MutableSubItemList<ISubItem<*>> =
        MutableSubItemList(this)

    /**
     * The setter refills the existing MutableSubItemList through setNewList rather than replacing
     * the list object.
     */
    override var subItems: MutableList<ISubItem<*>>
        get() = subItemList
        set(value) {
            subItemList.setNewList(value)
        }
}
