/*
 * Renders one loyalty-points transaction as a child row under a parent item in a FastAdapter list.
 * withTransaction must supply the data before the row is bound. bindView then finds the row's
 * siblings through parent to decide whether to show the day and month labels and the top and
 * bottom separators, and it formats the signed point value. unbindView clears the texts so a
 * recycled view keeps no old values.
 */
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
     * This is never initialised here, so reading it before withTransaction throws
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

        // With no parent, subItems is null, so isFirst and isLast are false and index is 0. The
        // date labels then stay hidden and both separators show.
        val subItems = parent?.subItems
        val isFirst = subItems?.indexOf(this@LoyaltyHistoryTransactionItem) == 0
        val isLast = subItems != null && subItems.indexOf(this@LoyaltyHistoryTransactionItem) == subItems.size - 1

        val index = subItems?.indexOf(this@LoyaltyHistoryTransactionItem) ?: 0
        // trxDate is in seconds and is multiplied by 1000 for the millisecond DateTime
        // constructor.
        val date = DateTime(transaction.trxDate * 1000L)
        // The date is shown only on the first item of each day
        val isUsePlaceholder = isFirst || (index > 0) && date.toLocalDate() != (subItems?.get(index - 1) as LoyaltyHistoryTransactionItem).transaction.trxDate.let {
            DateTime(it * 1000L).toLocalDate()
        }
        when {
            isUsePlaceholder -> {
                binding.dayLabel.text = date.toString("d")
                binding.monthLabel.text = date.toString("MMM").uppercase()
                binding.dayLabel.visibility = View.VISIBLE
                binding.monthLabel.visibility = View.VISIBLE
            }
            else -> {
                binding.dayLabel.visibility = View.INVISIBLE
                binding.monthLabel.visibility = View.INVISIBLE
            }
        }

        // Zero counts as positive, and the sign picks both the indicator drawable and the points
        // string.
        val isPositive = transaction.gainedPoints >= .0

        binding.nameLabel.text = transaction.name
        binding.indicatorImage.setImageResource(
            if (isPositive) R.drawable.ic_indicator_loyalty_spend else R.drawable.ic_indicator_loyalty_refund
        )
        binding.separatorTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        binding.separatorBottom.visibility = if (isLast) View.INVISIBLE else  View.VISIBLE
        // The value is rounded before abs, so -12.6 becomes -13 and is passed as 13 with the
        // negative string. The sign comes only from the string resource.
        binding.pointsLabel.text = context.getString(
            if (isPositive) R.string.label_pts_value_positive else R.string.label_pts_value_negative,
            FormatUtils.formatIntPadded(
                abs(transaction.gainedPoints.roundToInt()),
                1
            )
        )
    }

    /**
     * Label visibility and the indicator image are not reset here because bindView sets them on
     * every bind.
     */
    override fun unbindView(binding: ListItemLoyaltyHistoryTransactionBinding) {
        super.unbindView(binding)
        binding.dayLabel.text = null
        binding.monthLabel.text = null
        binding.nameLabel.text = null
        binding.pointsLabel.text = null
        binding.separatorTop.visibility = View.INVISIBLE
        binding.separatorBottom.visibility = View.INVISIBLE
    }
    
    fun withTransaction(transaction: CashbackHistory.Data.Item): LoyaltyHistoryTransactionItem {
        this.transaction = transaction
        return this
    }

    override var parent: IParentItem<*>? = null
}
