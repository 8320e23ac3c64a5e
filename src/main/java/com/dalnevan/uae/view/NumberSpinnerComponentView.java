/*
 * A digit picker built on a cyclic spinner wheel of eleven entries: a "?" placeholder followed by
 * 0 through 9. A change listener records whether the wheel rests off the placeholder and then
 * restyles the selection band, while the adapter colors the current entry white only when a digit
 * is chosen. getSelectedNumber turns the wheel position into a digit string. setExpansionFraction
 * switches between a one-row and a five-row wheel.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewNumberSpinnerComponentBinding;

import wheeladapter.WheelTextAdapter;

public class NumberSpinnerComponentView extends LinearLayout {

    public interface InteractionListener {
    }

    private ViewNumberSpinnerComponentBinding binding;

    /**
     * True when the wheel rests on any item other than the placeholder at index 0.
     * getSelectedNumber and the adapter's item coloring both read it.
     */
    protected boolean hasSelection = false;
    /**
     * While this is false, wheel changes leave hasSelection and the highlight untouched.
     */
    protected boolean updatesEnabled = true;

    private OnWheelChangedListener scrollListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            if (updatesEnabled) {
                // Index 0 is the placeholder, so moving to item 1 (digit 0) counts as a selection,
                // and moving back to 0 clears it.
                hasSelection = newValue != 0;
                updateSelection();
            }
        }
    };

    public NumberSpinnerComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context) {
        binding = ViewNumberSpinnerComponentBinding.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);

        setupWheel();
    }

    protected void setupWheel() {
        String[] values2 = new String[]{"?", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        NumberWheelAdapter adapter = new NumberWheelAdapter(getContext(), values2);
        binding.wheel.setViewAdapter(adapter);

        // Starts on the placeholder, which matches the initial false of hasSelection. The listener
        // is added after this, so setting the start position does not fire it.
        binding.wheel.setCurrentItem(0);
        binding.wheel.addChangingListener(scrollListener);
        // The wheel is cyclic, so scrolling past 9 wraps round to "?".
        binding.wheel.setCyclic(true);

        binding.wheel.setVisibleItems(5);

        binding.wheel.setInterpolator(new OvershootInterpolator(0.5f));
    }

    protected void updateSelection() {

        NumberWheelAdapter viewAdapter = (NumberWheelAdapter) binding.wheel.getViewAdapter();

        // A white band means no selection and dark gray means a digit is chosen. These pair with
        // bindItemView, which draws the current digit in white on the dark band.
        if (!hasSelection) {
            binding.wheel.setSelectionBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.WHITE)));
        } else {
            binding.wheel.setSelectionBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.DARK_GRAY)));
        }

        binding.wheel.m(true);
    }

    /**
     * Returns "*" when nothing is chosen, and otherwise the wheel index minus one, so item 4 gives
     * "3".
     */
    public String getSelectedNumber() {
        // item 0 is the "?" placeholder, so digits are offset by one
        return hasSelection ? String.format("%d", binding.wheel.getCurrentItem() - 1) : "*";
    }

    private class NumberWheelAdapter extends WheelTextAdapter {

        private Context context;
        private String[] items;

        NumberWheelAdapter(Context context, String[] items) {
            super(context, R.layout.spinner_item_number);
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected void bindItemView(View view, int index) {
            TextView label = (TextView) view;
            label.setText(items[index]);
            // Only the current item turns white, and only while a digit is selected, so the "?"
            // placeholder is never highlighted.
            if (hasSelection && index == binding.wheel.getCurrentItem()) {
                label.setTextColor(Color.WHITE);
            } else {
                label.setTextColor(ContextCompat.getColor(NumberSpinnerComponentView.this.getContext(), R.color.GRAY));
            }
        }
    }

    /**
     * A fraction of exactly 1.0 collapses the wheel to one visible row, any other positive value
     * shows five rows, and zero or a negative value leaves it unchanged. Each branch checks the
     * current count first, so invalidate runs only when the count actually changes.
     */
    public void setExpansionFraction(float fraction) {
        if (fraction == 1.0f && binding.wheel.getVisibleItems() != 1) {
            binding.wheel.setVisibleItems(1);
            binding.wheel.invalidate();
        } else if (fraction != 1.0f && fraction > 0.0f && binding.wheel.getVisibleItems() != 5) {
            binding.wheel.setVisibleItems(5);
            binding.wheel.invalidate();
        }
    }

    public void setInteractionListener(InteractionListener value) {

    }
}
