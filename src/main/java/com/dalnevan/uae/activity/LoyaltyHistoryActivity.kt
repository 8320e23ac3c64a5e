/*
 * Shows a customer's cashback summary and a paged, expandable cashback history list. If the
 * profile field is already set when onCreate checks it, setupViews runs at once; otherwise
 * getProfile is requested and setupViews runs from its success callback. setupViews installs an
 * endless-scroll listener, fills the summary labels from the profile and requests page 1. Each
 * page response is turned into groups with transaction sub-items and appended to the shared
 * adapter. A page shorter than PAGE_SIZE disables the listener, which ends further loading.
 */
package com.dalnevan.uae.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityLoyaltyHistoryBinding
import com.dalnevan.uae.model.CashbackHistory
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FormatUtils
import com.mikepenz.fastadapter.adapters.FastItemAdapter as ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem as AdapterItem
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as EndlessScrollListener
import cashback.CashbackGroup
import cashback.LoyaltyHistoryTransactionItem
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@StabilityInferred(parameters = 0)
class LoyaltyHistoryActivity : BaseActivity2() {
    private lateinit var binding: ActivityLoyaltyHistoryBinding
    lateinit var profile: LoyaltyProfile
    lateinit var scrollListener: EndlessScrollListener

    /**
     * One-based page number sent with each history request. setupViews loads page 1, and the
     * scroll listener then sets it to currentPage + 1.
     */
    private var page = 1
    /**
     * Used only as a first-load marker: the first successful page response creates it, so later
     * responses see it as initialized.
     */
    lateinit var items: ArrayList<Any>

    /**
     * This one adapter is attached to the RecyclerView and filled by cashbackCallback, so both
     * work on the same item list.
     */
    var adapter: ItemAdapter<AdapterItem<*>>? = ItemAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_loyalty_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoyaltyHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorRes(R.color.loyalty_action_bar)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = this@LoyaltyHistoryActivity.title
        }

        // A profile passed in as an extra lets the views be built at once; without one, the
        // profile is fetched and the views are built in profileCallback.
        if (::profile.isInitialized) {
            setupViews()
        } else {
            loadProfile()
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        if (intent.hasExtra(PROFILE_EXTRA_KEY)) {
            // The extra must hold a non-null LoyaltyProfile; a null value throws at the !! and any
            // other type throws at the cast.
            profile = intent.getParcelableExtra<Parcelable>(PROFILE_EXTRA_KEY)!! as LoyaltyProfile
        }
    }

    private val profileCallback: VirginCallback<LoyaltyProfile> =
        object : VirginCallback<LoyaltyProfile>() {
            override fun onSuccess(call: Call<LoyaltyProfile>?, response: LoyaltyProfile?, rawResponse: Response<*>?) {
                // The profile is assigned before setupViews because setupViews reads profile.data
                // for the summary labels.
                profile = response!!
                setupViews()
            }

            override fun onError(call: Call<LoyaltyProfile>?, rawError: ResponseBody?, response: VirginError) {
                DialogUtils.showErrorDialog(this@LoyaltyHistoryActivity, response)
            }
        }

    private val cashbackCallback: VirginCallback<CashbackHistory> =
        object : VirginCallback<CashbackHistory>() {
            override fun onSuccess(call: Call<CashbackHistory>, response: CashbackHistory, rawResponse: Response<*>) {
                var firstLoad = false
                if (!::items.isInitialized) {
                    items = ArrayList()
                    firstLoad = true
                }

                // A short page means the server has no more groups; for example, with PAGE_SIZE 6,
                // a page of 4 stops further onLoadMore calls. A page of exactly 6 leaves loading
                // on, and an empty next page then adds nothing.
                if (response.data.size < PAGE_SIZE) {
                    scrollListener.disable()
                }

                response.data.takeIf { it.isNotEmpty() }?.let {
                    // Sorting applies only within this page; add appends the result after the
                    // items already in the adapter.
                    val updatedItems = buildExpandableItems(response.data).sortedByDescending { it.identifier }
                    adapter?.add(updatedItems)

                    // Expand the first group on the first load
                    if (firstLoad) {
                        // Position 0 is the top group of the first page, so only the newest group
                        // opens at start.
                        adapter?.getExpandableExtension()?.expand(0)
                    }
                }
            }

            override fun onError(call: Call<CashbackHistory>, rawError: ResponseBody, response: VirginError) {
                DialogUtils.showErrorDialog(this@LoyaltyHistoryActivity, response)
            }
        }

    /**
     * Adds one group per Data entry, then attaches that entry's calculated items as sub-items,
     * newest trxDate first. Items that are not calculated are dropped, and a group with none left
     * is still shown with no sub-items.
     */
    private fun buildExpandableItems(cashbackPage: List<CashbackHistory.Data>): ArrayList<CashbackGroup> {
        val groups = ArrayList<CashbackGroup>()

        for (group in cashbackPage) {
            groups.add(CashbackGroup().withData(group))

            group.items
                .filter { it.calculated }
                .sortedByDescending { it.trxDate }
                .forEach {
                    // last() is the group added just above for this same entry.
                    groups.last().subItems.add(LoyaltyHistoryTransactionItem().withTransaction(it))
                }
        }

        return groups
    }

    private fun loadProfile() {
        ApiClient.service(this)
            .getProfile()
            .enqueue(profileCallback)
    }

    /**
     * The first argument is true only for page 1.
     */
    private fun loadCashbackPage() {
        ApiClient.service(this)
            .getCashbackHistory(
                page == 1,
                page,
                PAGE_SIZE
            )
            .enqueue(cashbackCallback)
    }

    private fun setupViews() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LoyaltyHistoryActivity)
            val layoutManager = this.layoutManager!!

            scrollListener = object : EndlessScrollListener(layoutManager, -1) {
                override fun onLoadMore(currentPage: Int) {
                    // Page 1 is requested directly by setupViews, so the listener's page counter
                    // is shifted by one.
                    page = currentPage + 1
                    loadCashbackPage()
                }
            }

            addOnScrollListener(scrollListener)

            // Called for its effect of setting up the expandable extension on the adapter before
            // it is attached; the returned value is not used.
            this@LoyaltyHistoryActivity.adapter?.getExpandableExtension()
            this.adapter = this@LoyaltyHistoryActivity.adapter
        }

        // A zero or negative accumulated total chooses the no-cashback title.
        binding.titleLabel.text =
            getString(
                if (profile.data.accumulatedCashback > 0F)
                    R.string.label_you_saved
                else 
                    R.string.label_no_cashback
            )

        // The formatted amount goes into the label_price string, with 1.5f passed to
        // buildSizedText as its size factor.
        binding.lastMonthCashbackValue.text =
            FormatUtils.buildSizedText(
                this,
                R.string.label_price,
                FormatUtils.formatAmount(profile.data.lastEarnedCashback.toDouble()),
                1.5f
            )

        binding.allTimeCashbackValue.text =
            FormatUtils.buildSizedText(
                this,
                R.string.label_price,
                FormatUtils.formatAmount(profile.data.accumulatedCashback.toDouble()),
                1.5f
            )

        // This runs after the listener and adapter are in place, because the callback disables the
        // listener and adds items to the adapter.
        loadCashbackPage()
    }

    companion object {
        var PROFILE_EXTRA_KEY = "EXTRA_LOYALTY_PROFILE"

        /**
         * Serves both as the request size and as the threshold below which paging stops.
         */
        var PAGE_SIZE = 6
    }
}
