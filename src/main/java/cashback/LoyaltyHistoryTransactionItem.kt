package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemLoyaltyHistoryTransactionBinding
import com.dalnevan.uae.model.CashbackHistory
import com.dalnevan.uae.util.FormatUtils
import com.mikepenz.fastadapter.binding.AbstractBindingItem as AdapterItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import org.joda.time.DateTime
import kotlin.math.abs
import kotlin.math.roundToInt

open class LoyaltyHistoryTransactionItem : AdapterItem<ListItemLoyaltyHistoryTransactionBinding>(),
    ISubItem<BindingViewHolder<ListItemLoyaltyHistoryTransactionBinding>> {

    /**
     * Must be set through withTransaction before binding, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transaction: CashbackHistory.Data.Item
    
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemLoyaltyHistoryTransactionBinding =
        ListItemLoyaltyHistoryTransactionBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.list_item_loyalty_history_transaction_id

    override fun bindView(binding: ListItemLoyaltyHistoryTransactionBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val context = binding.root.context

        // With no parent, isFirst and isLast are both false and index falls back to 0, so both
        // lines show and the date is hidden.
        val subItems = parent?.subItems
        val isFirst = subItems?.indexOf(this@LoyaltyHistoryTransactionItem) == 0
        val isLast = subItems != null && subItems.indexOf(this@LoyaltyHistoryTransactionItem) == subItems.size - 1

        val index = subItems?.indexOf(this@LoyaltyHistoryTransactionItem) ?: 0
        // trxDate holds seconds; multiplying by 1000L gives the milliseconds DateTime expects, so
        // 86_400 becomes 86_400_000.
        val date = DateTime(transaction.trxDate * 1000L)
        // The date is shown only on the first item of each day
        val isUsePlaceholder = isFirst || (index > 0) && date.dayOfMonth != (subItems?.get(index - 1) as LoyaltyHistoryTransactionItem).transaction.trxDate.let {
            DateTime(it * 1000L).dayOfMonth
        }
        when {
            isUsePlaceholder -> {
                binding.txtDay.text = date.toString("d")
                binding.txtMonth.text = date.toString("MMM").uppercase()
                binding.txtDay.visibility = View.VISIBLE
                binding.txtMonth.visibility = View.VISIBLE
            }
            else -> {
                // INVISIBLE keeps the space of the date views in the layout.
                binding.txtDay.visibility = View.INVISIBLE
                binding.txtMonth.visibility = View.INVISIBLE
            }
        }

        // Zero points count as positive.
        val isPositive = transaction.gainedPoints >= .0

        binding.txtName.text = transaction.name
        binding.imgIndicator.setImageResource(
            if (isPositive) R.drawable.ic_indicator_loyalty_spend else R.drawable.ic_indicator_loyalty_refund
        )
        binding.viewLineTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        binding.viewLineBottom.visibility = if (isLast) View.INVISIBLE else  View.VISIBLE
        // Rounding happens before abs, and the sign comes from the string choice. For example,
        // -12.6 rounds to -13 and shows as 13 with the negative label. A NaN value makes
        // roundToInt throw.
        binding.txtPoints.text = context.getString(
            if (isPositive) R.string.label_pts_value_positive else R.string.label_pts_value_negative,
            FormatUtils.formatIntPadded(
                abs(transaction.gainedPoints.roundToInt()),
                1
            )
        )
    }

    override fun unbindView(binding: ListItemLoyaltyHistoryTransactionBinding) {
        super.unbindView(binding)
        binding.txtDay.text = null
        binding.txtMonth.text = null
        binding.txtName.text = null
        binding.txtPoints.text = null
        binding.viewLineTop.visibility = View.INVISIBLE
        binding.viewLineBottom.visibility = View.INVISIBLE
    }
    
    fun withTransaction(transaction: CashbackHistory.Data.Item): LoyaltyHistoryTransactionItem {
        this.transaction = transaction
        return this
    }

    override var parent: IParentItem<*>? = null
}
