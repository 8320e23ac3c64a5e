/*
 * A year header row that holds child rows and shows the year of date with a toggle arrow.
 * Expansion lives in expanded, and both the click handler and onBindWithPayloads map it to the
 * arrow's rotation: 180 when not expanded, 0 when expanded. The handler returned by l() animates
 * the arrow only when there are children and then passes the click to onItemClick, returning true
 * when that is null.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ui.binding.BindingItem
import ui.binding.BindingViewHolder
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.MutableSubItemList
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemPaymentHistoryYearBinding
import java.util.Date
import org.joda.time.LocalDate

class PaymentHistoryYearItem : BindingItem<ListItemPaymentHistoryYearBinding>(),
    IClickable<PaymentHistoryYearItem>,
    ISubItem<BindingViewHolder<ListItemPaymentHistoryYearBinding>>,
    IExpandable<BindingViewHolder<ListItemPaymentHistoryYearBinding>> {

    private var parent: IParentItem<*>? = null
    private var date: Date? = null

    /**
     * Starts false, so a newly bound item draws its arrow at 180.
     */
    private var expanded = false
    /**
     * Built with this item as owner, and f() returns this same list.
     */
    private val subItems = MutableSubItemList<ISubItem<*>>(this)
    private var onItemClick: ((View?, IAdapter<PaymentHistoryYearItem>, PaymentHistoryYearItem, Int) -> Boolean)? = null
    private val selectable = true

    /**
     * Reads isExpanded at click time and animates toward the rotation onBindWithPayloads uses for
     * that state. An item with no children skips the animation.
     */
    private var itemClickHandler: ((View?, IAdapter<PaymentHistoryYearItem>, PaymentHistoryYearItem, Int) -> Boolean)? =
        { view: View?, adapter, item, position: Int ->
            //默认实现
            if (item.f()!!.isNotEmpty()) {
                view?.findViewById<View>(R.id.img_toggle)?.run {
                    if (item.isExpanded().not()) {
                        ViewCompat.animate(this)
                            .rotation(180f)
                            .start()
                    } else {
                        ViewCompat.animate(this)
                            .rotation(0f)
                            .start()
                    }
                }
            }

            onItemClick?.invoke(view, adapter, item, position) ?: true
        }

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun setExpanded(expande: Boolean) {
        this.expanded = expande
    }

    fun setSubItems(value: List<ISubItem<*>>) {
        subItems.q(value)
    }

    /**
     * Always true, since selectable is a constant val.
     */
    override fun e(): Boolean {
        return selectable
    }

    override fun f(): MutableList<ISubItem<*>> {
        return subItems
    }

    override fun getParent(): IParentItem<*>? {
        return parent
    }

    override fun j(parent: IParentItem<*>?) {
        this.parent = parent
    }

    /**
     * Returns null, so l() supplies the only click handler.
     */
    override fun h(): ((View?, IAdapter<PaymentHistoryYearItem>, PaymentHistoryYearItem, Int) -> Boolean)? {
        return null
    }

    override fun l(): ((View?, IAdapter<PaymentHistoryYearItem>, PaymentHistoryYearItem, Int) -> Boolean)? {
        return itemClickHandler
    }

    override fun getType(): Int {
        return R.id.list_item_payment_history_year_id
    }

    override fun inflateBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): ListItemPaymentHistoryYearBinding {
        return ListItemPaymentHistoryYearBinding.inflate(inflater, group, false)
    }

    /**
     * Clears the label and any running arrow animation so a recycled view carries neither over.
     */
    override fun onAttach(binding: ListItemPaymentHistoryYearBinding) {
        super.onAttach(binding)
        binding.labelYear.text = null
        binding.imgToggle.clearAnimation()
    }

    fun withDate(date: Date): PaymentHistoryYearItem {
        this.date = date
        return this
    }

    override fun onBindWithPayloads(
        binding: ListItemPaymentHistoryYearBinding, payloads: List<Any>
    ) {
        super.onBindWithPayloads(binding, payloads)
        // Stops any animation on the row, then the arrow rotation below is set directly from
        // isExpanded.
        binding.root.clearAnimation()
        binding.labelYear.text = (LocalDate.fromDateFields(date).toString("yyyy"))

        // INVISIBLE rather than GONE keeps the arrow's space in the layout when there are no
        // children.
        if (f()!!.isEmpty()) {
            binding.imgToggle.visibility = View.INVISIBLE
        } else {
            binding.imgToggle.visibility = View.VISIBLE
        }

        if (isExpanded()) {
            binding.imgToggle.rotation = 0f
        } else {
            binding.imgToggle.rotation = 180f
        }
    }
}
