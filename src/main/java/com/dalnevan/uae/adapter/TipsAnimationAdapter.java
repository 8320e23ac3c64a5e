/*
 * Keeps a list of tip strings for a RecyclerView, one text row per tip. Callers append, remove or
 * clear tips, and each change sends the matching RecyclerView notification, so only the affected
 * row animates. Clearing is the exception and refreshes the whole list. Rows whose text contains
 * the R.string._empty resource text stay in the layout but are hidden.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

import java.util.ArrayList;
import java.util.List;

public class TipsAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> tips = new ArrayList<>();

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public void addTip(String tip) {
        if (tips != null) {
            tips.add(tip);
            // The new tip is last, so its index is size minus one; for example, the fourth tip is
            // inserted at 3.
            notifyItemInserted(tips.size() - 1);
        }
    }

    public void clearTips() {
        if (tips != null) {
            tips.clear();
            notifyDataSetChanged();
        }
    }

    public void removeTip(int position) {
        // Positions outside 0 to size minus one are ignored instead of throwing.
        if (tips != null && position >= 0 && tips.size() > position) {
            tips.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ShowTipsAnimationViewHolder) holder).bind(tips.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShowTipsAnimationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_find_driver_animation, viewGroup, false));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still on a row when it leaves the window, so a reused view does not
        // carry it over.
        holder.itemView.clearAnimation();
    }

    class ShowTipsAnimationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_title) protected TextView titleLabel;

        ShowTipsAnimationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String title) {
            // INVISIBLE keeps the row's height, so a hidden tip still holds its slot in the list.
            if (title.contains(itemView.getContext().getString(R.string._empty))) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            titleLabel.setText(title);
        }
    }

}
