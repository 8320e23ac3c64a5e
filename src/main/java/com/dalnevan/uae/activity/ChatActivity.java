/*
 * Runs a support chat screen that shows, sends and receives messages for a single ticket. On
 * resume it either registers its handlers right away, when ConnectionManager reports a connection,
 * or connects first and registers them in onConnected; onPause removes both by their fixed ids.
 * The shared fields ticket, groupChannel and channelUrl are filled in by the ticket callbacks.
 * refreshTicket chooses between creating, refreshing and loading a ticket, and those paths lead
 * into refreshUi, which redraws the screen and reloads history through loadMessages into
 * chatAdapter. Outgoing text and files are appended to the adapter at once, then replaced or
 * recorded as pending when the send callback returns.
 */
package com.dalnevan.uae.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sendbird.android.i0_2;
import com.sendbird.android.j0_2;
import com.sendbird.android.k_2;
import com.sendbird.android.q_2;
import com.sendbird.android.r_2;
import com.sendbird.android.s0_2;
import com.sendbird.android.t0_2;
import com.sendbird.android.x_2;
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.ChatAdapter;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.databinding.ActivityChatBinding;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.model.enums.FeedbackType;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.Logger;
import com.dalnevan.uae.util.NetworkMonitor;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.TextExtractor;

import httpclient.ApiCall;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import support.ChatChannel;
import support.ChatUtils;

import chat.ChatStatusChecker;
import chat.ConnectionManager;
import chat.FileInfoHelper;
import chat.MessageClassifier;
import chat.TicketEventChecker;
import chat.UrlPreviewData;

import ui.FeedbackEvent;

/**
 * Also serves as the adapter's action listener and as a layout-change listener on the message
 * list, so when the list's bottom edge moves up it scrolls to the newest item.
 */
public class ChatActivity extends BaseActivity implements ChatAdapter.ChatActionListener, View.OnLayoutChangeListener
{

    /**
     * Created by whichever of ticketLoadListener, onMessagesLoaded or an incoming message for this
     * channel gets there first. onFileMessageSent, onTicketRefreshed, the dialog handlers and the
     * update handlers dereference it without a check, so they rely on it already existing.
     */
    private ChatAdapter chatAdapter;

    /**
     * Starts as EXTRA_AGENT_NAME. It is overwritten by the ticket title on reopen and by the
     * single typer's name in showTypingIndicator, and is sent as an analytics property when chat
     * feedback opens.
     */
    protected String agentName;

    /**
     * Size of the last list returned by loadTickets; openTicket reopens the current ticket only
     * when this is 0.
     */
    protected int ticketCount;

    /**
     * Both are read from preferences in setupViews, but createTicket overwrites groupKey with
     * "uae-national" or null before it creates a ticket.
     */
    private String groupKey, botKey;

    /**
     * Falls back to "Mobile Plan" when the preference is missing. It is written into ticket
     * metadata as product-type and compared, ignoring case, with "Home Internet" to pick the
     * background.
     */
    private String productType;

    /**
     * Taken from the EXTRA_SCREEN_SHOT extra. The first of ticketListener, ticketLoadListener or
     * the message handler that finds it set sends it with fileType 1, then clears it so it is sent
     * only once.
     */
    protected Uri screenshotUri;

    /**
     * Null until onCreateOptionsMenu runs; updateCloseMenuVisibility does nothing while it is
     * null.
     */
    MenuItem closeMenuItem;

    /**
     * Copied from the ticket by the ticket callbacks. Sends return early while it is null, and
     * history loads and typing calls are skipped.
     */
    private r_2 groupChannel;

    /**
     * Starts as EXTRA_CHANNEL_URL and is then replaced by m() of the ticket's channel. Handler
     * events are compared with it to decide whether they belong on this screen, and refreshTicket
     * loads by it when no ticket exists yet.
     */
    private String channelUrl;

    private ChatChannel ticket;

    /**
     * First argument of the history query. A full reload resets it to Long.MAX_VALUE, and after
     * each non-empty batch it is set to k() of messages.get(0).
     */
    private long messageCursor;

    /**
     * Together with hasMoreMessages this gates loadMessages: a request is skipped while one is in
     * flight, or after a batch came back empty, until a call with clear=true resets both flags.
     */
    private boolean loadingMore;
    private boolean hasMoreMessages;

    /**
     * Inflated in onCreate; every view this class touches is reached through it.
     */
    private ActivityChatBinding binding;

    // ── Callbacks ─────────────────────────────────────────────────────────────

    ChatChannel.ChannelCallback ticketListener = new ChatChannel.ChannelCallback() {
        // Receives the result of ChatChannel.create from createTicket. An error is dropped
        // silently, while a null ticket, channel or m() value shows a try-again dialog instead of
        // storing unusable fields.
        @Override
        public void onResult(ChatChannel chatTicket, j0_2 e)
        {
            if (e != null)
                return;

            if (!isActivityActive() || chatTicket == null || chatTicket.getGroupChannel() == null || chatTicket.getGroupChannel().m() == null) {
                DialogUtils.showConfirmationDialog(ChatActivity.this,
                        getString(R.string.error_ocr),
                        getString(R.string.label_please_try_againe),
                        getString(R.string.btn_ok),
                        AppDialog::dismiss);
                return;
            }

            // All three fields are set together so that later comparisons against channelUrl match
            // this ticket's channel.
            ticket = chatTicket;
            groupChannel = chatTicket.getGroupChannel();
            channelUrl = chatTicket.getGroupChannel().m();

            // The adapter may not exist yet; if it does, it is pointed at the new ticket.
            if (chatAdapter != null)
                chatAdapter.setChatManager(ticket);

            if (ticket != null) {
                if (getSupportActionBar() != null && ticket.getDetails() != null) {
                    if (!TextUtils.isEmpty(ticket.getDetails().getTitle()))
                        getSupportActionBar().setTitle(ticket.getDetails().getTitle());
                }

                updateCloseMenuVisibility();

                // The screenshot is sent as soon as a channel exists, with fileType 1, so sendFile
                // treats it as an image.
                if (screenshotUri != null) {
                    sendFile(screenshotUri, 1);
                    screenshotUri = null;
                }

                // Metadata always carries product-type. user-type is added only when the session
                // user reports isUAENational, and the background is set once the metadata update
                // returns.
                Map<String, String> map = new HashMap<>();
                map.put("product-type", productType);

                if(SessionManager.getUser() != null && SessionManager.getUser().isUAENational())
                    map.put("user-type", "UAE National");

                // updateBackground ignores the error argument, so the background changes whether
                // or not the update succeeded.
                ticket.updateMetadata(map, (chatTicket1, e1) -> updateBackground(chatTicket1, e1));

                // refreshUi ends with a full history reload, so the list is rebuilt from the
                // newest batch.
                refreshUi();
            }
        }

        // Uses productType alone. Any value other than "Home Internet", compared ignoring case,
        // gets bg_consideration; for example the default "Mobile Plan" does.
        private void updateBackground(ChatChannel chatTicket, j0_2 e) {
            if (productType.equalsIgnoreCase("Home Internet")) {
                binding.chatBackground.setBackgroundResource(R.drawable.bg_home_internet);
            } else {
                binding.chatBackground.setBackgroundResource(R.drawable.bg_consideration);
            }
        }
    };

    // Callback №1 — ticket refresh
    private final ChatChannel.UpdateCallback ticketUpdateListener = (chatTicket, e) -> onTicketUpdated(chatTicket, e);

    // Callback №2 — message loading
    private final ChatChannel.LoadCallback ticketLoadListener = new ChatChannel.LoadCallback() {
        // Receives ChatChannel.load, which refreshTicket uses when only channelUrl is known.
        // Unlike ticketListener it ignores failures without a dialog, and it always installs a new
        // adapter on the list before refreshUi refills it with history.
        @Override
        public void onResult(ChatChannel chatTicket, j0_2 e)
        {
            if (e != null)
                return;

            if (!isActivityActive())
                return;

            if (chatTicket == null || chatTicket.getGroupChannel() == null || chatTicket.getGroupChannel().m() == null)
                return;

            ticket = chatTicket;
            groupChannel = chatTicket.getGroupChannel();
            channelUrl = chatTicket.getGroupChannel().m();
            // The new adapter replaces any existing one, so it starts empty until the full reload
            // in refreshUi fills it.
            chatAdapter = new ChatAdapter(ChatActivity.this, false);
            chatAdapter.setListener(ChatActivity.this);
            binding.recyclerView.setAdapter(chatAdapter);
            if (screenshotUri != null) {
                sendFile(screenshotUri, 1);
                screenshotUri = null;
            }

            refreshUi();
        }
    };

    // Errors of the history load are ignored
    private final ErrorCallback errorCallback = e -> onIgnoredError(e);

    // Callback №3 — bot reply
    private void onBotReplySent(t0_2 botMessage, j0_2 e)
    {
        // The value stored by requestBotReply is cleared whatever the outcome. On error the list
        // is only redrawn; on success the reply updates its entry and p0() is called on the
        // channel.
        if (chatAdapter == null)
            return;
        chatAdapter.setPendingMessage(null);
        if (e != null) {
            chatAdapter.notifyDataSetChanged();
            return;
        }
        if (botMessage != null) {
            chatAdapter.updateMessage(botMessage);
            chatAdapter.notifyDataSetChanged();
            if (groupChannel != null)
                groupChannel.p0();
        }
    }

    // Callback №4 — user message sent
    private void onUserMessageSent(String text, t0_2 userMessage, j0_2 e)
    {
        // On failure the message's s() value is passed to addPending. A later tap on an entry that
        // isPending reports as pending opens the retry dialog through onMessageClicked.
        if (e != null) {
            if (chatAdapter != null)
                chatAdapter.addPending(userMessage.s());
            return;
        }
        // On success the adapter's replaceMessage receives the confirmed message in place of the
        // entry that appendMessage added when sending.
        if (chatAdapter != null)
            chatAdapter.replaceMessage(userMessage);

        // Check for URLs and request bot reply
        List<String> urls = TextExtractor.extractLinks(text);
        // When the text holds several links, only urls.get(0) is used for the bot query.
        if (urls.size() > 0)
            requestBotReply(userMessage, text, urls.get(0));

        // While ChatStatusChecker reports that the ticket is waiting for an agent, each successful
        // send also refreshes the ticket so status changes show up.
        if (ChatStatusChecker.isWaitingForAgent(ticket))
            refreshTicket();
    }

    // Callback №5 — file message sent
    private void onFileMessageSent(q_2 fileMessage, j0_2 e)
    {
        // Follows the same pattern as text sends. chatAdapter is used without a check; sendFile
        // has already called putFileUri on it before this callback can fire.
        if (e != null) {
            chatAdapter.addPending(fileMessage.s());
            return;
        }
        chatAdapter.replaceMessage(fileMessage);
    }

    // Callback №8 — ticket refresh after reopen
    private void onTicketRefreshed(ChatChannel chatTicket, j0_2 e)
    {
        // Runs after ticket.reopen in openTicket. The returned ticket replaces the field,
        // refreshUi reloads history, and the adapter is told the ticket was reopened. The ticket
        // title, or an empty string when details are missing, becomes agentName and is shown as
        // the bar title only when non-empty.
        ticket = chatTicket;
        refreshUi();
        chatAdapter.markTicketReopened();
        String name = (chatTicket != null && chatTicket.getDetails() != null)
                ? chatTicket.getDetails().getTitle() : "";
        agentName = name;
        if (!TextUtils.isEmpty(agentName))
            getSupportActionBar().setTitle(agentName);
    }

    // Static no-op callbacks
    private static void onTicketCreated(j0_2 e) {}

    /**
     * Target of errorCallback, so both history-load errors and the success signal onError(null)
     * from onMessagesLoaded end here with no effect.
     */
    private static void onIgnoredError(j0_2 e) {}

    /**
     * Result of ConnectionManager.connect called from onResume. An error is only logged. On
     * success it registers the same handlers onResume registers when already connected; here the
     * connection handler goes to onReconnected, which also calls refreshTicket.
     */
    private void onConnected(s0_2 user, j0_2 e)
    {
        if (e != null) {
            Logger.logError(e.getLocalizedMessage());
            return;
        }
        registerMessageHandler();
        ConnectionManager.addConnectionHandler(
                "CONNECTION_HANDLER_ID_CHAT", reconnected -> onReconnected(reconnected));
    }

    /**
     * Called once the close request for the ticket has completed.
     */
    private void onTicketClosed(ChatChannel chatTicket, j0_2 e)
    {
        // The close result is not examined: end-of-chat feedback opens and the screen refreshes in
        // both outcomes.
        openFeedback(this, FeedbackType.CHAT_END_FEEDBACK);
        refreshUi();
    }

    /**
     * Called when the retry-send dialog's positive button is tapped.
     */
    private void onRetryFailedMessage(k_2 message, AppDialog app)
    {
        // Resends according to the message type: text goes through sendUserMessage with p() as the
        // text, and files go through sendFile with fileType 0, using the Uri saved by putFileUri.
        // The failed entry is then removed from the adapter.
        if (message instanceof t0_2)
            sendUserMessage(message.p());
        else if (message instanceof q_2)
            sendFile(chatAdapter.getFileUri(message), 0);
        chatAdapter.removeMessage(message);
    }

    /**
     * Called when the retry-send dialog's negative button is tapped.
     */
    private void onCancelFailedMessage(final k_2 message, AppDialog app)
    {
        // Drops the failed entry without resending and closes the dialog.
        chatAdapter.removeMessage(message);
        app.dismiss();
    }

    /**
     * Called after the history load completes (or errors).
     */
    private void onMessagesLoaded(ErrorCallback callback, boolean clear, List<k_2> messages, j0_2 e)
    {
        // Receives a history batch from groupChannel.l in loadMessages and does nothing once the
        // activity is inactive or finishing. An error is passed to callback and leaves loadingMore
        // true, so only a later call with clear=true starts a new request.
        if (!isActivityActive() || isFinishing())
            return;

        if (e != null) {
            if (callback != null)
                callback.onError(e);
            return;
        }

        // Creates the adapter here when no earlier callback did, so a batch is never dropped for
        // lack of one.
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(this, false);
            chatAdapter.setListener(this);
            binding.recyclerView.setAdapter(chatAdapter);
        }

        if (!isActivityActive())
            return;
        if (messages == null)
            return;

        loadingMore = false;
        if (binding.progressBar != null)
            binding.progressBar.setVisibility(View.INVISIBLE);

        // An empty batch marks history as exhausted, so non-clearing loadMessages calls stop
        // querying.
        if (messages.size() == 0)
            hasMoreMessages = false;

        // Preserve any in-flight temp/pending messages when doing a full reload
        if (clear && chatAdapter != null && chatAdapter.getMessages() != null) {
            // Entries kept this way are added after the fetched ones in the list the loop below
            // walks through.
            for (k_2 existing : chatAdapter.getMessages()) {
                if (chatAdapter.isTemporary(existing) || chatAdapter.isPending(existing))
                    messages.add(existing);
            }
            chatAdapter.clearMessages();
        }

        // Walks from the last index down to the first. For [m1, m2, m3] the prepend calls are m3,
        // then m2, then m1, and loaded ends at 3.
        int loaded = 0;
        for (int i = messages.size() - 1; i >= 0; i--) {
            k_2 msg = messages.get(i);
            chatAdapter.prependMessage(msg);
            loaded++;
        }

        chatAdapter.notifyDataSetChanged();

        // The cursor becomes k() of messages.get(0), the item prepended last, and the list scrolls
        // to index loaded - 1. After a full reload that kept entries, loaded counts those entries
        // too.
        if (loaded > 0) {
            messageCursor = messages.get(0).k();
            binding.recyclerView.scrollToPosition(loaded - 1);
        }

        // The callback receives null on success and the error on failure.
        if (callback != null)
            callback.onError(null);
    }

    /**
     * Called after the ticket list response.
     */
    private void onTicketsLoaded(List<ChatChannel> tickets, boolean hasNext, j0_2 e)
    {
        // Triggered by loadTickets from onReopenTicket. A null list is ignored, and neither
        // hasNext nor e is consulted. The count of the returned list decides in openTicket whether
        // a reopen happens.
        if (tickets == null)
            return;
        ticketCount = tickets.size();
        openTicket();
    }

    /**
     * Called after the session refresh inside the "chat with agent" flow.
     */
    private void onSessionRefreshed(ChatChannel chatTicket, j0_2 e) { refreshUi(); }

    /**
     * Called when the connection handler reports a change.
     */
    private void onReconnected(boolean success) {refreshTicket();}

    private void onConnectedChanged(boolean connected) {refreshTicket();}

    /**
     * Result of ticket.refresh through ticketUpdateListener. The field is assigned before the
     * error check, so it changes even when e is set; the screen is redrawn only on success while
     * the activity is active.
     */
    private void onTicketUpdated(ChatChannel chatTicket, j0_2 e)
    {
        ticket = chatTicket;
        if (isActivityActive() && e == null)
            refreshUi();

    }

    // ── Touch / input handlers ────────────────────────────────────────────────

    protected boolean onChatTouched(MotionEvent event)
    {
        // Hides the keyboard when the finger lifts. It returns true for every event, so the
        // container's own touch handling never runs.
        if (event.getAction() == MotionEvent.ACTION_UP)
            KeyboardUtils.hideSoftInput(ChatActivity.this);
        return true;
    }

    protected void onInputChanged(CharSequence s)
    {
        // Send is enabled and fully opaque only while there is text; an empty field disables it
        // and dims it to half opacity.
        if (s.length() > 0) {
            binding.sendButton.setEnabled(true);
            binding.sendButton.setAlpha(1);
        } else {
            binding.sendButton.setEnabled(false);
            binding.sendButton.setAlpha((float) 0.5);
        }

        // With a channel, I0() is called when the length becomes exactly 1 and N() when it reaches
        // 0. Other lengths call neither; for example, pasting "abc" into an empty field jumps
        // straight to 3, so I0() is skipped.
        if (groupChannel != null) {
            if (s.length() == 1)
                groupChannel.I0();
            else if (s.length() <= 0)
                groupChannel.N();
        }
    }

    protected void sendTypedMessage()
    {
        // Empty text is ignored. Clearing the field afterwards fires onInputChanged with an empty
        // value, which disables the send button again.
        String text = binding.messageInput.getText().toString();
        if (text.isEmpty())
            return;
        sendUserMessage(text);
        binding.messageInput.setText("");
        if (groupChannel != null)
            groupChannel.N();
    }

    protected void openImagePicker()
    {
        // Goes through pickImage so the storage-permission check runs first.
        pickImage();
    }

    // ── ChatActionListener ────────────────────────────────────────────────────

    /**
     * Called by the adapter when the user asks to close the chat.
     */
    @Override
    public void onCloseChat()
    {
        // Opens the same confirmation dialog as the close item in the menu.
        confirmCloseChat();
    }

    /**
     * Called by the adapter when the user asks to reopen the ticket.
     */
    @Override
    public void onReopenTicket()
    {
        // Reopening starts with a ticket list query; openTicket does the actual reopen once the
        // count is known.
        loadTickets();
    }

    /**
     * Called by the adapter when the user asks to chat with an agent.
     */
    @Override
    public void onChatWithAgent()
    {
        // Relies on ticket being set. The result goes to onSessionRefreshed, which redraws the
        // screen and reloads history.
        ticket.requestAgent(null, (chatTicket, e) -> onSessionRefreshed(chatTicket, e));
    }

    /**
     * Called by the adapter to open the chat feedback.
     */
    @Override
    public void onChatClosed()
    {
        // agentName is recorded before feedback opens, so the analytics property holds the last
        // known agent name.
        putAnalyticsProperty("agent_name", agentName);
        openFeedback(this, FeedbackType.CHAT_FEEDBACK);
    }

    /**
     * Called by the adapter when a user message is selected.
     */
    @Override
    public void onMessageClicked(t0_2 message)
    {
        // Only entries that isPending reports as pending respond to a tap, by offering retry or
        // cancel.
        if (chatAdapter.isPending(message))
            showFailedMessageDialog(message);
    }

    /**
     * Called by the adapter when a file message is selected.
     */
    @Override
    public void onImageClicked(q_2 message)
    {
        // Pending files open the retry dialog. Temporary files, and files whose getFileType is not
        // 1, are ignored; all other files open PhotoViewerActivity with H() as the extra_photo_url
        // extra.
        if (chatAdapter.isPending(message)) {
            showFailedMessageDialog(message);
            return;
        }
        if (chatAdapter.isTemporary(message) || chatAdapter.getFileType(message) != 1)
            return;
        Intent intent = new Intent(ChatActivity.this, PhotoViewerActivity.class);
        intent.putExtra("extra_photo_url", message.H());
        startActivity(intent);
    }

    /**
     * Called by the adapter when a URL preview is selected.
     */
    @Override
    public void onUrlPreviewClicked(t0_2 message)
    {
        // Non-preview messages are ignored. Any exception while reading the preview, parsing its
        // URL or starting the view intent, for example when no app can handle it, is only printed.
        if (!MessageClassifier.isUrlPreview(message))
            return;
        try {
            UrlPreviewData preview = MessageClassifier.getUrlPreview(message);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(preview.getUrl()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseLayout();

        // When offline at launch, the user is sent to OfflineWarningActivity and this screen
        // finishes. Returning here skips setupViews, so no listeners are attached.
        if (!NetworkMonitor.isOnline(this)) {
            startActivity(new Intent(this, OfflineWarningActivity.class));
            finish();
            return;
        }

        setStatusBarColorRes(R.color.VIRGIN_RED);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The agent-name extra is read only when an action bar exists.
            agentName = getIntent().getStringExtra("EXTRA_AGENT_NAME");
            if (agentName != null && !TextUtils.isEmpty(agentName))
                setTitle(agentName);
        }

        // A channel URL from the intent makes refreshTicket load that ticket instead of creating a
        // new one.
        channelUrl = getIntent().getStringExtra("EXTRA_CHANNEL_URL");
        if (getIntent() != null && getIntent().hasExtra("EXTRA_SCREEN_SHOT"))
            screenshotUri = getIntent().getExtras().getParcelable("EXTRA_SCREEN_SHOT");

        // setupViews also reads the chat keys and productType that createTicket and the ticket
        // callbacks use later.
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if present.
        getMenuInflater().inflate(R.menu.menu_close_chat, menu);
        // Close is shown only for an existing ticket that is neither closed nor waiting for an
        // agent; updateCloseMenuVisibility applies the same rule after later state changes.
        closeMenuItem = menu.findItem(R.id.action_close_chat);
        if (closeMenuItem != null) {
            if (ticket != null && !ChatStatusChecker.isClosed(ticket) && !ChatStatusChecker.isWaitingForAgent(ticket))
                closeMenuItem.setVisible(true);
            else
                closeMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 240 is the request code pickImage uses. Only a successful pick with data, whose file
        // info exists and includes a mime type, is sent, with fileType 1.
        if (requestCode == 240
                && resultCode == Activity.RESULT_OK) {
            if (data == null) return;

            Uri uri = data.getData();
            Hashtable<String, Object> info = FileInfoHelper.getFileInfo(ChatActivity.this, uri);
            if (info != null) {
                String mime = (String) info.get("mime");
                if (mime != null) {
                    sendFile(uri, 1);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The close item is handled here, and every item is still passed on to the superclass.
        if (id == R.id.action_close_chat)
            confirmCloseChat();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId()
    {
        // Returns the same layout that ActivityChatBinding inflates in onCreate.
        return R.layout.activity_chat;
    }

    @Override
    protected void onPause() {
        // Removing both handlers means channel events are not handled while paused; onResume
        // registers them again. N() is called on the channel when leaving the screen.
        super.onPause();
        ChatStatusChecker.removeHandler("TICKET_HANDLER_ID_CHAT");
        ConnectionManager.removeConnectionHandler("CONNECTION_HANDLER_ID_CHAT");
        if (groupChannel != null)
            groupChannel.N();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // I(true) is called for every result before the request code is checked. Only request 240
        // with its first result granted goes on to pickImage; a denial does nothing further.
        i0_2.I(true);
        if (requestCode == 240) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
                return;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // When already connected, the handlers are registered now; otherwise connect() registers
        // them in onConnected. Either way, a connection-handler call ends in refreshTicket.
        if (ConnectionManager.isConnected()) {
            registerMessageHandler();
            ConnectionManager.addConnectionHandler("CONNECTION_HANDLER_ID_CHAT", connected -> onConnectedChanged(connected));
        } else {
            connect();
        }
    }

    /**
     * Feedback is submitted only when the result's c() is true and a() returns -1.
     */
    @events.EventSubscriber
    public void onEvent(FeedbackEvent event)
    {
        if (event.getResult() == null)
            return;
        if (event.getResult().c()
                && event.getResult().a() == -1)
            submitFeedback(event.getResult());
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // When the bottom edge moves up, as when the soft keyboard shrinks the list, a smooth
        // scroll to the last item is scheduled 100 ms later.
        if (bottom < oldBottom && isActivityActive() && binding.recyclerView != null)
            binding.recyclerView.postDelayed(() -> scrollToLatest(), 100);
    }

    /**
     * Called from ticketListener and refreshUi; does nothing until the menu has been created.
     */
    private void updateCloseMenuVisibility()
    {
        if (closeMenuItem == null)
            return;
        if (ticket != null && !ChatStatusChecker.isClosed(ticket) && !ChatStatusChecker.isWaitingForAgent(ticket))
            closeMenuItem.setVisible(true);
        else
            closeMenuItem.setVisible(false);
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private void confirmCloseChat()
    {
        // Confirm dismisses the dialog and requests the close through closeTicket; cancel only
        // dismisses.
        DialogUtils.showOrientedDialog(this,
                getString(R.string.s6_12_1_Chat_Close_Popup_Label_Title),
                null,
                getString(R.string.s6_12_1_Chat_Close_Popup_Button_Confirm),
                dialog -> closeTicket(dialog),
                getString(R.string.s6_12_1_Chat_Close_Popup_Button_Cancel),
                DialogFragment::dismiss,
                AppDialog.Orientation2.HORIZONTAL);
    }

    private void closeTicket(AppDialog dialog)
    {
        // The dialog is dismissed first, then the close is requested with an empty string;
        // onTicketClosed handles the result.
        dialog.dismiss();
        ticket.close("", (chatTicket, e) -> onTicketClosed(chatTicket, e));
    }

    private void setupViews()
    {
        // Send starts disabled and dimmed to match the empty field. The progress bar stays visible
        // until onMessagesLoaded handles a batch or an incoming message creates the adapter.
        binding.sendButton.setEnabled(false);
        binding.sendButton.setAlpha((float) 0.5);
        binding.progressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Registering this activity makes onLayoutChange run whenever the list's bounds change.
        binding.recyclerView.addOnLayoutChangeListener(ChatActivity.this);
        binding.sendButton.setOnClickListener(this::onSendClicked);
        binding.attachButton.setOnClickListener(this::onAttachClicked);
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Only onTextChanged does work; it drives the send button state and the typing
                // calls.
                onInputChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        // Touches on the content container hide the keyboard and are consumed.
        binding.contentContainer.setOnTouchListener(this::onTouch);

        groupKey = PreferenceStore.getPrefs().getString("PREF_CHAT_GROUP_KEY", null);
        botKey = PreferenceStore.getPrefs().getString("PREF_CHAT_BOT_KEY", null);
        // Without the preference, productType is "Mobile Plan", which selects the default
        // background.
        productType = PreferenceStore.getPrefs().getString("PREF_CHAT_CUSTOM_FIELD_VALUE", "Mobile Plan");
    }

    private void onSendClicked(View v) { sendTypedMessage(); }

    private void onAttachClicked(View v) { openImagePicker(); }

    private boolean onTouch(View v, MotionEvent e) { return onChatTouched(e); }

    private void loadTickets()
    {
        // Calls listTickets with 0; onTicketsLoaded uses only the size of the returned list.
        ChatChannel.listTickets(0, (tickets, hasNext, e) -> onTicketsLoaded(tickets, hasNext, e));
    }

    private void openTicket()
    {
        // A count of 0 reopens the current ticket. Any positive count only shows a notice whose OK
        // closes it; for example, with one ticket listed nothing is reopened.
        if (ticketCount < 1) {
            ticket.reopen((chatTicket, e) -> onTicketRefreshed(chatTicket, e));
        } else {
            DialogUtils.showConfirmationDialog(this,
                    getString(R.string.label_chat_dialog_title_open_ticket),
                    getString(R.string.label_chat_dialog_msg_open_ticket),
                    getString(R.string.btn_ok),
                    dialog -> dismissOpenTicketDialog(dialog));
        }
    }

    private void refreshUi()
    {
        // Expects ticket to be set, since its details and metadata are read directly. Input is
        // disabled once the ticket is closed, and when metadata is non-empty the background
        // follows its product-type. While active, the method ends with a full history reload that
        // resets paging.
        if (ticket.getDetails() != null && !ticket.getDetails().getTitle().isEmpty())
            getSupportActionBar().setTitle(ticket.getDetails().getTitle());
        setInputEnabled(ticket == null || !ChatStatusChecker.isClosed(ticket));
        updateCloseMenuVisibility();
        if (ticket.getMetadata() != null && ticket.getMetadata().size() > 0) {
            String type = (String) ticket.getMetadata().get("product-type");
            if (type.equalsIgnoreCase("Home Internet")) {
                binding.chatBackground.setBackgroundResource(R.drawable.bg_home_internet);
            } else {
                binding.chatBackground.setBackgroundResource(R.drawable.bg_consideration);
            }
        }
        if (chatAdapter != null)
            chatAdapter.setChatManager(ticket);
        if (groupChannel != null)
            groupChannel.p0();
        if (isActivityActive())
            loadMessages(true, errorCallback);
    }

    private void loadMessages(boolean clear, ErrorCallback callback)
    {
        // clear=true restarts from the largest possible cursor and re-arms both paging flags;
        // later calls continue from the cursor saved in onMessagesLoaded.
        if (clear) {
            messageCursor = Long.MAX_VALUE;
            loadingMore = false;
            hasMoreMessages = true;
        }
        if (loadingMore || !hasMoreMessages)
            return;
        // Set before the request and cleared in onMessagesLoaded when a batch arrives, so a second
        // call in the meantime returns early.
        loadingMore = true;
        if (groupChannel != null) {
            groupChannel.l(messageCursor, false, 30,
                    false, com.sendbird.android.j_2.s_2.ALL, null, (messages, e) -> onMessagesLoaded(callback, clear, messages, e));
        }
    }

    private void sendUserMessage(String text)
    {
        // z() returns the message right away, and it is shown at once; onUserMessageSent later
        // replaces it or records it as pending.
        if (groupChannel == null)
            return;
        t0_2 message = groupChannel.z(text, (m, e) -> onUserMessageSent(text, m, e));
        appendMessage(message);
    }

    private void sendFile(Uri uri, int fileType)
    {
        if (groupChannel == null)
            return;

        // File info must include a path. Missing info or a null path shows the same error dialog,
        // and nothing is sent.
        Hashtable<String, Object> info = FileInfoHelper.getFileInfo(this, uri);
        if (info == null) {
            DialogUtils.showConfirmationDialog(this,
                    getString(R.string.error_send_file_message),
                    getString(R.string.label_please_try_againe),
                    getString(R.string.btn_ok), DialogFragment::dismiss);
            return;
        }

        String path = (String) info.get("path");
        String mime = (String) info.get("mime");

        // fileType 1 or 0 forces image/jpeg unless the reported mime is already an image, and
        // fileType 2 forces video/mp4 unless it is already a video. fileType 0 with an image mime
        // can still be changed by the extension: "a.png" gives image/png and "a.mp4" gives
        // video/mp4. Example: fileType 1 with application/pdf becomes image/jpeg.
        if ((fileType == 1 || fileType == 0) && !mime.startsWith("image"))
            mime = "image/jpeg";
        else if (fileType == 2 && !mime.startsWith("video"))
            mime = "video/mp4";
        else if (fileType == 0 && path != null) {
            if (path.endsWith(".mp4"))
                mime = "video/mp4";
            else if (path.endsWith(".jpg"))
                mime = "image/jpg";
            else if (path.endsWith(".gif"))
                mime = "image/gif";
            else if (path.endsWith(".png"))
                mime = "image/png";
        }

        if (path == null) {
            DialogUtils.showConfirmationDialog(this,
                    getString(R.string.error_send_file_message),
                    getString(R.string.label_please_try_againe),
                    getString(R.string.btn_ok), DialogFragment::dismiss);
            return;
        }

        try {
            File fileToSend;
            String name;
            int size;

            // GIFs and non-image files are sent from their original path, with the size taken from
            // the file info. Other images are re-encoded into a temporary JPEG.
            if (mime.toLowerCase().contains("gif")) {
                fileToSend = new File(path);
                name = fileToSend.getName();
                size = (int) info.get("size");
            } else if (mime.startsWith("image")) {
                // The scaled bitmap is written as JPEG at quality 80, and the temp file's length
                // becomes the reported size.
                fileToSend = File.createTempFile("desk", ".jpg");
                name = fileToSend.getName();
                Bitmap bitmap = decodeScaledBitmap(uri);
                try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(fileToSend))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                size = (int) fileToSend.length();
                // Orientation is read from the original path and copied to the temp file, because
                // Bitmap.compress writes no EXIF data; without this, rotated photos would arrive
                // sideways.
                ExifInterface exifInterface = new ExifInterface(path);
                ExifInterface exifInterfaceNew = new ExifInterface(fileToSend.getAbsolutePath());
                String value = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
                exifInterfaceNew.setAttribute(ExifInterface.TAG_ORIENTATION, value);
                exifInterfaceNew.saveAttributes();
            } else {
                fileToSend = new File(path);
                name = fileToSend.getName();
                size = (int) info.get("size");
            }

            // Two square thumbnail sizes are requested with the upload.
            List<q_2.c_2> thumbnails = new ArrayList<>();
            thumbnails.add(new q_2.c_2(240, 240));
            thumbnails.add(new q_2.c_2(320, 320));

            // x() returns the message immediately. putFileUri keeps the source Uri so a retry can
            // resend it, and the message is then appended like a text send.
            q_2 message = groupChannel.x(fileToSend, name, mime, size, "",
                    null, thumbnails, (m, e) -> onFileMessageSent(m, e));

            chatAdapter.putFileUri(message, uri);
            appendMessage(message);
        } catch (IOException | NullPointerException e) {
            // Catching NullPointerException also covers a null bitmap from decodeScaledBitmap. In
            // every caught case nothing is appended and no dialog is shown.
            e.printStackTrace();
        }
    }

    private Bitmap decodeScaledBitmap(Uri imagePath) throws IOException
    {
        // Decodes in two passes, bounds only and then a downsampled decode. It returns null when
        // the bounds pass reports a width or height of -1.
        int DESIRED_MAX_LENGTH = 1280;

        InputStream in = getContentResolver().openInputStream(imagePath);

        // Decode the bounds only (hence inJustDecodeBounds = true)
        // Then use those bounds to calculate a scale for further decoding
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        op.inDither = true;
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in, null, op);
        in.close();

        int width = op.outWidth;
        int height = op.outHeight;
        if (width == -1 || height == -1)
            return null;

        // The longer side sets the scale, and the division is done on ints before the result is
        // widened. For example, 3000 px gives 3000 / 1280 = 2 and 2000 px gives 1, so only sides
        // of 2560 px or more are downsampled.
        int lgth = (width > height) ? width : height;
        double scale = 1.0;

        if (lgth > DESIRED_MAX_LENGTH)
            scale = (lgth) / DESIRED_MAX_LENGTH;

        // Decode the image downsampled by the computed scale
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize divides each side by that factor; a sample of 2 turns 3000×2000 into
        // roughly 1500×1000.
        options.inSampleSize = calculateSampleSize(scale);
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        in = getContentResolver().openInputStream(imagePath);
        // A fresh stream from the resolver is used, because the first one was read and closed
        // during the bounds pass.
        Bitmap scaledBitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return scaledBitmap;
    }

    private int calculateSampleSize(double scale)
    {
        // Floors the scale, rounds it down to a power of two and enforces a minimum of 1: 1.0→1,
        // 3.0→2, 5.0→4, and 0.5→0→1.
        int sampleSize = (int) Math.floor(scale);
        // inSampleSize must be a power of 2, round down to the nearest one
        sampleSize = Integer.highestOneBit(sampleSize);
        if (sampleSize == 0)
            sampleSize = 1;
        return sampleSize;
    }

    private void requestBotReply(k_2 userMessage, String text, String url)
    {
        // The user message is handed to setPendingMessage before the query; onBotReplySent resets
        // it to null whatever the outcome.
        if (groupChannel == null || chatAdapter == null)
            return;
        chatAdapter.setPendingMessage(userMessage);
        MessageClassifier.sendBotQuery(groupChannel, userMessage, text, url,
                (botMsg, e) -> onBotReplySent(botMsg, e));
    }

    private void appendMessage(k_2 message)
    {
        // Without an adapter the message is not shown, although the send still goes ahead. With
        // one, the list is redrawn and then scrolled to the bottom.
        if (chatAdapter != null) {
            chatAdapter.addMessage(message);
            chatAdapter.notifyDataSetChanged();
            scrollToBottomDelayed();
        }
    }

    private void scrollToBottom()
    {
        if (binding.recyclerView != null && chatAdapter != null) {
            // Jumps without animation to the last index of the adapter.
            binding.recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private void scrollToBottomDelayed()
    {
        try {
            // Posting defers the scroll until after the layout that notifyDataSetChanged requests,
            // so the new last item is in place.
            binding.recyclerView.post(() -> scrollToBottom());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToLatest()
    {
        // Unlike scrollToBottom, this animates and checks that the list has items.
        if (binding.recyclerView != null && binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() > 0)
            binding.recyclerView.smoothScrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
    }

    private void registerMessageHandler()
    {
        // Registered under a fixed id so that onPause can remove it by the same id.
        ChatStatusChecker.addHandler("TICKET_HANDLER_ID_CHAT", new ChatStatusChecker.MessageHandler() {
            @Override
            public void onMessageReceived(com.sendbird.android.j_2 baseChannel, k_2 baseMessage)
            {
                if (!isActivityActive())
                    return;

                // Events for any other channel, or any event while channelUrl is unset, only
                // produce a notification, and only when pref_chat_notification_enabled is on
                // (default true).
                if (channelUrl == null || !channelUrl.equals(baseChannel.m())) {
                    // Message belongs to a different channel — show notification
                    if (IntPreferences.getBoolean(ChatActivity.this, "pref_chat_notification_enabled", true))
                        ChatStatusChecker.showNotification(ChatActivity.this, baseChannel, baseMessage);
                } else  {
                    // Ensure the adapter is initialised for this channel
                    if (chatAdapter == null) {
                        // A message can arrive before any history load, so the adapter is created
                        // here and the progress bar is hidden.
                        chatAdapter = new ChatAdapter(ChatActivity.this, false);
                        chatAdapter.setListener(ChatActivity.this);
                        binding.recyclerView.setAdapter(chatAdapter);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                    }

                    if (groupChannel != null)
                        groupChannel.p0();

                    // Append the message; filter out hidden ticket lifecycle events
                    if (!TicketEventChecker.isTicketEvent(baseMessage)) {
                        chatAdapter.addMessageIfAbsent(baseMessage);
                        chatAdapter.notifyDataSetChanged();
                    }

                    // Disable input: chat has ended, or an agent left
                    if (MessageClassifier.isChatEndedMessage(baseMessage)
                            || MessageClassifier.isAgentLeftMessage(baseMessage))
                        setInputEnabled(false);

                    // Refresh ticket if status changed, a ticket-update event arrived, or a reopened message appeared
                    if (MessageClassifier.isTicketStatusMessage(baseMessage)
                            || TicketEventChecker.isTicketUpdateEvent(baseMessage)
                            || MessageClassifier.isTicketReopenedMessage(baseMessage))
                        refreshTicket();
                }

                // Send any pending screenshot
                if (screenshotUri != null) {
                    // This check runs for events on any channel, not only the open one, and the
                    // scroll below runs for them as well.
                    sendFile(screenshotUri, 1);
                    screenshotUri = null;
                }

                scrollToBottomDelayed();
            }

            @Override
            public void onMessageUpdated(com.sendbird.android.j_2 channel, k_2 message)
            {
                if (!isActivityActive())
                    return;
                // Only updates for the open channel are applied; chatAdapter is expected to exist
                // by then.
                if(channel.m().equals(channelUrl))
                {
                    chatAdapter.updateMessage(message);
                    chatAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChannelChanged(r_2 groupChannel) {
                // The super calls keep the base MessageHandler behaviour before the
                // screen-specific work.
                super.onChannelChanged(groupChannel);
                if (!isActivityActive())
                    return;
                if(groupChannel.m().equals(channelUrl))
                    chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTypingChanged(r_2 groupChannel) {
                super.onTypingChanged(groupChannel);
                if (!isActivityActive())
                    return;
                if(groupChannel.m().equals(channelUrl))
                {
                    // a0() provides the list that showTypingIndicator turns into the typing label.
                    List<x_2> typers = groupChannel.a0();
                    showTypingIndicator(typers);
                }
            }
        });
    }

    private void refreshTicket()
    {
        // There are three cases. With no ticket and no channelUrl, a new ticket is created
        // (ticketListener); an existing ticket is refreshed (ticketUpdateListener); and with only
        // a channelUrl that ticket is loaded (ticketLoadListener). For example, opening with
        // EXTRA_CHANNEL_URL before any ticket exists takes the load path.
        if (ticket == null && channelUrl == null)
            createTicket(ConnectionManager.getFirstName(), ConnectionManager.getLastName());
        else if (ticket != null)
            ticket.refresh(ticketUpdateListener);
        else
            ChatChannel.load(channelUrl, ticketLoadListener);
    }

    private void connect()
    {
        // The result goes to onConnected, which logs errors and otherwise registers the handlers.
        ConnectionManager.connect((user, e) -> onConnected(user, e), true);
    }

    private void setInputEnabled(boolean enabled)
    {
        // Disabling dims the input bar to 0.4 and hides the soft keyboard. Enabling restores full
        // opacity and shows the keyboard on the message field, so refreshUi on an open ticket
        // brings the keyboard up. A NullPointerException from missing views is ignored.
        try {
            binding.messageInput.setEnabled(enabled);
            binding.attachButton.setEnabled(enabled);
            binding.inputContainer.setAlpha(enabled ? 1.0f : 0.4f);
            if (!enabled)
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            else
                KeyboardUtils.showKeyboard(this, binding.messageInput);
        } catch (NullPointerException e) {
            // ignore
        }
    }

    private void showFailedMessageDialog(k_2 message)
    {
        // Retry resends through onRetryFailedMessage, and cancel removes the entry through
        // onCancelFailedMessage.
        DialogUtils.showTwoButtonDialog(
                this,
                R.string.label_message_failed,
                R.string.label_please_try_againe,
                R.string.btn_retry,
                dialog -> onRetryFailedMessage(message, dialog),
                R.string.btn_cancel,
                dialog -> onCancelFailedMessage(message, dialog),
                true);
    }

    private void showTypingIndicator(List<x_2> typers)
    {
        // Any typer shows the indicator, but the label is filled only for exactly one. With two or
        // more, the text is empty and agentName keeps its previous value. A single typer's b()
        // becomes agentName and the title.
        if (typers != null && typers.size() > 0) {
            binding.typingLayout.setVisibility(View.VISIBLE);
            String text = "";
            if (typers.size() == 1) {
                agentName = typers.get(0).b();
                text = agentName + " is typing";
            }
            binding.typingText.setText(text);
            if (agentName != null && !TextUtils.isEmpty(agentName))
                setTitle(agentName);
        } else {
            binding.typingLayout.setVisibility(View.GONE);
        }
    }

    private void requestStoragePermission(final int requestCode)
    {
        // When a rationale is due, a dialog explains first and Allow makes the request; otherwise
        // the system request is made directly. Both paths call I(false) first and use the given
        // code, which pickImage passes as 240.
        if (ActivityCompat.shouldShowRequestPermissionRationale(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DialogUtils.showTwoButtonDialog(ChatActivity.this,
                    R.string.label_storage_access,
                    R.string.label_storage_access_request,
                    R.string.btn_allow,
                    dialog -> onStoragePermissionAccepted(requestCode, dialog),
                    R.string.btn_cancel,
                    DialogFragment::dismiss,
                    false);
        } else {
            i0_2.I(false);
            ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    private void onStoragePermissionAccepted(int reqCode, AppDialog dialog)
    {
        i0_2.I(false);
        ActivityCompat.requestPermissions(ChatActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, reqCode);
    }

    private void createTicket(String firstName, String lastName)
    {
        // Both names come from ConnectionManager; if either is null, refreshTicket's create path
        // does nothing.
        if (firstName == null || lastName == null)
            return;

        final Map<String, String> params = new HashMap<>();
        // groupKey is recomputed on every call, "uae-national" or null, and the preference value
        // read in setupViews is not used for creation.
        if(SessionManager.getUser() != null && SessionManager.getUser().isUAENational())
            groupKey = "uae-national";
        else
            groupKey = null;

        ChatChannel.create(firstName, lastName, groupKey, null, null,
                null, botKey, ticketListener);

        // trackEvent receives an empty map, and its result is discarded through onTicketCreated.
        ChatUtils.trackEvent(params, e -> onTicketCreated(e));
    }

    private void pickImage()
    {
        // Without storage permission, it requests it with code 240, and onRequestPermissionsResult
        // calls back here on grant. With permission, it opens an image chooser under the same
        // code, which onActivityResult checks.
        if (ContextCompat.checkSelfPermission(
                ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission(240);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Image"),
                    240);
            i0_2.I(false);
        }
    }

    /**
     * Called when the open-ticket notice dialog is confirmed.
     */
    private static void dismissOpenTicketDialog(AppDialog dialog) {dialog.dismiss();}

    /**
     * Single-method callback for history loads: onMessagesLoaded passes the error on failure and
     * null on success.
     */
    interface ErrorCallback
    {
        /**
         * Callback method.
         *
         * @param e message request error
         */
        void onError(j0_2 e);
    }

     /**
      * Sends the feedback's b() with the user id as the session id. The type is always the
      * CHAT_FEEDBACK value, including for end-of-chat feedback events, and both outcomes are
      * ignored.
      */
     void submitFeedback(FeedbackResult feedback)
    {
        String sessionId = SessionManager.getUserId();

        ApiClient.getInstance(this)
                .sendFeedback("", sessionId, feedback.b(), FeedbackType.CHAT_FEEDBACK.getValue())
                .enqueue(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(final ApiCall<Void> sender, final Void response,
                                          final httpclient.ApiResponse rawResponse)
                    {}

                    @Override
                    public void onFailure(final ApiCall<Void> sender, final httpcore.ApiFailure rawResponse,
                                          @NonNull final VirginError error)
                    {}
                });
    }
}
