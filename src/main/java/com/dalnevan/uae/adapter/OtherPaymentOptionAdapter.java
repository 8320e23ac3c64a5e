/*
 * Shows payment options as single-choice radio rows where the adapter, not the radio buttons, owns
 * the selection. A tap on a row stores its position in selectedPosition, rebinds every row so only
 * that one shows checked, and then tells the OptionClickListener. Callers can read the current
 * choice later through getSelectedPosition.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.OtherPaymentOption;

import java.util.List;

public class OtherPaymentOptionAdapter extends RecyclerView.Adapter<OtherPaymentOptionAdapter.OtherPaymentOptionViewHolder> {

    private List<OtherPaymentOption> options;
    private OptionClickListener listener;
    /**
     * -1 means nothing is selected; no row position equals it, so every radio button starts
     * unchecked.
     */
    private int selectedPosition = -1;

    public OtherPaymentOptionAdapter(List<OtherPaymentOption> options, OptionClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(OtherPaymentOptionViewHolder holder, int position) {
        holder.bind(options.get(position), position);
    }

    @Override
    public OtherPaymentOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_other_payment_options,
                parent, false);
        return new OtherPaymentOptionViewHolder(parentView);
    }

    public interface OptionClickListener {
        void onOptionClick(int position);
    }

    class OtherPaymentOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_option)
        TextView optionTitle;
        @BindView(R.id.radio_option)
        RadioButton optionRadioButton;

        OtherPaymentOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radio button is made inert so taps land on the row instead, and its checked
            // state comes only from bind().
            optionRadioButton.setOnCheckedChangeListener(null);
            optionRadioButton.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener a tap does nothing at all, not even change the
                    // selection.
                    if (listener != null) {
                        selectedPosition = getAdapterPosition();
                        // Rebinding every row clears the old check, e.g. moving from row 0 to row
                        // 2 rebinds rows 0 to n-1 and only row 2 matches selectedPosition.
                        notifyItemRangeChanged(0, options.size());
                        listener.onOptionClick(getAdapterPosition());
                    }
                }
            });
        }

        protected void bind(OtherPaymentOption option, int position) {
            optionTitle.setText(option.getName());
            // The comparison uses the position passed by onBindViewHolder, so the check follows
            // the stored index rather than any earlier state of the recycled button.
            optionRadioButton.setChecked(position == selectedPosition);
        }
    }
}
