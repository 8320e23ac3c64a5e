/*
 * Badge that shows a positive bonus amount as a plus sign followed by FormatUtils' usage text, and
 * hides itself otherwise. Its background is chosen once at construction from a boolean XML
 * attribute.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;

public class FreePlanBadgeView extends RelativeLayout {

    @BindView(R.ViewIds.label_value)
    protected TextView valueLabel;

    @BindView(R.ViewIds.root_view)
    protected View rootView;

    /**
     * Read from styleable index 0, default false; it only decides which background drawable init
     * applies.
     */
    protected boolean darkBackground;

    protected float amount;
    protected PlanType unit;

    public FreePlanBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreePlanBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FreePlanBadgeView, defStyleAttrs, 0);
        darkBackground = typedArray.getBoolean(0, false);
        typedArray.recycle();

        // Inflating and binding must precede the background call, which needs rootView.
        inflate(getContext(), R.layout.view_free_plan_badge, this);
        ButterKnife.bind(this);

        rootView.setBackgroundResource(darkBackground ? R.drawable.bg_double_data_dark : R.drawable.bg_data_double_thumb);
    }

    public void setAmount(float amount, PlanType unit) {
        this.amount = amount;
        this.unit = unit;
        // For zero or negative amounts the label keeps its old text and the whole badge is hidden.
        if (amount > 0) {
            valueLabel.setText(String.format("+%s", FormatUtils.formatUsage(amount, unit)));
        }
        setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
    }
}
