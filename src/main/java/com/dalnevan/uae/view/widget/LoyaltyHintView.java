/*
 * Shows a single loyalty hint: the constructor inflates the layout into this RelativeLayout and
 * binds the label, and bindDetails then copies the hint text into that label.
 */
package com.dalnevan.uae.view.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.LoyaltyHintDetails;

public class LoyaltyHintView extends RelativeLayout {
    @BindView(R.id.label_loyalty_hint)
    protected TextView loyaltyHintLabel;

    public LoyaltyHintView(Context context) {
        super(context);

        initView();
    }

    protected void initView() {
        // Inflate layout and bind views
        RelativeLayout.inflate(getContext(), R.layout.view_home_loyalty_hint, this);
        ButterKnife.bind(this);
    }

    public void bindDetails(LoyaltyHintDetails loyaltyHintDetails) {
        // Null details leave whatever text the label already shows.
        if (loyaltyHintDetails != null) {
            loyaltyHintLabel.setText(loyaltyHintDetails.getHint());
        }
    }
}
