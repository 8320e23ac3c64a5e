/*
 * Lists plain number strings as rows with alternating shaded backgrounds. The adapter starts
 * empty; setNumbers supplies the list and redraws every row, and each holder formats its string
 * through MobileNumber before showing it.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumber;

import java.util.List;

public class NumbersForIDAdapter extends RecyclerView.Adapter<NumbersForIDAdapter.NumbersForIdViewHolder> {

    /**
     * Null until setNumbers is first called, which getItemCount treats as zero rows.
     */
    private List<String> numbers;

    @Override
    public int getItemCount() {
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public void onBindViewHolder(NumbersForIdViewHolder holder, int position) {
        holder.bindNumber(numbers.get(position));
    }

    @Override
    public NumbersForIdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_number_for_id, parent,
                false);
        return new NumbersForIdViewHolder(parentView);
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
        // Redraws all rows because no per-item difference is computed; the new list is kept by
        // reference.
        notifyDataSetChanged();
    }

    class NumbersForIdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_number)
        TextView numberLabel;

        NumbersForIdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindNumber(String number) {
            // The adapter position's parity picks the shade, e.g. rows 0, 2, 4 get LIGHT_BLACK and
            // rows 1, 3 get DARK_BLACK; it is set on every bind because a recycled view keeps its
            // old background.
            if (getAdapterPosition() % 2 == 0) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.LIGHT_BLACK));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.DARK_BLACK));
            }
            // Each raw string is wrapped in a MobileNumber only to produce the spaced short form
            // shown in the label.
            numberLabel.setText(new MobileNumber(number).getShortNumberWithSpacing());
        }

    }
}
