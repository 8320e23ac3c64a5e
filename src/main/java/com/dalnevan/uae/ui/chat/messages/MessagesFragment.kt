/*
 * Shows the state of the user's chat tickets and lets them start a new chat. Each resume asks the
 * view model for tickets, and the result arrives on its channel, which subscribeUI observes.
 * onLoadedTickets then switches between the placeholder and the open and closed containers. The
 * first result opens the FAQ screen once.
 */
package com.dalnevan.uae.ui.chat.messages

import kotlinx.coroutines.flow.receiveAsFlow
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.content.Intent
import androidx.fragment.app.viewModels
import com.dalnevan.uae.activity.ChatFAQsActivity
import com.dalnevan.uae.databinding.FragmentMessagesBinding
import com.dalnevan.uae.fragment.NameAndEmailDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.ui.chat.ChatActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.PrefsHelper
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import extensions.observeFlow
import app.extensions.setGone
import app.extensions.setVisible

/**
 * Fragment Responsible for Chat Messages List
 */
@AndroidEntryPoint
class MessagesFragment : ViewModelFragment<FragmentMessagesBinding, MessagesViewModel>() {

    override val viewModel by viewModels<MessagesViewModel>()

    /**
     * Starts true so the first ticket result opens the FAQ screen; a recreated fragment starts
     * with true again and opens it again.
     */
    private var showShowFAQ = true

    override fun setupView() {
    }

    override fun setupListeners() {
        onClick(binding.leaveNewMessageButton) {
            startChat()
        }
    }

    override fun subscribeUI() {
        // An empty result is handled as Pair(true, true), so it shows the same placeholder as a
        // loaded pair whose values are both true.
        observeFlow(
            viewModel.ticketsChannel.receiveAsFlow(),
            onLoading = {
            },
            onLoaded = ::onLoadedTickets,
            onEmpty = {
                onLoadedTickets(Pair(true, true))
            }, onCompleted = {
                binding.progressView.setGone()
            }
        )
    }

    private fun onLoadedTickets(tickets: Pair<Boolean, Boolean>) {

        if (showShowFAQ) {
            startFAQsScreen()
            showShowFAQ = false
        }
        when {
            tickets.first && tickets.second -> {
                binding.viewNoConversationPlaceholder.setVisible()
                binding.closedContainer.setGone()
                binding.openContainer.setGone()
            }
            else -> {
                binding.viewNoConversationPlaceholder.setGone()
                binding.openContainer.setVisible()
                if (!tickets.second) {
                    binding.closedContainer.setVisible()
                } else {
                    binding.closedContainer.setGone()
                }
            }
        }


        binding.progressView.setGone()

    }


    /**
     * launch chat activity or the Name/email dialog
     */
    private fun startChat() {

        when {

            !FlowManager.isActivationComplete()
                    && !PrefsHelper.getDefaultPrefs().getBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", false) -> {
                val dialog = NameAndEmailDialog.newInstance()
                dialog.setInteractionListener(object : NameAndEmailDialog.NameAndEmailListener {
                    override fun onCloseClick() {
                        startChat()
                    }

                    override fun onStartChatClick() {
                        startChat()
                    }
                })

                dialog.show(childFragmentManager, NameAndEmailDialog::class.java.simpleName)

                // The flag is set as soon as the dialog is shown, so either dialog callback
                // calling startChat again launches ChatActivity; the analytics event is then
                // logged once for the click and once for the callback.
                PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_USER_ENTERED_EMAIL_AND_NAME_BEFORE", true)
                    .apply()
            }

            else -> {

                val intent = Intent(activity, ChatActivity::class.java)
                // Assigning flags replaces any flags already set rather than adding to them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
            }
        }

        AnalyticsTracker.logEvent2(
            "Chat_LeaveMessage_Clicked",
            AnalyticsParam("value", binding.tvLeaveMsg.text.toString())
        )

    }

    /**
     * call FAQ screen
     */
    private fun startFAQsScreen() {

        val intent = Intent(activity, ChatFAQsActivity::class.java)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ticket view refreshes each time the screen returns.
        viewModel.requestTickets()
    }

}
