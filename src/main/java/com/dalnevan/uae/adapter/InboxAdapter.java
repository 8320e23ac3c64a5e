/*
 * Lists inbox messages on top of BaseEndlessRecyclerAdapter, supplying the data size, item types,
 * holder creation and binding through the overridden hooks. The caller hands in the message list
 * with setMessages. It then edits that list in place through removeAt, updateStatus and
 * markAllRead, each of which notifies the adapter of the change. Each row shows an image, title,
 * date and read state, and a click reports the message with its current adapter position.
 */
package com.dalnevan.uae.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.enums.NotificationFilter;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.ImageUtils;

import java.util.List;

public class InboxAdapter extends BaseEndlessRecyclerAdapter<InboxMessage, RecyclerView.ViewHolder> {

    public interface OnInboxItemClickListener {
        void onInboxItemClick(InboxMessage message, int position);
    }

    /**
     * Held by reference: setMessages stores the caller's list, and the edit methods change that
     * same list.
     */
    private List<InboxMessage> messages;
    private final OnInboxItemClickListener listener;

    public InboxAdapter(RecyclerView recyclerView, OnInboxItemClickListener listener) {
        super(recyclerView);
        this.listener = listener;
    }

    //--------------------------------------------------------------------------------------------
    // Data manipulation
    //--------------------------------------------------------------------------------------------

    public void removeAt(int position) {
        // Removing from the list before notifyItemRemoved keeps the data in step with the change
        // event; an index out of range throws.
        messages.remove(position);
        notifyItemRemoved(position);
    }

    public void setMessages(List<InboxMessage> messages) {
        // Stores the list without sending any change notification.
        this.messages = messages;
    }

    public void updateStatus(int position, NotificationFilter status) {
        messages.get(position).setStatusName(status);
        notifyItemChanged(position);
    }

    public void markAllRead() {
        // Marks each message READ by index up to getItemCount, then redraws every row with one
        // notifyDataSetChanged.
        for (int i = 0; i < getItemCount(); i++) {
            this.messages.get(i).setStatusName(NotificationFilter.READ);
        }
        notifyDataSetChanged();
    }

    //--------------------------------------------------------------------------------------------
    // Implementation
    //--------------------------------------------------------------------------------------------

    @Override
    public int getDataSize() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemType(int position) {
        // A null or empty list yields 31 without indexing into the list.
        if (messages == null || messages.isEmpty()) {
            return 31;
        }
        // Type 15 for a non-null image and 31 otherwise; an empty image string still gives 15, and
        // both types inflate the same layout.
        return messages.get(position).getImage() == null ? 31 : 15;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 15: {
                return new InboxAdapter.InboxViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inbox, parent, false));
            }
            case 31: {
                return new InboxAdapter.InboxViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inbox, parent, false));
            }
        }
        // Any other type yields no holder.
        return null;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((InboxViewHolder) viewHolder).bind(messages.get(position));
    }

    //--------------------------------------------------------------------------------------------
    // ViewHolder
    //--------------------------------------------------------------------------------------------

    public class InboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_promotion) protected ImageView promotionImage;
        @BindView(R.id.label_title) protected TextView titleLabel;
        @BindView(R.id.label_date) protected TextView dateLabel;
        @BindView(R.id.label_new_badge) protected TextView newBadgeLabel;
        @BindView(R.id.container_background) public View backgroundContainer;
        @BindView(R.id.container_foreground) public View foregroundContainer;

        private InboxMessage message;

        public InboxViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(InboxMessage message) {
            this.message = message;
            // A null or empty image hides the view; otherwise the view is shown and filled by
            // ImageUtils.loadSecureImage.
            if (message.getImage() == null || TextUtils.isEmpty(message.getImage())) {
                promotionImage.setVisibility(View.GONE);
            } else {
                promotionImage.setVisibility(View.VISIBLE);
                ImageUtils.loadSecureImage(message.getImage(), promotionImage);
            }
            titleLabel.setText(message.getTitle());
            dateLabel.setText(DateUtils.formatDate(dateLabel.getContext(), message.getDate()));

            // Colors and the badge are set only when the message has a status.
            if (message.getStatusName() == null) {
                return;
            }

            // READ gives a gray title and date and hides the new badge; any other status gives
            // dark gray and shows the badge.
            titleLabel.setTextColor(message.getStatusName().equals(NotificationFilter.READ)
                    ? titleLabel.getContext().getResources().getColor(R.color.GRAY)
                    : titleLabel.getContext().getResources().getColor(R.color.DARK_GRAY));
            dateLabel.setTextColor(message.getStatusName().equals(NotificationFilter.READ)
                    ? dateLabel.getContext().getResources().getColor(R.color.GRAY)
                    : dateLabel.getContext().getResources().getColor(R.color.DARK_GRAY));

            newBadgeLabel.setVisibility(message.getStatusName().equals(NotificationFilter.READ)
                    ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) return;
            // getAdapterPosition reports the row's current place, so the listener still gets a
            // matching index after removeAt shifts rows.
            listener.onInboxItemClick(message, getAdapterPosition());
        }
    }
}
