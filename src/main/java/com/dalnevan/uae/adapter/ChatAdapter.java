/*
 * Feeds a RecyclerView chat screen from an in-memory message list: getItemViewType classifies each
 * message by class, sender and content, onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder hands per-position flags to that row's bind. Messages enter through
 * prependMessage, addMessage and addMessageIfAbsent, and change through replaceMessage,
 * updateMessage and removeMessage. Only replaceMessage, removeMessage, addPending and
 * markTicketReopened call notifyDataSetChanged, so callers must notify after the rest. Rows read
 * the adapter's shared state, set through its setters, while binding. The driverMode flag fixed at
 * construction swaps profile images for a driver icon and takes own-row read markers from the
 * GroupChannel.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.SendbirdChat;
import exception.SendbirdException;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.channel.GroupChannel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.NetworkPolicy;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.HelpCenterRouterActivity;
import com.dalnevan.uae.model.BotMessage;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DeepLinkRouter;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.ImageLoader;

import java.util.ArrayList;
import java.util.Hashtable;

import imaging.ImageSize;

import com.sendbird.desk.android.Ticket;
import chat.ChannelManager;

import chat.session.ClickableLinkMovementMethod;
import chat.session.MessageHelper;
import chat.session.TicketMessages;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so each value must stay distinct. The file, video and default ids have no
     * case in onCreateViewHolder. They get an empty DefaultViewHolder, which onBindViewHolder
     * leaves alone.
     */
    private static final int VIEW_TYPE_MESSAGE_ME = 1;
    private static final int VIEW_TYPE_MESSAGE_AGENT = 2;
    private static final int VIEW_TYPE_FILE_ME = 3;
    private static final int VIEW_TYPE_FILE_AGENT = 4;
    private static final int VIEW_TYPE_IMAGE_ME = 5;
    private static final int VIEW_TYPE_IMAGE_AGENT = 6;
    private static final int VIEW_TYPE_VIDEO_ME = 7;
    private static final int VIEW_TYPE_VIDEO_AGENT = 8;
    private static final int VIEW_TYPE_ADMIN = 9;
    private static final int VIEW_TYPE_INQUIRY_CLOSURE = 10;
    private static final int VIEW_TYPE_ADMIN_HISTORY = 11;
    private static final int VIEW_TYPE_ADMIN_ASSIGN = 13;
    private static final int VIEW_TYPE_BOT_MESSAGE = 12;
    private static final int VIEW_TYPE_LOCATION_ME = 14;
    private static final int VIEW_TYPE_LOCATION_OTHER = 15;
    private static final int VIEW_TYPE_DEFAULT = 0;

    /**
     * Results of getFileType, chosen from the prefix of the string G() returns. getItemViewType is
     * their only consumer.
     */
    private static final int FILE_TYPE_UNKNOWN = 0;
    private static final int FILE_TYPE_IMAGE = 1;
    private static final int FILE_TYPE_VIDEO = 2;

    /**
     * Used to inflate rows, to resolve strings, colors, fonts and the map style, and to start
     * HelpCenterRouterActivity and DeepLinkRouter targets.
     */
    private final Context context;
    /**
     * Adapter position i is index i in this list. prependMessage inserts at 0 and addMessage
     * appends. onBindViewHolder passes each entry's k() and the previous entry's k() to
     * DateUtils.isSameDay to decide on a date header.
     */
    private final ArrayList<BaseMessage> messages;
    /**
     * Holds the s() values registered by addPending. isPending looks here only for temporary
     * messages. removeMessage takes out one occurrence, because ArrayList.remove(Object) drops
     * only the first match, so an id added twice needs two removals.
     */
    private final ArrayList<String> pendingIds = new ArrayList<>();
    /**
     * Local file Uris keyed by a FileMessage's s(). putFileUri writes them, and getFileUri reads
     * them while the message is temporary. replaceMessage and removeMessage delete the entry once
     * that FileMessage is replaced or removed, so later binds load H() instead. Hashtable throws
     * NullPointerException on a null key or value.
     */
    private final Hashtable<String, Uri> fileUris = new Hashtable<>();

    /**
     * Read only in driverMode. When the list from Y(message, false) has size zero the unread icon
     * is chosen, otherwise the read icon. While this field is null, own rows keep whatever read
     * icon they had.
     */
    private GroupChannel readReceiptProvider;
    /**
     * Ticket consulted at bind time for the closed state, end-of-chat confirmation, read markers
     * outside driverMode, and the admin row's profile image.
     */
    private Ticket chatManager;
    /**
     * Most rows receive it as a bind argument, so a replacement takes effect on their next bind.
     * The inquiry-closure, admin and admin-history rows read this field only when the tap or
     * callback happens.
     */
    private ChatActionListener listener;
    /**
     * Set only by markTicketReopened and never cleared. Once true, every admin row hides its
     * reopen button and shows the reopened title.
     */
    private boolean ticketReopened;
    /**
     * Compared by q() in MessageMeViewHolder to show the loading spinner on a row without a URL
     * preview. It is set without a refresh, so rows change on their next bind.
     */
    private BaseMessage pendingMessage;
    /**
     * Fixed by the constructor. In driver mode, sender profile images become R.drawable.ic_driver
     * and own-row read markers come from readReceiptProvider.
     */
    private boolean driverMode = false;

    /**
     * Starts with an empty list, so nothing shows until messages are added and the caller notifies
     * the adapter.
     */
    public ChatAdapter(Context context, boolean driverMode) {
        this.context = context;
        this.driverMode = driverMode;
        this.messages = new ArrayList<>();
    }

    private boolean handleLink(String url) {
        String prefix = String.format("https://%s", this.context.getString(R.string.settings_app_link_branch_io_host)).toLowerCase();
        String lowerUrl = url.toLowerCase();
        // The host must end right after the prefix, so a longer foreign host is not taken as ours.
        if (lowerUrl.startsWith(prefix) && (lowerUrl.length() == prefix.length() || "/?#".indexOf(lowerUrl.charAt(prefix.length())) >= 0)) {
            String slug = url.substring(url.lastIndexOf("/") + 1);
            return DeepLinkRouter.routeByKey(this.context, slug);
        }
        DeepLinkRouter.openUrl(this.context, url);
        return true;
    }

    /**
     * Sets the text before linkifying, so the label still shows the plain text if
     * ClickableLinkMovementMethod throws. Any exception is printed and swallowed. Link taps go
     * through onLinkClicked to handleLink.
     */
    private void setLinkifiedText(TextView label, String message) {
        try {
            label.setText(message);
            ClickableLinkMovementMethod.Companion.linkify(1, label)
                    .setOnLinkClickListener((textView, url) -> onLinkClicked(textView, url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A local Uri is returned only for a temporary FileMessage whose s() was recorded by
     * putFileUri. Every sent message and every non-file message gets null, which makes the image
     * rows load H() instead.
     */
    public Uri getFileUri(BaseMessage message) {
        if (!isTemporary(message)) return null;

        if (!(message instanceof FileMessage)) {
            return null;
        }

        return fileUris.get(message.s());
    }

    /**
     * Scans the whole list, so each call costs time proportional to its size, and it never
     * notifies the adapter.
     */
    public void prependMessage(BaseMessage message) {
        boolean found = false;

        // Temporary and pending messages are always added; others only once per message id
        if (!isTemporary(message) && !isPending(message)) {
            // Skipping the scan for temporary messages matters: they all share q() == 0 (see
            // isTemporary), so a second one would match the first and be dropped.
            for (Object m : messages) {
                if (m instanceof BaseMessage) {
                    if (message.q() == ((BaseMessage) m).q()) {
                        found = true;
                        break;
                    }
                }
            }
        }

        // Inserting at index 0 shifts every existing position by one, so the caller's refresh must
        // cover the whole list.
        if (!found) {
            messages.add(0, message);
        }
    }

    /**
     * Returns true only for a temporary message whose s() is in pendingIds. Example: after
     * addPending("r1"), a UserMessage with q() 0 and s() "r1" is pending. Once it carries a
     * non-zero q() the result is false, even though "r1" stays listed. Classes other than
     * UserMessage and FileMessage always give false.
     */
    public boolean isPending(BaseMessage message) {
        if (!isTemporary(message))
            return false;

        boolean pending = false;

        if (message instanceof UserMessage) {
            pending = pendingIds.indexOf(message.s()) >= 0;
        }

        if (message instanceof FileMessage) {
            pending = pendingIds.indexOf(message.s()) >= 0;
        }

        return pending;
    }

    /**
     * Duplicates are kept. The full refresh rebinds every row, so MessageMeViewHolder switches the
     * matching temporary row to the label_message_failed text.
     */
    public void addPending(String rI) {
        pendingIds.add(rI);
        notifyDataSetChanged();
    }

    /**
     * Walks from the last index down and replaces the first entry whose s() equals the new
     * message's, but only between two UserMessages or two FileMessages. Any other pairing, or no
     * match at all, leaves the list untouched and skips the refresh. The break stops after one
     * replacement, so earlier entries with the same s() stay.
     */
    public void replaceMessage(BaseMessage message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Object m = messages.get(i);

            if (message instanceof UserMessage && m instanceof UserMessage) {
                if (((UserMessage) m).s().equals(message.s())) {
                    messages.set(i, message);
                    notifyDataSetChanged();
                    break;
                }
            } else if (message instanceof FileMessage && m instanceof FileMessage) {
                if (((FileMessage) m).s().equals(message.s())) {
                    // Dropping the stored Uri makes getFileUri stop returning it for this s(), so
                    // the row loads H() from then on.
                    fileUris.remove(message.s());
                    messages.set(i, message);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Triggers a full rebind so the admin rows pick up the flag.
     */
    public void markTicketReopened() {
        ticketReopened = true;
        notifyDataSetChanged();
    }

    /**
     * ArrayList.remove(Object) drops the first element equal to the argument under BaseMessage's
     * equals. Messages of other classes are left in place, yet the adapter still refreshes.
     */
    public void removeMessage(BaseMessage message) {
        if (message instanceof UserMessage) {
            pendingIds.remove(message.s());
            messages.remove(message);
        } else if (message instanceof FileMessage) {
            pendingIds.remove(message.s());
            fileUris.remove(message.s());
            messages.remove(message);
        }

        notifyDataSetChanged();
    }

    /**
     * Puts the new object into the slot of the first entry with an equal q(), keeping its
     * position. If nothing matches, the message is discarded rather than added. No refresh is
     * triggered.
     */
    public void updateMessage(BaseMessage message) {
        int index = -1;
        for (BaseMessage baseMessage : messages) {
            if (baseMessage.q() == message.q()) {
                index = messages.indexOf(baseMessage);
                // The break right after removing inside the for-each loop means the iterator never
                // advances again, so no ConcurrentModificationException occurs.
                messages.remove(baseMessage);
                break;
            }
        }
        if (index != -1)
            messages.add(index, message);
    }

    /**
     * Returns false without starting anything when the slug is null or empty. Otherwise it
     * launches HelpCenterRouterActivity with the slug under "EXTRA_SLUG" and returns true.
     */
    public boolean openHelpCenter(String slug) {
        if (!TextUtils.isEmpty(slug)) {
            Intent intent = new Intent(context, HelpCenterRouterActivity.class);
            intent.putExtra("EXTRA_SLUG", slug);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Classification order decides ties. For a UserMessage the sender test comes first, then the
     * "location" check on l(), then inquiry closure before bot. Admin notices win over ticket
     * history events. Example: a FileMessage from the current user whose G() starts with "image"
     * gives VIEW_TYPE_IMAGE_ME (5), and from anyone else VIEW_TYPE_IMAGE_AGENT (6). An
     * AdminMessage matching neither test, and any other message class, ends as VIEW_TYPE_DEFAULT,
     * an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        BaseMessage message = messages.get(position);

        if (message instanceof UserMessage) {
            // A message is "me" when u().e() equals SendbirdChat.getCurrentUser().e(). Own text messages are never
            // classified as inquiry or bot.
            if (message.u().e().equals(SendbirdChat.getCurrentUser().e())) {
                if (message.l().equals("location")) {
                    return VIEW_TYPE_LOCATION_ME;
                }
                return VIEW_TYPE_MESSAGE_ME;
            } else {
                // The location test runs before the inquiry and bot tests, so a location message
                // from another sender always gets the map row.
                if (message.l().equals("location")) {
                    return VIEW_TYPE_LOCATION_OTHER;
                }
                if (MessageHelper.INSTANCE.isInquireClosure(message)) {
                    return VIEW_TYPE_INQUIRY_CLOSURE;
                }
                if (MessageHelper.INSTANCE.isBotMessage(message)) {
                    return VIEW_TYPE_BOT_MESSAGE;
                }
                return VIEW_TYPE_MESSAGE_AGENT;
            }
        }

        // Combines the sender with the file kind. FILE_TYPE_UNKNOWN maps to the file ids, which,
        // like the video ids, have no layout in onCreateViewHolder.
        if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;

            boolean myMessage = fileMessage.u().e().equals(SendbirdChat.getCurrentUser().e());
            int type = getFileType(fileMessage);

            switch (type) {
                case FILE_TYPE_IMAGE:
                    return myMessage ? VIEW_TYPE_IMAGE_ME : VIEW_TYPE_IMAGE_AGENT;
                case FILE_TYPE_VIDEO:
                    return myMessage ? VIEW_TYPE_VIDEO_ME : VIEW_TYPE_VIDEO_AGENT;
                default:
                    return myMessage ? VIEW_TYPE_FILE_ME : VIEW_TYPE_FILE_AGENT;
            }
        }

        if (message instanceof AdminMessage) {

            if (MessageHelper.INSTANCE.isAdminNotice(message))
                return VIEW_TYPE_ADMIN;

            // Closed, reopened, assign and updated events all share the history row, which decides
            // at bind time which of them may show the reopen panel.
            if (TicketMessages.INSTANCE.isTicketClosed(message)
                    || TicketMessages.INSTANCE.isTicketReopened(message)
                    || TicketMessages.INSTANCE.isTicketAssign(message)
                    || TicketMessages.INSTANCE.isTicketUpdated(message)) {
                return VIEW_TYPE_ADMIN_HISTORY;
            }
        }

        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Derives per-position flags and hands each holder only the ones its bind accepts. The
     * admin-history and assign rows get just the message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the row at index 0 shows its warning label, and only in the row types that take
        // showWarning.
        boolean showWarning = position == 0;

        BaseMessage message = messages.get(position);
        BaseMessage prevMessage = position > 0 ? messages.get(position - 1) : null;
        BaseMessage nextMessage = position < messages.size() - 1 ? messages.get(position + 1) : null;
        // Messages are never grouped
        boolean isNextGrouped = false;
        boolean isPrevGrouped = false;

        // A date header shows for the first row and whenever DateUtils.isSameDay reports a
        // different day from the previous entry. Example: entries 0 and 1 on one day and entry 2
        // on the next give headers at 0 and 2.
        boolean showDate = prevMessage == null || !DateUtils.isSameDay(message.k(), prevMessage.k());
        boolean isTempMessage = isTemporary(message);
        // fileUri is non-null only for a temporary FileMessage with a stored Uri. isPending is
        // true only when isTempMessage is true.
        Uri fileUri = getFileUri(message);
        boolean isPending = isPending(message);

        // holder.getItemViewType() is the type the holder was created for, so each cast matches
        // the class onCreateViewHolder built. Types without a case here are not bound.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_ME:
                ((MessageMeViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, listener);
                break;
            case VIEW_TYPE_MESSAGE_AGENT:
                ((MessageAgentViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, listener, showWarning);
                break;
            case VIEW_TYPE_IMAGE_ME:
                ((ImageMeViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, fileUri, listener);
                break;
            case VIEW_TYPE_IMAGE_AGENT:
                ((ImageAgentViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, fileUri, listener);
                break;
            case VIEW_TYPE_ADMIN:
                ((MessageAdminViewHolder) holder).bind(message, showDate, isNextGrouped, isPrevGrouped, showWarning);
                break;
            case VIEW_TYPE_INQUIRY_CLOSURE:
                ((InquireClosureViewHolder) holder).bind(message, showDate, isNextGrouped, isPrevGrouped);
                break;

            case VIEW_TYPE_BOT_MESSAGE:
                ((MessageBotViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, listener, showWarning);
                break;
            case VIEW_TYPE_LOCATION_ME:
                ((LocationMeViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, listener, showWarning);
                break;
            case VIEW_TYPE_LOCATION_OTHER:
                ((LocationOtherViewHolder) holder).bind(message, showDate, isPending, isTempMessage, isNextGrouped, isPrevGrouped, listener, showWarning);
                break;
            case VIEW_TYPE_ADMIN_HISTORY:
                ((MessageAdminHistoryViewHolder) holder).bind(message);
                break;
            case VIEW_TYPE_ADMIN_ASSIGN:
                ((MessageAssignViewHolder) holder).bind(message);
                break;
        }
    }


    /**
     * Every layout is inflated against parent with attachToRoot false: the parent supplies the
     * layout params while RecyclerView does the attaching. The case labels here must agree with
     * the casts in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_MESSAGE_ME:
                return new MessageMeViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_me, parent, false));
            case VIEW_TYPE_MESSAGE_AGENT:
                return new MessageAgentViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_agent, parent, false));
            case VIEW_TYPE_IMAGE_ME:
                return new ImageMeViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_image_me, parent, false));
            case VIEW_TYPE_IMAGE_AGENT:
                return new ImageAgentViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_image_agent, parent, false));
            case VIEW_TYPE_ADMIN:
                return new MessageAdminViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_admin, parent, false));
            case VIEW_TYPE_INQUIRY_CLOSURE:
                return new InquireClosureViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_inquire_closuer, parent, false));

            case VIEW_TYPE_BOT_MESSAGE:
                return new MessageBotViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_bot, parent, false));
            case VIEW_TYPE_ADMIN_HISTORY:
                return new MessageAdminHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_admin_history, parent, false));

            case VIEW_TYPE_LOCATION_ME:
                return new LocationMeViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_location_me, parent, false));
            case VIEW_TYPE_LOCATION_OTHER:
                return new LocationOtherViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_location_other, parent, false));

            case VIEW_TYPE_ADMIN_ASSIGN:
                return new MessageAssignViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_message_assign, parent, false));
            // Types with no layout get a bare, empty View built from the context.
            default:
                return new DefaultViewHolder(new View(context));
        }
    }

    /**
     * Appends only when no stored entry has an equal q(). Unlike prependMessage it also checks
     * temporary messages, so while one message with q() 0 is stored, another temporary message is
     * not added. It does not notify.
     */
    public void addMessageIfAbsent(BaseMessage message) {
        boolean messageFound = false;
        for (Object m : messages) {
            if (m instanceof BaseMessage) {
                if (message.q() == ((BaseMessage) m).q()) {
                    messageFound = true;
                    break;
                }
            }
        }
        if (!messageFound) {
            messages.add(message);
        }
    }

    /**
     * Row callbacks for the hosting screen. Most taps check the listener for null first, but the
     * bot row's two buttons call it directly, so it must be set before such a row can be tapped.
     */
    public interface ChatActionListener {
        void onReopenTicket();
        void onCloseChat();

        void onChatClosed();

        void onImageClicked(FileMessage message);

        void onUrlPreviewClicked(UserMessage message);

        void onMessageClicked(UserMessage message);
        void onChatWithAgent();

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * A null G(), and any value not starting with "image" or "video", gives FILE_TYPE_UNKNOWN. The
     * prefix test is case-sensitive and checks "image" first.
     */
    public int getFileType(FileMessage fileMessage) {
        if (fileMessage.G() != null) {
            if (fileMessage.G().startsWith("image")) {
                return FILE_TYPE_IMAGE;
            } else if (fileMessage.G().startsWith("video")) {
                return FILE_TYPE_VIDEO;
            }
        }

        return FILE_TYPE_UNKNOWN;
    }

    /**
     * Holder for row types without a layout; onBindViewHolder binds nothing to it.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Bridges the link listener to handleLink and passes its result back to
     * ClickableLinkMovementMethod.
     */
    private boolean onLinkClicked(TextView view, String url) {
        return handleLink(url);
    }

    /**
     * Map row for a location sent by someone else. The map loads asynchronously. The constructor
     * forwards onCreate(null) and requests the GoogleMap. bind stores the parsed location and
     * calls setupMap, and onMapReady stores the map and calls setupMap again. When bind runs
     * first, setupMap returns early and the later onMapReady draws the stored location.
     */
    class LocationOtherViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        @BindView(R.id.map)
        protected MapView mapView;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.img_agent_profile)
        protected ImageView profileImage;

        /**
         * googleMap is null until onMapReady. A recycled holder keeps its map and only gets a new
         * location from each bind.
         */
        private GoogleMap googleMap;
        private LatLng location;

        public LocationOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mapView.onCreate(null);
            mapView.getMapAsync(LocationOtherViewHolder.this);
        }

        /**
         * Redraws the whole map from location. clear() removes the previous row's marker, then the
         * camera jumps to zoom level 11 on location and one marker is placed there. The style is
         * loaded from R.raw.google_map_skin on every call.
         */
        private void setupMap() {
            if (googleMap == null) return;
            googleMap.clear();

            MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_skin);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 11);

            googleMap.moveCamera(cameraUpdate);
            googleMap.addMarker(new MarkerOptions().position(location));
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMapStyle(mapStyleOptions);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

        }

        public void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, ChatActionListener listener, boolean showWarning) {

            timeLabel.setText(DateUtils.formatTime(message.k()));

            // Get sender profile url
            String senderProfileUrl = message.u().d();
            // In driver mode every sender gets the fixed driver icon. Otherwise Picasso loads
            // message.u().d() with a placeholder, and a null or empty value leaves the image view
            // as it was.
            if (driverMode) {
                profileImage.setImageResource(R.drawable.ic_driver);
            } else {
                if (senderProfileUrl != null && !senderProfileUrl.isEmpty()) {
                    Picasso.get().load(senderProfileUrl).placeholder(R.drawable.ic_place_holder_custome_shape).into(profileImage);
                }
            }

            // The message text holds "longitude,latitude"
            String[] locationArray = message.p().split(",");
            String longitude = locationArray[0];
            String latitude = locationArray[1];

            // LatLng takes latitude first, so the text's second field becomes the first argument.
            // Example: "10.5,20.25" yields longitude 10.5, latitude 20.25 and LatLng(20.25, 10.5).
            // A text without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part
            // throws NumberFormatException.
            location = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            setupMap();
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // MapsInitializer.initialize prepares the Maps classes, such as the camera factory
            // used by setupMap, before the map is drawn.
            MapsInitializer.initialize(context);
            this.googleMap = googleMap;
            setupMap();
        }
    }

    /**
     * Map row for the current user's own location. It follows the same asynchronous map flow as
     * LocationOtherViewHolder and adds a read marker in driver mode.
     */
    class LocationMeViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        @BindView(R.id.map)
        protected MapView mapView;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.img_read_recipe)
        protected ImageView readRecipe;
        private LatLng location;
        private GoogleMap googleMap;

        public LocationMeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mapView.onCreate(null);
            mapView.getMapAsync(LocationMeViewHolder.this);
        }

        private void setupMap() {
            if (googleMap == null) return;
            googleMap.clear();

            MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_skin);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 11);

            googleMap.moveCamera(cameraUpdate);
            googleMap.addMarker(new MarkerOptions().position(location));
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMapStyle(mapStyleOptions);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            MapsInitializer.initialize(context);
            this.googleMap = googleMap;
            setupMap();
        }

        public void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, ChatActionListener listener, boolean showWarning) {

            timeLabel.setText(DateUtils.formatTime(message.k()));
            // The message text holds "longitude,latitude"
            String[] locationArray = message.p().split(",");
            String longitude = locationArray[0];
            String latitude = locationArray[1];
            location = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            setupMap();

            // Outside driver mode, or while readReceiptProvider is null, readRecipe keeps the icon
            // from its layout or from a previous bind. An empty Y(message, false) list selects the
            // unread icon.
            if (driverMode) {
                if (readReceiptProvider != null) {
                    int readersCount = readReceiptProvider.Y(message, false).size();
                    if (readersCount == 0) {
                        readRecipe.setImageResource(R.drawable.ic_chat_unread);
                    } else {
                        readRecipe.setImageResource(R.drawable.ic_chat_read);
                    }
                }
            }
        }
    }
    /**
     * Shows an admin message's text with clickable links. The cast in bind requires an
     * AdminMessage and throws ClassCastException for anything else.
     */
    class MessageAssignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_message)
        protected TextView messageLabel;

        MessageAssignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseMessage message) {
            AdminMessage adminMessage = (AdminMessage) message;

            messageLabel.setVisibility(View.VISIBLE);
            setLinkifiedText(messageLabel, adminMessage.p());
        }
    }

    /**
     * Bot reply row. When m() holds JSON with results, bind builds a question, answer and link
     * label per result inside questionsContainer and shows the close-chat and chat-with-agent
     * buttons. Otherwise it shows the linkified plain text.
     */
    class MessageBotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_container)
        protected View messageContainer;
        @BindView(R.id.questionsContainer)
        protected LinearLayout questionsContainer;
        @BindView(R.id.view_pre_ungrouping)
        protected View preUngroup;
        @BindView(R.id.view_next_ungrouping)
        protected View nextUngroup;
        @BindView(R.id.url_preview_container)
        protected View urlPreviewContainer;
        @BindView(R.id.img_url_preview_main)
        protected ImageView imgUrlPreviewMain;
        @BindView(R.id.label_url_preview_title)
        protected TextView urlPreviewTitleLabel;
        @BindView(R.id.label_url_preview_domain_name)
        protected TextView urlPreviewDomainNameLabel;
        @BindView(R.id.label_message)
        protected TextView messageLabel;
        @BindView(R.id.label_date)
        protected TextView dateLabel;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.btn_yes)
        protected Button closeChateButton;
        @BindView(R.id.btn_no)
        protected Button chatWithAgentButton;
        @BindView(R.id.buttonsContainer)
        protected View buttonsContainer;

        @BindView(R.id.label_warning)
        protected TextView warningLabel;
        @BindView(R.id.img_agent_profile)
        protected ImageView agentProfileImage;

        MessageBotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A URI with scheme "vm-help" opens the help center with its host as the slug. Any other
         * URI goes to DeepLinkRouter.openUrl.
         */
        private void onUrlClicked(Uri uri, String host, View view) {
            if (uri.getScheme().equals("vm-help")) {
                openHelpCenter(host);
            } else {
                DeepLinkRouter.openUrl(context, uri.toString());
            }
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, ChatActionListener listener, boolean showWarning) {
            UserMessage userMessage = (UserMessage) message;
            warningLabel.setVisibility(showWarning ? View.VISIBLE : View.GONE);

            if (showDate) {
                dateLabel.setText(DateUtils.formatDate(context, userMessage.k()));
                dateLabel.setVisibility(View.VISIBLE);
            } else {
                dateLabel.setVisibility(View.GONE);
            }
            // The holder is reused, so labels added for an earlier message are removed and the
            // buttons hidden before this message decides whether they come back.
            questionsContainer.removeAllViews();
            buttonsContainer.setVisibility(View.GONE);
            if (message.m() != null) {
                if (!message.m().isEmpty()) {

                    // Malformed JSON in m() makes Gson throw out of bind, since nothing here
                    // catches it.
                    BotMessage botMessage = new Gson().fromJson(message.m(), BotMessage.class);
                    // The text label stays hidden only when results are non-empty. Each fallback
                    // branch below shows it again with the linkified text.
                    messageLabel.setVisibility(View.GONE);

                    // Pixel paddings for the labels built below; the int cast drops any fraction.
                    int textMargin4 = (int) DimensionUtils.dpToPx(4, context);
                    int textMargin8 = (int) DimensionUtils.dpToPx(8, context);
                    int textMargin16 = (int) DimensionUtils.dpToPx(16, context);

                    if (botMessage.getResults() != null) {
                        if (!botMessage.getResults().isEmpty()) {
                            questionsContainer.removeAllViews();
                            buttonsContainer.setVisibility(View.VISIBLE);

                            // Each result adds three children in order: question, answer and link
                            // label. Two results therefore leave six children.
                            for (BotMessage.Message msg : botMessage.getResults()) {
                                // Create question label
                                TextView questionLabel = new TextView(context);
                                questionLabel.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_bold));
                                questionLabel.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY));
                                questionLabel.setTextSize(17);
                                questionLabel.setIncludeFontPadding(false);
                                questionLabel.setPadding(textMargin4, textMargin8, 0, 0);
                                questionLabel.setText(msg.getQuestion().trim());

                                // Create answer label
                                TextView answerLabel = new TextView(context);
                                answerLabel.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_regular));
                                answerLabel.setTextSize(17);
                                questionLabel.setIncludeFontPadding(false);
                                answerLabel.setTextColor(ContextCompat.getColor(context, R.color.DARK_GRAY));
                                answerLabel.setPadding(textMargin4, 0, textMargin4, 0);
                                answerLabel.setText(msg.getAnswer().trim());

                                // Create url label
                                TextView urlLabel = new TextView(context);
                                urlLabel.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_bold));
                                urlLabel.setPadding(textMargin8, textMargin8, 0, textMargin16);
                                urlLabel.setTextSize(17);
                                Uri uri = Uri.parse(msg.getUrl());

                                String host = uri.getHost();
                                // Without a urlLabel, the link text comes from the path with
                                // slashes removed and hyphens and underscores turned into spaces.
                                // For example, path "/how-to_pay" shows "how to pay".
                                if (TextUtils.isEmpty(msg.getUrlLabel())) {
                                    urlLabel.setText(uri.getPath().replace("/", "").replace("-", " ").replace("_", " "));
                                } else {
                                    urlLabel.setText(msg.getUrlLabel());
                                }
                                urlLabel.setTextColor(ContextCompat.getColor(context, R.color.VIRGIN_RED));
                                // The lambda captures this iteration's uri and host, so each link
                                // label opens its own target.
                                urlLabel.setOnClickListener(view -> {
                                    onUrlClicked(uri, host, view);
                                });
                                questionsContainer.addView(questionLabel);
                                questionsContainer.addView(answerLabel);
                                questionsContainer.addView(urlLabel);

                            }
                            buttonsContainer.setVisibility(View.VISIBLE);
                        } else {
                            messageLabel.setVisibility(View.VISIBLE);
                            setLinkifiedText(messageLabel, userMessage.p());
                        }
                    } else {
                        messageLabel.setVisibility(View.VISIBLE);
                        setLinkifiedText(messageLabel, userMessage.p());
                    }

                } else {
                    messageLabel.setVisibility(View.VISIBLE);
                    setLinkifiedText(messageLabel, userMessage.p());
                }
            } else {
                messageLabel.setVisibility(View.VISIBLE);
                setLinkifiedText(messageLabel, userMessage.p());
            }

            // onBindViewHolder always passes isNextGrouped false, so the time label and the spacer
            // are always shown here.
            if (!isNextGrouped) {
                timeLabel.setText(DateUtils.formatTime(userMessage.k()));
                timeLabel.setVisibility(View.VISIBLE);
                nextUngroup.setVisibility(View.VISIBLE);
            } else {
                timeLabel.setVisibility(View.GONE);
                nextUngroup.setVisibility(View.GONE);
            }

            // Only pending rows react to taps on the message. Other rows make the URL preview
            // container clickable instead.
            if (isPending) {
                messageContainer.setOnClickListener(view -> onMessageTapped(listener, userMessage, view));
                messageLabel.setOnClickListener(view -> onMessageLabelTapped(listener, userMessage, view));
            } else {
                urlPreviewContainer.setOnClickListener(view -> onUrlPreviewTapped(listener, userMessage, view));
            }

            // This check runs after the results are rendered, so a Ticket whose f0() equals
            // "CLOSED" hides the buttons even when results exist.
            if (chatManager != null) {
                if (chatManager.f0() != null) {
                    if (chatManager.f0().equals("CLOSED")) {
                        buttonsContainer.setVisibility(View.GONE);
                    }
                }
            }
            String senderProfileUrl = message.u().d();
            if (senderProfileUrl != null && !senderProfileUrl.isEmpty()) {
                Picasso.get().load(senderProfileUrl).placeholder(R.drawable.ic_place_holder_custome_shape).into(agentProfileImage);
            }

            // Re-wired on every bind, so the handlers use the listener passed in this time.
            chatWithAgentButton.setOnClickListener(view -> onChatWithAgentClicked(listener, view));
            closeChateButton.setOnClickListener(view -> onCloseChatClicked(listener, view));
        }

        private void onChatWithAgentClicked(ChatActionListener listener, View view) {
            listener.onChatWithAgent();
        }
        private void onCloseChatClicked(ChatActionListener listener, View view) {
            listener.onCloseChat();
        }

        private void onMessageTapped(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onMessageClicked(userMessage);
            }
        }

        private void onMessageLabelTapped(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onMessageClicked(userMessage);
            }
        }

        private void onUrlPreviewTapped(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onUrlPreviewClicked(userMessage);
            }
        }
    }

    /**
     * Yes/no end-of-chat inquiry row. A tap disables btnGroup, dims both buttons to half alpha and
     * sends confirmEndOfChat with true or false. On success the callback restores the buttons, and
     * a yes also calls listener.onChatClosed. On an error the callback returns early, so the
     * dimmed state stays until the row is bound again. With no Ticket set, the tap dims the
     * buttons and sends nothing.
     */
    class InquireClosureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_btn)
        protected View btnGroup;
        @BindView(R.id.label_message)
        protected TextView messageLabel;
        @BindView(R.id.answerLabel)
        protected TextView answerLabel;

        @BindView(R.id.btn_yes)
        protected Button yesBtn;
        @BindView(R.id.btn_no)
        protected Button noBtn;


        InquireClosureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onYesAnswered(Ticket groupChannel, SendbirdException e) {
            if (e != null) return;

            btnGroup.setEnabled(true);
            yesBtn.setAlpha(1);
            noBtn.setAlpha(1);

            if (listener != null) {
                listener.onChatClosed();
            }
        }

        private void submitYes(UserMessage userMessage, View view) {
            btnGroup.setEnabled(false);
            yesBtn.setAlpha(0.5f);
            noBtn.setAlpha(0.5f);

            if (chatManager != null) {
                chatManager.confirmEndOfChat(userMessage, true, ((groupChannel, e) -> InquireClosureViewHolder.this.onYesAnswered(groupChannel, e)));
            }
        }

        private void onNoAnswered(Ticket groupChannel, SendbirdException e) {
            if (e != null) return;
            btnGroup.setEnabled(true);
            yesBtn.setAlpha(1);
            noBtn.setAlpha(1);
        }

        private void submitNo(UserMessage userMessage, View view) {
            btnGroup.setEnabled(false);
            yesBtn.setAlpha(0.5f);
            noBtn.setAlpha(0.5f);

            if (chatManager != null) {
                chatManager.confirmEndOfChat(userMessage, false, (groupChannel, e) -> InquireClosureViewHolder.this.onNoAnswered(groupChannel, e));
            }
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage) {
            UserMessage userMessage = (UserMessage) message;
            messageLabel.setText(userMessage.p());

            // An open inquiry shows the buttons. An answered one hides them and shows "Yes" with a
            // green face or "No" with a red face, depending on isYesAnswer.
            if (MessageHelper.INSTANCE.isClosureInquiry(message)) {
                messageLabel.setText(userMessage.p());
                btnGroup.setVisibility(View.VISIBLE);
                answerLabel.setVisibility(View.GONE);
                // A recycled holder may still be disabled and dimmed from an earlier tap, so the
                // open state is reset here.
                btnGroup.setEnabled(true);
                yesBtn.setAlpha(1);
                noBtn.setAlpha(1);

                yesBtn.setOnClickListener(view -> submitYes(userMessage, view));
                noBtn.setOnClickListener(view -> submitNo(userMessage, view));
            } else {
                messageLabel.setText(userMessage.p());
                btnGroup.setVisibility(View.GONE);
                answerLabel.setVisibility(View.VISIBLE);
                answerLabel.setText(MessageHelper.INSTANCE.isYesAnswer(message) ? "Yes" : "No");
                answerLabel.setCompoundDrawablesWithIntrinsicBounds(MessageHelper.INSTANCE.isYesAnswer(message) ? R.drawable.ic_smiley_face_green : R.drawable.ic_sad_face_red, 0, 0, 0);
            }
        }
    }

    /**
     * Image row from another sender. A temporary message with a stored local Uri shows that file,
     * and any other shows H(). Both go through ImageLoader, with progressBar tracking the load.
     */
    class ImageAgentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumbnail)
        protected PorterShapeImageView thumbnailImg;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.img_agent_profile)
        protected PorterShapeImageView profileImage;
        @BindView(R.id.progress_bar)
        protected ProgressBar progressBar;

        ImageAgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, Uri fileUri, ChatActionListener listener) {
            final FileMessage fileMessage = (FileMessage) message;
            if (isTempMessage && fileUri != null) {
                // show temporary image
                ImageLoader.loadWithProgress(context, fileUri.toString(), thumbnailImg, progressBar, new ImageSize(15, 10));
            } else {
                ImageLoader.loadWithProgress(context, fileMessage.H(), thumbnailImg, progressBar, new ImageSize(15, 10));
            }
            timeLabel.setText(DateUtils.formatTime(fileMessage.k()));
            thumbnailImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailImg.setOnClickListener(view -> onThumbnailClicked(listener, fileMessage, view));

            String senderProfileUrl = message.u().d();
            // Same profile rule as the location row: the driver icon in driver mode, otherwise
            // Picasso loads a non-empty message.u().d().
            if (driverMode) {
                profileImage.setImageResource(R.drawable.ic_driver);
            } else {
                if (senderProfileUrl != null && !senderProfileUrl.isEmpty()) {
                    Picasso.get().load(senderProfileUrl).placeholder(R.drawable.ic_place_holder_custome_shape).into(profileImage);
                }
            }
        }

        private void onThumbnailClicked(ChatActionListener listener, FileMessage fileMessage, View view) {
            if (listener != null) {
                listener.onImageClicked(fileMessage);
            }
        }
    }

    /**
     * Image row sent by the current user, with a read marker next to the thumbnail. In driver mode
     * the marker follows readReceiptProvider. Otherwise the Ticket's W() is asked through
     * Z(message), and a result above zero selects the unread icon. Example: Z returning 2 shows
     * ic_chat_unread, and 0 shows ic_chat_read.
     */
    class ImageMeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumbnail)
        protected PorterShapeImageView thumbnailImg;
        @BindView(R.id.img_read_recipe)
        protected ImageView readRecipeImg;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.progress_bar)
        protected ProgressBar progressBar;

        public ImageMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, Uri fileUri, ChatActionListener listener) {
            final FileMessage fileMessage = (FileMessage) message;
            timeLabel.setText(DateUtils.formatTime(fileMessage.k()));
            if (driverMode) {
                if (readReceiptProvider != null) {
                    int readersCount = readReceiptProvider.Y(message, false).size();
                    if (readersCount == 0) {
                        readRecipeImg.setImageResource(R.drawable.ic_chat_unread);
                    } else {
                        readRecipeImg.setImageResource(R.drawable.ic_chat_read);
                    }
                }
            } else {
                // Outside driver mode the marker is made visible only when the Ticket and W() are
                // available. In driver mode its visibility is left as it was.
                if (chatManager != null && chatManager.W() != null) {
                    final int unreadCount = chatManager.W().Z(message);
                    readRecipeImg.setVisibility(View.VISIBLE);

                    if (unreadCount > 0) {
                        readRecipeImg.setImageResource(R.drawable.ic_chat_unread);
                    } else {
                        readRecipeImg.setImageResource(R.drawable.ic_chat_read);
                    }
                }

            }
            // Temporary rows with a stored Uri show the local file. After replaceMessage drops the
            // Uri, the row loads H().
            if (isTempMessage && fileUri != null) {
                // show temporary image
                ImageLoader.loadWithProgress(context, fileUri.toString(), thumbnailImg, progressBar, new ImageSize(10, 10));
            } else {
                ArrayList<?> thumbnails = new ArrayList<>(fileMessage.getThumbnails());
                ImageLoader.loadWithProgress(context, fileMessage.H(), thumbnailImg, progressBar, new ImageSize(10, 10));
            }

            thumbnailImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnailImg.setOnClickListener(view -> onThumbnailClicked(listener, fileMessage, view));
        }

        private void onThumbnailClicked(ChatActionListener listener, FileMessage fileMessage, View view) {
            if (listener != null) {
                listener.onImageClicked(fileMessage);
            }
        }
    }

    /**
     * Text row from another sender: date header, linkified text, an optional URL preview, the
     * time, and the profile image or driver icon.
     */
    class MessageAgentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_container)
        protected View messageContainer;
        @BindView(R.id.view_pre_ungrouping)
        protected View preUngroup;
        @BindView(R.id.view_next_ungrouping)
        protected View nextUngroup;
        @BindView(R.id.url_preview_container)
        protected View urlPreviewContainer;
        @BindView(R.id.img_url_preview_main)
        protected ImageView imgUrlPreviewMain;
        @BindView(R.id.label_url_preview_title)
        protected TextView urlPreviewTitleLabel;
        @BindView(R.id.label_url_preview_domain_name)
        protected TextView urlPreviewDomainNameLabel;
        @BindView(R.id.label_message)
        protected TextView messageLabel;
        @BindView(R.id.label_date)
        protected TextView dateLabel;
        @BindView(R.id.label_time)
        protected TextView timeLabel;

        @BindView(R.id.label_warning)
        protected TextView warningLabel;
        @BindView(R.id.img_agent_profile)
        protected ImageView agentProfileImage;

        MessageAgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, final ChatActionListener listener, boolean showWarning) {
            final UserMessage userMessage = (UserMessage) message;
            warningLabel.setVisibility(showWarning ? View.VISIBLE : View.GONE);

            if (showDate) {
                dateLabel.setText(DateUtils.formatDate(context, userMessage.k()));
                dateLabel.setVisibility(View.VISIBLE);
            } else {
                dateLabel.setVisibility(View.GONE);
            }

            setLinkifiedText(messageLabel, userMessage.p());

            // The preview shows only when getMessageDetail yields a non-empty title and image URL.
            // Any exception while reading it hides the preview and is printed.
            boolean isUrlPreviewAvailable = MessageHelper.INSTANCE.isUrlPreviewMessage(userMessage);
            if (isUrlPreviewAvailable) {
                try {
                    MessageHelper.MessageDetail urlPreviewData = MessageHelper.INSTANCE.getMessageDetail(userMessage);
                    if (urlPreviewData.getTitle() == null || urlPreviewData.getTitle().length() <= 0 || urlPreviewData.getImageUrl() == null || urlPreviewData.getImageUrl().length() <= 0) {
                        urlPreviewContainer.setVisibility(View.GONE);
                    } else {
                        urlPreviewContainer.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(context, urlPreviewData.getImageUrl(), imgUrlPreviewMain);
                        urlPreviewTitleLabel.setText(urlPreviewData.getTitle());
                        urlPreviewDomainNameLabel.setText(urlPreviewData.getDomainName());
                    }
                } catch (Exception e) {
                    urlPreviewContainer.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                urlPreviewContainer.setVisibility(View.GONE);
            }

            if (!isNextGrouped) {
                timeLabel.setText(DateUtils.formatTime(userMessage.k()));
                timeLabel.setVisibility(View.VISIBLE);
                nextUngroup.setVisibility(View.VISIBLE);
            } else {
                timeLabel.setVisibility(View.GONE);
                nextUngroup.setVisibility(View.GONE);

            }

            // Pending rows forward taps on the container and the label to onMessageClicked, and
            // other rows forward preview taps to onUrlPreviewClicked. Each listener re-checks for
            // null at tap time.
            if (isPending) {
                messageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMessageClicked(userMessage);
                        }
                    }
                });
                messageLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onMessageClicked(userMessage);
                        }
                    }
                });
            } else {
                urlPreviewContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onUrlPreviewClicked(userMessage);
                        }
                    }
                });
            }

            if (driverMode) {
                agentProfileImage.setImageResource(R.drawable.ic_driver);
            } else {
                if (message.u() != null) {
                    if (!message.u().d().isEmpty()) {
                        // NetworkPolicy.NO_CACHE makes Picasso skip its disk cache and fetch over
                        // the network. Its memory cache is governed separately by MemoryPolicy.
                        Picasso.get().load(message.u().d()).placeholder(R.drawable.ic_place_holder_custome_shape).
                                networkPolicy(NetworkPolicy.NO_CACHE).
                                into(agentProfileImage);
                    }
                }
            }
        }
    }

    /**
     * Text row sent by the current user, showing the delivery state, read marker, optional URL
     * preview or loading spinner, time and spacers.
     */
    class MessageMeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_container)
        protected View messageContainer;
        @BindView(R.id.view_pre_ungrouping)
        protected View preunGroup;
        @BindView(R.id.view_next_ungrouping)
        protected View nextUngroup;
        @BindView(R.id.url_preview_container)
        protected View urlPreviewContainer;
        @BindView(R.id.img_url_preview_main)
        protected ImageView imgUrlPreviewMain;
        @BindView(R.id.img_read_recipe)
        protected ImageView readRecipe;
        @BindView(R.id.label_url_preview_title)
        protected TextView urlPreviewTitleLabel;
        @BindView(R.id.label_url_preview_domain_name)
        protected TextView urlPreviewDomainNameLabel;
        @BindView(R.id.label_message)
        protected TextView messageLabel;
        @BindView(R.id.label_date)
        protected TextView dateLabel;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.label_delivery_status)
        protected TextView deliveryStatusLabel;
        @BindView(R.id.loading_progress_bar)
        protected ProgressBar loadingProgressBar;

        MessageMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseMessage message, boolean showDate, boolean isPending, boolean isTempMessage, boolean isNextGrouped, boolean isPrevGrouped, final ChatActionListener listener) {
            final UserMessage userMessage = (UserMessage) message;
            if (showDate) {
                dateLabel.setText(DateUtils.formatDate(context, userMessage.k()));
                dateLabel.setVisibility(View.VISIBLE);
            } else {
                dateLabel.setVisibility(View.GONE);
            }

            // The order matters: isPending implies isTempMessage, so testing isTempMessage first
            // would show the sending text for a pending row. Example: a message with q() 0 whose
            // s() was passed to addPending gets label_message_failed. Without addPending it gets
            // label_message_sending. A message with a non-zero q() gets the read marker.
            if (isPending) {
                readRecipe.setVisibility(View.INVISIBLE);
                deliveryStatusLabel.setText(R.string.label_message_failed);
                deliveryStatusLabel.setVisibility(View.VISIBLE);
            } else if (isTempMessage) {
                readRecipe.setVisibility(View.INVISIBLE);
                deliveryStatusLabel.setText(R.string.label_message_sending);
                deliveryStatusLabel.setVisibility(View.VISIBLE);
            } else {
                deliveryStatusLabel.setVisibility(View.INVISIBLE);
                readRecipe.setVisibility(View.VISIBLE);

                if (driverMode) {
                    if (readReceiptProvider != null) {
                        int readersCount = readReceiptProvider.Y(message, false).size();
                        if (readersCount == 0) {
                            readRecipe.setImageResource(R.drawable.ic_chat_unread);
                        } else {
                            readRecipe.setImageResource(R.drawable.ic_chat_read);
                        }
                    }
                } else {
                    // Outside driver mode the Ticket's W() supplies Y(message, false), and an
                    // empty list selects the unread icon.
                    if (chatManager != null && chatManager.W() != null) {
                        if (chatManager.W().Y(message, false).size() == 0) {
                            readRecipe.setImageResource(R.drawable.ic_chat_unread);
                        } else {
                            readRecipe.setImageResource(R.drawable.ic_chat_read);
                        }
                    }

                }
            }

            setLinkifiedText(messageLabel, userMessage.p());

            boolean isUrlPreviewAvailable = MessageHelper.INSTANCE.isUrlPreviewMessage(userMessage);
            if (isUrlPreviewAvailable) {
                try {
                    loadingProgressBar.setVisibility(View.GONE);
                    MessageHelper.MessageDetail urlPreviewData = MessageHelper.INSTANCE.getMessageDetail(userMessage);
                    if (urlPreviewData.getTitle() == null || urlPreviewData.getTitle().length() <= 0 || urlPreviewData.getImageUrl() == null || urlPreviewData.getImageUrl().length() <= 0) {
                        urlPreviewContainer.setVisibility(View.GONE);
                    } else {
                        urlPreviewContainer.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(context, urlPreviewData.getImageUrl(), imgUrlPreviewMain);
                        urlPreviewTitleLabel.setText(urlPreviewData.getTitle());
                        urlPreviewDomainNameLabel.setText(urlPreviewData.getDomainName());
                    }
                } catch (Exception e) {
                    urlPreviewContainer.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                // Without a preview, the spinner shows only when pendingMessage has the same q().
                // Temporary rows all have q() 0, so a pending message with q() 0 turns on the
                // spinner on every temporary row that has no preview.
                if (pendingMessage != null && pendingMessage.q() == userMessage.q()) {
                    loadingProgressBar.setVisibility(View.VISIBLE);
                } else {
                    loadingProgressBar.setVisibility(View.GONE);
                }
                urlPreviewContainer.setVisibility(View.GONE);
            }

            if (!isNextGrouped) {
                timeLabel.setText(DateUtils.formatTime(userMessage.k()));
                timeLabel.setVisibility(View.VISIBLE);
                nextUngroup.setVisibility(View.VISIBLE);
            } else {
                timeLabel.setVisibility(View.GONE);
                nextUngroup.setVisibility(View.GONE);

            }

            // onBindViewHolder always passes isPrevGrouped false, so the leading spacer always
            // shows.
            if (!isPrevGrouped) {
                preunGroup.setVisibility(View.VISIBLE);
            } else {
                preunGroup.setVisibility(View.GONE);
            }

            // Tap handling follows the agent row: pending rows report message taps, and other rows
            // report preview taps.
            if (isPending) {
                messageContainer.setOnClickListener(view -> onContainerClicked(listener, userMessage, view));
                messageLabel.setOnClickListener(view -> onLabelClicked(listener, userMessage, view));
            } else {
                urlPreviewContainer.setOnClickListener(view -> onUrlPreviewClicked(listener, userMessage, view));
            }
        }

        private void onContainerClicked(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onMessageClicked(userMessage);
            }
        }

        private void onLabelClicked(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onMessageClicked(userMessage);
            }
        }

        private void onUrlPreviewClicked(ChatActionListener listener, UserMessage userMessage, View view) {
            if (listener != null) {
                listener.onUrlPreviewClicked(userMessage);
            }
        }
    }

    /**
     * Admin notice row. It also offers the reopen-ticket panel when it is the last row of a closed
     * ticket.
     */
    class MessageAdminViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_pre_ungrouping)
        protected View preunGroup;
        @BindView(R.id.view_next_ungrouping)
        protected View nextunGroup;
        @BindView(R.id.container_message)
        protected View messageContainer;
        @BindView(R.id.container_reopen_ticket)
        protected View reopenTicketContainer;
        @BindView(R.id.btn_reopen_ticket)
        protected Button reopenTicketButton;
        @BindView(R.id.label_reopen_ticket_title)
        protected TextView reopenTicketTitle;

        @BindView(R.id.label_message)
        protected TextView messageLabel;
        @BindView(R.id.label_date)
        protected TextView dateLabel;
        @BindView(R.id.label_time)
        protected TextView timeLabel;
        @BindView(R.id.label_warning)
        protected TextView warningLabel;
        @BindView(R.id.img_agent_profile)
        protected ImageView profileImage;


        MessageAdminViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onReopenClicked(View view) {
            if (listener != null) {
                listener.onReopenTicket();
            }
        }

        void bind(BaseMessage message, boolean showDate, boolean isNextGrouped, boolean isPrevGrouped, boolean showWarning) {
            AdminMessage adminMessage = (AdminMessage) message;

            // Casting null gives null, so this catches only a null list entry. A message of
            // another class has already thrown ClassCastException at the cast.
            if (adminMessage == null) {
                return;
            }
            warningLabel.setVisibility(showWarning ? View.VISIBLE : View.GONE);

            if (showDate) {
                dateLabel.setText(DateUtils.formatDate(context, adminMessage.k()));
                dateLabel.setVisibility(View.VISIBLE);
            } else {
                dateLabel.setVisibility(View.GONE);
            }

            messageLabel.setText(adminMessage.p());

            if (!isNextGrouped) {
                timeLabel.setText(DateUtils.formatTime(adminMessage.k()));
                timeLabel.setVisibility(View.VISIBLE);
                nextunGroup.setVisibility(View.VISIBLE);
            } else {
                timeLabel.setVisibility(View.GONE);
                nextunGroup.setVisibility(View.GONE);

            }

            if (!isPrevGrouped) {
                preunGroup.setVisibility(View.VISIBLE);
            } else {
                preunGroup.setVisibility(View.GONE);
            }

            // The panel appears only on the last list entry, and only while ChannelManager reports
            // the Ticket closed. indexOf uses equals and returns the first match. Example: with
            // ten messages, a notice at index 9 shows the panel and one at index 8 does not. The
            // decision is made at bind time, so appending a message hides the panel only after the
            // adapter is notified.
            if ((chatManager != null && ChannelManager.Companion.isTicketClosed(chatManager)) && messages.indexOf(adminMessage) == messages.size() - 1) {
                reopenTicketContainer.setVisibility(View.VISIBLE);
            } else {
                reopenTicketContainer.setVisibility(View.GONE);
            }

            // ticketReopened never returns to false, so no branch brings the button back.
            if (ticketReopened) {
                reopenTicketButton.setVisibility(View.GONE);
                reopenTicketTitle.setText(R.string.label_ticket_reopened);
            }

            reopenTicketButton.setOnClickListener(view -> MessageAdminViewHolder.this.onReopenClicked(view));

            setLinkifiedText(messageLabel, adminMessage.p());
            // The profile image loads only when W() and U() are non-null and U().b() is non-empty.
            // Otherwise the view keeps its current image.
            if (chatManager.W() != null) {
                if (chatManager.U() != null) {
                    if (chatManager.U().b() != null && !chatManager.U().b().isEmpty()) {
                        ImageLoader.loadImage(context, chatManager.U().b(), profileImage);
                    }
                }
            }
        }
    }

    /**
     * Ticket event row for closed, reopened, assign and updated events. It shows the event text
     * or, for the newest event of a closed ticket, the reopen panel.
     */
    class MessageAdminHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_reopen_ticket)
        protected View reopenContainer;
        @BindView(R.id.label_reopen_ticket_title)
        protected TextView reopenTicketTitle;
        @BindView(R.id.btn_reopen_ticket)
        protected Button reopenTicketButton;
        @BindView(R.id.container_history)
        protected View historyContainer;
        @BindView(R.id.container_agent_message)
        protected View agentMessageContainer;

        @BindView(R.id.label_history)
        protected TextView historyLabel;
        @BindView(R.id.label_message_agent)
        protected TextView messageAgentLabel;

        public MessageAdminHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onReopenClicked(View view) {
            if (listener != null) {
                listener.onReopenTicket();
            }
        }

        void bind(BaseMessage message) {
            historyContainer.setVisibility(View.VISIBLE);
            historyLabel.setText(message.p());
            // For a closed event with a non-null U(), the text is replaced by
            // label_ticket_agent_closed_by, filled with U().getName(). When the name is null, the
            // label_ticket_agent_closed string is used instead.
            if (TicketMessages.INSTANCE.isTicketClosed(message)) {
                if (chatManager != null && chatManager.U() != null) {
                    String label = (chatManager.U().getName() != null) ?
                            chatManager.U().getName() : context.getString(R.string.label_ticket_agent_closed);
                    historyLabel.setText(context.getString(R.string.label_ticket_agent_closed_by, label));
                }
            }

            // The reopen panel replaces the history text only for the last list entry, only while
            // the Ticket is closed, and only for closed, assign or reopened events, so an updated
            // event never shows it. Its title is the reopened event's own text, and otherwise
            // label_ticket_manual_closed.
            if ((chatManager != null && ChannelManager.Companion.isTicketClosed(chatManager))
                    && messages.indexOf(message) == messages.size() - 1
                    && (TicketMessages.INSTANCE.isTicketClosed(message)
                    || TicketMessages.INSTANCE.isTicketAssign(message)
                    || TicketMessages.INSTANCE.isTicketReopened(message))) {
                reopenContainer.setVisibility(View.VISIBLE);
                historyContainer.setVisibility(View.GONE);
                reopenTicketButton.setVisibility(View.VISIBLE);
                reopenTicketTitle.setText(TicketMessages.INSTANCE.isTicketReopened(message) ? message.p() : context.getString(R.string.label_ticket_manual_closed));
            }

            reopenTicketButton.setOnClickListener(view -> MessageAdminHistoryViewHolder.this.onReopenClicked(view));
        }
    }


    /**
     * A message counts as temporary when q() is 0. Pending state, local file Uris, the own row's
     * delivery text and the duplicate checks in prependMessage and addMessageIfAbsent all hinge on
     * this test.
     */
    public boolean isTemporary(BaseMessage message) {
        return message.q() == 0;
    }

    /**
     * Returns the live list itself, so changes made through it skip deduplication and
     * notifications, just like addMessage.
     */
    public ArrayList<BaseMessage> getMessages() {
        return messages;
    }

    /**
     * This setter and the three below store the value without refreshing. Rows use it on their
     * next bind or, where a row reads the field directly, on the next tap.
     */
    public void setReadReceiptProvider(GroupChannel readReceiptProvider) {
        this.readReceiptProvider = readReceiptProvider;
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    public void setChatManager(Ticket chatManager) {
        this.chatManager = chatManager;
    }

    public void setPendingMessage(BaseMessage pendingMessage) {
        this.pendingMessage = pendingMessage;
    }



    /**
     * Appends with no duplicate check and no refresh; addMessageIfAbsent is the checked variant.
     */
    public void addMessage(BaseMessage message) {
        messages.add(message);
    }

    /**
     * Keyed by s(). A later put for the same s() replaces the Uri, and a null s() or Uri throws
     * NullPointerException.
     */
    public void putFileUri(FileMessage fileMessage, Uri fileUri) {
        fileUris.put(fileMessage.s(), fileUri);
    }

    /**
     * Empties only the message list. pendingIds, fileUris and the other state remain, and the
     * caller must notify the adapter.
     */
    public void clearMessages() {
        messages.clear();
    }

}
