/*
 * Renders one home-screen card for an Anghami add-on and routes the card's taps. bind stores the
 * add-on, its status, its price and the plan info, derives the days remaining and the formatted
 * end date from AddOnDateProvider, then calls updateCard. updateCard picks one show method by
 * status. Each show method fills the shared title, subtitle, button and footer views, and most of
 * them set manageIntent, which the manage button later starts. Footer and dismiss taps go to a
 * HomeAdapter listener, which must be set with setOnHomeAdapterInteractionListener before those
 * taps arrive.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.AnghamiActivationActivity;
import com.dalnevan.uae.activity.AnghamiDeactivationActivity;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.model.AddOn;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.enums.AddOnStatus;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.AddOnDateProvider;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class AnghamiHomeWidgetView extends LinearLayout {

    @BindView(R.ViewId.root_view)
    protected View rootView;

    @BindView(R.ViewId.priceLabel)
    protected TextView titleLabel;

    @BindView(R.ViewId.renewalDetailsLabel)
    protected TextView renewalDetailsLabel;

    @BindView(R.ViewId.upsellLayout)
    protected View upselLayout;

    @BindView(R.ViewId.upsellFooterLabel)
    protected TextView upsellFooterLabel;

    @BindView(R.ViewId.availableLayout)
    protected View availableLayout;

    @BindView(R.ViewId.availableFooterLabel)
    protected TextView availableFooterLabel;

    @BindView(R.ViewId.failedPaymentLayout)
    protected View failedPaymentLayout;

    @BindView(R.ViewId.failedPaymentFooterLabel)
    protected TextView failedPaymentFooterLabel;

    @BindView(R.ViewId.failedPlanPaymentLayout)
    protected View failedPlanPaymentLayout;

    @BindView(R.ViewId.failedPlanPaymentFooterLabel)
    protected TextView failedPlanPaymentFooterLabel;

    @BindView(R.ViewId.btn_manage)
    protected Button manageButton;

    @BindView(R.ViewId.btn_dismiss)
    protected ImageView dismissButton;

    protected AddOn addOn;

    protected AddOnStatus status;

    protected Price price;

    /**
     * Activity opened by the manage button. It is set by every show method except
     * showIncompleteCard, whose button opens the add-on's manage URL instead. It keeps its value
     * from an earlier bind until a show method replaces it.
     */
    private Intent manageIntent;

    // Kept when no end date is available
    protected int daysRemaining = 1000;

    /**
     * Stays null until a bind finds an end date. A later bind that finds no end date keeps the
     * earlier text, just as it keeps daysRemaining.
     */
    protected String formattedEndDate;

    protected CurrentPlansInfo currentPlansInfo;

    Date endDate;

    protected HomeAdapter.HomeInteractionListener listener;

    /**
     * Written only on the non-paused pending path, and only when the plan info carries
     * next-renewal data. It is not cleared at the start of a bind.
     */
    protected boolean renewalFailed;
    protected int addonId;

    /**
     * This is the constructor used when the view is inflated from layout XML. Inflating and
     * binding happen here, so every bound field is ready before the first bind call.
     */
    public AnghamiHomeWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A paid add-on shows its formatted price and its renewal timing. A free add-on (total price
     * not above zero) shows the free title and a linked subtitle with the end date.
     */
    private void showActiveCard() {
        if (price.getTotalPrice() > 0) {
            titleLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Active_Label_Title, price.getTotalPriceFormatted()));
            // daysRemaining is 0 when the end date is less than one whole day away, so the "less
            // than a day" string is used instead of a date.
            if (daysRemaining == 0) {
                renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Subtitle_Label_LessThanDay, daysRemaining));
            } else {
                renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Active_Label_Subtitle, formattedEndDate));
            }
        } else {
            titleLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Active_Free_Label_Title));
            TextLinkUtils.setLinkText(getContext(), getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Active_Free_Label_Subtitle, formattedEndDate), renewalDetailsLabel);
        }
        // The commitment duration sets how early the upsell footer appears. A duration of 1 opens
        // a 7-day window and a longer duration opens a 30-day window. A duration of 0 or below
        // never shows it.
        int duration = FeatureToggles.getInstance().getCommitmentDuration();
        // && binds tighter than ||. With duration 12 and 25 days left, the second clause holds and
        // the footer is shown. With duration 1 and 10 days left, neither clause holds and it is
        // hidden.
        if (duration == 1 && daysRemaining <= 7 || duration > 1 && daysRemaining <= 30) {
            TextLinkUtils.setLinkText(getContext(), getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Active_Free_Label_Info), upsellFooterLabel);
            upselLayout.setVisibility(View.VISIBLE);
        } else {
            upselLayout.setVisibility(View.GONE);
        }
        manageButton.setText(R.string.s10_21_Home_AnghamiExistingCard_Active_Button_Manage);
        // Managing an active add-on leads to deactivation, and the add-on itself is passed along
        // under the EXTRA_ADD_ON_ANGHAMI key.
        manageIntent = new Intent(getContext(), AnghamiDeactivationActivity.class);
        manageIntent.putExtra("EXTRA_ADD_ON_ANGHAMI", addOn);
    }

    private void showAvailableCard() {
        if (price.getTotalPrice() > 0) {
            titleLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiNewCard_Available_Label_Title, price.getTotalPriceFormatted()));
            renewalDetailsLabel.setText(R.string.s10_21_Home_AnghamiNewCard_Available_Label_Subtitle);
        }
        TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiNewCard_Available_Label_Info, availableFooterLabel);
        manageButton.setText(R.string.s10_21_Home_AnghamiNewCard_Available_Button_Buy);
        availableLayout.setVisibility(View.VISIBLE);
        // Buying reuses the activation screen with the same add-on extra that the failed state
        // uses.
        manageIntent = new Intent(getContext(), AnghamiActivationActivity.class);
        manageIntent.putExtra("EXTRA_ADD_ON_ANGHAMI", addOn);
    }

    /**
     * A failed add-on shows its price with a renew button. That button leads back to activation,
     * the same as the available state.
     */
    private void showFailedCard() {
        titleLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExisting_Card_Faild_Label_Title, price.getTotalPriceFormatted()));
        renewalDetailsLabel.setText(R.string.s10_21_Home_AnghamiExistingCard_Faild_Label_Subtitle);
        manageButton.setText(R.string.s10_21_Home_AnghamiExistingCard_Faild_Button_Renew);
        TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiExistingCard_Faild_Label_Info, failedPaymentFooterLabel);
        failedPaymentLayout.setVisibility(View.VISIBLE);
        manageIntent = new Intent(getContext(), AnghamiActivationActivity.class);
        manageIntent.putExtra("EXTRA_ADD_ON_ANGHAMI", addOn);
    }

    /**
     * This method sets no intent. oManageClicked checks for INCOMPLETE itself and opens the
     * add-on's manage URL.
     */
    private void showIncompleteCard() {
        titleLabel.setText(R.string.s10_21_Home_AnghamiNewCard_InComplete_Label_Title);
        if (daysRemaining == 0) {
            renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Subtitle_Label_LessThanDay, daysRemaining));
        } else {
            renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiNewCard_InComplete_Label_Subtitle, daysRemaining));
        }
        manageButton.setText(R.string.s10_21_Home_AnghamiNewCard_InComplete_Button_OpenAnghami);
        TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiNewCard_InComplete_Label_Info, upsellFooterLabel);
        upselLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the subtitle and sends the user to the profile screen, which is opened without extras.
     */
    private void showNotEligibleIdCard() {
        titleLabel.setText(R.string.s10_21_Home_AnghamiNewCard_NotEligibleID_Label_Title);
        renewalDetailsLabel.setVisibility(View.GONE);
        manageButton.setText(R.string.s10_21_Home_AnghamiNewCard_NotEligibleID_Button_UpdateId);
        TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiNewCard_NotEligibleID_Label_Info, upsellFooterLabel);
        upselLayout.setVisibility(View.VISIBLE);
        manageIntent = new Intent(getContext(), UserProfileActivity2.class);
    }

    /**
     * Hides the subtitle and sends the user to the plan update screen, which is opened without
     * extras.
     */
    private void showNotEligibleCard() {
        titleLabel.setText(R.string.s10_21_Home_AnghamiNewCard_NotEligible_Label_Title);
        renewalDetailsLabel.setVisibility(View.GONE);
        manageButton.setText(R.string.s10_21_Home_AnghamiNewCard_NotEligible_Button_UpdatePlan);
        TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiNewCard_NotEligible_Label_Info, upsellFooterLabel);
        upselLayout.setVisibility(View.VISIBLE);
        manageIntent = new Intent(getContext(), UpdatePlanActivity.class);
    }

    /**
     * Three outcomes are possible. A paused plan offers resume. A failed last renewal offers
     * manual payment. Otherwise the card offers activation. The pending title set first is
     * overwritten only in the paused case.
     */
    private void showPendingCard() {
        titleLabel.setText(R.string.s10_21_Home_AnghamiNewCard_Pending_Label_Title);

        // Being paused is checked first, so a paused plan shows the resume card even if its last
        // renewal also failed.
        if (currentPlansInfo != null && currentPlansInfo.isPlanPaused()) {
            titleLabel.setText(R.string.s10_21_Home_AnghamiNewCard_Paused_Label_Title);
            renewalDetailsLabel.setText("");
            TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiPaymentFailCard_Label_Info, upsellFooterLabel);
            manageButton.setText(R.string.s10_21_Home_AnghamiPaymentFailCard_Button_Unpause);
            TextLinkUtils.setLinkText(getContext(), getContext().getString(R.string.s10_21_Home_AnghamiNewCard_Paused_Plan_Label_Info), upsellFooterLabel);
            upselLayout.setVisibility(View.VISIBLE);
            failedPlanPaymentLayout.setVisibility(View.GONE);
            manageIntent = new Intent(getContext(), ResumePlanActivity.class);
        } else {
            // Any of three failure flags on the next-renewal info counts as a failed renewal.
            // Without plan info or renewal info, the previous value of renewalFailed is used.
            if (currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null) {
                renewalFailed = currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailed()
                    || currentPlansInfo.getNextRenewalInfo().isLastRenewalFailedDueNonRecurring() || currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailedDueToMissingCreditCard();
            }

            if (renewalFailed) {
                failedPlanPaymentLayout.setVisibility(View.VISIBLE);
                upselLayout.setVisibility(View.GONE);
                renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiPaymentFailCard_Label_Subtitle, daysRemaining));
                manageButton.setText(R.string.s10_21_Home_AnghamiPaymentFailCard_Button_RenewPlan);
                TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiPaymentFailCard_Label_Info, failedPlanPaymentFooterLabel);
                upselLayout.setVisibility(View.GONE);
                // Failed renewal opens manual payment with the no-credit-card flag set to true.
                // The add-on is not attached here.
                manageIntent = new Intent(getContext(), ManualPaymentActivity.class);
                manageIntent.putExtra("extra_no_credit_card_manual_payment", true);
            } else {
                if (daysRemaining == 0) {
                    renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiExistingCard_Subtitle_Label_LessThanDay, daysRemaining));
                } else {
                    renewalDetailsLabel.setText(getContext().getString(R.string.s10_21_Home_AnghamiNewCard_Pending_Label_Subtitle, daysRemaining));
                }
                manageButton.setText(R.string.s10_21_Home_AnghamiNewCard_Pending_Button_Activate);
                TextLinkUtils.setLinkTextResource(getContext(), R.string.s10_21_Home_AnghamiNewCard_Pending_Label_Info, upsellFooterLabel);
                // The upsell footer is shown only for a free add-on. Its price is read again from
                // addOn, which is the same object whose price bind stored in price.
                upselLayout.setVisibility(addOn.getPrice().getTotalPrice() > 0 ? View.GONE : View.VISIBLE);
                manageIntent = new Intent(getContext(), AnghamiActivationActivity.class);
                manageIntent.putExtra("EXTRA_ADD_ON_ANGHAMI", addOn);
            }
        }
    }

    /**
     * Inflating must happen before ButterKnife.bind, because the binding looks up the views that
     * the inflated layout adds under this view.
     */
    void initView() {
        inflate(getContext(), R.layout.view_anghami_widget, this);
        ButterKnife.bind(this);
    }

    /**
     * Requires bind to have set status. A status not listed in the switch leaves the card's text,
     * buttons and intent as they were, but the dismiss button is still updated.
     */
    protected void updateCard() {
        switch (status) {
            case ACTIVE:
                showActiveCard();
                break;
            case AVAILABLE:
                showAvailableCard();
                break;
            case PENDING:
                showPendingCard();
                break;
            case FAILED:
                showFailedCard();
                break;
            case INCOMPLETE:
                showIncompleteCard();
                break;
            case NOT_ELIGIBLE:
                showNotEligibleCard();
                break;
            case NOT_ELIGIBLE_ID:
                showNotEligibleIdCard();
                break;
        }
        // The dismissal flag is stored per user
        boolean dismissed = IntPreferences.getBoolean(getContext(), getContext().getString(R.string.settings_user_dismissed_anghami_card)
            + SessionManager.getInstance().getUserId(), false);
        // INVISIBLE keeps the button's space in the layout, so the card does not shift once it has
        // been dismissed.
        dismissButton.setVisibility(dismissed ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * addOn must not be null because its status and price are read at once. currentPlansInfo may
     * be null, which only the pending card checks for.
     */
    public void bind(AddOn addOn, CurrentPlansInfo currentPlansInfo) {
        this.addOn = addOn;
        this.status = addOn.getStatus();
        this.price = addOn.getPrice();
        this.currentPlansInfo = currentPlansInfo;
        endDate = AddOnDateProvider.getEndDate();
        if (endDate != null) {
            // Joda counts whole days and truncates. From now to an end 30 hours away gives 1, and
            // 20 hours away gives 0. An end date already past gives a negative count.
            daysRemaining = Days.daysBetween(new DateTime(), new DateTime(endDate)).getDays();
            formattedEndDate = FormatUtils.formatDate(endDate);
        }
        updateCard();
    }

    /**
     * The INCOMPLETE check comes before manageIntent, so a leftover intent from an earlier state
     * is never started for an incomplete add-on.
     */
    @OnClick(R.ViewId.btn_manage)
    protected void oManageClicked() {
        if (status == AddOnStatus.INCOMPLETE) {
            openManageUrl();
        } else if (manageIntent != null) {
            getContext().startActivity(manageIntent);
        }
    }

    private void openManageUrl() {
        DeepLinkUtil.openUrl(getContext(), addOn.getManageUrl());
    }

    /**
     * listener must already be set. Taps on dismiss and on the footers dereference it directly.
     */
    @OnClick(R.ViewId.btn_dismiss)
    protected void onDismissButtonClick() {
        listener.onAnghamiDismissClicked();
    }

    /**
     * All four footer labels share one handler, whichever card layout is visible.
     */
    @OnClick({
        R.ViewId.upsellFooterLabel, R.ViewId.availableFooterLabel, R.ViewId.failedPaymentFooterLabel, R.ViewId.failedPlanPaymentFooterLabel })
    protected void onMoreDetailsClicked() {
        listener.onAnghamiUpsellFooterClicked();
    }

    public void setAddonId(int id) {
        this.addonId = id;
    }

    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        this.listener = listener;
    }
}
