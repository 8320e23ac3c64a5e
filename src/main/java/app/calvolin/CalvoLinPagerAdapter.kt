/*
 * Supplies one MBDeviceDetailsFragment page per plan group in a view pager, using the first plan
 * of each group. Callers set the page count, the plan list, the enabled flag and the device index,
 * and only then ask the pager to refresh. Every refresh rebuilds all pages, and the current
 * enabled flag and device index are passed to each new page.
 */
package app.calvolin

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import devices.catalogue.CombinedPackPricePlans
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.InventoryStatus
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.mb.plan_selection.MBDeviceDetailsFragment

@SuppressLint("WrongConstant")
class CalvoLinPagerAdapter(
    fragment: FragmentManager,
    private val context: Context
) : FragmentStatePagerAdapter(fragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count is kept apart from the plan list, so it must not exceed the number of plans,
     * because getItem indexes plans directly.
     */
    private var count = 0

    fun setCount(count: Int) {
        this.count = count
    }

    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private var deviceIndex = 0

    fun setDeviceIndex(deviceIndex: Int) {
        this.deviceIndex = deviceIndex
    }

    override fun getCount(): Int = count

    private var plans: List<CombinedPackPricePlans> = emptyList()

    // A null list clears the pages.
    fun setPlans(plans: List<CombinedPackPricePlans>?) {
        this.plans = plans ?: emptyList()
    }

    /**
     * This map is filled only as pages are built, so a position whose page was never created has
     * no entry.
     */
    val outOfStockMap = HashMap<Int, Boolean>()

    override fun getItem(position: Int): Fragment {
        // This is false when the group is missing, has no plans or has no extra details.
        outOfStockMap[position] = plans.getOrNull(position)?.plans?.firstOrNull()?.extraDetails?.status == InventoryStatus.OUT_OF_STOCK
        return MBDeviceDetailsFragment.newInstance(
            plans[position].plans.firstOrNull(),
            enabled,
            deviceIndex
        )
    }

    // Forces every page to be recreated when the data set changes.
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? {
        val plan = plans.getOrNull(position)?.plans?.firstOrNull()
        return if (plan != null && plan.type == PlanType.BROADBAND_DEVICE) {
            // The lookup key ends with the plan id, so a plan with id 7 reads
            // "s26.3_MBB_Plan_Switch_Device7".
            val translation = LokaliseResources(context).getString("s26.3_MBB_Plan_Switch_Device${plan.id}")
            translation
        } else {
            context.getString(R.string.s26_3_MBB_Plan_Switch_SIMonly)
        }
    }
}
