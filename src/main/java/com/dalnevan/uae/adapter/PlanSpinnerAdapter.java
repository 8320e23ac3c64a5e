/*
 * Binds PlanDetails values into spinner text rows. It defaults to the
 * spinner_item_plan_build_your_own_v3 layout when no layout is given, and to an empty list when no
 * plans are given. Each row shows the formatted value, colored by the recommended highlight and
 * sized by the unlimited flag.
 */
package com.dalnevan.uae.adapter;

import spinner.SpinnerTextAdapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PlanDetails;

import java.util.ArrayList;

public class PlanSpinnerAdapter extends SpinnerTextAdapter {

    private ArrayList<PlanDetails> plans;
    private boolean highlightRecommended;
    protected int defaultColor;
    protected int recommendedColor;

    public PlanSpinnerAdapter(Context context) {
        this(context, R.layout.spinner_item_plan_build_your_own_v3);
    }

    public PlanSpinnerAdapter(Context context, int resource) {
        this(context, new ArrayList<PlanDetails>(), resource);
    }

    public PlanSpinnerAdapter(Context context, ArrayList<PlanDetails> plans) {
        this(context, plans, R.layout.spinner_item_plan_build_your_own_v3);
    }

    public PlanSpinnerAdapter(Context context, ArrayList<PlanDetails> plans, int resource) {
        super(context, resource);
        this.plans = plans;
    }

    @Override
    public int getCount() {
        // A null list from setPlans counts as empty.
        return plans != null ? plans.size() : 0;
    }

    @Override
    protected void bindView(View rowView, int position) {
        TextView textView = (TextView) rowView;
        PlanDetails details = plans.get(position);

        textView.setText(details.getValueFormatted());
        // recommendedColor applies only when highlighting is on and the plan is recommended; both
        // colors stay 0 until set.
        textView.setTextColor(highlightRecommended && details.isRecommended()
                ? recommendedColor
                : defaultColor);
        // Unlimited plans use 15sp and all others 30sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, details.isUnlimited() ? 15 : 30);
    }

    public void refresh() {
        notifyDataInvalidated();
    }

    /**
     * Replaces the list reference and notifies through SpinnerTextAdapter.
     */
    public void setPlans(ArrayList<PlanDetails> plans) {
        this.plans = plans;
        notifyDataChanged();
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
    }

    public void setRecommendedColor(int color) {
        recommendedColor = color;
    }
}
