/*
 * Shows the user's open tickets in a list with pull-to-refresh and paging while scrolling. On
 * resume it registers a push listener and connects to Sendbird with a token obtained through the
 * view model, and a successful connect triggers a fresh load; on pause the push handler,
 * connection handler and token refresher are removed again. Every load goes through
 * loadOpenTickets, which keeps offset, hasNext and loading as paging state, and updateViews ends
 * each load and switches between the list and the leave-new-message button. Push events refetch
 * the affected ticket to update, move or drop its row, and fall back to a full reload when the row
 * is unknown or the list runs empty.
 */
package com.dalnevan.uae.ui.chat.messages

import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import extensions.clickWithDelay
import app.extensions.setGone
import app.extensions.setVisible
import app.sendbird.runWithSendBirdToken as runWithFragmentSendBirdToken
import chat.session.PermissionAware
import chat.session.PushTokenRegistry
import chat.session.SendbirdSessionManager
import chat.session.TicketMessages
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.message.BaseMessage
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.HelpCenterDetailsActivity
import com.dalnevan.uae.activity.HelpCenterListActivity
import com.dalnevan.uae.activity.OfflineWarningActivity
import com.dalnevan.uae.adapter.ChannelListAdapter
import com.dalnevan.uae.adapter.FAQsAdapter
import com.dalnevan.uae.databinding.FragmentTicketOpenBinding
import com.dalnevan.uae.fragment.NameAndEmailDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.ui.chat.ChatActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.NetworkUtils
import com.dalnevan.uae.util.PrefsHelper
import app.sendbird.SendBirdEnabledViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenTicketFragment : ViewModelFragment<FragmentTicketOpenBinding, SendBirdEnabledViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
    AbsListView.OnScrollListener, FAQsAdapter.OnArticleClickListener,
    NameAndEmailDialog.NameAndEmailListener, PermissionAware{

    /**
     * Created in setupView; every other use is null-safe, so calls made before then do nothing to
     * the list.
     */
    private var ticketListAdapter: ChannelListAdapter? = null
    /**
     * Number of tickets already fetched, sent as the start of the next page; reset to 0 on every
     * refresh.
     */
    private var offset:Int = 0
    private var hasNext: Boolean = true
    /**
     * Set just before a page request and cleared in updateViews, so scroll events cannot start a
     * second request for the same page.
     */
    private var loading: Boolean = false

    override val viewModel: SendBirdEnabledViewModel by viewModels()

    private fun addTicketHandler(){
        // Registered under a fixed id in onResume and removed under the same id in onPause.
        PushTokenRegistry.instance.addHandler("TICKET_HANDLER_ID_OPEN_TICKETS", object : PushTokenRegistry.PushTokenListener{
            override fun onChannelChanged(channel: BaseChannel?) {
                refreshChannel(channel)
            }
            override fun onMessageReceived(channel: BaseChannel?, message: BaseMessage) {
                // Assign and transfer messages refetch the ticket by channel URL and hand it to
                // the adapter's updateChannel.
                if (TicketMessages.isUserMessage(message) &&
                        (TicketMessages.isTicketAssign(message) || TicketMessages.isTicketTransfer(message))){
                    Ticket.getByChannelUrl(channel?.url){ ticket, e ->
                        if (e == null && isHolderActivityAlive && isViewCreated && ticket != null){
                            ticketListAdapter?.updateChannel(ticket)
                            ticketListAdapter?.notifyDataSetChanged()
                        }
                    }
                }else if (TicketMessages.isUserMessage(message) && TicketMessages.isTicketClose(message)){
                    Ticket.getByChannelUrl(channel?.url){ ticket, e ->
                        if (e == null && isHolderActivityAlive && isViewCreated && ticket != null){
                            ticketListAdapter?.removeById(ticket.id)
                            ticketListAdapter?.notifyDataSetChanged()

                            // Also true when the adapter is null.
                            if (ticketListAdapter?.channels.isNullOrEmpty()){
                                loadOpenTickets(true)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun refreshChannel(channel: BaseChannel?) {
        // Refetch the ticket of the changed channel and move it to the top of the list
        Ticket.getByChannelUrl(channel?.url){ ticket, e ->
            if (e == null && isHolderActivityAlive && isViewCreated && ticket != null && ticket.channel != null){
                // Set only when the changed channel is already listed. Every entry with that URL
                // is removed before the refreshed ticket goes in at index 0; the loop walks a copy,
                // as removeById changes the adapter's list.
                var foundTicket: Ticket? = null
                val channels = ticketListAdapter?.channels?.toList()
                if (channels != null){
                    for (temp in channels){
                        val channelUrl: String = if (temp.channel != null) temp.channel.url else ""
                        if (channelUrl == ticket.channel.url){
                            foundTicket = ticket
                            ticketListAdapter?.removeById(temp.id)
                        }
                    }
                }
                //If the old ticket existed, put the refreshed one on top, otherwise reload the list
                if (foundTicket != null){
                    ticketListAdapter?.insert(ticket, 0)
                    ticketListAdapter?.notifyDataSetChanged()
                }else{
                    loadOpenTickets(true)
                }
            }
        }
    }

    private fun connectToSendBird() {
        // The connect callback reloads only while the binding still exists, since it can fire
        // after the view is destroyed.
        runWithFragmentSendBirdToken(viewModel) { token ->
            SendbirdSessionManager.connect(token, "CONNECTION_HANDLER_ID_OPEN_TICKETS") {
                if (isNotNullBinding())
                    loadOpenTickets(true)
            }
        }
        // Cleared again in onPause, so only a resumed fragment acts as the token refresher.
        SendbirdSessionManager.setTokenRefresher(this)
    }

    /**
     * Serves both refresh (from offset 0) and paging (from the current offset); no request is made
     * while offline.
     */
    private fun loadOpenTickets(refresh: Boolean) {
        if (!NetworkUtils.isConnectedToNetworkType(requireActivity())){
            // Offline, the warning screen is opened and the host activity finished instead of
            // loading.
            startActivity(Intent(requireActivity(), OfflineWarningActivity::class.java))
            requireActivity().finish()
            return
        }

        // A refresh also clears loading, so it runs even while a page request is still pending.
        if (refresh){
            offset = 0
            hasNext = true
            loading = false
        }

        if (hasNext && !loading){
            loading = true
            // Example: a first page of 10 with has_next true leaves offset at 10, and the next
            // scroll-triggered call asks for tickets from 10.
            Ticket.getOpenedList(offset){ channels, has_next, e ->
                if (e != null || channels == null || !isViewCreated){
                    updateViews(true)
                    return@getOpenedList
                }

                // An empty page while paging takes the else branch: nothing is added, offset
                // stays, and hasNext takes the server's value, which ends paging when it is false.
                if (channels.isEmpty() && refresh){
                    updateViews(true)
                    ticketListAdapter?.clear()
                    ticketListAdapter?.notifyDataSetChanged()
                }else{
                    updateViews(false)
                    binding.rootView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.VERY_VERY_LIGHT_GRAY))
                    offset += channels.size
                    hasNext = has_next
                    // Only a refresh replaces the list; paging appends to it.
                    if (refresh) ticketListAdapter?.clear()
                    ticketListAdapter?.addAll(channels)
                    ticketListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun startChat(){
        /**
         * Unless activation is complete, ask once for name and email before the first chat,
         * otherwise open the chat.
         */

        if (!FlowManager.isActivationComplete() && !PrefsHelper.getDefaultPrefs().getBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", false)) {
            val nameAndEmailDialog = NameAndEmailDialog.newInstance()
            nameAndEmailDialog.setInteractionListener(this)
            nameAndEmailDialog.show(childFragmentManager, NameAndEmailDialog::class.java.simpleName)
            PrefsHelper.getDefaultPrefs().edit()
                .putBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", true)
                .apply()
        } else {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // Logged in both branches, with the current button label as its value.
        AnalyticsTracker.logEvent2("Chat_LeaveMessage_Clicked", AnalyticsParam("value", binding.buttonText.text.toString()))
    }

    private fun updateViews(showEmptyText: Boolean){
        // With no binding it returns before loading is cleared.
        if (!isNotNullBinding()) return
        loading = false
        binding.refreshLayout.isRefreshing = false
        binding.progressBar.setGone()
        // True means no tickets or a failed load: the leave-new-message button replaces the list.
        if (showEmptyText){
            binding.leaveNewMessageButton.setVisible()
            AnalyticsTracker.logEvent2("Chat_NoMessage_Viewed")
        }else{
            binding.leaveNewMessageButton.setGone()
            AnalyticsTracker.logEvent2("Chat_MessageOpen_Viewed")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // 240 is the request code onItemClick uses for ChatActivity; an OK result from it
            // finishes the host activity.
            240 -> {
                if (resultCode == Activity.RESULT_OK){
                    activity?.finish()
                }
            }
        }
    }

    override fun onArticleClick(article: HelpCenterArticle) {
        val intent = Intent(activity, HelpCenterDetailsActivity::class.java)
        intent.putExtra("EXTRA_ARTICLE", article)
        startActivity(intent)
        AnalyticsTracker.logEvent2(
            "chat_faq_clicked",
            AnalyticsParam("item_name", article.name),
            AnalyticsParam("item_id", article.id.toLong())
        )
    }

    override fun onCloseClick() {
        startChat()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A position outside the list gives null, and nothing is opened.
        val ticket = ticketListAdapter?.channels?.getOrNull(position)
        if (ticket != null){
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("EXTRA_TITLE", ticket.title)
            intent.putExtra("EXTRA_CHANNEL_URL", ticket.channel.url)
            // The agent name is passed only when an agent is set and the name is non-empty.
            if (ticket.agent != null && ticket.agent.name.isNotEmpty()){
                intent.putExtra("EXTRA_AGENT_NAME", ticket.agent.name)
            }
            startActivityForResult(intent, 240)
        }
    }

    override fun onPause() {
        // Undoes what onResume registered, under the same ids.
        super.onPause()
        PushTokenRegistry.instance.removeHandler("TICKET_HANDLER_ID_OPEN_TICKETS")
        SendbirdSessionManager.removeHandler("CONNECTION_HANDLER_ID_OPEN_TICKETS")
        SendbirdSessionManager.clearTokenRefresher()
    }

    override fun onRefresh() {
        loadOpenTickets(true)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("Inbox - open conversations")
        addTicketHandler()
        connectToSendBird()
    }

    /**
     * Fires often while scrolling; the hasNext and loading checks in loadOpenTickets keep this
     * from issuing repeated requests.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // When every row fits on screen, including an empty list where both counts are 0, no more
        // pages are requested.
        if (visibleItemCount == totalItemCount){
            return
        }

        // Example: with 20 rows the threshold is 16, so first visible 10 plus 6 visible rows (16)
        // asks for the next page.
        val loadMore = firstVisibleItem + visibleItemCount >= (totalItemCount * 0.80f).toInt()
        if (loadMore){
            loadOpenTickets(false)
        }
    }

    override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}

    fun onSeeAllArticlesClick(){
        startActivity(Intent(activity, HelpCenterListActivity::class.java))
        AnalyticsTracker.logEvent2("chat_see_all_faq_clicked")
    }

    override fun onSessionExpired(sessionTokenRequester: SessionTokenRequester) {
    }

    override fun onStartChatClick() {
        startChat()
    }

    override fun setupListeners() {
        clickWithDelay(binding.leaveNewMessageButton){
            startChat()
        }

        clickWithDelay(binding.btnSeeAllArticles){
            onSeeAllArticlesClick()
        }
    }

    /**
     * Creates the adapter all other methods reach through ticketListAdapter and sets this fragment
     * as the refresh, item-click and scroll listener.
     */
    override fun setupView() {
        binding.refreshLayout.setOnRefreshListener(this)
        ticketListAdapter = ChannelListAdapter(activity, R.layout.list_item_ticket)
        binding.listView.adapter = ticketListAdapter
        binding.listView.onItemClickListener = this
        binding.listView.setOnScrollListener(this)
    }

    override fun subscribeUI() { }
}
