/*
 * Decides where a chat entry point leads: it asks Ticket.d0 for a ticket list, then opens
 * ChatActivity, opens ChatInboxActivity, closes, or waits. The choice depends on whether the first
 * ticket has a usable channel, whether the intro is showing, and whether a forced start was
 * requested. The list callback and the intro button share listLoaded, noChannels and introVisible,
 * so whichever of them runs second does the navigation.
 */
package com.dalnevan.uae.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.widget.Button
import ui.base.activity.ViewBindingActivity
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.databinding.ActivityRedirectBinding
import com.dalnevan.uae.util.Prefs
import extensions.ObjectChecks
import app.extensions.clickDebounced as clicks
import app.extensions.setVisibleOrGone

class ChatRedirectActivity : ViewBindingActivity<ActivityRedirectBinding>() {

    companion object

    private var channelUrl: String? = null
    private var channelTitle: String? = null
    private var agentName: String? = null
    private var noChannels = false
    private var listLoaded = false
    /**
     * initData stores false under this same key before the list is requested, so the value read
     * here decides the intro for this instance only.
     */
    private var introVisible: Boolean = Prefs.getBoolean2("pref_chat_intro_visible", true)
    private val forceStartChat: Boolean by lazy {
        intent.getBooleanExtra("extra_force_start_chat", false)
    }
    /**
     * Lazy because the activity's intent cannot be read while the activity is being constructed.
     */
    private val screenShotUri: Uri? by lazy { getScreenShotExtra() }

    /**
     * Only the first two callback arguments reach handleChannelList; the third is ignored.
     */
    private var channelListListener =
        Ticket.h_2 { channels, refresh, _ -> handleChannelList(channels, refresh) }

    // Called from the intro button once the ticket list has been loaded
    private fun routeAfterLoad() = when {
        noChannels -> openInbox()
        forceStartChat -> openChatWithScreenShot()
        else -> openChat()
    }

    private fun getScreenShotExtra(): Uri? {
        // API 33 added the typed getParcelableExtra. Older versions use the untyped form with a
        // safe cast, so an extra that is not a Uri gives null instead of throwing.
        val screenShot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("extra_screen_shot", Uri::class.java)
        } else {
            intent?.getParcelableExtra<Parcelable>("extra_screen_shot") as? Uri
        }
        return screenShot
    }

    override fun initViews() {
        clicks(binding.welcomeChatIntro.letsChatButton) { button: Button -> onIntroButtonClick(button) }
    }

    private fun onIntroButtonClick(button: Button) {
        if (listLoaded) routeAfterLoad()
        else {
            // The list has not arrived yet; handleChannelList navigates once it does.
            introVisible = false
            binding.progress.setVisibleOrGone(true)
        }
    }

    private fun handleChannelList(
        channels: List<Ticket>?,
        refresh: Boolean
    ) {
        // Set before any branch, so a later intro click goes through routeAfterLoad even when this
        // call returns early.
        listLoaded = true
        if (!channels.isNullOrEmpty()) {
            // Only the first ticket is used: with three tickets, the chat opened is the one for
            // channels[0].
            val channelItem = channels[0]
            noChannels = false
            // If W() is null or x() fails the check, the screen closes without opening anything.
            if (channelItem.W() != null && ObjectChecks.isValid(
                    channelItem.W()
                        .x()
                )
            ) {
                channelUrl = channelItem.W().x()
                if (channelItem.W().v().length > 0) {
                    channelTitle = channelItem.W().v()
                }
                if (channelItem.U() != null && channelItem.U().name.length > 0) {
                    agentName = channelItem.U().name
                }
                // While the intro is shown, navigation waits for the button click
                if (introVisible) return
                else {
                    // The inbox is started before the chat, so it sits beneath the chat and
                    // backing out of the chat lands in the inbox.
                    startActivity(Intent(this, ChatInboxActivity::class.java))
                    openChat()
                }
            } else {
                finish()
            }
        } else {
            // A null list and an empty list are handled the same way.
            noChannels = true
            if (introVisible) return
            else if (forceStartChat) openChatWithScreenShot()
            else openInbox()
        }
    }

    private fun openChatWithScreenShot() {
        val intent = Intent(this, ChatActivity::class.java)
        // Only the screenshot is passed, and it may be null; no channel URL, title or agent name
        // is sent.
        intent.putExtra("EXTRA_SCREEN_SHOT", screenShotUri)
        startActivity(intent)
        finish()
    }

    private fun openChat() {
        // Tapped before the ticket list has returned: stay on this screen.
        if (channelUrl == null) return
        // finish() only marks the activity to close, so the intent below is still built and
        // started.
        finish()

        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_URL", channelUrl)
        intent.putExtra("EXTRA_TITLE", channelTitle)
        intent.putExtra("EXTRA_AGENT_NAME", agentName)
        intent.putExtra("EXTRA_SCREEN_SHOT", screenShotUri)
        startActivity(intent)
    }

    private fun openInbox() {
        finish()

        startActivity(Intent(this, ChatInboxActivity::class.java))
    }

    override fun initData() {
        enableHomeUpButton()
        // The intro and the toolbar show together, and the progress view shows otherwise. With
        // introVisible false, only the progress view is visible until handleChannelList navigates.
        binding.welcomeChatIntro.root.setVisibleOrGone(introVisible)
        binding.toolbar.setVisibleOrGone(introVisible)
        binding.progress.setVisibleOrGone(!introVisible)
        Prefs.putBoolean2("pref_chat_intro_visible", false)
        // The list may arrive before or after the intro button is tapped; both orders end in
        // navigation through listLoaded and introVisible.
        Ticket.d0(0, channelListListener)
    }
}
