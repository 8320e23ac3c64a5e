/*
 * Binds PlanDetails values into a spinner's TextView rows, choosing text, size and font by plan
 * type and unlimited flag, and color by whether recommended plans are highlighted. setPlans and
 * refresh hand change notices to SpinnerTextAdapter. The color and highlight setters only store
 * values that bindView reads at the next bind.
 */
package com.dalnevan.uae.adapter;

import spinner.SpinnerTextAdapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PlanDetails;

import java.util.ArrayList;

public class PlanDetailsAdapter extends SpinnerTextAdapter {

    private ArrayList<PlanDetails> plans;
    private boolean highlightRecommended;
    protected int defaultColor;
    protected int recommendedColor;

    public PlanDetailsAdapter(Context context, int resource) {
        this(context, new ArrayList<PlanDetails>(), resource);
    }

    public PlanDetailsAdapter(Context context, ArrayList<PlanDetails> plans, int resource) {
        super(context, resource);
        this.plans = plans;
    }

    private void styleValue(TextView textView, PlanDetails plan) {
        switch (plan.getType()) {
            // An unlimited roaming data plan shows the fixed text 100 at 28sp in tajawal_light
            // instead of its formatted value.
            case ROAMING_PASS_DATA:
                // We are setting 100 value if the type is unlimited
                if (plan.isUnlimited()){
                    textView.setText("100");
                    // Set the size and font of unlimited plans
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                    textView.setTypeface(ResourcesCompat.getFont(context, R.font.tajawal_light));
                } else {
                    // Set the value of plan data
                    textView.setText(plan.getValueFormatted());
                    // In this branch isUnlimited() is false, so the size is always 28sp and the
                    // font always tajawal_light.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, plan.isUnlimited() ? 14 : 28);
                    textView.setTypeface(ResourcesCompat.getFont(context, plan.isUnlimited() ? R.font.tajawal_medium : R.font.tajawal_light));
                }
                break;
            default:
                // For other types, unlimited plans get 14sp tajawal_medium and the rest 28sp
                // tajawal_light, both showing the formatted value.
                textView.setText(plan.getValueFormatted());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, plan.isUnlimited() ? 14 : 28);
                textView.setTypeface(ResourcesCompat.getFont(context, plan.isUnlimited() ? R.font.tajawal_medium : R.font.tajawal_light));
                break;
        }

    }

    @Override
    public int getCount() {
        // A null plans list counts as empty.
        return plans != null ? plans.size() : 0;
    }

    @Override
    protected void bindView(View rowView, int position) {
        TextView textView = (TextView) rowView;
        PlanDetails details = plans.get(position);

        styleValue(textView, details);

        // recommendedColor is used only when highlighting is on and the plan is recommended; both
        // colors are 0 until their setters run.
        textView.setTextColor(highlightRecommended && details.isRecommended()
                ? recommendedColor
                : defaultColor);
    }

    public void setHighlightRecommended(boolean highlight) {
        highlightRecommended = highlight;
    }

    public void refresh() {
        notifyDataInvalidated();
    }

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
