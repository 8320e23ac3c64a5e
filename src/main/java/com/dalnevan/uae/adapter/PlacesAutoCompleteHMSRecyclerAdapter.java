/*
 * Shows HMS site predictions, one row per SitePredictionItem, and reports the row the user taps.
 * The adapter reads straight from the list passed to its constructor and never notifies the
 * RecyclerView itself, so whoever changes that list must call the notify methods. On creation each
 * holder binds its views through ButterKnife. A tap on a row reaches onRootViewClick, which looks
 * up the item at the holder's current adapter position and passes it to the listener set with
 * setListener.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.SitePredictionItem;

import java.util.List;

/**
 * Adapter to dislay the prediction results from HMS places search
 */
public class PlacesAutoCompleteHMSRecyclerAdapter extends RecyclerView.Adapter<PlacesAutoCompleteHMSRecyclerAdapter.HMSPredictionHolder> {
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);
    private Context context;
    private PredictionSelectionListener listener;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<SitePredictionItem> predictions;

    public PlacesAutoCompleteHMSRecyclerAdapter(Context context, List<SitePredictionItem> predictions) {
        this.context = context;
        this.predictions = predictions;
    }

    @Override
    public void onBindViewHolder(@NonNull HMSPredictionHolder holder, int position) {
        // The list is read without a null check. This runs only for positions below getItemCount,
        // and that count is zero when the list is null.
        holder.bind(predictions.get(position));
    }

    @NonNull
    @Override
    public HMSPredictionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new HMSPredictionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_complete,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return predictions != null ? predictions.size() : 0;
    }

    /**
     * Can be set or replaced at any time, and taps that arrive while it is null are ignored.
     */
    public void setListener(PredictionSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback interface to pass the prediction selected by the user.
     */
    public interface PredictionSelectionListener {
        void onPredictionSelected(SitePredictionItem autocompletePrediction);
    }

    /**
     * ViewHolder class for a single item in the list
     */
    public class HMSPredictionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_title)
        protected TextView titleLabel;
        @BindView(R.id.label_description)
        protected TextView descriptionLAbel;

        public HMSPredictionHolder(View itemView) {
            super(itemView);
            // Fills titleLabel and descriptionLAbel and hooks the root view click through the
            // matching view binding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Interface method to bind item view with object data
         */
        public void bind(SitePredictionItem predictionItem) {
            // A null item leaves the views untouched, so a recycled holder keeps showing the text
            // of its previous row.
            if (predictionItem != null) {
                titleLabel.setText(predictionItem.getName());
                descriptionLAbel.setText(predictionItem.getAddress());

                titleLabel.setTypeface(null, Typeface.BOLD);
                descriptionLAbel.setTypeface(null, Typeface.BOLD);
            }
        }

        /**
         * Item view click event - gets item data and composes the selected prediction object, and
         * passes the selection result to callback listener.
         */
        @OnClick
        protected void onRootViewClick() {
            // getAdapterPosition returns NO_POSITION while the holder is being removed or the data
            // has changed but not yet been laid out. Such taps are dropped instead of indexing the
            // list with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                SitePredictionItem predictionItem = predictions.get(position);
                listener.onPredictionSelected(predictionItem);
            }
        }
    }
}
