/*
 * Runs a support chat screen for a desk ticket and its group channel. initData checks the network,
 * reads the intent extras and builds the list and adapter. onResume gets a token, logs in when not
 * yet connected, registers the channel listener and connects, then loadChannelOrTicket creates,
 * refreshes or looks up the ticket. refreshTicketUi updates the title, input, menu and background,
 * and asks the view model for earlier messages, which come back through setupViewModel into
 * updateChatAdapter. ticket, groupChannel and channelUrl are shared state set by the load and
 * create callbacks and read by the send paths and handlers; onPause removes the handlers that
 * onResume adds under the same ids.
 */
package com.dalnevan.uae.ui.chat

import kotlinx.coroutines.flow.receiveAsFlow
import chat.ui.ChatMessageAdapter as PaymentHandler
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.sendbird.runWithSendBirdToken as fetchChatAccessToken
import app.sendbird.onSessionExpired as refreshChatSessionToken
import chatkit.BotMessageChecks
import chat.ChannelManager
import chat.session.SendbirdSessionManager as Dispatcher
import chat.FileInfoHelper as FileResolver
import chatkit.MessageTypeChecks
import chat.session.TicketMessages
import chat.session.PermissionAware as SessionListener
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import com.sendbird.desk.android.Ticket
import com.sendbird.desk.android.SendBirdDesk
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.OfflineWarningActivity
import com.dalnevan.uae.activity.PhotoViewerActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ActivityChatBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.enums.SurveyType
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.NetworkUtils
import com.dalnevan.uae.util.PreferenceStore
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.WebUtils as UrlExtractor
import com.dalnevan.uae.util.UserSession
import events.FeedbackEvent
import extensions.collectAndCheckView
import extensions.ObjectChecks
import app.extensions.setGone as hide
import extensions.onClick
import app.extensions.textChanges as onTextChangedDebounced
import app.extensions.onTouch
import app.extensions.orZero
import app.extensions.setVisible as show
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import java.util.Locale

/**
 * Acts as the adapter's action listener, as a layout listener that keeps the latest message in
 * view when the list shrinks, and as a session listener that passes token expiry to the token
 * refresh helper.
 */
class ChatActivity : ChatViewBindingActivity<ActivityChatBinding, ChatViewModel>(),
    PaymentHandler.MessageActionListener,
    View.OnLayoutChangeListener,
    SessionListener {

    /**
     * Stays null until a ticket load or creation succeeds; sendFile, sendTextMessage and
     * sendMessageToBot do nothing while it is null.
     */
    private var groupChannel: GroupChannel? = null
    private var chatAdapter: PaymentHandler? = null
    /**
     * Replaced by each ticket callback; a null value hides the close menu and keeps the input
     * enabled in refreshTicketUi.
     */
    private var ticket: Ticket? = null
    /**
     * Set only in onCreateOptionsMenu, so updateCloseMenuVisibility returns early if it runs
     * before the menu exists.
     */
    private var closeChatMenuItem: MenuItem? = null
    /**
     * Starts from the intent extra and is later overwritten by the single typing user or by the
     * ticket returned from Y0.
     */
    private var agentName: String? = null
    /**
     * Sent once as an image (type 1) as soon as a channel is available, then cleared so it is not
     * sent again.
     */
    private var screenshotUri: Uri? = null
    /**
     * Number of tickets returned by loadOpenTickets; Y0 is called only while this is below 1.
     */
    private var listSize = 0
    val viewModel: ChatViewModel by viewModels()
    /**
     * Starts from the intent extra; together with a null ticket it decides whether
     * loadChannelOrTicket creates a new ticket or looks one up.
     */
    private var channelUrl: String? = null
    /**
     * Read from preferences in setupRecyclerView, but createTicket overwrites it before it is
     * used.
     */
    private var groupKey: String? = null
    private var botKey: String? = null
    /**
     * Defaults to "Mobile Plan"; it is written to the new ticket's product-type field and chooses
     * the background in updateBackground.
     */
    private var customFieldValue: String? = null
    /**
     * Lets updateChatAdapter scroll to the end only for the first batch of earlier messages.
     */
    private var initialLoad = true

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started; a cancelled pick gives a null uri, which is ignored, and a
     * picked uri is sent with type 1.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { it?.let { uri -> sendFile(uri, 1) } }

    override fun initViews() {
        with(binding) {
            onClick(btnChatSend) { sendTextInput() }
            onClick(btnChatUpload) { launchPicker() }
            // A debounce time of zero makes the send button state follow every text change at
            // once.
            onTextChangedDebounced(editChatMessage, textChangeDebounceTime = 0L) { updateSendButton(it) }
            onTouch(layoutChat) { onChatAreaTouched(it) }
        }
    }

    /**
     * Going offline starts the warning screen and finishes here, and the return keeps the extras,
     * list and adapter from being set up.
     */
    override fun initData() {
        setupToolbar()
        if (!NetworkUtils.isConnectedToNetworkType(this)) {
            startActivity(Intent(this, OfflineWarningActivity::class.java))
            finish()
            return
        }
        applyToolbarColor(R.color.VIRGIN_RED)
        enableHomeUpButton()
        agentName = intent.getStringExtra("EXTRA_AGENT_NAME")
        agentName?.let { setActionBarTitle(it) }
        channelUrl = intent.getStringExtra("EXTRA_CHANNEL_URL")
        // API 33 and later use the typed getParcelableExtra; older versions use the untyped call,
        // and the safe cast turns a non-Uri extra into null.
        screenshotUri = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("EXTRA_SCREEN_SHOT", Uri::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("EXTRA_SCREEN_SHOT") as? Uri
            }
        }
        setupRecyclerView()
        initAdapter()
    }

    /**
     * The earlier-messages result replaces the adapter contents, and an empty result only hides
     * the progress bar.
     */
    override fun setupViewModel() {
        collectAndCheckView(
            viewModel.getPreviousMessagesFlow().receiveAsFlow(),
            onLoading = {},
            onSuccess = ::updateChatAdapter,
            onError = {},
            onEmpty = { binding.progressBar.hide() },
        )
        // Results of sendMessageToBot arrive here; on error the list is only redrawn.
        collectAndCheckView(
            viewModel.getUpdatedMessageFlow().receiveAsFlow(),
            onLoading = {},
            onSuccess = ::updateAfterUserMessageWithUrl,
            onError = { chatAdapter?.notifyDataSetChanged() },
        )
    }

    override fun onLinkClick(url: String) {
        url?.run { openLink(this) }
    }

    override fun onOpenUrl(url: String) {
        url?.run { openLink(this) }
    }

    /**
     * Counts open tickets first, and showTicketOpenDialog then decides whether to call Y0 on this
     * ticket or show a dialog.
     */
    override fun onClose() {
        loadOpenTickets()
    }

    /**
     * Records the current agent name with the event before opening the chat feedback survey.
     */
    override fun onDismiss() {
        trackEvent("agent_name", agentName)
        showSurvey(this, SurveyType.CHAT_FEEDBACK)
    }

    /**
     * With no ticket nothing happens; otherwise the UI is refreshed in the callback whatever it
     * returns.
     */
    override fun onRefresh() {
        ticket?.O(null) { _, _ -> refreshTicketUi() }
    }

    override fun onCancel() {
        showCloseChatDialog()
    }

    /**
     * The item is shown only for an existing ticket that is neither closed nor pending, the same
     * rule as updateCloseMenuVisibility, which keeps it current after the ticket loads.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close_chat, menu)
        closeChatMenuItem = menu.findItem(R.id.action_close_chat)
        closeChatMenuItem?.let { item ->
            val currentTicket = ticket
            if (currentTicket == null || ChannelManager.isTicketClosed(currentTicket) || ChannelManager.isTicketPending(ticket)) {
                item.isVisible = false
            } else item.isVisible = true
        }
        return true
    }

    /**
     * Delivered through EventBus only between onStart and onStop; a null result is ignored, and
     * feedback is submitted only when c() is true and a() returns -1.
     */
    @Subscribe
    fun onEvent(event: FeedbackEvent) {
        if (event.feedbackResult == null) return
        if (event.feedbackResult.c() && event.feedbackResult.a() == -1) {
            val result = event.feedbackResult
            submitFeedback(result)
        }
    }

    /**
     * Hands the SDK's requester to the refresh helper together with the view model, so a new token
     * can be supplied.
     */
    override fun onSessionExpired(sessionTokenRequester: SessionTokenRequester) {
        refreshChatSessionToken(viewModel, sessionTokenRequester = sessionTokenRequester)
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A smaller bottom means the list got shorter, for example when the keyboard opens; after
        // 100 ms the list scrolls to the last item, and an empty list gives -1, so no scroll is
        // tried.
        if (bottom < oldBottom && injected) {
            with(binding) {
                recyclerChat.postDelayed({
                    val last = recyclerChat.adapter?.itemCount.orZero() - 1
                    if (last >= 0) recyclerChat.smoothScrollToPosition(last)
                }, 100)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_close_chat) {
            showCloseChatDialog()
        }
        // The event still goes to super, so other items such as home-up keep their default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The registration is paired with the unregister in onStop, so feedback events reach this
        // screen only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener and connection handler added in onResume under the same ids, so
        // later resumes do not stack duplicate handlers.
        ChannelManager.removeChannelHandler("TICKET_HANDLER_ID_CHAT")
        Dispatcher.removeHandler("CONNECTION_HANDLER_ID_CHAT")
        groupChannel?.B0()
        // Clears the refresher that onResume sets on each resume.
        Dispatcher.clearTokenRefresher()
    }

    override fun onResume() {
        super.onResume()
        // When already connected, the channel listener is registered here before connecting;
        // otherwise connectWithToken logs in first and registers it only after a successful login.
        // Both paths end in loadChannelOrTicket.
        if (Dispatcher.isConnected()) {
            registerChannelHandlers()
            fetchChatAccessToken(viewModel) { token ->
                Dispatcher.connect(token, "CONNECTION_HANDLER_ID_CHAT") { loadChannelOrTicket() }
            }
        } else fetchChatAccessToken(viewModel) { connectWithToken(it) }
        Dispatcher.setTokenRefresher(this)
    }

    override fun onUserMessageClick(message: UserMessage) {
        // Only messages with a link payload react, and a payload without a url does nothing.
        if (MessageTypeChecks.hasLinkPayload(message)) {
            MessageTypeChecks.getLinkPayload(message)?.url?.let {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(it))
                )
            }
        }
    }

    override fun onResendUserMessage(message: UserMessage) {
        // Only messages the adapter has marked hidden, which the send callbacks do on failure, get
        // the retry dialog.
        if (chatAdapter?.isHidden(message) == true) {
            showMessageFailedDialog(message)
        }
    }

    override fun onFileMessageClick(message: FileMessage) {
        when {
            // A failed file message gets the retry dialog; otherwise a sent file whose adapter
            // file type is 1 opens in the photo viewer with J0() as its url.
            chatAdapter?.isHidden(message) == true -> {
                showMessageFailedDialog(message)
            }

            chatAdapter?.isPending(message) == false && chatAdapter?.getFileType(message) == 1 -> {
                startActivity(
                    Intent(this, PhotoViewerActivity::class.java).apply {
                        putExtra("extra_photo_url", message.J0())
                    }
                )
            }
        }
    }

    /**
     * Hides the keyboard when the finger lifts; returning true consumes every touch on the chat
     * area.
     */
    protected fun onChatAreaTouched(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            KeyboardUtils.hideSoftInput(this)
        }
        return true
    }

    /**
     * Updates the title, input state and menu from the ticket. When the ticket's a0() map is not
     * empty, a product-type of "Home Internet" (any case) picks the home background and any other
     * value picks the default. Earlier messages are requested only while injected is true.
     */
    private fun refreshTicketUi() {
        ticket?.U()?.a()?.let { setActionBarTitle(it) }
        val currentTicket = ticket
        setInputEnabled(currentTicket == null || !ChannelManager.isTicketClosed(currentTicket))
        updateCloseMenuVisibility()
        ticket?.let {
            if (!it.a0().isNullOrEmpty()) {
                if (it.a0()["product-type"].equals("Home Internet", ignoreCase = true)) {
                    binding.recyclerChat.setBackgroundResource(R.drawable.bg_home_internet)
                } else {
                    binding.recyclerChat.setBackgroundResource(R.drawable.bg_consideration)
                }
            }
        }
        chatAdapter?.setDeskChannel(ticket)
        groupChannel?.h1 {}
        if (injected) {
            viewModel.loadPreviousMessages(groupChannel, chatAdapter?.getMessages(), chatAdapter?.getPendingIds())
        }
    }

    /**
     * Same visibility rule as onCreateOptionsMenu, applied after the ticket changes.
     */
    private fun updateCloseMenuVisibility() {
        if (closeChatMenuItem == null) return
        val currentTicket = ticket
        if (currentTicket != null && !ChannelManager.isTicketClosed(currentTicket) && !ChannelManager.isTicketPending(ticket)) {
            closeChatMenuItem?.isVisible = true
            return
        }
        closeChatMenuItem?.isVisible = false
    }

    /**
     * A null result is ignored; otherwise the updated message is put back into the adapter and the
     * list redrawn.
     */
    internal fun updateAfterUserMessageWithUrl(message: UserMessage?) {
        if (message != null) {
            chatAdapter?.reinsertMessage(message)
            chatAdapter?.notifyDataSetChanged()
            groupChannel?.h1 {}
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        try {
            with(binding) {
                editChatMessage.isEnabled = enabled
                btnChatUpload.isEnabled = enabled
                // A disabled chat box is dimmed to 40% opacity and the keyboard is hidden;
                // enabling it shows the keyboard on the message field.
                layoutChatBox.alpha = if (enabled) 1f else 0.4f
                if (!enabled) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                else KeyboardUtils.showSoftInput2(this@ChatActivity, editChatMessage)
            }
        } catch (e: NullPointerException) {
        }
    }

    /**
     * With exactly one typing user, that user's i() becomes agentName and the label reads "<name>
     * is typing". With several users the label is blank but the layout still shows. A null or
     * empty list hides it.
     */
    private fun showTypingUsers(users: List<User>?) {
        if (!users.isNullOrEmpty()) {
            binding.layoutTypingStatus.show()
            val typingText = if (users.size == 1) {
                agentName = users[0].i()
                "$agentName is typing"
            } else ""
            binding.labelChatCurrentEvent.text = typingText
            val name = agentName
            if (name != null && !TextUtils.isEmpty(name)) {
                setTitle(agentName)
            }
        } else {
            binding.layoutTypingStatus.visibility = View.GONE
        }
    }

    /**
     * Messages are prepended from last to first, so the adapter ends in input order: [m1, m2, m3]
     * prepends m3, then m2, then m1, giving m1, m2, m3.
     */
    internal fun updateChatAdapter(messages: List<BaseMessage>) {
        chatAdapter?.clearMessages()
        for (i in messages.indices.reversed()) {
            chatAdapter?.prependMessage(messages[i])
        }
        chatAdapter?.notifyDataSetChanged()
        if (initialLoad) {
            scrollToLatestDelayed()
            initialLoad = false
        }
    }

    private fun loadOpenTickets() {
        // A null list from d0 is ignored, so neither Y0 nor the dialog happens.
        Ticket.d0(0) { tickets, _, _ ->
            if (tickets == null) return@d0
            listSize = tickets.size
            showTicketOpenDialog()
        }
    }

    private fun showTicketOpenDialog() {
        // With no open tickets, Y0 is called on the current ticket and its result replaces ticket,
        // refreshes the UI, marks the adapter complete and sets the title when the name is not
        // empty; otherwise the open-ticket dialog is shown.
        if (listSize < 1) {
            ticket?.Y0 { reopenedTicket, _ ->
                ticket = reopenedTicket
                refreshTicketUi()
                chatAdapter?.markComplete()
                val name = if (reopenedTicket != null && reopenedTicket.U() != null) reopenedTicket.U()?.a() else ""
                agentName = name
                if (ObjectChecks.isNotEmpty(name)) {
                    supportActionBar?.setTitle(name)
                }
            }
            return
        }
        DialogUtils.showConfirmationDialog(
            this,
            getString(R.string.label_chat_dialog_title_open_ticket),
            getString(R.string.label_chat_dialog_msg_open_ticket),
            getString(R.string.btn_ok),
            { it.dismiss() })
    }

    private fun showMessageFailedDialog(message: BaseMessage) {
        // Retry resends the message and Cancel removes it from the list.
        DialogUtils.showTwoButtonDialog(
            this,
            R.string.label_message_failed,
            R.string.label_please_try_againe,
            R.string.btn_retry,
            { retryFailedMessage(message) },
            R.string.btn_cancel,
            { deleteFailedMessage(message, it) }, true
        )
    }

    private fun retryFailedMessage(message: BaseMessage) {
        // A new copy is sent first, and the failed one is then removed so the list does not show
        // both. A file is resent with type 0 from the uri kept by putFileUri; if no uri was kept,
        // the message is only removed.
        when (message) {
            is FileMessage -> {
                chatAdapter?.getFileUri(message)?.let { uri -> sendFile(uri, 0) }
            }

            is UserMessage -> {
                sendTextMessage(message.t())
            }
        }
        chatAdapter?.removeMessage(message)
    }

    private fun deleteFailedMessage(message: BaseMessage, dialog: AppDialog) {
        chatAdapter?.removeMessage(message)
        dialog.dismiss()
    }

    /**
     * The 200 ms delay lets the adapter change be laid out before scrolling; the binding is
     * captured when the call is made.
     */
    private fun scrollToLatestDelayed() {
        val currentBinding = binding
        currentBinding.recyclerChat.postDelayed({ scrollListToEnd(currentBinding) }, 200)
    }

    private fun scrollListToEnd(binding: ActivityChatBinding) {
        val last = chatAdapter?.itemCount.orZero() - 1
        if (last >= 0) binding.recyclerChat.smoothScrollToPosition(last)
    }

    // Resolves the MIME type from the request type and the file name, then uploads the file to the channel.
    private fun sendFile(uri: Uri, type: Int) {
        // Without a channel the file is dropped silently, with no dialog.
        groupChannel ?: return
        val info: Hashtable<String, Any>? = FileResolver.getFileInfo(this, uri)
        if (info == null) {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                { dismissErrorDialog(it) })
            return
        }

        val path = info["path"] as String?
        var mime = info["mime"] as String?
        var fileMessage: FileMessage? = null
        // Type 1 or 0 with a non-image MIME becomes image/jpeg; type 2 with a non-video MIME
        // becomes video/mp4. Type 0 with a null or image MIME falls to the extension checks, so a
        // null MIME and a path ending in ".png" gives image/png.
        if ((type == 1 || type == 0) && mime != null && !mime.startsWith("image")) {
            mime = "image/jpeg"
        } else if (type == 2 && mime != null && !mime.startsWith("video")) {
            mime = "video/mp4"
        } else if (type == 0 && path != null) {
            if (path.endsWith(".mp4")) {
                mime = "video/mp4"
            } else if (path.endsWith(".jpg")) {
                mime = "image/jpg"
            } else if (path.endsWith(".gif")) {
                mime = "image/gif"
            } else if (path.endsWith(".png")) {
                mime = "image/png"
            }
        }
        // A missing path shows the same error dialog as missing file info.
        if (path == null) {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                { dismissErrorDialog(it) })
            return
        }

        try {
            val file: File
            val fileName: String
            val size: Int
            var tempFile: File? = null
            // GIFs are sent from their original path, because re-encoding to JPEG would drop the
            // animation; the size comes from the file info.
            if (mime != null && mime.lowercase(Locale.getDefault()).contains("gif")) {
                file = File(path)
                fileName = file.name
                size = info["size"] as Int
            } else if (mime != null && mime.startsWith("image")) {
                // Images are re-encoded as a scaled JPEG, keeping the original orientation.
                file = File.createTempFile("desk", ".jpg")
                // Kept so the temporary JPEG is deleted in the send callback once the upload
                // finishes.
                tempFile = file
                fileName = file.name
                // An image that cannot be decoded removes the temporary file and throws, which
                // leads to the error dialog below.
                val bitmap = this.decodeScaledBitmap(uri) ?: run { file.delete(); throw IOException("Undecodable image") }
                bitmap?.let { scaled ->
                    BufferedOutputStream(FileOutputStream(file)).use { output ->
                        scaled.compress(Bitmap.CompressFormat.JPEG, 80, output)
                    }
                }
                // Measured after compressing, so the size reported to the server matches the
                // re-encoded file.
                size = file.length().toInt()
                // The orientation tag is copied from the source, because Bitmap.compress writes no
                // EXIF data into the new JPEG.
                val orientation = ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION)
                val exif = ExifInterface(file.absolutePath)
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                exif.saveAttributes()
            } else {
                // Files that are neither GIF nor image are uploaded unchanged from their path.
                file = File(path)
                fileName = file.name
                size = info["size"] as Int
            }

            // Asks the server for two square thumbnail sizes, 240 and 320 pixels.
            val thumbSizes: MutableList<ThumbnailSize?> = ArrayList<ThumbnailSize?>()
            thumbSizes.add(ThumbnailSize(240, 240))
            thumbSizes.add(ThumbnailSize(320, 320))
            val params = FileMessageCreateParams()
            params.setFile(file)
            params.setFileName(fileName)
            params.setMimeType(mime)
            params.setFileSize(size)
            params.setThumbnailSizes(thumbSizes)
            params.setData("")
            params.setCustomType(null)

            // P returns the pending message right away so it can be listed. In the callback the
            // temporary file is deleted; on error the message's F() id goes to the hidden set,
            // which makes clicks show the retry dialog, and on success the sent message replaces
            // the pending one.
            groupChannel?.let { channel ->
                fileMessage = channel.P(params) { sentMessage, e ->
                    tempFile?.delete()
                    if (e != null) {
                        chatAdapter?.addHiddenId(sentMessage?.F())
                    } else {
                        chatAdapter?.replaceMatching(sentMessage)
                    }
                }
            }
            // Keeps the source uri with the message so retryFailedMessage can resend the file.
            chatAdapter?.putFileUri(fileMessage, uri)
            addMessageToAdapter(fileMessage)
        } catch (e: IOException) {
            e.printStackTrace()
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.error_send_file_message),
                getString(R.string.label_please_try_againe),
                getString(R.string.btn_ok),
                { dismissErrorDialog(it) })
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun dismissErrorDialog(obj: DialogFragment) {
        obj.dismiss()
    }

    private fun sendTextMessage(text: String) {
        groupChannel?.let {
            // R returns the pending message shown at once. On failure its F() id is marked hidden;
            // on success it replaces the pending copy, the first url in the text goes to
            // sendMessageToBot, and a pending ticket is loaded again.
            val tempMessage = it.R(text)
            { message, ex ->
                when {
                    ex != null -> {
                        chatAdapter?.addHiddenId(message?.F())
                    }

                    else -> {
                        chatAdapter?.replaceMatching(message)
                        val urls = UrlExtractor.extractUrls(text)
                        if (urls.size > 0) {
                            sendMessageToBot(message, text, urls[0])
                        }
                        if (ChannelManager.isTicketPending(ticket)) loadChannelOrTicket()
                    }
                }
            }
            addMessageToAdapter(tempMessage)
        }
    }

    /**
     * Every new outgoing message also schedules a scroll to the end.
     */
    private fun addMessageToAdapter(message: BaseMessage?) {
        chatAdapter?.let {
            it.addMessage(message)
            scrollToLatestDelayed()
        }
    }

    /**
     * Sets the anchor before the view model call; the updated message comes back through
     * getUpdatedMessageFlow into updateAfterUserMessageWithUrl.
     */
    private fun sendMessageToBot(message: BaseMessage?, text: String, url: String) {
        groupChannel?.let {
            chatAdapter?.setAnchorMessage(message)
            viewModel.updateUserMessageWithUrl(groupChannel, message, text, url)
        }
    }

    private fun sendTextInput() {
        val text = binding.editChatMessage.text.toString()
        // Empty input is ignored; clearing the field afterwards sends an empty text change, which
        // disables the send button again.
        if (text.length == 0) return
        sendTextMessage(text)
        binding.editChatMessage.setText("")
        groupChannel?.B0()
    }

    private fun launchPicker() {
        launchMediaPicker()
    }

    private fun launchMediaPicker() {
        // Stops the SDK from treating the app as backgrounded while the system picker is in front;
        // only images and videos can be picked.
        SendbirdChat.setAutoBackgroundDetection(false)
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    private fun updateSendButton(text: CharSequence) {
        // Non-empty text enables the send button at full opacity; empty text disables it at half
        // opacity.
        if (text.length > 0) {
            binding.btnChatSend.isEnabled = true
            binding.btnChatSend.alpha = 1.0f
        } else {
            binding.btnChatSend.isEnabled = false
            binding.btnChatSend.alpha = 0.5f
        }
        // G1() is called only when the length is exactly one and B0() only when it is zero, so
        // longer text calls neither.
        if (text.length == 1) {
            groupChannel?.G1()
        } else if (text.length == 0) {
            groupChannel?.B0()
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // Send starts disabled and the progress bar visible until messages arrive or the
            // result is empty.
            btnChatSend.setEnabled(false)
            btnChatSend.alpha = 0.5f
            progressBar.show()
            val layoutManager = LinearLayoutManager(this@ChatActivity)
            recyclerChat.layoutManager = layoutManager
            recyclerChat.setHasFixedSize(true)
            recyclerChat.addOnLayoutChangeListener(this@ChatActivity)
            groupKey =
                Prefs.getDefaultPrefs().getString("PREF_CHAT_GROUP_KEY", null)
            botKey = Prefs.getDefaultPrefs().getString("PREF_CHAT_BOT_KEY", null)
            customFieldValue = Prefs.getDefaultPrefs().getString(
                "PREF_CHAT_CUSTOM_FIELD_VALUE",
                "Mobile Plan"
            )
        }
    }

    private fun initAdapter() {
        // The null check makes repeated calls keep the first adapter and its listener.
        if (chatAdapter == null) {
            chatAdapter = PaymentHandler(this, false).apply {
                setListener(this@ChatActivity)
            }
            binding.recyclerChat.adapter = chatAdapter
        }
    }

    private fun registerChannelHandlers() {
        // One listener is registered under a fixed id, which onPause removes. Each callback
        // returns early unless injected is true, and only events for channelUrl update the list.
        ChannelManager.addChannelHandler(
            "TICKET_HANDLER_ID_CHAT",
            object : ChannelManager.ChannelListener() {
                override fun onMessageReceived(channel: BaseChannel?, baseMessage: BaseMessage) {
                    if (!injected) return
                    // An agent-closed message opens the agent feedback survey even when it comes
                    // from another channel.
                    if (TicketMessages.isTicketClosedByAgent(baseMessage)) {
                        showSurvey(this@ChatActivity, SurveyType.END_CHAT_AGENT_FEEDBACK)
                    }
                    if (channelUrl != null && channelUrl == channel?.x()) {
                        binding.progressBar.hide()
                        groupChannel?.h1 {}
                        // Hidden bot messages are not listed. Close and idle reminder messages
                        // disable input, and assign, close, transfer and update messages reload
                        // the ticket.
                        if (!BotMessageChecks.isHiddenMessage(baseMessage)) {
                            chatAdapter?.addMessage(baseMessage)
                            chatAdapter?.notifyDataSetChanged()
                        }
                        if (TicketMessages.isTicketClose(baseMessage) || TicketMessages.isIdleToCloseReminder(baseMessage)) {
                            setInputEnabled(false)
                        }
                        if (TicketMessages.isTicketAssign(baseMessage) || TicketMessages.isTicketClosedByAgent(baseMessage) || TicketMessages.isTicketTransfer(
                                baseMessage
                            ) || TicketMessages.isTicketUpdated(baseMessage)
                        ) {
                            loadChannelOrTicket()
                        }
                    } else {
                        // Messages from other channels show a notification unless the preference
                        // is off; a missing preference counts as on.
                        if (PreferenceStore.getBoolean(
                                this@ChatActivity,
                                "pref_chat_notification_enabled",
                                true
                            )
                        ) {
                            ChannelManager.showMessageNotification(
                                this@ChatActivity,
                                channel,
                                baseMessage
                            )
                        }
                    }
                    // Any received message also sends a pending screenshot, if one is still
                    // waiting.
                    screenshotUri?.let {
                        sendFile(it, 1)
                        screenshotUri = null
                    }
                    scrollToLatestDelayed()
                }

                override fun onMessageUpdated(
                    channel: BaseChannel?,
                    message: BaseMessage?
                ) {
                    if (!injected) return
                    if (channel?.x() == channelUrl) {
                        chatAdapter?.reinsertMessage(message)
                        chatAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onReadStatusUpdated(channel: GroupChannel?) {
                    super.onReadStatusUpdated(channel)
                    if (!injected) return
                    if (channel?.x() == channelUrl) {
                        chatAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onTypingStatusUpdated(channel: GroupChannel?) {
                    super.onTypingStatusUpdated(channel)
                    if (!injected) return
                    if (channel?.x() == channelUrl) {
                        showTypingUsers(channel?.R0())
                    }
                }
            })
    }

    private fun loadChannelOrTicket() {
        val currentTicket = ticket
        // No ticket and no channel url creates a new ticket. An existing ticket is refreshed with
        // X0. A url alone looks up the ticket with V, and only a result with a channel and url
        // replaces the state.
        when {
            currentTicket == null && channelUrl == null -> {
                createTicket(Dispatcher.getTicketTitle(), Dispatcher.getCustomerName())
            }

            currentTicket != null -> {
                currentTicket.X0 { updatedTicket, error ->
                    ticket = updatedTicket
                    if (injected && error == null) {
                        refreshTicketUi()
                    }
                }
            }

            else -> {
                Ticket.V(channelUrl) { loadedTicket, error ->
                    if (error != null) return@V
                    // The ticket's channel and url are stored before the screenshot is sent,
                    // because sendFile returns early without a channel.
                    if (injected && loadedTicket != null && loadedTicket.W() != null && loadedTicket.W()?.x() != null) {
                        ticket = loadedTicket
                        groupChannel = loadedTicket.W()
                        channelUrl = loadedTicket.W()?.x()
                        screenshotUri?.let { sendFile(it, 1); screenshotUri = null }
                        refreshTicketUi()
                    }
                }
            }
        }
    }

    private fun connectWithToken(token: String) {
        // A failed login is only logged, so no listener is registered and no ticket is loaded.
        Dispatcher.login(token, null, this,
            { _, error ->
                if (error != null) {
                    Logger2.log(error.localizedMessage)
                } else {
                    registerChannelHandlers()
                    Dispatcher.connect(token, "CONNECTION_HANDLER_ID_CHAT") { loadChannelOrTicket() }
                }
            }, true
        )
    }

    private fun createTicket(title: String?, customerName: String?) {
        // Nothing happens unless both the title and the customer name are present.
        if (title != null && customerName != null) {
            val customFields: MutableMap<String, String> = HashMap()

            // Overrides any stored group key: users whose profile is a UAE national get
            // "uae-national" and everyone else null.
            groupKey = if (UserSession.getUserProfile()?.isUAENational() == true) {
                "uae-national"
            } else {
                null
            }
            Ticket.S(
                title,
                customerName,
                groupKey,
                null,
                null,
                null,
                botKey
            ) { createdTicket, error ->
                if (error != null) return@S

                // On success the channel is stored before the screenshot is sent. The product-type
                // field and, for nationals, a user-type field are written with b1, whose callback
                // sets the background. A result without a channel shows the error dialog.
                if (injected && createdTicket != null && createdTicket.W() != null && createdTicket.W()?.x() != null) {
                    ticket = createdTicket
                    groupChannel = createdTicket.W()
                    channelUrl = createdTicket.W()?.x()
                    chatAdapter?.setDeskChannel(ticket)

                    if (ticket != null) {
                        if (ObjectChecks.isNotEmpty(ticket?.U()?.a())) {
                            supportActionBar?.setTitle(
                                ticket?.U()?.a()
                            )
                        }
                        updateCloseMenuVisibility()
                        screenshotUri?.let { sendFile(it, 1); screenshotUri = null }
                        val ticketFields: MutableMap<String?, String?> = HashMap()
                        ticketFields["product-type"] = customFieldValue

                        if (UserSession.getUserProfile()?.isUAENational() == true) {
                            ticketFields["user-type"] = "UAE National"
                        }

                        ticket?.b1(ticketFields) { _, _ -> updateBackground() }

                        refreshTicketUi()
                    }
                } else {
                    DialogUtils.showConfirmationDialog(
                        (this),
                        getString(R.string.error_ocr),
                        getString(R.string.label_please_try_againe),
                        getString(R.string.btn_ok),
                        { dismissOcrErrorDialog(it) })
                }
            }

            // n is called at once with an empty map, without waiting for the ticket to be created.
            SendBirdDesk.n(customFields) {}
        }
    }

    private fun updateBackground() {
        // Matches the product-type rule in refreshTicketUi, but reads the locally stored value
        // instead of the ticket's fields.
        if (customFieldValue.equals("Home Internet", ignoreCase = true)) {
            binding.recyclerChat.setBackgroundResource(R.drawable.bg_home_internet)
        } else {
            binding.recyclerChat.setBackgroundResource(R.drawable.bg_consideration)
        }
    }

    private fun dismissOcrErrorDialog(obj: DialogFragment) {
        obj.dismiss()
    }

    private fun submitFeedback(feedbackResult: FeedbackResult) {
        val email = UserSession.getLatestLoggedEmail()

        // Sends the latest logged-in email, the chat feedback survey value and b() as a string;
        // both callbacks are empty, so the result is ignored.
        ApiClient.create(this)
            .submitSurvey(email, SurveyType.CHAT_FEEDBACK.value.toString(), feedbackResult.b().toString())
            .enqueue(
                object : VirginCallback<Void?>() {
                    override fun onError(
                        call: Call<Void?>,
                        body: ResponseBody?,
                        error: VirginError
                    ) {
                    }

                    override fun onSuccess(
                        call: Call<Void?>,
                        data: Void?,
                        rawResponse: Response<*>
                    ) {
                    }
                })
    }

    private fun showCloseChatDialog() {
        DialogUtils.showOrientedDialog(
            this,
            getString(R.string.s6_12_1_Chat_Close_Popup_Label_Title),
            null, getString(R.string.s6_12_1_Chat_Close_Popup_Button_Confirm),
            { confirmCloseChat(it) }, getString(R.string.s6_12_1_Chat_Close_Popup_Button_Cancel),
            { dismissCloseDialog(it) },
            AppDialog.Orientation2.HORIZONTAL
        )
    }

    private fun confirmCloseChat(dialog: AppDialog) {
        // The dialog is dismissed first; in Q's callback the end-of-chat survey and UI refresh run
        // whatever the callback returns.
        dialog.dismiss()
        ticket?.Q("") { _, _ ->
            showSurvey(this, SurveyType.CHAT_END_FEEDBACK)
            refreshTicketUi()
        }
    }

    private fun dismissCloseDialog(obj: DialogFragment) {
        obj.dismiss()
    }

    private fun openLink(url: String) {
        try {
            val uri = Uri.parse(url)
            val host = uri.host
            // Hosts containing the checked substring are routed in the app by their path with
            // every slash removed, so "/offers/today" becomes the key "offerstoday"; other urls go
            // to openUrl. Parse failures are only printed.
            if (host != null && host.contains("links.example")) {
                val path = uri.path
                DeepLinkRouter.routeByKey(
                    this,
                    path?.replace("/", "")
                )
            } else {
                DeepLinkRouter.openUrl(this, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Decodes the image downsampled so that its longer side is about 1280 pixels at most.
    private fun decodeScaledBitmap(uri: Uri): Bitmap? {
        // The first pass reads only the dimensions and reads through the stream, so the uri is
        // opened again for the real decode.
        var input: InputStream? = contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inDither = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        BitmapFactory.decodeStream(input, null, options)
        input?.close()

        // A dimension of -1 means the data could not be read as an image, so null is returned.
        if ((options.outWidth == -1) || (options.outHeight == -1)) return null
        val originalSize = if (options.outHeight > options.outWidth) options.outHeight
        else options.outWidth
        // Integer division sets the ratio: a 2560x1440 image gives 2560 / 1280 = 2, a sample size
        // of 2 and a 1280x720 bitmap; sides of 1280 or less keep ratio 1.
        val ratio =
            if (originalSize > 1280) (originalSize / 1280).toDouble()
            else 1.0
        val bmOptions = BitmapFactory.Options()
        bmOptions.inSampleSize = calcSampleSize(ratio)
        bmOptions.inDither = true
        bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        input = contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(input, null, bmOptions)
        input?.close()
        return bitmap
    }

    /**
     * Rounds the ratio down to a power of two, because the decoder rounds inSampleSize down to a
     * power of two anyway: 3.0 gives 2, 5.0 gives 4, and a ratio below 1 gives 0, which becomes 1.
     */
    private fun calcSampleSize(ratio: Double): Int {
        val i = Integer.highestOneBit(Math.floor(ratio).toInt())
        return if (i == 0) 1 else i
    }

    companion object
}
