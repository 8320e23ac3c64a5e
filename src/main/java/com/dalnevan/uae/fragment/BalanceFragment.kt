/*
 * Shows two tabbed pages, payment preferences and payment history, and opens on the tab given to
 * newInstance. It also shows an offline bar while the latest network event says the connection is
 * down. newInstance stores the Tab in the arguments, and onViewCreated reads it back before
 * setupViews builds the pager, so that argument must be present. The fragment listens on EventBus
 * only between onResume and onPause. Because the subscription is sticky, the last posted network
 * event arrives again on every resume.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FaragmentBalanceBinding
import com.dalnevan.uae.model.AnalyticsParam
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.NetworkEventType as TalviRexUseCases

class BalanceFragment : BaseBindingFragment<FaragmentBalanceBinding>() {

    // Selected Payment Tab
    var selectedPaymentTab: Tab = Tab.TAB_PAYMENT_PREFERENCES

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FaragmentBalanceBinding get() =
        FaragmentBalanceBinding::inflate

    companion object {

        private const val ARG_SELECTED_PAYMENT_TAB = "ARG_SELECTED_PAYMENT_TAB"

        @JvmStatic
        fun newInstance(selectedPaymentTab: Tab): BalanceFragment {
            val fragment = BalanceFragment()
            val bundle = Bundle()
            // An enum is Serializable, so the Tab can go straight into the bundle; onViewCreated
            // casts it back.
            bundle.putSerializable(ARG_SELECTED_PAYMENT_TAB, selectedPaymentTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 'TabLayout' selected payment tabs
    enum class Tab(private val tabIndex: Int) {
        /**
         * Each index must match the page order built in setupViews: 0 is preferences and 1 is
         * history.
         */
        TAB_PAYMENT_PREFERENCES(0),
        TAB_PAYMENT_HISTORY(1);

        // -----------------------------------------------------------------------------------------
        // region Getters & Setters
        // -----------------------------------------------------------------------------------------

        fun getTabIndex() = tabIndex

        // -----------------------------------------------------------------------------------------
        // endregion
        // -----------------------------------------------------------------------------------------
    }


    /**
     * The key of each pair becomes the tab title and its value becomes the page. A value that is
     * not a Fragment fails the cast in getItem.
     */
    class PaymentTabAdapter(fm: FragmentManager, fragmentList: List<AnalyticsParam>) : FragmentPagerAdapter(fm) {
        private val tabs = fragmentList

        override fun getCount() = tabs.size

        override fun getItem(i: Int) = tabs[i].value as Fragment

        override fun getPageTitle(i: Int) = tabs[i].key

    }

    // -----------------------------------------------------------------------------------------
    // region Life Cycle
    // -----------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This throws if the fragment was created without arguments or without this key, so
        // newInstance is the only safe way to build it.
        selectedPaymentTab = requireArguments().getSerializable(ARG_SELECTED_PAYMENT_TAB) as Tab
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps delivery to the resumed state.
        // Sticky delivery fills in the bar as soon as the fragment registers.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------


    // -----------------------------------------------------------------------------------------
    // region Event Bus
    // -----------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(status: TalviRexUseCases) {
        // Any value other than NETWORK_DISCONNECTED_TYPE hides the bar.
        binding.offlineBar.root.visibility = if (status == TalviRexUseCases.NETWORK_DISCONNECTED_TYPE) View.VISIBLE else View.GONE
    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------


    // -----------------------------------------------------------------------------------------
    // region Private Methods
    // -----------------------------------------------------------------------------------------

    fun setupViews() {
        // Payment Tab
        val tabFragments = listOf(
            AnalyticsParam(getString(R.string.tab_preferences), PaymentPreferencesFragment.newInstance()),
            AnalyticsParam(getString(R.string.tab_history), PaymentHistoryFragment())
        )

        // childFragmentManager nests the pages under this fragment, so they share its lifecycle.
        val adapter = PaymentTabAdapter(childFragmentManager, tabFragments)
        binding.apply {
            viewPager.adapter = adapter
            // The tabs take their titles from the adapter, so the adapter must be set on the pager
            // first.
            tabs.setupWithViewPager(viewPager)
            // For example, TAB_PAYMENT_HISTORY gives index 1, so the pager opens on its second
            // page.
            viewPager.currentItem = selectedPaymentTab.getTabIndex()
        }

    }

    // -----------------------------------------------------------------------------------------
    // endregion
    // -----------------------------------------------------------------------------------------

}
