/*
 * Lists closed support tickets with pull-to-refresh. Each resume logs a screen view and connects
 * to Sendbird under a named handler, whose callback loads the first page. Each pause removes that
 * handler and the token refresher. The fragment keeps the paging offset and hasNext, and a refresh
 * resets both. A tapped row starts ChatActivity with the ticket's title and channel URL, plus the
 * agent's name when there is one.
 */
package com.dalnevan.uae.ui.chat.messages

import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import extensions.clickWithDelay
import app.extensions.setGone
import app.extensions.setVisible
import app.sendbird.runWithSendBirdToken
import chat.session.PermissionAware
import chat.session.SendbirdSessionManager
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.HelpCenterListActivity
import com.dalnevan.uae.adapter.ChannelListAdapter
import com.dalnevan.uae.databinding.FragmentTicketCloseBinding
import com.dalnevan.uae.ui.chat.ChatActivity
import com.dalnevan.uae.util.AnalyticsTracker
import app.sendbird.SendBirdEnabledViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The closed tickets, paged from the Desk API by offset like the open ones. A closed ticket opens its
 * conversation to read; it takes no new messages.
 */
@AndroidEntryPoint
class ClosedTicketFragment : ViewModelFragment<FragmentTicketCloseBinding, SendBirdEnabledViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, PermissionAware {

    /**
     * This is null until setupView creates it; the loader and the click handler use safe calls, so
     * work done before that point does nothing.
     */
    private var ticketListAdapter: ChannelListAdapter? = null
    /**
     * The count of tickets received so far; the next request starts from here.
     */
    private var offset: Int = 0
    private var hasNext: Boolean = true

    override val viewModel: SendBirdEnabledViewModel by viewModels()

    private fun connectToSendBird() {
        runWithSendBirdToken(viewModel) { token ->
            SendbirdSessionManager.connect(token, "CONNECTION_HANDLER_ID_CLOSED_TICKETS") {
                // The connect callback can arrive after the view is gone, so the list loads only
                // while the binding still exists.
                if (isNotNullBinding())
                    loadClosedTickets(true)
            }
        }
        SendbirdSessionManager.setTokenRefresher(this)
    }

    private fun loadClosedTickets(refresh: Boolean) {
        if (refresh) {
            offset = 0
            hasNext = true
        }
        // After a refresh hasNext is true, so the request always goes out; otherwise, once the
        // server reports no more pages, a load stops here.
        if (!hasNext) return
        Ticket.Y(offset) { tickets, more, e ->
            if (!isNotNullBinding()) return@Y
            // Both spinners stop even on an error, so a failed load does not leave the refresh
            // indicator running; the rows and paging state stay unchanged.
            binding.refreshLayout.isRefreshing = false
            binding.progressBar.setGone()
            if (e != null || tickets == null) return@Y
            // Clearing only after a good response keeps the old rows visible when a refresh fails.
            if (refresh) ticketListAdapter?.clear()
            // Example: offset 0 and 10 tickets received gives 10, where the next page starts.
            offset += tickets.size
            hasNext = more
            ticketListAdapter?.addAll(tickets)
            ticketListAdapter?.notifyDataSetChanged()
            // The placeholder reflects the whole adapter, not only this page, so an empty later
            // page keeps the existing rows shown.
            if (ticketListAdapter?.channels.isNullOrEmpty()) {
                binding.noConversationPlaceholder.root.setVisible()
            } else {
                binding.noConversationPlaceholder.root.setGone()
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A position past the adapter's data returns without opening anything.
        val ticket = ticketListAdapter?.channels?.getOrNull(position) ?: return
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("EXTRA_TITLE", ticket.title)
        intent.putExtra("EXTRA_CHANNEL_URL", ticket.channel.url)
        if (ticket.agent != null && ticket.agent.name.isNotEmpty()) {
            intent.putExtra("EXTRA_AGENT_NAME", ticket.agent.name)
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        SendbirdSessionManager.removeHandler("CONNECTION_HANDLER_ID_CLOSED_TICKETS")
        SendbirdSessionManager.clearTokenRefresher()
    }

    override fun onRefresh() {
        loadClosedTickets(true)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("Inbox - closed conversations")
        connectToSendBird()
    }

    override fun onSessionExpired(sessionTokenRequester: SessionTokenRequester) {
    }

    override fun setupListeners() {
        clickWithDelay(binding.seeAllArticlesButton) {
            startActivity(Intent(activity, HelpCenterListActivity::class.java))
        }
    }

    override fun setupView() {
        binding.refreshLayout.setOnRefreshListener(this)
        ticketListAdapter = ChannelListAdapter(activity, R.layout.list_item_ticket)
        binding.listView.adapter = ticketListAdapter
        binding.listView.onItemClickListener = this
    }

    override fun subscribeUI() {}
}
