/*
 * Shows tickets in a list, each row with the last message, its date, the unread count, an agent
 * name and image, and a card style picked from the ticket's product type. Message and unread data
 * for each row come from PushTokenRegistry.instance, not from the adapter. Alongside
 * ArrayAdapter's own storage the class keeps a channels list: add, addAll, insert and clear change
 * both, while removeById and updateChannel change only channels, which getCount and getView read.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import chat.session.MessageHelper;
import chat.session.PushTokenRegistry;

import app.chat.calls.CallMessageType;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.desk.android.Ticket;
import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

/**
 * Adapter responsible for providing channel data to be rendered by a list view.
 */
public class ChannelListAdapter extends ArrayAdapter<Ticket> {

    private final Context context;
    private final int layoutResId;
    /**
     * Separate ordered list of the shown tickets that getCount, getView, removeById and
     * updateChannel work on, apart from the list ArrayAdapter holds.
     */
    private final ArrayList<Ticket> channels;

    public ChannelListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
        this.layoutResId = layoutResId;
        this.channels = new ArrayList<>();
    }

    @Override
    public void add(Ticket channel) {
        super.add(channel);
        channels.add(channel);
    }

    @Override
    public void addAll(@NonNull Collection<? extends Ticket> channels) {
        super.addAll(channels);
        this.channels.addAll(channels);
    }

    /**
     * Returns the channels list itself, so a caller's changes to it change what getCount and
     * getView see.
     */
    public List<Ticket> getChannels() {
        return channels;
    }

    @Override
    public void insert(Ticket channel, int index) {
        // Both lists receive the ticket at the same index, which keeps their order alike while
        // every change goes through add, addAll, insert and clear.
        super.insert(channel, index);
        channels.add(index, channel);
    }

    @Override
    public void clear() {
        super.clear();
        channels.clear();
    }

    public void removeById(long channelId) {
        // Matches on c0() and removes only the first ticket found; the break right after remove
        // leaves the loop before the iterator is used again, which would otherwise throw
        // ConcurrentModificationException. An id with no match leaves the list unchanged.
        for (Ticket channel : channels) {
            if (channel.c0() == channelId) {
                channels.remove(channel);
                break;
            }
        }
    }

    /**
     * Replaces the ticket whose c0() equals channel.c0() in place: with [A(1), B(2), C(3)] and B'
     * having 2, index is 1, B is removed and B' is inserted at 1, giving [A, B', C]. When no
     * ticket matches, index stays -1 and nothing is added.
     */
    public void updateChannel(Ticket channel) {
        int index = -1;
        for (Ticket c : channels) {
            if (c.c0() == channel.c0()) {
                index = channels.indexOf(c);
                channels.remove(c);
                break;
            }
        }
        if (index != -1) {
            channels.add(index, channel);
        }
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public View getView(int position, View rowView, @NonNull ViewGroup parent) {
        // A row is inflated only when none is recycled; attachToRoot false leaves adding it to
        // parent to the list view. The seven child views are looked up once and kept under string
        // keys in a holder set as the tag, so later binds read them from the holder.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(layoutResId, parent, false);

            ChannelViewHolder holder = new ChannelViewHolder();
            ChannelViewHolder.putView(holder, "label_last_message", rowView.findViewById(R.id.label_last_message));
            ChannelViewHolder.putView(holder, "label_last_update", rowView.findViewById(R.id.label_last_update));
            ChannelViewHolder.putView(holder, "label_unread_count", rowView.findViewById(R.id.label_unread_count));
            ChannelViewHolder.putView(holder, "label_agent_name", rowView.findViewById(R.id.label_agent_name));
            ChannelViewHolder.putView(holder, "img_agent_profile", rowView.findViewById(R.id.img_agent_profile));
            ChannelViewHolder.putView(holder, "container_ticket", rowView.findViewById(R.id.ticketContainer));
            ChannelViewHolder.putView(holder, "img_product_type", rowView.findViewById(R.id.productTypeImage));

            rowView.setTag(holder);
        }

        Ticket channel = channels.get(position);
        ChannelViewHolder holder = (ChannelViewHolder) rowView.getTag();
        PushTokenRegistry.TicketHelperInstance ticketHelper = PushTokenRegistry.instance;

        // With no last message the date and message labels are blanked and the badge hidden, so a
        // recycled row shows nothing of its former ticket. Otherwise the unread badge shows the
        // R.string._99 text above 99, the count itself from 1 to 99, and is hidden at 0 or below:
        // 150 shows _99, 7 shows 7.
        if (ticketHelper.getLastMessage(channel) != null) {
            BaseMessage lastMessage = ticketHelper.getLastMessage(channel);
            if (lastMessage == null) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                        .setText("");
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                        .setText("");
            } else if (MessageHelper.INSTANCE.isCallMessage(lastMessage)) {
                // Call messages are tested before the UserMessage check and cast to UserMessage,
                // so they show the CallMessageType label instead of their text. User and admin
                // messages show t(), file messages a fixed string, and each case sets the date
                // from k() through DateUtils.formatDate.
                CallMessageType messageType = CallMessageType.Companion.fromUserMessage((UserMessage) lastMessage);
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                        .setText(DateUtils.formatDate(context, lastMessage.k()));
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                        .setText(messageType.getLabelRes());
            } else if (lastMessage instanceof UserMessage) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                        .setText(DateUtils.formatDate(context, lastMessage.k()));
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                        .setText(lastMessage.t());
            } else if (lastMessage instanceof AdminMessage) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                        .setText(DateUtils.formatDate(context, lastMessage.k()));
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                        .setText(lastMessage.t());
            } else if (lastMessage instanceof FileMessage) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                        .setText(DateUtils.formatDate(context, lastMessage.k()));
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                        .setText(R.string.label_file_message);
            }

            // Display unread messages count
            if (ticketHelper.getUnreadCount(channel) > 99) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                        .setVisibility(View.VISIBLE);

                ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                        .setText(R.string._99);
            } else if (ticketHelper.getUnreadCount(channel) > 0) {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                        .setVisibility(View.VISIBLE);

                ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                        .setText(String.valueOf(ticketHelper.getUnreadCount(channel)));
            } else {
                ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                        .setVisibility(View.INVISIBLE);
            }
        } else {
            ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_update", TextView.class))
                    .setText("");
            ((TextView) ChannelViewHolder.getViewAs(holder, "label_last_message", TextView.class))
                    .setText("");
            ((TextView) ChannelViewHolder.getViewAs(holder, "label_unread_count", TextView.class))
                    .setVisibility(View.INVISIBLE);
        }

        // Display agent details
        ImageView agentImageView = (ImageView) ChannelViewHolder.getViewAs(holder, "img_agent_profile", PorterShapeImageView.class);
        // Uses U().a() when U() is non-null and a() is non-empty, otherwise the
        // label_customer_support string.
        String agentNameString = (channel.U() != null &&
                !channel.U().a().isEmpty()) ?
                channel.U().a() :
                context.getString(R.string.label_customer_support);
        ((TextView) ChannelViewHolder.getViewAs(holder, "label_agent_name", TextView.class))
                .setText(agentNameString);

        // Picasso shows the placeholder drawable until the image from U().b() is loaded into the
        // view; when U() is null or b() is empty no load is started.
        if (channel.U() != null && !channel.U().b().isEmpty()) {
            Picasso.get()
                    .load(channel.U().b())
                    .placeholder(R.drawable.ic_place_holder_custome_shape)
                    .into(agentImageView);
        }

        // Update the ticket card background for Home Internet or Mobile tickets
        if (channel.a0() != null && channel.a0().size() > 0) {
            // Runs only when a0() has entries. A product-type of Home Internet, in any letter
            // case, gives the wifi pattern and home internet icon; any other value gives the
            // mobile pattern and icon.
            String productType = channel.a0().get("product-type");
            if (productType.equalsIgnoreCase("Home Internet")) {
                ChannelViewHolder.getView(holder, "container_ticket").setBackgroundResource(R.drawable.bg_pattern_wifi_wide);
                ChannelViewHolder.getView(holder, "img_product_type").setBackgroundResource(R.drawable.ic_home_internet);
            } else {
                ChannelViewHolder.getView(holder, "container_ticket").setBackgroundResource(R.drawable.bg_pattern_mobile_wide);
                ChannelViewHolder.getView(holder, "img_product_type").setBackgroundResource(R.drawable.ic_mobile);
            }
        }
        return rowView;
    }

    /**
     * Holds a row's child views in a Hashtable keyed by the names used in getView; the static
     * methods wrap the private lookups so getView reaches them through a holder argument.
     */
    private class ChannelViewHolder {
        private final Hashtable<String, View> views = new Hashtable<>();

        private View findView(String key) {
            return this.views.get(key);
        }

        /**
         * Class.cast throws ClassCastException when the stored view is not of viewType, and
         * returns null when the key was never stored.
         */
        private <T> T findViewAs(String key, Class<T> viewType) {
            return viewType.cast(findView(key));
        }

        private void storeView(String key, View view) {
            this.views.put(key, view);
        }

        static void putView(ChannelViewHolder holder, String key, View view) {
            holder.storeView(key, view);
        }

        static Object getViewAs(ChannelViewHolder holder, String key, Class viewType) {
            return holder.findViewAs(key, viewType);
        }

        static View getView(ChannelViewHolder holder, String key) {
            return holder.findView(key);
        }
    }
}
