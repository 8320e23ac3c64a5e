/*
 * Badge that shows a free bonus amount, a data-rollover offer with its icon, or nothing, chosen in
 * that priority order by setAmount. An optional info icon switches the label between start and
 * centre alignment, and click listeners are forwarded to the inner root view.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;

public class FreePlanBadgeViewV2 extends RelativeLayout {

    @BindView(R.ViewIds.label_value)
    protected TextView valueLabel;

    @BindView(R.ViewIds.root_view)
    protected View rootView;

    @BindView(R.ViewIds.infoIconLayout)
    protected View infoIconLayout;

    protected float amount;
    protected PlanType unit;

    public FreePlanBadgeViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreePlanBadgeViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * XML attributes are ignored; only the layout is inflated and bound.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttrs) {
        inflate(getContext(), R.layout.view_free_plan_badge_new, this);
        ButterKnife.bind(this);
    }

    public void setAmount(float amount, PlanType unit, boolean shouldOffer, boolean shouldShowInfoIcon) {
        this.amount = amount;
        this.unit = unit;
        // Alignment follows the icon: start-aligned beside it, centred when the label stands
        // alone.
        if (shouldShowInfoIcon) {
            infoIconLayout.setVisibility(View.VISIBLE);
            valueLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            infoIconLayout.setVisibility(View.GONE);
            valueLabel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        if (amount > 0) {
            valueLabel.setText(String.format("+%s Free", FormatUtils.formatUsageAmount(amount, unit, true)));
            // Clears the rollover icon that the offer branch may have set on an earlier call.
            valueLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            this.setVisibility(View.VISIBLE);
        } else if (shouldOffer) {
            valueLabel.setText(R.string.Generic_PlanSelector_Label_DataRollover);
            valueLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_carry_over_small, 0 , 0, 0);
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners go to the bound root view rather than this layout, so they only work once the
        // constructor has bound it.
        rootView.setOnClickListener(l);
    }
}
