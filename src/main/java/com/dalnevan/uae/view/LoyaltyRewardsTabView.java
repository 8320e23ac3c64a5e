/*
 * A LinearLayout tab for loyalty rewards that inflates a title label. The label's text color
 * follows the selected, disabled and normal states through a ColorStateList built from three color
 * resources.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

public class LoyaltyRewardsTabView extends LinearLayout {

    @BindView(R.id.label_title)
    protected TextView titleLabel;

    /**
     * These hold color resource ids, not resolved colors. applyTextColors resolves them, so they
     * must be assigned before it runs, as the constructor does.
     */
    private @ColorRes
    int normalColor;
    private @ColorRes
    int selectedColor;
    private @ColorRes
    int disabledColor;

    public LoyaltyRewardsTabView(Context context, @ColorRes int normalColor, @ColorRes int selectedColor, @ColorRes int disabledColor) {
        super(context);

        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.disabledColor = disabledColor;

        View.inflate(getContext(), R.layout.view_tab_loyalty_product, this);
        ButterKnife.bind(this);
        applyTextColors();
    }

    public static LoyaltyRewardsTabView create(Context context) {
        // Normal and selected share DARK_GRAY, so selection does not change the text color of tabs
        // made here. Only disabled tabs turn LIGHT_GRAY.
        return new LoyaltyRewardsTabView(context, R.color.DARK_GRAY, R.color.DARK_GRAY, R.color.LIGHT_GRAY);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTitle(int title) {
        titleLabel.setText(getResources().getString(title));
    }

    protected void applyTextColors() {
        // Takes its drawable state from the parent view, so a parent that becomes selected or
        // disabled drives the title color.
        setDuplicateParentStateEnabled(true);

        // Order matters because the first matching state set wins. A tab that is both selected and
        // disabled uses the selected color, and the empty set, which matches any state, must stay
        // last as the fallback.
        int[][] states = {
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };

        int[] colors = {
                ContextCompat.getColor(getContext(), selectedColor),
                ContextCompat.getColor(getContext(), disabledColor),
                ContextCompat.getColor(getContext(), normalColor)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        titleLabel.setTextColor(colorStateList);
    }

}
