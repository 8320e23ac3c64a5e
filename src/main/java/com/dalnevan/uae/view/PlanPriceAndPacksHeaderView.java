/*
 * Shows the current plan's price block, a plan bar summarising its data, local and international
 * parts, and a collapsible current-plan section. setData stores every input and calls
 * refreshVisibility, which hides the whole view unless both the plan details list and the package
 * price are present; otherwise it rebuilds the plan bar and the price labels. Those update methods
 * share the stored fields, so all of them are set before the refresh. The expand button toggles
 * expanded separately from the data and only changes the section's visibility and arrow icon.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.enums.DiscountType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.RenewalType;
import com.dalnevan.uae.util.FormatUtils;

import java.util.ArrayList;

/**
 * A view that displays the plan packs summary and the price of the current plan.
 */
public class PlanPriceAndPacksHeaderView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView; a missing id in view_header_plan_price_and_packs
     * fails at bind time.
     */
    @BindView(R.id.label_price_title) protected TextView      priceTitleLabel;
    @BindView(R.id.layout_current_plan_original_price) protected View          currentPlanOriginalPriceLayout;
    @BindView(R.id.label_current_plan_price_original) protected TextView      currentPlanOriginalPriceLabel;
    @BindView(R.id.label_current_plan_discount) protected TextView      currentPlanDiscountLabel;
    @BindView(R.id.label_current_plan_price) protected TextView      currentPlanPriceLabel;
    @BindView(R.id.label_current_plan_price_with_vat) protected TextView      currentPlanPriceWithVATLabel;
    @BindView(R.id.layout_current_plan) protected View          currentPlanLayout;

    // Buttons
    @BindView(R.id.btn_expand_plan) protected ImageButton expandPlanButton;

    // View components
    @BindView(R.id.view_plan_bar) protected ViewPlanBar planBarView;

    /**
     * Only its commitment duration is read, to choose the price label; null selects the short
     * per-month label.
     */
    protected Product product;
    /**
     * Starts false, but updateExpandedState is not called until the first click, so the layout XML
     * decides the section's initial visibility.
     */
    protected boolean  expanded = false;

    protected PackagePrice packagePrice;
    /**
     * Null keeps whatever title the label already shows.
     */
    protected String       priceTitle;
    protected ArrayList<PlanDetails> planDetailsList;
    /**
     * Must be non-null whenever the list and price are set, because both update methods call into
     * it without a check.
     */
    protected RewardsCollection      rewards;


    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public PlanPriceAndPacksHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    protected void initView() {
        View.inflate(getContext(), R.layout.view_header_plan_price_and_packs, this);
        ButterKnife.bind(this);
    }

    @OnClick
    protected void onExpandPlanDetails() {
        expanded = !expanded;
        updateExpandedState();
    }

    public void setData(PackagePrice packagePrice, String priceTitle, ArrayList<PlanDetails> planDetailsList,
                        RewardsCollection rewards, Product product) {
        this.product = product;
        this.priceTitle = priceTitle;
        this.packagePrice = packagePrice;
        this.planDetailsList = planDetailsList;
        this.rewards = rewards;
        refreshVisibility();
    }

    public void setDataWithoutTitle(PackagePrice packagePrice, ArrayList<PlanDetails> planDetailsList,
                                    RewardsCollection rewards, Product product) {
        // A null title leaves priceTitleLabel unchanged.
        setData(packagePrice, null, planDetailsList, rewards, product);
    }


    private void refreshVisibility() {

        // If either input is missing, the view is hidden with GONE and no label is updated, so
        // labels keep their earlier text until valid data arrives.
        if (planDetailsList == null || packagePrice == null) {
            setVisibility(GONE);
            return;
        } else {
            updatePlanBar();
            updatePriceLabels();
            setVisibility(VISIBLE);
        }

    }

    private void updatePlanBar() {
        PlanDetails dataPlanDetails = null;
        PlanDetails localPlanDetails = null;
        PlanDetails internationalPlanDetails = null;

        // Null entries are skipped, and if two entries share a type the later one wins. A type
        // that is absent stays null and is passed to the plan bar as null.
        for (PlanDetails planDetails : planDetailsList) {
            if(planDetails == null) { continue; }
            PlanType planType = planDetails.getType();
            if(planType == PlanType.DATA) {
                dataPlanDetails = planDetails;
            } else if(planType == PlanType.VOICE_LOCAL) {
                localPlanDetails = planDetails;
            } else if(planType == PlanType.VOICE_INTERNATIONAL) {
                internationalPlanDetails = planDetails;
            }
        }

        // The last-renewal free-plan rewards are gathered into a new collection, so the plan bar
        // receives a collection separate from rewards.
        RewardsCollection renewalFreeRewards = new RewardsCollection();
        renewalFreeRewards.addAll(rewards.getFreePlanRewards(RenewalType.LAST_RENEW, null));

        planBarView.bindPlanDetails(dataPlanDetails, localPlanDetails, internationalPlanDetails, renewalFreeRewards);
    }

    private void updatePriceLabels() {
        RewardDetails priceReward = rewards.getPriceDiscountReward(RenewalType.LAST_RENEW);

        // The original price and discount appear only when the package reports a discount and a
        // last-renewal price reward exists; otherwise INVISIBLE hides them but keeps their space,
        // so the layout does not shift.
        if (packagePrice.hasDiscount() && priceReward != null) {
            currentPlanOriginalPriceLayout.setVisibility(VISIBLE);

            // A commitment longer than 1 uses the plain price label; otherwise, or with no
            // product, the short per-month label is used.
            setPriceText(currentPlanOriginalPriceLabel, (product != null && product.getCommitmentDuration() > 1)
                                                        ? R.string.label_price : R.string.label_price_per_month_short,
                         packagePrice.getTotalOriginalPrice().getOriginalPriceWithoutVATFormatted(), 1.4f);

            // An amount discount shows the package's promotion amount through the negative-price
            // string; a category other than amount or percent leaves the discount label unchanged.
            if (priceReward.getCategory() == DiscountType.AMOUNT_DISCOUNT) {
                currentPlanDiscountLabel.setText(getContext().getString(
                        R.string.label_price_negative,
                        packagePrice.getPromotionDiscountAmount().getOriginalPriceWithoutVATFormatted()));
            } else if (priceReward.getCategory() == DiscountType.PERCENT_DISCOUNT) {
                // The reward value is treated as a fraction: 0.15 becomes 15.0 before
                // formatDecimal, and the text is wrapped as "-…%", with %% giving a literal
                // percent sign.
                currentPlanDiscountLabel.setText(String.format("-%s%%", FormatUtils.formatDecimal(
                        priceReward.getValue() * 100.0f)));
            }
        } else {
            currentPlanOriginalPriceLayout.setVisibility(INVISIBLE);
        }

        if (priceTitle != null) {
            priceTitleLabel.setText(priceTitle);
        }

        // Both price lines use the without-VAT figure with a 1.4 ratio; the VAT line below uses
        // the total price with 1.5.
        setPriceText(currentPlanPriceLabel, (product != null && product.getCommitmentDuration() > 1)
                                            ? R.string.label_price : R.string.label_price_per_month_short,
                     packagePrice.getTotalPrice().getOriginalPriceWithoutVATFormatted(), 1.4f);
        setPriceText(currentPlanPriceWithVATLabel, R.string.label_product_price_per_month_inc_tax,
                     packagePrice.getTotalPrice().getTotalPriceFormatted(), 1.5f);
    }

    /**
     * Formats mainPrice into the string resource and enlarges only the part before its first dot.
     * For example, "120.50" inside "X 120.50" spans from its indexOf for "120".length() = 3
     * characters, so "120" is enlarged and ".50" keeps the normal size. The resource must contain
     * mainPrice verbatim, or indexOf returns -1 and setSpan throws.
     */
    private void setPriceText(TextView label, @StringRes int textId, String mainPrice, float ratio) {
        String formattedString = getContext().getString(textId, mainPrice);
        SpannableString string = new SpannableString(formattedString);
        // split takes a regex, so the dot is escaped; without a dot the whole price is enlarged.
        if (mainPrice.contains(".")) {
            string.setSpan(new RelativeSizeSpan(ratio), formattedString.indexOf(mainPrice),
                           formattedString.indexOf(mainPrice) + mainPrice.split("\\.")[0].length(),
                           0);
        } else {
            string.setSpan(new RelativeSizeSpan(ratio), formattedString.indexOf(mainPrice),
                           formattedString.indexOf(mainPrice) + mainPrice.length(),
                           0);
        }
        label.setText(string);
    }

    private void updateExpandedState() {
        // GONE removes the section from the layout when collapsed; the arrow icon follows the same
        // state.
        currentPlanLayout.setVisibility(expanded ? VISIBLE : GONE);
        expandPlanButton.setImageResource(expanded ? R.drawable.ic_collapse_up_white_arrow
                                                   : R.drawable.ic_expand_down_white_arrow);
    }
}
