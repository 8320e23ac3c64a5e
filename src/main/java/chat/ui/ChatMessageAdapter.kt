/*
 * Adapts a list of Sendbird chat messages into RecyclerView rows. getItemViewType sorts each
 * message into a numeric type by its class, by whether it belongs to the current user, and by
 * checks in MessageHelper and TicketMessages. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the message, channel objects, pending and hidden state and the listener
 * to that holder. The messages list, pendingIds and fileUris are shared by all methods; pending
 * items are later swapped for their sent versions through replaceMatching. Some mutators refresh
 * the adapter and some don't, so callers of the silent ones must trigger a refresh themselves.
 */
package chat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.AdminHistoryViewHolder
import app.chat.holder.AdminViewHolder
import app.chat.holder.AgentCallViewHolder
import app.chat.holder.AgentImageViewHolder
import app.chat.holder.AgentMessageViewHolder
import app.chat.holder.AssignMessageViewHolder
import app.chat.holder.BotCarouselViewHolder
import app.chat.holder.BotMessageViewHolder
import app.chat.holder.InquireClosureViewHolder
import app.chat.holder.ItemViewHolder
import app.chat.holder.LocationMeViewHolder
import app.chat.holder.LocationOtherViewHolder
import app.chat.holder.MyImageViewHolder
import app.chat.holder.MyMessageViewHolder
import app.extensions.isNotNullOrEmpty
import chat.session.ClickableLinkMovementMethod
import chat.session.MessageHelper
import chat.session.TicketMessages
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.desk.android.Ticket
import com.dalnevan.uae.activity.HelpCenterRouterActivity
import com.dalnevan.uae.databinding.ListItemAdminBinding
import com.dalnevan.uae.databinding.ListItemAdminHistoryBinding
import com.dalnevan.uae.databinding.ListItemImageAgentBinding
import com.dalnevan.uae.databinding.ListItemImageMeBinding
import com.dalnevan.uae.databinding.ListItemInquireClosuerBinding
import com.dalnevan.uae.databinding.ListItemMessageAgentBinding
import com.dalnevan.uae.databinding.ListItemMessageAgentCallBinding
import com.dalnevan.uae.databinding.ListItemMessageAssignBinding
import com.dalnevan.uae.databinding.ListItemMessageBotBinding
import com.dalnevan.uae.databinding.ListItemMessageBotCarouselBinding
import com.dalnevan.uae.databinding.ListItemMessageLocationMeBinding
import com.dalnevan.uae.databinding.ListItemMessageLocationOtherBinding
import com.dalnevan.uae.databinding.ListItemMessageMeBinding
import com.dalnevan.uae.util.ConfigStrings
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import java.util.Hashtable
import java.util.Locale

/**
 * openChannel is never read here except to be forwarded unchanged to most holders' bind calls.
 */
class ChatMessageAdapter(
    private val context: Context,
    private val openChannel: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never calls these methods itself; it only hands the listener to holders, which
     * decide when each callback fires.
     */
    interface MessageActionListener {
        fun onResendUserMessage(message: UserMessage)
        fun onFileMessageClick(message: FileMessage)
        fun onUserMessageClick(message: UserMessage)
        fun onClose()
        fun onOpenUrl(url: String)
        fun onLinkClick(url: String)
        fun onCancel()
        fun onRefresh()
        fun onDismiss()
    }

    companion object

    /**
     * deskChannel and channel are only stored and forwarded to holders; setting them does not
     * refresh rows, so a later notify is needed for bound rows to see a new value.
     */
    private var deskChannel: Ticket? = null
    private var channel: GroupChannel? = null
    private var listener: MessageActionListener? = null
    private var complete: Boolean = false
    /**
     * Row order is list order: prependMessage inserts at index 0 and addMessage and appendMessage
     * add at the end.
     */
    private val messages: ArrayList<BaseMessage> = arrayListOf()
    /**
     * Holds F() values that isHidden matches; duplicates are allowed, and removeMessage drops only
     * one occurrence, so an id added twice stays hidden after one removal.
     */
    private val pendingIds: ArrayList<String> = arrayListOf()
    /**
     * Keyed by F(), read only for pending file messages in getFileUri and cleared by
     * replaceMatching and removeMessage.
     */
    private val fileUris = Hashtable<String, Uri>()

    fun setChannel(channel: GroupChannel?) {
        this.channel = channel
    }

    fun setListener(listener: MessageActionListener?) {
        this.listener = listener
    }

    /**
     * JvmName gives Java callers the name updateDeskChannel for this setter.
     */
    @JvmName("updateDeskChannel")
    fun setDeskChannel(deskChannel: Ticket?) {
        this.deskChannel = deskChannel
    }

    /**
     * Every message takes a row, including those that map to a bare placeholder view.
     */
    override fun getItemCount(): Int = messages.size

    /**
     * Types 1 to 17 must match the cases in onCreateViewHolder and onBindViewHolder; 0 is the
     * fallback for anything unrecognised.
     */
    override fun getItemViewType(position: Int): Int {
        val message: BaseMessage = messages[position]
        return when {
            message is UserMessage -> {
                // Ownership compares u()?.e() with the same value from the current user; if both
                // sides are null, Kotlin treats them as equal and the message counts as the user's
                // own.
                if (message.u()?.e() == SendbirdChat.getCurrentUser()?.e()) {
                    if (message.n() == "location") 14 else 1
                } else {
                    // Check order decides the type: the location test wins first, so a message
                    // that also passes isBotCarousel and isBotMessage gets 15; otherwise carousel
                    // is tested before bot, so such a message gets 17, not 12.
                    if (message.n() == "location") 15
                    else if (MessageHelper.isInquireClosure(message)) 10
                        else if (MessageHelper.isBotCarousel(message)) 17 // carousel
                    else if (MessageHelper.isBotMessage(message)) 12 // bot
                    else if (MessageHelper.isAgentCall(message)) 16 // agent call
                    else 2
                }
            }
            message is FileMessage -> {
                val isMine = message.u()?.e() == SendbirdChat.getCurrentUser()?.e()
                // For example, getFileType 2 on someone else's file yields 8, and an unmatched
                // file from the user yields 3.
                when (getFileType(message)) {
                    1 -> if (isMine) 5 else 6
                    2 -> if (isMine) 7 else 8
                    else -> if (isMine) 3 else 4
                }
            }
            message is AdminMessage -> {
                // Notices win over history events, which win over assignment; an admin message
                // matching none becomes 0 and gets an empty placeholder row.
                when (MessageHelper.isAdminNotice(message) || TicketMessages.isTicketNotice(message)) {
                    true -> 9
                    false -> when (TicketMessages.isTicketTransferred(message) || TicketMessages.isTicketClosed(message) || TicketMessages.isTicketReopened(message) || TicketMessages.isTicketUpdated(message)) {
                        true -> 11
                        false -> when (TicketMessages.isTicketAssign(message)) {
                            true -> 13
                            else -> 0
                        }
                    }
                }
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // hasFailed comes from isHidden, so a row is flagged only while its F() value is in
        // pendingIds.
        val hasPending = isPending(message)
        val hasFailed = isHidden(message)
        // Non-null only for a pending file message whose URI was stored with putFileUri.
        val uri = getFileUri(message)
        val isTypeFirst = position == 0
        val nextMessage = messages.getOrNull(position - 1)
        // Despite its name, nextMessage is the entry at position - 1; isLastTime is true for the
        // first row or when DateUtils.isSameDay says the two k() values differ, e.g. at position 3
        // it compares with row 2.
        val isLastTime = nextMessage == null || !DateUtils.isSameDay(message.k(), nextMessage.k())
        // Types 0, 3, 4, 7 and 8 fall to the empty branch, so their placeholder rows are never
        // bound.
        when (holder.itemViewType) {
            1 -> (holder as MyMessageViewHolder).bind(
                deskChannel,
                channel,
                message,
                anchorMessage,
                isLastTime,
                hasFailed,
                hasPending,
                openChannel,
                listener,
                setTextToCheckUrls = { view, text -> bindAgentText(view, text) }
            )
            2 -> (holder as AgentMessageViewHolder).bind(message, isLastTime, hasFailed, isTypeFirst, openChannel, listener) { view, text -> bindMessageText(view, text) }
            5 -> (holder as MyImageViewHolder).bind(deskChannel, channel, message, hasPending, uri, openChannel, listener)
            6 -> (holder as AgentImageViewHolder).bind(message, hasPending, uri, openChannel, listener)
            9 -> (holder as AdminViewHolder).bind(deskChannel, message, messages, isLastTime, isTypeFirst, complete, listener) { view, text -> bindBotText(view, text) }
            10 -> (holder as InquireClosureViewHolder).bind(deskChannel, message, listener)
            11 -> (holder as AdminHistoryViewHolder).bind(deskChannel, message, messages, listener)
            12 -> (holder as BotMessageViewHolder).bind(deskChannel, message, isLastTime, hasFailed, isTypeFirst, listener,
                onSetTextToCheckUrls = { view, text -> bindCallText(view, text) }, onClickHelp = { slug -> openHelpSlug(slug) })
            13 -> (holder as AssignMessageViewHolder).bind(message, onSetTextToCheckUrls = { view, text -> bindAssignText(view, text) })
            14 -> (holder as LocationMeViewHolder).bind(channel, message, openChannel)
            15 -> (holder as LocationOtherViewHolder).bind(message, openChannel)
            16 -> (holder as AgentCallViewHolder).bind(message, isLastTime, openChannel)
            17 -> (holder as BotCarouselViewHolder).bind(message, listener)
            else -> {}
        }
    }

    /**
     * This helper and the bind*Text helpers below all route to setLinkifiedText, so every holder
     * callback gets the same link handling.
     */
    private fun bindBotText(view: TextView?, text: String?) {
        setLinkifiedText(view, text)
    }

    private fun bindAgentText(view: TextView?, text: String?) {
        setLinkifiedText(view, text)
    }

    private fun bindMessageText(view: TextView?, text: String?) {
        setLinkifiedText(view, text)
    }

    private fun bindCallText(view: TextView?, text: String?) {
        setLinkifiedText(view, text)
    }

    private fun openHelpSlug(slug: String?) {
        openHelpCenter(slug)
    }

    private fun bindAssignText(view: TextView?, text: String) {
        setLinkifiedText(view, text)
    }

    /**
     * A null view makes the !! throw; that exception, like any from linkify, is caught and only
     * its stack trace is printed, leaving the text unset.
     */
    private fun setLinkifiedText(view: TextView?, text: String?) {
        try {
            view!!.text = text
            // Each tap on a link goes to handleLink, whose Boolean is returned to the link
            // listener.
            ClickableLinkMovementMethod.linkify(
                1,
                view
            ).setOnLinkClickListener { _, url -> handleLink(url) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Links on the app's own host are handled in-app by their last path segment; others are opened as URLs.
    private fun handleLink(url: String?): Boolean {
        // A null URL returns false; the own-host check lowercases both sides with the default
        // locale, but the unmodified URL is what gets passed on.
        return if (url == null) false else {
            val deeplink = String.format("https://%s", ConfigStrings.getDeeplinkProdHost(context))
            when {
                isOwnHostLink(url.lowercase(Locale.getDefault()), deeplink.lowercase(Locale.getDefault())) -> {
                    val resultUrl = url.substring(url.lastIndexOf("/") + 1)
                    DeepLinkNavigator.handleDeepLink(context, resultUrl)
                }
                else -> {
                    // External links always report true, whatever openUrl does.
                    DeepLinkNavigator.openUrl(context, url)
                    true
                }
            }
        }
    }

    private fun isOwnHostLink(url: String, prefix: String): Boolean {
        // The character after the prefix must be "/", "?" or "#", or the URL must end there, so a
        // host that only begins with the same letters is not treated as the app's own.
        return url.startsWith(prefix) && (url.length == prefix.length || url[prefix.length] in "/?#")
    }

    fun openHelpCenter(slug: String?): Boolean {
        // Only a slug passing isNotNullOrEmpty starts HelpCenterRouterActivity; otherwise nothing
        // is launched and false is returned.
        return when (slug.isNotNullOrEmpty()) {
            true -> {
                Intent(context, HelpCenterRouterActivity::class.java).apply {
                    putExtra("EXTRA_SLUG", slug)
                    context.startActivity(this)
                }
                true
            }
            false -> false
        }
    }

    /**
     * Each layout is inflated with attachToParent false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ListItemMessageMeBinding.inflate(LayoutInflater.from(context), parent, false)
                MyMessageViewHolder(binding)
            }
            2 -> {
                val binding = ListItemMessageAgentBinding.inflate(LayoutInflater.from(context), parent, false)
                AgentMessageViewHolder(binding)
            }
            3 -> {
                // Types 3, 4, 7, 8 and any unknown type get a bare View with no layout;
                // onBindViewHolder binds nothing into them.
                val view = View(context)
                ItemViewHolder(view)
            }
            4 -> {
                val view = View(context)
                ItemViewHolder(view)
            }
            5 -> {
                val binding = ListItemImageMeBinding.inflate(LayoutInflater.from(context), parent, false)
                MyImageViewHolder(binding)
            }
            6 -> {
                val binding = ListItemImageAgentBinding.inflate(LayoutInflater.from(context), parent, false)
                AgentImageViewHolder(binding)
            }
            7 -> {
                val view = View(context)
                ItemViewHolder(view)
            }
            8 -> {
                val view = View(context)
                ItemViewHolder(view)
            }
            9 -> {
                val binding = ListItemAdminBinding.inflate(LayoutInflater.from(context), parent, false)
                AdminViewHolder(binding)
            }
            10 -> {
                val binding = ListItemInquireClosuerBinding.inflate(LayoutInflater.from(context), parent, false)
                InquireClosureViewHolder(binding)
            }
            11 -> {
                val binding = ListItemAdminHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                AdminHistoryViewHolder(binding)
            }
            12 -> {
                val binding = ListItemMessageBotBinding.inflate(LayoutInflater.from(context), parent, false)
                BotMessageViewHolder(binding)
            }
            13 -> {
                val binding = ListItemMessageAssignBinding.inflate(LayoutInflater.from(context), parent, false)
                AssignMessageViewHolder(binding)
            }
            14 -> {
                val binding = ListItemMessageLocationMeBinding.inflate(LayoutInflater.from(context), parent, false)
                // The location holders are the only ones given the adapter's context.
                LocationMeViewHolder(context, binding)
            }
            15 -> {
                val binding = ListItemMessageLocationOtherBinding.inflate(LayoutInflater.from(context), parent, false)
                LocationOtherViewHolder(context, binding)
            }

            16 -> {
                val binding = ListItemMessageAgentCallBinding.inflate(LayoutInflater.from(context), parent, false)
                AgentCallViewHolder(binding)
            }
            17 -> {
                val binding = ListItemMessageBotCarouselBinding.inflate(LayoutInflater.from(context), parent, false)
                BotCarouselViewHolder(binding)
            }
            else -> {
                val view = View(context)
                ItemViewHolder(view)
            }
        }
    }

    /**
     * Unlike appendMessage, this skips the duplicate check and refreshes every row at once.
     */
    fun addMessage(message: BaseMessage?) {
        if (message != null) {
            messages.add(message)
            notifyDataSetChanged()
        }
    }

    fun putFileUri(fileMessage: FileMessage?, uri: Uri) {
        if (fileMessage != null) {
            fileUris[fileMessage.F()] = uri
        }
    }

    fun getFileUri(message: BaseMessage): Uri? {
        // Once a message is no longer pending, its stored URI is ignored even if still in
        // fileUris.
        return when (isPending(message)) {
            true -> when (message is FileMessage) {
                true -> fileUris[message.F()]
                false -> null
            }
            false -> null
        }
    }

    /**
     * Duplicates are found by a linear scan on q(); since every pending message has q() 0, a
     * second pending message is dropped while another pending one is listed. No refresh is
     * triggered.
     */
    fun appendMessage(message: BaseMessage) {
        var isHasMessage = false
        for (baseMessage in messages) {
            if (message.q() == baseMessage.q()) {
                isHasMessage = true
                break
            }
        }
        if (!isHasMessage) messages.add(message)
    }

    fun prependMessage(message: BaseMessage) {
        // isHidden is false for any non-pending message, so this test reduces to "not pending";
        // pending messages skip the q() check, which would otherwise match any other pending item.
        if (!isPending(message) && !isHidden(message)) {
            var isHasMessage = false
            for (baseMessage in messages) {
                if (message.q() == baseMessage.q()) {
                    isHasMessage = true
                    break
                }
            }
            if (!isHasMessage) messages.add(0, message)
        } else {
            messages.add(0, message)
        }
    }

    /**
     * Does not clear pendingIds or fileUris and does not refresh the view.
     */
    fun clearMessages() {
        messages.clear()
    }

    fun isPending(message: BaseMessage): Boolean {
        // A q() of 0 is the only test for pending; every other state in this class builds on it.
        return message.q() == 0L
    }

    fun isHidden(message: BaseMessage): Boolean {
        return when (isPending(message)) {
            true -> when (message is UserMessage) {
                // Only user and file messages can be hidden; pendingIds is scanned with indexOf,
                // so the check is linear in its size.
                true -> pendingIds.indexOf(message.F()) >= 0
                false -> when (message is FileMessage) {
                    true -> pendingIds.indexOf(message.F()) >= 0
                    false -> false
                }
            }
            false -> false
        }
    }

    /**
     * Both getters return the live lists, so caller changes alter the adapter's data without any
     * notify.
     */
    fun getPendingIds(): ArrayList<String> {
        return pendingIds
    }

    fun getMessages(): ArrayList<BaseMessage> {
        return messages
    }

    /**
     * The value is matched against F() in isHidden despite the parameter name; null is ignored and
     * a full refresh follows.
     */
    fun addHiddenId(channelId: String?) {
        if (channelId == null) return
        pendingIds.add(channelId)
        notifyDataSetChanged()
    }

    fun replaceMatching(current: BaseMessage?) {
        if (current == null) return
        // Scans from the end so the most recently added match is replaced; only same-class pairs
        // with equal F() match, and just the first match is changed.
        var index = messages.size - 1
        while (index >= 0) {
            val previous = messages[index]
            when {
                previous is UserMessage && current is UserMessage -> {
                    if (previous.F() == current.F()) {
                        messages[index] = current
                        notifyDataSetChanged()
                        return
                    }
                }
                previous is FileMessage && current is FileMessage -> {
                    val requestId = previous.F()
                    if (requestId == current.F()) {
                        // Dropping the stored URI means getFileUri returns null for this F() from
                        // now on.
                        fileUris.remove(current.F())
                        messages[index] = current
                        notifyDataSetChanged()
                        return
                    }
                }
            }
            index--
        }
    }

    // 1 for images, 2 for videos, 0 for any other file
    fun getFileType(fileMessage: FileMessage): Int {
        return when {
            // contains is case-sensitive and "image" is checked first, so a value with both words
            // gives 1 and "IMAGE" gives 0.
            fileMessage.G()?.contains("image") == true -> 1
            fileMessage.G()?.contains("video") == true -> 2
            else -> 0
        }
    }

    /**
     * The flag is only ever set to true here and is read solely by the admin holder.
     */
    fun markComplete() {
        complete = true
        notifyDataSetChanged()
    }

    /**
     * Removal uses equals on the instance; messages of other types are left in place but still
     * trigger a refresh.
     */
    fun removeMessage(message: BaseMessage) {
        when (message) {
            is UserMessage -> {
                pendingIds.remove(message.F())
                messages.remove(message)
            }
            is FileMessage -> {
                pendingIds.remove(message.F())
                fileUris.remove(message.F())
                messages.remove(message)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the first entry with the same q() at its old index; if none matches, the message is
     * discarded rather than added. No refresh is triggered.
     */
    fun reinsertMessage(message: BaseMessage?) {
        if (message != null) {
            var index = -1
            for (baseMessage in messages) {
                if (baseMessage.q() == message.q()) {
                    index = messages.indexOf(baseMessage)
                    messages.remove(baseMessage)
                    break
                }
            }
            if (index != -1) {
                messages.add(index, message)
            }
        }
    }

    /**
     * Passed only to MyMessageViewHolder; setting it does not refresh rows already on screen.
     */
    private var anchorMessage: BaseMessage? = null

    fun setAnchorMessage(anchor: BaseMessage?) {
        anchorMessage = anchor
    }

}
