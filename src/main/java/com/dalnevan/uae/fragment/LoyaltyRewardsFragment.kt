/*
 * Shows the loyalty rewards screen: the cashback balance with an expiry note, three tabbed booster
 * lists (data, local calls, international calls) and a list of entertainment add-ons. On first
 * launch it reads the profile, tiers and balance from the navigation arguments. onViewCreated
 * builds the tabs, cashback labels and list setup, then starts two asynchronous requests for the
 * active number. Each callback acts only while the activity is alive and the view exists: it
 * stores the results in fields and rebuilds the adapters, passing the cashback balance as a Float.
 * Tapping a booster opens the purchase screen for a result, and an OK result navigates back up.
 */
package com.dalnevan.uae.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BoosterPurchaseActivity
import com.dalnevan.uae.activity.InternetCallsActivity
import com.dalnevan.uae.adapter.BoosterAdapter
import com.dalnevan.uae.adapter.EntertainmentAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentRewardsLoyaltyBinding
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.EntertainmentDetails
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.enums.AddOnType
import com.dalnevan.uae.model.enums.LineStatus
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.view.LoyaltyRewardsTabView
import com.dalnevan.uae.view.TabsView
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Call
import retrofit2.Response

/**
 * Implements both adapter click interfaces, so the adapters built below pass this fragment as
 * their listener and row taps come back to onBoosterItemClick or onEntertainmentItemClick.
 */
class LoyaltyRewardsFragment : BaseBindingFragment<FragmentRewardsLoyaltyBinding>(),
    EntertainmentAdapter.EntertainmentClickListener,
    BoosterAdapter.BoosterClickListener {

    /**
     * These are assigned in onFirstLaunch. setupViews and every adapter read balance, so an access
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: LoyaltyProfile
    private lateinit var tiers: LoyaltyTiers
    private lateinit var balance: Balance

    /**
     * These start as empty lists and are replaced by the booster callback. They become null when
     * the response body is null, and they are handed to BoosterAdapter as they are.
     */
    private var dataBoosters: List<BoosterDetails>? = emptyList()
    private var localBoosters: List<BoosterDetails>? = emptyList()
    private var intlBoosters: List<BoosterDetails>? = emptyList()

    /**
     * Stays null until the entertainment request succeeds. adjustEntertainmentViews treats null
     * the same as an empty list.
     */
    private var entertainmentDetails: EntertainmentDetails? = null

    override fun onFirstLaunch() {
        super.onFirstLaunch()

        // If arguments is null, the let yields null and the cast to a non-null type throws, so
        // this screen must always be opened with its navigation arguments.
        profile = arguments?.let { LoyaltyRewardsFragmentArgs.fromBundle(it).profile } as LoyaltyProfile
        tiers = arguments?.let { LoyaltyRewardsFragmentArgs.fromBundle(it).tiers } as LoyaltyTiers
        balance = arguments?.let { LoyaltyRewardsFragmentArgs.fromBundle(it).balance } as Balance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRewardsLoyaltyBinding get() = FragmentRewardsLoyaltyBinding::inflate
    override val helpLinkSlug get() = "what-are-virgin-mobile-rewards"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK from the booster purchase started below closes this screen. A cancel,
        // or any other request code, leaves it open.
        when {
            REQUEST_CODE == requestCode &&
                Activity.RESULT_OK == resultCode -> findNavController().navigateUp()

            else -> Unit
        }
    }

    /**
     * Fills the extras shared by every booster type: the type, the renewal data from PlanCache,
     * and the wallet preselected as the payment method.
     */
    override fun onBoosterItemClick(item: BoosterDetails) {
        val intent = Intent(requireContext(), BoosterPurchaseActivity::class.java)
        intent.putExtra("EXTRA_PLAN_TYPE", item.type)
        intent.putExtra("EXTRA_RENEWAL_DATE", PlanCache.getRenewalDate())
        intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", PlanCache.getNextRenewalInfo().renewalRemainingDays)
        intent.putExtra("EXTRA_DEFAULT_PAYMENT_METHOD_WALLET", true)

        // The default-value extra key depends on the booster type. Any other type returns before
        // the activity starts, so the tap does nothing.
        when(item.type) {
            PlanType.DATA ->
                intent.putExtra("EXTRA_DEFAULT_VALUE_DATA_BOOSTER", item.value)

            PlanType.VOICE_LOCAL ->
                intent.putExtra("EXTRA_DEFAULT_VALUE_VOICE_LOCAL_BOOSTER", item.value)

            PlanType.VOICE_INTERNATIONAL ->
                intent.putExtra("EXTRA_DEFAULT_VALUE_VOICE_INTL_BOOSTER", item.value)

            else -> return
        }

        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Only VOIP items react to a tap. They use startActivity rather than startActivityForResult,
     * so finishing InternetCallsActivity never reaches onActivityResult. Other add-on types are
     * ignored.
     */
    override fun onEntertainmentItemClick(item: EntertainmentDetails.Entertainment) {
        when(item.type) {
            AddOnType.VOIP -> {
                val intent = Intent(requireContext(), InternetCallsActivity::class.java)
                intent.putExtra("EXTRA_DEFAULT_PAYMENT_METHOD_WALLET", true)
                startActivity(intent)
                return
            }

            else -> Unit
        }
    }

    /**
     * With no active number, no request is sent and adjustBoostersViews never runs, so the
     * progress and container views keep their layout visibility.
     */
    private fun getBoosters() {
        val number = NumberStore.getActiveNumber()?.mobileNumber?.number
        if (number != null) {
            // All three booster types are requested in one call as a single comma-joined string,
            // and the callback splits them apart again.
            ApiClient2.createBoosterApi(activity).getBoosters(
                number,
                TextUtils.join(",", arrayOf(
                    PlanType.DATA.value,
                    PlanType.VOICE_LOCAL.value,
                    PlanType.VOICE_INTERNATIONAL.value
                )),
                null
            ).enqueue(getBoostersCallback)
        }
    }

    /**
     * The callback is held as a field, so each request made by this fragment shares the same
     * instance.
     */
    private val getBoostersCallback = object : VirginCallback<ArrayList<BoosterDetails>>() {
        override fun onError(
            call: Call<ArrayList<BoosterDetails>>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            // The response can arrive after the view is destroyed. This guard keeps the dialog and
            // any binding access from running without a live view.
            if (isHolderActivityAlive && isViewCreated) {
                DialogFactory.errorDialogFor(activity, virginError)
            }
        }

        override fun onSuccess(
            call: Call<ArrayList<BoosterDetails>>?,
            result: ArrayList<BoosterDetails>?,
            response: Response<*>?
        ) {
            if (isHolderActivityAlive && isViewCreated) {
                // Splits one response into three lists by type, each sorted by value in ascending
                // order. For example, DATA values 10, 2 and 5 become 2, 5, 10. Items of any other
                // type are dropped, and a null result sets all three lists to null.
                this@LoyaltyRewardsFragment.dataBoosters = result?.filter { it.type == PlanType.DATA }
                    ?.sortedBy { it.value }

                this@LoyaltyRewardsFragment.localBoosters =
                    result?.filter { it.type == PlanType.VOICE_LOCAL }
                        ?.sortedBy { it.value }

                this@LoyaltyRewardsFragment.intlBoosters =
                    result?.filter { it.type == PlanType.VOICE_INTERNATIONAL }
                        ?.sortedBy { it.value }

                adjustBoostersViews()
            }
        }
    }

    private fun getEntertainment() {
        val number = NumberStore.getActiveNumber()?.mobileNumber?.number
        if (number != null) {
            // The two ids are sent as one comma-joined string, "15,11".
            ApiClient2.createLoyaltyApi(activity).getEntertainments(
                number,
                TextUtils.join(",", listOf(15, 11))
            ).enqueue(getEntertainmentCallback)
        }
    }

    private val getEntertainmentCallback = object : VirginCallback<EntertainmentDetails>() {
        override fun onError(
            call: Call<EntertainmentDetails>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            if (isHolderActivityAlive && isViewCreated) {
                DialogFactory.errorDialogFor(activity, virginError)
            }
        }

        // The result is stored before adjustEntertainmentViews runs, because that method reads the
        // field rather than a parameter.
        override fun onSuccess(
            call: Call<EntertainmentDetails>?,
            result: EntertainmentDetails?,
            response: Response<*>?
        ) {
            if (isHolderActivityAlive && isViewCreated) {
                this@LoyaltyRewardsFragment.entertainmentDetails = result

                adjustEntertainmentViews()
            }
        }
    }

    /**
     * Index 0 shows data, index 1 shows local calls, and any other index shows international
     * calls, so exactly one list is visible at a time. The indexes follow the order in which
     * setupViews adds the tabs.
     */
    private fun onTabClick() = with (binding) {
        when(boostersTabs.selectedIndex) {
            0 -> {
                dataBoosterList.visibility = View.VISIBLE
                localBoosterList.visibility = View.GONE
                intlBoosterList.visibility = View.GONE
            }

            1 -> {
                dataBoosterList.visibility = View.GONE
                localBoosterList.visibility = View.VISIBLE
                intlBoosterList.visibility = View.GONE
            }

            else -> {
                dataBoosterList.visibility = View.GONE
                localBoosterList.visibility = View.GONE
                intlBoosterList.visibility = View.VISIBLE
            }
        }
    }

    private fun setupViews() = with(binding) {
        // Boosters:
        val tabs = arrayListOf<TabsView.TabItem>().apply {
            // The order of these three adds sets the tab indexes that onTabClick relies on.
            // Reordering them would show the wrong list.
            add(
                TabsView.ViewTab(
                    LoyaltyRewardsTabView.create(activity).apply {
                        setTitle(R.string.s2_17_loyalty_RewardsList_Tab_Label_Data)
                    }
                )
            )
            add(
                TabsView.ViewTab(
                    LoyaltyRewardsTabView.create(activity).apply {
                        setTitle(R.string.s2_17_loyalty_RewardsList_Tab_Label_LocalCalls)
                    }
                )
            )
            add(
                TabsView.ViewTab(
                    LoyaltyRewardsTabView.create(activity).apply {
                        setTitle(R.string.s2_17_loyalty_RewardsList_Tab_Label_IntlCalls)
                    }
                )
            )
        }
        boostersTabs.clearTabs()
        boostersTabs.setTabs(tabs)
        boostersTabs.setSelectedTabBackground(R.color.WHITE)

        boostersTabs.setOnTabClickListener {
            onTabClick()
        }

        // Cashback:
        cashbackLabel.value = FormatUtils.formatAmount(balance.remainingLoyaltyCashbackBalance)
        infoPopupLabel.text = getString(
            R.string.s2_17_Loyalty_RewardsList_Label_InfoPopup,
            FormatUtils.formatAmount(balance.upcomingCashbackExpiryValue),
            FormatUtils.formatDateDotted(balance.upcomingCashbackExpiryDate)
        )
        // A missing expiry date counts as 0 days. daysBetween counts whole days from now, so a
        // date already past gives a negative number.
        val daysToExpiry =
            if (balance.upcomingCashbackExpiryDate == null) 0
            else Days.daysBetween(DateTime(), DateTime(balance.upcomingCashbackExpiryDate)).days
        infoIcon.setImageResource(
            when {
                // Anything under 30 days, including a missing or past date, gets the red alert
                // icon. For example, 10 days gives red and 45 days gives the blue info icon.
                daysToExpiry < 30 ->
                    R.drawable.ic_alert_triangle_red_small

                else ->
                    R.drawable.ic_hex_info_blue
            }
        )

        // The bubble is hidden when the expiring amount is exactly 0.0 or there is no date.
        // Otherwise it keeps its layout visibility.
        if (0.0 == balance.upcomingCashbackExpiryValue) {
            bubbleView.visibility = View.INVISIBLE
            bubbleViewArrow.visibility = View.INVISIBLE
        } else if (null == balance.upcomingCashbackExpiryDate) {
            bubbleView.visibility = View.INVISIBLE
            bubbleViewArrow.visibility = View.INVISIBLE
        }

        // Boosters and Entertainment lists:
        val listDecorator = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL).apply {
            // activity!! and the drawable !! throw if the fragment is detached or the resource
            // fails to load. One decorator instance is shared by all four lists.
            setDrawable(
                ContextCompat.getDrawable(activity!!,
                    R.drawable.separator_loyalty_rewards
                )!!
            )
        }

        dataBoosterList.apply {
            layoutManager = LinearLayoutManager(activity)
            // Fixed size tells RecyclerView that adapter changes won't change its dimensions, so
            // it can skip relayout.
            setHasFixedSize(true)
            addItemDecoration(listDecorator)
        }

        localBoosterList.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            addItemDecoration(listDecorator)
        }

        intlBoosterList.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            addItemDecoration(listDecorator)
        }

        entertainmentList.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            addItemDecoration(listDecorator)
        }

        // Fetch data:
        getBoosters()
        getEntertainment()
    }

    /**
     * Runs after each successful booster response. It hides the progress view, shows the container
     * and replaces all three adapters, each with the same cashback balance converted to Float.
     */
    fun adjustBoostersViews() = with(binding) {
        boostersProgress.visibility = View.GONE
        boostersContainer.visibility = View.VISIBLE

        dataBoosterList.adapter = BoosterAdapter(
            this@LoyaltyRewardsFragment,
            dataBoosters,
            balance.remainingLoyaltyCashbackBalance.toFloat()
        )

        localBoosterList.adapter = BoosterAdapter(
            this@LoyaltyRewardsFragment,
            localBoosters,
            balance.remainingLoyaltyCashbackBalance.toFloat()
        )

        intlBoosterList.adapter = BoosterAdapter(
            this@LoyaltyRewardsFragment,
            intlBoosters,
            balance.remainingLoyaltyCashbackBalance.toFloat()
        )
    }

    fun adjustEntertainmentViews() = with(binding) {
        // Only entries with AVAILABLE status are shown. A null details object, a null list or a
        // filtered-out list all lead to the hidden branch.
        val list =
            entertainmentDetails?.entertainments?.filter { it.status == LineStatus.AVAILABLE }

        // When nothing is available, the whole entertainment section is hidden, label included,
        // and the progress view is not touched.
        if (list.isNullOrEmpty()) {
            entertainmentLabel.visibility = View.GONE
            entertainmentContainer.visibility = View.GONE
        } else {
            entertainmentLabel.visibility = View.VISIBLE
            entertainmentContainer.visibility = View.VISIBLE

            entertainmentList.adapter = EntertainmentAdapter(
                this@LoyaltyRewardsFragment,
                list,
                balance.remainingLoyaltyCashbackBalance.toFloat()
            )

            // The list and progress visibility change only in this branch, after the adapter is
            // set.
            entertainmentList.visibility = View.VISIBLE
            entertainmentProgress.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult in onBoosterItemClick and matched in onActivityResult
         * to recognise the purchase result.
         */
        const val REQUEST_CODE = 256
    }
}
