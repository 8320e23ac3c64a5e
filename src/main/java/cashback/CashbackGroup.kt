/*
 * Defines a FastAdapter row for one cashback cycle: its date range, the points collected, the
 * cashback percentage or a locked state, and the amount earned. withData must be called before the
 * row is bound, because data is lateinit; withData also sets the identifier from the cycle's start
 * date. Expanding and collapsing go through IExpandable, with sub items held in subItems. The
 * click listener only animates the disclosure arrow, while bindView sets the arrow's colour and
 * rotation directly, so a recycled row always matches its own item.
 */
package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IClickable
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.MutableSubItemList
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemLoyaltyHistoryCycleBinding
import com.dalnevan.uae.model.CashbackHistory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.TypefaceSpan
import org.joda.time.DateTime
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class CashbackGroup : AbstractBindingItem<ListItemLoyaltyHistoryCycleBinding>(), IClickable<CashbackGroup>,
        ISubItem<BindingViewHolder<ListItemLoyaltyHistoryCycleBinding>>,
        IExpandable<BindingViewHolder<ListItemLoyaltyHistoryCycleBinding>> {

    /**
     * The layout id serves as the view type, so these rows only reuse view holders of this same
     * layout.
     */
    override val type: Int
        get() = R.id.list_item_loyalty_history_cycle_id

    /**
     * A row with no sub items, or a click with no view, skips the animation. Otherwise the arrow
     * turns to 180 degrees when isExpanded is true at the moment this runs, and to 0 when it is
     * false, the same rotations bindView uses. The result is whatever onPreClickListener returns,
     * or true while it is null.
     */
    override var onItemClickListener: Function4<View?, IAdapter<CashbackGroup>, CashbackGroup, Int, Boolean>? =
            { view, cb, item, position ->
                val isLeaf = item.subItems.isEmpty()
                if (!isLeaf && view != null) {
                    view.findViewById<View?>(R.id.img_toggle)?.let { toggleView ->
                        if (!item.isExpanded) {
                            ViewCompat.animate(toggleView)
                                    .rotation(0f)
                                    .start()
                        } else {
                            ViewCompat.animate(toggleView)
                                    .rotation(180f)
                                    .start()
                        }
                    }
                }
                onPreClickListener?.invoke(view, cb, item, position) ?: true
            }

    override var onPreItemClickListener: Function4<View?, IAdapter<CashbackGroup>, CashbackGroup, Int, Boolean>? = null

    /**
     * This is read only by onItemClickListener for its return value.
     */
    private var onPreClickListener: Function4<View?, IAdapter<CashbackGroup>, CashbackGroup, Int, Boolean>? =
            null

    /**
     * Both the click listener and bindView read this to choose the arrow's rotation.
     */
    override var isExpanded: Boolean = false

    /**
     * An empty list makes the row a leaf: bindView shows the gray arrow and clicks skip the
     * animation.
     */
    override var subItems: MutableList<ISubItem<*>> = MutableSubItemList(this)
    override val isAutoExpanding: Boolean = true
    override var parent: IParentItem<*>? = null

    /**
     * If bindView runs before withData, reading this throws UninitializedPropertyAccessException.
     */
    lateinit var data: CashbackHistory.Data

    override fun bindView(
            binding: ListItemLoyaltyHistoryCycleBinding,
            payloads: List<Any>) {
        super.bindView(binding, payloads)
        val ctx = binding.root.context
        binding.root.clearAnimation()
        // fromDate is in seconds. Converting it to Long before multiplying by 1000 keeps the
        // millisecond value in Long, so 1700000000 becomes 1700000000000.
        val dateStart = DateTime(data.fromDate.toLong() * 1000L)
        val dateEnd = data.toDate?.let {
            DateTime(it.toLong() * 1000L)
        }
        // A cycle with no end date is still open and reads like "05 Mar - Today", with no year.
        if (dateEnd == null) {
            binding.labelCycle.text = String.format("%s - Today", dateStart.toString("dd MMM"))
        } else {
            // Year parts are drawn smaller and in the regular font
            val font = ResourcesCompat.getFont(ctx, R.font.tajawal_regular)
            val typefaceSpan = TypefaceSpan(font!!)
            val relativeSpan = RelativeSizeSpan(0.75f)
            // When both dates fall in the same year, only the end shows a year, as in "05 Mar - 04
            // Apr '24". The pattern ''yy produces an apostrophe followed by two digits, and its
            // first index in the text marks where both spans go.
            if (dateStart.year == dateEnd.year) {
                val endYear = dateEnd.toString("''yy")
                val fullDate = String.format("%s - %s",
                        dateStart.toString("dd MMM"),
                        dateEnd.toString("dd MMM ''yy"))
                val spannedDate = SpannableString(fullDate)
                spannedDate.setSpan(
                        relativeSpan,
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false) +
                                endYear.length,
                        0)
                spannedDate.setSpan(
                        typefaceSpan,
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false) +
                                endYear.length,
                        0)
                binding.labelCycle.text = spannedDate
            } else {
                // When the years differ, both dates carry a year, as in "20 Dec '23 - 19 Jan '24".
                // Because the years differ, the first match of each year string falls on its own
                // date.
                val startYear = dateStart.toString("''yy")
                val endYear = dateEnd.toString("''yy")
                val fullDate = String.format("%s - %s", dateStart.toString("dd MMM ''yy"),
                        dateEnd.toString("dd MMM ''yy"))
                val spannedDate = SpannableString(fullDate)
                spannedDate.setSpan(relativeSpan,
                        fullDate.indexOf(startYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(startYear, startIndex = 0, ignoreCase = false) +
                                startYear.length,
                        0)
                spannedDate.setSpan(typefaceSpan,
                        fullDate.indexOf(startYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(startYear, startIndex = 0, ignoreCase = false) +
                                startYear.length,
                        0)
                // A span instance can be attached only once, so the end year gets its own spans
                spannedDate.setSpan(
                        RelativeSizeSpan(0.75f),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false) +
                                endYear.length,
                        0)
                spannedDate.setSpan(
                        TypefaceSpan(font!!),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false),
                        fullDate.indexOf(endYear, startIndex = 0, ignoreCase = false) + endYear.length,
                        0)
                binding.labelCycle.text = spannedDate
            }
        }
        // Points are rounded to the nearest whole number before formatting. The first occurrence
        // of the points label in the formatted text is then shrunk to 75%.
        val pointsValueString = ctx.getString(R.string.label_pts_value,
                FormatUtils.formatIntPadded(data.collectedPoints.roundToInt(), 1))
        val ptsString = ctx.getString(R.string.label_pts)
        val spannedPoints = SpannableString(pointsValueString)
        spannedPoints.setSpan(RelativeSizeSpan(0.75f),
                pointsValueString.indexOf(ptsString, startIndex = 0, ignoreCase = false),
                pointsValueString.indexOf(ptsString, startIndex = 0, ignoreCase = false) +
                        ptsString.length, 0)
        binding.labelPoints.text = spannedPoints
        // A locked cycle shows the locked text and the lock icon instead of its tier percentage.
        if (data.locked) {
            binding.labelCashbackPercentage.text = ctx.getString(R.string.label_cashback_locked)
            binding.imgLock.visibility = View.VISIBLE
        } else {
            binding.labelCashbackPercentage.text = ctx.getString(R.string.label_cashback_percentage_value,
                    data.tierCashbackPercentage)
            binding.imgLock.visibility = View.GONE
        }
        // The current cycle's amount uses the estimated-price string; past cycles use the plain
        // price string.
        binding.labelCashbackValue.text = FormatUtils.buildSizedText(ctx,
                if (data.currentCycle) R.string.label_price_estimated else R.string.label_price,
                FormatUtils.formatAmount(data.earnedCashback),
                1.4f)
        // A red arrow marks a cycle that has sub items; a gray one marks a cycle with none.
        if (subItems.isEmpty()) {
            binding.imgToggle.setImageResource(R.drawable.ic_disclose_down_gray)
        } else {
            binding.imgToggle.setImageResource(R.drawable.ic_disclose_down_red)
        }
        // The rotation is set on every bind because views are recycled: without it, a row could
        // keep the arrow angle of the item it showed before.
        if (isExpanded) {
            binding.imgToggle.rotation = 180f
        } else {
            binding.imgToggle.rotation = 0f
        }
    }

    /**
     * attachToParent is false because the RecyclerView adds the view itself.
     */
    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?): ListItemLoyaltyHistoryCycleBinding = ListItemLoyaltyHistoryCycleBinding.inflate(
            inflater, parent, false)

    /**
     * Clearing the texts ensures a recycled view shows none of this cycle's spans before it is
     * bound again.
     */
    override fun unbindView(binding: ListItemLoyaltyHistoryCycleBinding) {
        super.unbindView(binding)
        binding.labelCycle.text = null
        binding.labelPoints.text = null
        binding.labelCashbackPercentage.text = null
        binding.labelCashbackValue.text = null
        binding.imgToggle.clearAnimation()
    }

    /**
     * This returns the same instance so it can be chained. The identifier is the start time in
     * seconds, so two cycles with the same fromDate get the same identifier.
     */
    fun withData(cycleData: CashbackHistory.Data): CashbackGroup {
        this.data = cycleData
        identifier = cycleData.fromDate.toLong()
        return this
    }
}
