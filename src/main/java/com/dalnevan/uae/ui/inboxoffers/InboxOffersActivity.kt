/*
 * Builds the inbox screen from two sections, a list of inbox messages and a pager of offers, each
 * fed by its own view model flow. Each success handler records that its section has loaded and
 * whether it is empty, then calls updateVisibility. The progress view therefore stays until both
 * sections have reported. Tapping a message opens InboxDetailsActivity with that message in the
 * intent. The mark-as-read button asks the view model to mark everything read, and a later signal
 * on its result channel updates the adapter and hides the unread count. A load error from either
 * flow shows a single dialog, and dismissing it closes the screen.
 */
package com.dalnevan.uae.ui.inboxoffers

import kotlinx.coroutines.flow.receiveAsFlow
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityInboxOffersBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.model.enums.NotificationFilter
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import extensions.ViewVisibility.hide
import extensions.launchRepeatOnLifecycleFlow
import extensions.ViewVisibility.show
import app.extensions.toVirginError
import app.inbox.InboxAdapter2
import app.inbox.InboxItemClickListener
import app.inbox.OffersPagerAdapter

@StabilityInferred(parameters = 0)
class InboxOffersActivity : InboxOffersBaseActivity<ActivityInboxOffersBinding, InboxOffersViewModel>() {

    val viewModel: InboxOffersViewModel by viewModels()
    private lateinit var adapter: InboxAdapter2
    /**
     * These flags are set only in the success handlers. After an error they stay false, so
     * updateVisibility never hides the progress view.
     */
    private var inboxLoaded = false
    private var offersLoaded = false
    /**
     * Starts true. The inbox handler sets it from the first message group alone.
     */
    private var inboxEmpty = true
    private var offersEmpty = true
    /**
     * Holds the open error dialog so that errors from both flows produce at most one dialog. It is
     * cleared when the dialog is dismissed.
     */
    private var errorDialog: AppDialog? = null

    // Shows the empty state once both sections have loaded and neither has content
    private fun updateVisibility() {
        // Example: the inbox loads with messages and the offers load empty, so the progress view
        // hides and the main container stays visible.
        if (inboxLoaded && offersLoaded) {
            hide(binding.progressView)
            if (inboxEmpty && offersEmpty) {
                show(binding.emptyMessagesView)
                hide(binding.mainContainer)
            }
        }
    }

    /**
     * Bound to the mark-as-read button. The signal that then comes on resultChannel drives
     * refreshInboxList.
     */
    private fun onRetryClicked(it: View) {
        viewModel.markAllAsRead()
    }

    /**
     * Shows the empty view and hides the content whatever has loaded.
     */
    private fun ActivityInboxOffersBinding.onOffersToggleClicked(it: View) {
        show(emptyMessagesView)
        hide(mainContainer)
    }

    override fun initListeners() {
        binding.markAsReadButton.setOnClickListener { onRetryClicked(it) }
    }

    override fun initViews() {
        val binding = binding
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(this@InboxOffersActivity.title)
        }

        binding.promotionMessagesCounts.setOnClickListener { binding.onOffersToggleClicked(it) }

        AnalyticsTracker.trackScreen("13.2 Inbox")
    }

    override fun observeViewModel() {
        // The loading callbacks do nothing; errors from either flow go to showError.
        launchRepeatOnLifecycleFlow(
            viewModel.inboxResponse, ::acceptInboxLoading, ::onInboxListLoaded, ::acceptInboxError, { }
        )
        launchRepeatOnLifecycleFlow(
            viewModel.zendeVio, ::acceptOffersLoading, ::onZendeVioLoaded, ::acceptOffersError, { }
        )
        // Each item on the channel, whatever its value, triggers refreshInboxList.
        launchRepeatOnLifecycleFlow(viewModel.resultChannel.receiveAsFlow(), onSuccess = { refreshInboxList() })
    }

    private fun acceptInboxLoading(start: Boolean) {
    }

    private fun acceptInboxError(error: Throwable) {
        showError(error.toVirginError())
    }

    private fun acceptOffersLoading(start: Boolean) {
    }

    private fun acceptOffersError(error: Throwable) {
        showError(error.toVirginError())
    }

    private fun refreshInboxList() {
        // The adapter exists only once an inbox response had at least one group. Before that,
        // markAllRead is skipped but the count is still hidden.
        if (::adapter.isInitialized) adapter.markAllRead()
        hide(binding.inboxMessagesCounts)
    }

    fun onInboxListLoaded(inboxResponse: InboxResponse) {
        inboxLoaded = true
        // Only the first group is read. inboxEmpty is true when there is no group or that group
        // has no messages.
        val newMessages = inboxResponse.messagesList.firstOrNull()?.messagesList
        inboxEmpty = newMessages == null || newMessages.isEmpty()
        val binding = binding
        // The header hides only when there are no groups at all. A first group with zero messages
        // still shows the header, with a count of 0.
        if (inboxResponse.messagesList.isEmpty())
            hide(binding.inboxHeader)
        else {
            show(binding.inboxHeader)

            // Counts unread messages in the first group. For example, 3 messages with 2 not READ
            // gives "2".
            binding.inboxMessagesCounts.text = "${inboxResponse.messagesList.first().messagesList
                .filter { it.statusName != NotificationFilter.READ }.size}"
            // Each emission builds a new layout manager and adapter, replacing the earlier ones.
            binding.inboxRecycler.layoutManager = LinearLayoutManager(this)
            adapter = InboxAdapter2(
                binding.inboxRecycler,
                inboxResponse.messagesList.first().messagesList,
                object : InboxItemClickListener {
                    override fun onInboxItemClick(item: InboxMessage, position: Int) {
                        // Passes the tapped message, which InboxDetailsActivity reads back from
                        // EXTRA_ITEM.
                        openDetails(item)
                    }
                }
            )
            binding.inboxRecycler.adapter = adapter
        }

        updateVisibility()
    }

    private fun openDetails(message: InboxMessage?) {
        val intent = Intent(this@InboxOffersActivity, InboxDetailsActivity::class.java)
        intent.putExtra(InboxDetailsActivity.EXTRA_ITEM, message)
        startActivity(intent)
    }

    /**
     * Mirrors the inbox handler for offers. An empty offer list hides the whole promotions
     * container.
     */
    fun onZendeVioLoaded(zendeVioResponse: ZendeVioResponse) {
        offersLoaded = true
        offersEmpty = zendeVioResponse.offers.isEmpty()
        if (zendeVioResponse.offers.isEmpty())
            hide(binding.promotionsContainer)
        else {
            val binding = binding
            show(binding.promotionsContainer)

            binding.promotionMessagesCounts.text = "${zendeVioResponse.offers.size}"
            // With a 0dp margin, 24dp side padding and clipToPadding off, the edges of the
            // neighbouring pages show beside the current one.
            val pagerMargin: Int = DimensionUtils.dpToPx(0f, this).toInt()
            val pagerPadding: Int = DimensionUtils.dpToPx(24f, this).toInt()
            binding.offersViewPager.clipToPadding = false
            binding.offersViewPager.pageMargin = pagerMargin

            // setting preview size
            binding.offersViewPager.setPadding(pagerPadding, 0, pagerPadding, 0)

            // sending adapter instance to ViewPager
            binding.offersViewPager.adapter = OffersPagerAdapter(this, zendeVioResponse.offers)
            binding.offersTabs.setUpWithViewPager(binding.offersViewPager)

            // Posting defers the relayout until the pager has been attached with its new adapter
            // and tabs.
            binding.offersViewPager.post { relayoutPager(binding) }

            // A listener is added on every call. Each one logs the offer at the selected position
            // from the response it was created with.
            binding.offersViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    AnalyticsTracker.logEvent2(
                        "offer_viewed",
                        AnalyticsParam("offer", zendeVioResponse.offers[position].title),
                        AnalyticsParam("item_text", zendeVioResponse.offers[position].content),
                        AnalyticsParam("item_name", zendeVioResponse.offers[position].tabName)
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }

        updateVisibility()
    }

    private fun relayoutPager(it: ActivityInboxOffersBinding) {
        it.offersViewPager.requestLayout()
    }

    private fun showError(error: VirginError) {
        // Only the first error gets a dialog; later errors are dropped while it is open.
        if (errorDialog == null) {
            errorDialog = DialogUtils.showErrorDialog(
                this, getString(R.string.label_error), error.getDisplayMessage(resources),
                getString(R.string.btn_ok), { onErrorDismissed(it) }
            )
        }
    }

    /**
     * Dismissing the dialog ends the screen rather than letting it retry.
     */
    private fun onErrorDismissed(it: AppDialog) {
        errorDialog = null
        finish()
    }
}
