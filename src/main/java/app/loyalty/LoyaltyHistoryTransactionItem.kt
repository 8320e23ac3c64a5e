/*
 * Renders one loyalty transaction as a sub-item under a cycle row, drawn as a timeline whose look
 * depends on the item's position among its parent's sub-items. withTransaction must run before
 * binding because transaction is lateinit. Binding reads the parent's list to decide the date
 * header and the top and bottom separators, then shows the name, a spend or refund indicator and
 * the points with their sign.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.stub.CurrencyFormatter
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemLoyaltyHistoryTransactionBinding
import com.dalnevan.uae.model.CashbackHistory
import com.dalnevan.uae.util.FormatUtils
import org.joda.time.DateTime
import ui.binding.BindingItem
import ui.binding.BindingViewHolder
import java.util.Locale
import kotlin.math.abs

@StabilityInferred(parameters = 0)
open class LoyaltyHistoryTransactionItem : BindingItem<ListItemLoyaltyHistoryTransactionBinding>(), ISubItem<BindingViewHolder<ListItemLoyaltyHistoryTransactionBinding>> {

    override val type: Int
        get() = R.id.list_item_loyalty_history_transaction_id

    lateinit var transaction: CashbackHistory.Data.Item

    /**
     * Without a parent the item counts as neither first nor last and index falls back to 0, so no
     * date header is shown and both separators stay visible.
     */
    override var parent: IParentItem<*>? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ListItemLoyaltyHistoryTransactionBinding = ListItemLoyaltyHistoryTransactionBinding
            .inflate(inflater, parent, false)

    override fun onAttach(binding: ListItemLoyaltyHistoryTransactionBinding) {
        super.onAttach(binding)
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

    override fun onBindWithPayloads(binding: ListItemLoyaltyHistoryTransactionBinding, payloads: List<Any>) {
        super.onBindWithPayloads(binding, payloads)
        val ctx = binding.root.context
        val first = parent?.subItems?.indexOf(this) == 0
        val last = parent?.subItems?.let { it.indexOf(this) == it.size - 1 } ?: false
        val index = parent?.subItems?.indexOf(this) ?: 0
        // The previous sibling is cast to this type, so every item under the same parent must be
        // one. The full calendar date is compared.
        val trxDate = DateTime(transaction.trxDate.toLong() * 1000L)
        // The date is shown only on the first transaction of each day
        val showHeader = (first || (index > 0
                && trxDate.toLocalDate() != (parent?.subItems?.get(index - 1) as LoyaltyHistoryTransactionItem).let {
                    DateTime(it.transaction.trxDate.toLong() * 1000L).toLocalDate()
                }))
        // Positions come from indexOf on the parent's list. For siblings dated day A, day A and
        // day B, indexes 0 and 2 show the date and index 1 hides it.
        if (showHeader) {
            binding.dayLabel.text = trxDate.toString("d")
            // The month abbreviation is uppercased with Locale.ROOT so the case mapping does not
            // depend on the device language.
            binding.monthLabel.text = trxDate.toString("MMM").uppercase(Locale.ROOT)
            binding.dayLabel.visibility = View.VISIBLE
            binding.monthLabel.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the date column's space on rows without a header.
            binding.dayLabel.visibility = View.INVISIBLE
            binding.monthLabel.visibility = View.INVISIBLE
        }
        // Zero points count as a spend. The sign comes from the chosen string resource, so the
        // number is passed as an absolute value: -12 points gives the negative string with 12.
        val isSpend = transaction.gainedPoints >= 0
        binding.nameLabel.text = transaction.name
        binding.indicatorImage.setImageResource(if (isSpend)
            R.drawable.ic_indicator_loyalty_spend
        else
            R.drawable.ic_indicator_loyalty_refund)
        // The top separator is hidden on the first item and the bottom one on the last, so the
        // line runs only between transactions.
        binding.separatorTop.visibility = if (first) View.INVISIBLE else View.VISIBLE
        binding.separatorBottom.visibility = if (last) View.INVISIBLE else View.VISIBLE
        binding.pointsLabel.text = ctx.getString(if (isSpend)
            R.string.label_pts_value_positive
        else
            R.string.label_pts_value_negative,
                FormatUtils.formatIntPadded(abs(CurrencyFormatter.roundAmount(transaction.gainedPoints)), 1))
    }
}
