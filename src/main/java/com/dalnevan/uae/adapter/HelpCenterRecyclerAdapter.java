/*
 * Shows a help-center list in a RecyclerView, mixing topics, sub-topics and other items. setItems
 * supplies the list together with the topic currently open. getItemViewType compares each topic
 * with that open topic to pick a grid cell, a header row or a plain row, and onCreateViewHolder
 * maps those types to two holder classes. Holders keep the item they last bound. On click they
 * pass articles to the article listener and topics to the topic listener, which also receives the
 * row's views.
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

import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.model.HelpCenterItem;
import com.dalnevan.uae.model.HelpCenterTopic;

import java.util.ArrayList;

import invitation.ItemClickListener;

public class HelpCenterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; TOPIC and
     * TOPIC_HEADER share ViewHolderTopic, while SUB_TOPIC and ITEM share ViewHolderItem.
     */
    protected final int VIEW_TYPE_TOPIC = 0;
    protected final int VIEW_TYPE_SUB_TOPIC = 1;
    protected final int VIEW_TYPE_ITEM = 2;
    protected final int VIEW_TYPE_TOPIC_HEADER = 3;

    protected ArrayList<HelpCenterItem> items;
    protected ItemClickListener<HelpCenterArticle> articleClickListener;
    protected OnTopicClickListener topicClickListener;
    /**
     * Topic whose contents are listed, or null at the top level; it is compared by reference
     * against items to pick view types and to ignore clicks on its own header.
     */
    protected HelpCenterTopic currentTopic;

    public interface OnTopicClickListener {
        /**
         * Receives the clicked topic and its row views; topicImage is null when the click comes
         * from a plain row.
         */
        void onTopicClick(HelpCenterTopic topic, TextView titleLabel, ImageView topicImage);
    }

    public HelpCenterRecyclerAdapter(ItemClickListener<HelpCenterArticle> articleClickListener,
                                     OnTopicClickListener topicClickListener) {
        this.topicClickListener = topicClickListener;
        this.articleClickListener = articleClickListener;
    }

    @Override
    public int getItemCount() {
        // Stays null until setItems gets a non-null list, so the list shows nothing before then.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only topics can get the topic view types. Every other item class is drawn as a plain
        // row.
        if (items.get(position) instanceof HelpCenterTopic) {
            // Example: with currentTopic A and items [A, B, C], where B and C are topics, A gets
            // TOPIC_HEADER and B and C get SUB_TOPIC; with currentTopic null, every topic gets
            // TOPIC. The test is identity, so an equal but distinct object counts as a sub-topic.
            if (currentTopic != null && items.get(position) != currentTopic) {
                return VIEW_TYPE_SUB_TOPIC;
            } else {
                return currentTopic == null ? VIEW_TYPE_TOPIC : VIEW_TYPE_TOPIC_HEADER;
            }
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setItems(ArrayList<HelpCenterItem> items, HelpCenterTopic currentTopic) {
        // A null list is ignored, which keeps both the old items and the old currentTopic.
        if (items != null) {
            this.items = items;
            this.currentTopic = currentTopic;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolderItem) {
            HelpCenterItem item = items.get(position);
            ((ViewHolderItem) viewHolder).bind(position, item);
        } else if (viewHolder instanceof  ViewHolderTopic) {
            // This cast holds because ViewHolderTopic is created only for VIEW_TYPE_TOPIC and
            // VIEW_TYPE_TOPIC_HEADER, which getItemViewType returns only for HelpCenterTopic items.
            HelpCenterTopic topic = (HelpCenterTopic) items.get(position) ;
            ((ViewHolderTopic) viewHolder).bind(position, topic);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_TOPIC_HEADER:
            case VIEW_TYPE_TOPIC:
                // The layout depends on the view type: the grid cell at the top level, or the row
                // layout for the open topic's header.
                viewHolder = new ViewHolderTopic(LayoutInflater.from(parent.getContext()).inflate(
                        viewType == VIEW_TYPE_TOPIC ? R.layout.list_item_help_center_topic_grid_cell : R.layout.list_item_help_center_topic,
                        parent, false));
                break;
            case VIEW_TYPE_ITEM:
            // Sub-topics use the plain row, so their clicks go through the topic branch of
            // ViewHolderItem.onClick.
            case VIEW_TYPE_SUB_TOPIC:
                viewHolder = new ViewHolderItem(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_help_center_item, parent, false));
                break;
            default:
                // getItemViewType returns only the four types above, so this class never reaches
                // this branch.
                viewHolder = null;
        }
        return viewHolder;
    }

    //--------------------------------------------------------------------------------------------
    // ViewHolderTopic class
    //--------------------------------------------------------------------------------------------

    class ViewHolderTopic extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.label_title) protected TextView titleLabel;
        @BindView(R.id.img_topic) protected ImageView topicImage;
        protected int position;
        protected HelpCenterTopic topic;

        public ViewHolderTopic(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void bind(int position, HelpCenterTopic topic) {
            this.topic = topic;
            this.position = position;
            titleLabel.setText(topic.getName());
            // The icon loads only for a non-empty URL, and Picasso fetches it asynchronously into
            // topicImage.
            if (!TextUtils.isEmpty(topic.getIconUrl())) {
                Picasso.get()
                        .load(topic.getIconUrl())
                        .into(topicImage);
            }
        }

        @Override
        public void onClick(View view) {
            // A click does nothing on the open topic's own header row, before items are set, or
            // without a topic listener.
            if (items ==null || topicClickListener == null || topic == currentTopic) {
                return;
            }
            topicClickListener.onTopicClick(topic, titleLabel, topicImage);
        }
    }

    //--------------------------------------------------------------------------------------------
    // ViewHolderItem class
    //--------------------------------------------------------------------------------------------

    class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.label_title) TextView titleLabel;
        protected int position;
        protected HelpCenterItem item;

        public ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void bind(int position, HelpCenterItem item) {
            this.item = item;
            this.position = position;
            titleLabel.setText(item.getName());
        }

        @Override
        public void onClick(View view) {

            // Items that are neither articles nor topics are shown but ignore clicks.
            if (item instanceof HelpCenterArticle) {
                if (articleClickListener == null) {
                    return;
                }
                articleClickListener.onItemClick(position, (HelpCenterArticle) item);
            } else if (item instanceof HelpCenterTopic) {
                if (topicClickListener == null) {
                    return;
                }
                // The plain row has no topic image, so null goes in its place.
                topicClickListener.onTopicClick((HelpCenterTopic) item, titleLabel, null);
            }
        }
    }

}
