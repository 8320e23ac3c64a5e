/*
 * Shows a list of NumberDetails as RecyclerView rows, each with an optional nickname, the display
 * number, a status subtitle and a SIM icon. onCreateViewHolder inflates list_item_my_number, and
 * the ViewHolder binds its views through ButterKnife and registers itself as the row's click
 * handler. onBindViewHolder passes the position and item to bind(), which stores them so onClick
 * can report that row to the ItemClickListener. The list passed to the constructor is kept by
 * reference, and this class never signals changes to it.
 */
package com.dalnevan.uae.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.NumberDetails;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.Period;

import invitation.ItemClickListener;

public class MyNumbersRecyclerAdapter extends RecyclerView.Adapter<MyNumbersRecyclerAdapter.ViewHolder> {

    protected ArrayList<NumberDetails> numbers;
    protected ItemClickListener<NumberDetails> listener;

    public MyNumbersRecyclerAdapter(ArrayList<NumberDetails> numbers, ItemClickListener<NumberDetails> listener) {
        this.numbers = numbers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the view shows an empty list instead of failing.
        return numbers != null ? numbers.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, numbers.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_number, parent,
                false);
        return new ViewHolder(parentView);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_sim)
        ImageView simImage;
        @BindView(R.id.label_number_name)
        TextView nameLabel;
        @BindView(R.id.label_number)
        TextView numberLabel;
        @BindView(R.id.label_subtitle)
        TextView subtitleLabel;

        /**
         * position and details keep the values from the last bind() so a later tap reports the row
         * as it was last shown; before any bind, details is null.
         */
        protected int position;
        protected NumberDetails details;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener is set once per created view and stays with the holder as it is
            // recycled across rows.
            view.setOnClickListener(this);
        }

        public void bind(int position, NumberDetails details) {
            this.position = position;
            this.details = details;

            // A number still in its initial reservation counts as inactive and gets the gray SIM
            // icon and secondary text color below.
            boolean isActive = !details.isInitialReserved();
            String nickname = details.getNumberName();
            // Visibility is set on both branches because a recycled holder may still show the
            // previous row's nickname state.
            if (TextUtils.isEmpty(nickname)) {
                nameLabel.setVisibility(View.GONE);
            } else {
                nameLabel.setVisibility(View.VISIBLE);
                nameLabel.setText(nickname);
            }
            numberLabel.setText(details.getMobileNumber().getNumberForDisplay());
            // The reservation countdown takes priority over a transfer; only when neither applies
            // is the subtitle hidden, again set explicitly for recycled rows.
            if (details.isInitialReserved()) {
                Period period = details.getTimeRemainingToExpiry();
                subtitleLabel.setVisibility(View.VISIBLE);
                // Only the hours and minutes fields of the Period are passed to the format string,
                // e.g. 2 hours 15 minutes gives the arguments 2 and 15; any other fields it
                // carries do not appear.
                subtitleLabel.setText(
                        String.format(Locale.getDefault(),
                                itemView.getContext().getString(R.string.label_still_time_to_finalize),
                                period.getHours(),
                                period.getMinutes()));
            } else if (details.getTransferringMobileNumber() != null) {
                subtitleLabel.setVisibility(View.VISIBLE);
                subtitleLabel.setText(
                        itemView.getContext().getString(R.string.label_transferring_in_progress,
                        details.getTransferringMobileNumber().getNumberForDisplay()));
            } else {
                subtitleLabel.setVisibility(View.GONE);
            }

            // Icon and colors are recomputed on every bind so a recycled row never keeps the
            // previous number's active or inactive look.
            int simImageRes = isActive ? R.drawable.ic_sim_black : R.drawable.ic_sim_gray;
            int textColor = ContextCompat.getColor(itemView.getContext(), isActive ? R.color.primary_text : R.color.secondary_text);
            simImage.setImageResource(simImageRes);
            nameLabel.setTextColor(textColor);
            numberLabel.setTextColor(textColor);
        }

        @Override
        public void onClick(View view) {
            // Guards against a tap before the first bind and against a null listener.
            if (details != null && listener != null) {
                listener.onItemClick(position, details);
            }
        }
    }

}
