/*
 * Shows a bottom-sheet dialog that explains loyalty tiers: a table with a purple header row and
 * one row per tier, giving its points range and cashback percentage, plus a button that opens the
 * help center. The constructor sets the content view and binds views, and onCreate fills the table
 * afterwards, so findViewById can find the inflated layout. LoyaltyHowItWorkView_ViewBinding wires
 * the find-out-more click.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.HelpCenterRouterActivity;
import com.dalnevan.uae.model.LoyaltyTiers;

import java.util.Locale;

public class LoyaltyHowItWorkView extends BottomSheetDialog {

    /**
     * Supplies the tier list read by buildTable, and the order of getData() sets the row order.
     */
    private LoyaltyTiers loyaltyTiers;

    public LoyaltyHowItWorkView(@NonNull Context context, LoyaltyTiers loyaltyTiers) {
        super(context);
        this.loyaltyTiers = loyaltyTiers;
        initView();
    }

    /**
     * Appends rows to R.id.tableLayout without clearing it first. onCreate is its only caller, and
     * a dialog runs onCreate once.
     */
    private void buildTable() {
        TableLayout tableLayout = findViewById(R.id.tableLayout);
        // The header reuses the body row layout, restyled with a bold font, white text and a
        // purple background. A null parent returns the row unattached so it can be added
        // explicitly below.
        TableRow headerTableRow = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.view_loyality_how_it_work_table_item, null, false);
        TextView tierPointsLabelHeader = headerTableRow.findViewById(R.id.tierPointsLabel);
        TextView tierPercentLabelHeader = headerTableRow.findViewById(R.id.tierPercentLabel);
        tierPointsLabelHeader.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_bold));
        tierPercentLabelHeader.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tajawal_bold));
        tierPointsLabelHeader.setText(R.string.s2_15_Loyalty_HowItWork_Table_FirstColumn_Title_Label);
        tierPointsLabelHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.WHITE));
        tierPercentLabelHeader.setText(R.string.s2_15_Loyalty_HowItWork_Table_SecondColumn_Title_Label);
        tierPercentLabelHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.WHITE));
        headerTableRow.setBackgroundResource(R.color.VIRGIN_PURPLE);
        headerTableRow.findViewById(R.id.separator).setBackgroundColor(Color.parseColor("#80ffffff"));
        tableLayout.addView(headerTableRow);

        for (LoyaltyTiers.Tier tier : loyaltyTiers.getData()) {
            TableRow tableRow = (TableRow) LayoutInflater.from(getContext()).inflate(R.layout.view_loyality_how_it_work_table_item, null, false);
            TextView tierPointsLabel = tableRow.findViewById(R.id.tierPointsLabel);
            TextView tierPercentLabel = tableRow.findViewById(R.id.tierPercentLabel);
            View separator = tableRow.findViewById(R.id.separator);

            // The tier's position in the list picks the label: the last tier is open-ended and
            // shows only its minimum points, while every other tier shows a min-to-max range. With
            // three tiers, index 2 gets the open-ended text.
            if (loyaltyTiers.getData().indexOf(tier) == loyaltyTiers.getData().size() - 1) {
                tierPointsLabel.setText(getContext().getString(R.string.s2_15_Loyalty_HowItWork_Table_FromToPointsLastTier_Lable, tier.getMinPoints()));
            } else {
                tierPointsLabel.setText(getContext().getString(R.string.s2_15_Loyalty_HowItWork_Table_FromToPoints_Label, tier.getMinPoints(), tier.getMaxPoints()));
            }
            // A literal percent sign follows the number, so 5 becomes "5%", with digits formatted
            // for the default locale.
            tierPercentLabel.setText(String.format(Locale.getDefault(), "%d%%", tier.getCashbackPercentage()));

            // White is set first and then overridden for odd positions, which gives alternating
            // stripes: indices 0 and 2 are white, and 1 and 3 are very light gray. The header row
            // does not count in these indices.
            tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.WHITE));
            if (loyaltyTiers.getData().indexOf(tier) % 2 == 1) {
                tableRow.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.VERY_VERY_LIGHT_GRAY));
            }
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY2));

            tableLayout.addView(tableRow);
        }
    }

    void initView() {
        setContentView(R.layout.view_loyalty_how_it_work);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTable();
    }

    /**
     * The generated binding class attaches this to the view with id findOutMoreButton. It
     * dismisses the sheet before starting HelpCenterRouterActivity with the help-article slug in
     * EXTRA_SLUG.
     */
    @OnClick
    void onFindMoreButtonClick() {
        this.dismiss();
        Intent intent = new Intent(this.getContext(), HelpCenterRouterActivity.class);
        intent.putExtra("EXTRA_SLUG", "what-are-virgin-mobile-rewards");
        this.getContext().startActivity(intent);
    }
}
