/*
 * Displays the user's roaming passes as a swipeable card pager, with a status badge, action
 * buttons and warning panels for the pass in view. bindState stores a RoamingPassEntry and calls
 * updateContent. updateContent chooses between the failure, loading and loaded layouts, rebuilds
 * the pager from the plans of the type picked by the calls/data toggle, and binds the status of
 * the first plan. Swiping to another page updates selectedPlan and rebinds the status, and the
 * click handlers pass selectedPlan or a toggle-chosen plan type to the interaction listener. Every
 * path reads viewState, so bindState must run before updateContent or getPlansBasedOnSelection
 * can.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.RoamingHomeAdapter;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RoamPassStatus;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.ui.home.roamingpage.RoamingHomeFragment;
import com.dalnevan.uae.util.DeepLinkRouter;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.RenewalUtils;
import com.dalnevan.uae.util.StringFormatter;
import com.dalnevan.uae.util.UserSession;

import java.util.ArrayList;

public class UserPacksRoamingPassHomeView extends RelativeLayout {
    @BindView protected ProgressBar progressBar;
    @BindView protected TextView regionNameLabel;
    @BindView protected ViewPager pager;
    @BindView protected View bodyView;
    @BindView protected CirclePageIndicator pagerIndicator;
    @BindView protected View headerLayout;
    @BindView protected View paymentFailedLayout;
    @BindView protected TextView paymentFailedLabel;
    @BindView protected ToggleButton callsDataToggleButton;
    @BindView protected VirginButton addButton;
    @BindView protected TextView roamingTitle;
    @BindView protected TextView serviceStatusLabel;
    @BindView protected View pausedPlanLayout;
    @BindView protected TextView pauseLabel;
    @BindView protected View changeDateActionsContainer;

    /**
     * Receives every user action from this view and from each page, and every handler skips the
     * call when it is null. Each page copies the value when it is instantiated, so the listener
     * should be set before bindState builds the pager.
     */
    RoamingHomeAdapter.HomeAdapterInteractionListener interactionListener;
    /**
     * Latest entry passed to bindState; updateContent and getPlansBasedOnSelection read it without
     * a null check.
     */
    protected RoamingHomeFragment.RoamingPassEntry viewState;
    /**
     * Plan whose status is on screen: the first filtered plan after each updateContent, then
     * whichever page the user swipes to. The button handlers pass this plan or its id to the
     * listener.
     */
    protected PlanDetails selectedPlan;

    public UserPacksRoamingPassHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Inflates the layout into this RelativeLayout itself and binds the annotated fields and
     * handlers, so every widget field is set once the constructor returns.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_roaming, this);
        ButterKnife.bind(this);
    }

    /**
     * Picks one of three layouts from viewState: a retrieval failure hides everything, a non-null
     * plan list shows the pager, and a null list shows only the progress bar. The loaded path
     * builds a new adapter on each call, so flipping the toggle replaces all pages with plans of
     * the other type.
     */
    protected void updateContent() {
        roamingTitle.setText("Roaming pass");
        if (viewState.isRetrievalFailed()) {
            progressBar.setVisibility(View.GONE);
            regionNameLabel.setVisibility(View.GONE);
            serviceStatusLabel.setVisibility(View.GONE);
            bodyView.setVisibility(View.GONE);
            paymentFailedLayout.setVisibility(View.GONE);
        } else if (viewState.getRoamingPlans() != null) {
            // The page listener below captures this list, so swipe positions index into the same
            // plans the adapter shows at this moment.
            final ArrayList<PlanDetails> plans = getPlansBasedOnSelection();
            // The region label depends on the whole plan list, not the filtered one, so it stays
            // visible when only passes of the other type exist.
            if (!viewState.getRoamingPlans().isEmpty()) {
                regionNameLabel.setText(getContext().getString(R.string.s19_6_Roaming_RoamPassCard_Label_Region));
                regionNameLabel.setVisibility(View.VISIBLE);
            } else {
                regionNameLabel.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
            bodyView.setVisibility(View.VISIBLE);

            // Side padding lets the neighbouring pages show next to the current one
            final int pageMarginDp = 8;
            final float scale = getResources().getDisplayMetrics().density;
            final int pageMarginPx = (int) (pageMarginDp * scale);
            // Screen width divided by five plus the margin. For example, 1080 px wide at density 3
            // gives a 24 px margin and 1080 / 5 + 24 = 240 px of padding on each side.
            final int pagePadding = getResources().getDisplayMetrics().widthPixels / 5 + pageMarginPx;
            pager.setAdapter(new RoamingPagerAdapter(getContext()));
            // Turning off clip-to-padding lets pages draw into the side padding, which is what
            // exposes the neighbouring pages.
            pager.setClipToPadding(false);
            pager.setPageMargin(pageMarginPx);
            pager.setPadding(pagePadding, 0, pagePadding, 0);
            // The indicator wraps the pager, so page changes are observed through the indicator's
            // listener rather than on the pager directly.
            pagerIndicator.setViewPager(pager);
            pagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The position is the adapter index, and the adapter was built from the same
                    // filter, so it lines up with plans.
                    PlanDetails selPlan = plans.get(position);
                    selectedPlan = selPlan;
                    // The cast relies on instantiateItem adding only UserRoamingPackView children.
                    // Every page is dimmed except the selected one, which is highlighted.
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        UserRoamingPackView anotherPlanView = (UserRoamingPackView) pager.getChildAt(i);
                        // Each page's tag is the adapter position set in instantiateItem, so
                        // comparing it with the boxed position gives true only for the selected
                        // page.
                        anotherPlanView.setHomeRoamingPackAlpha(Integer.valueOf(position).equals(anotherPlanView.getTag()));
                    }
                    updatePlanStatusFrom(UserPacksRoamingPassHomeView.this, selPlan);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // The initial selection is the first plan, matching the page a freshly set adapter
            // shows.
            selectedPlan = (plans.size() > 0) ? plans.get(0) : null;
            bindPlanStatus(selectedPlan);


            // Hides the label again when the localized region text is empty, overriding the
            // visibility set above.
            if (getContext().getString(R.string.s19_6_Roaming_RoamPassCard_Label_Region).isEmpty()) {
                regionNameLabel.setVisibility(View.GONE);
            }
            // The indicator's fill colour follows the type of the selected plan. With a single
            // page the dots are hidden.
            if (plans.size() > 1) {
                pagerIndicator.setRadius(DimensionUtils.dpToPx(2.25f, getContext()));
                pagerIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.bg_separator));
                pagerIndicator.setFillColor(ContextCompat.getColor(getContext(), selectedPlan.getType().getColorResId()));
                pagerIndicator.setStrokeWidth(0f);
                pagerIndicator.setVisibility(VISIBLE);
            } else {
                pagerIndicator.setVisibility(GONE);
            }

        } else {
            // A null plan list without the failure flag is treated as still loading.
            progressBar.setVisibility(View.VISIBLE);
            regionNameLabel.setVisibility(View.GONE);
            bodyView.setVisibility(View.GONE);
            paymentFailedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static bridge that lets the anonymous page listener reach the private bindPlanStatus of the
     * given view.
     */
    static void updatePlanStatusFrom(UserPacksRoamingPassHomeView userPacksRoamingPassHomeView, PlanDetails selPlan) {
        userPacksRoamingPassHomeView.bindPlanStatus(selPlan);
    }

    /**
     * viewState is assigned before setChecked because a change in checked state fires
     * onValiditySwitchChecked, which runs updateContent and reads viewState. When the state does
     * not change no event fires, so the explicit updateContent call still refreshes the view. The
     * toggle ends up checked (data) when the entry has roaming data or lacks roaming voice; for
     * example, data false with voice true leaves it unchecked (voice).
     */
    public void bindState(RoamingHomeFragment.RoamingPassEntry roamingPassEntry) {
        this.viewState = roamingPassEntry;
        callsDataToggleButton.setChecked(roamingPassEntry.getHasRoamingData() || !viewState.getHasRoamingVoice());
        updateContent();
    }

    /**
     * Creates one UserRoamingPackView per plan of the current toggle type, tagging each view with
     * its position.
     */
    public class RoamingPagerAdapter extends PagerAdapter {

        private final Context context;

        RoamingPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Filters again on every call, so the count follows the toggle's current state. The
            // count is at least 1 because of the placeholder plan.
            return getPlansBasedOnSelection().size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            UserRoamingPackView roamingPackView = new UserRoamingPackView(context);
            // onPageSelected compares against this tag to highlight the selected page.
            roamingPackView.setTag(position);
            // The first page, which updateContent selects initially, is bound with the flag set.
            roamingPackView.bindPlanDetails(getPlansBasedOnSelection().get(position), position == 0);
            roamingPackView.setOnHomeAdapterInteractionListener(interactionListener);
            container.addView(roamingPackView);
            return roamingPackView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing works because instantiateItem returns the view itself as the page key,
            // which is also why isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Filters viewState by the toggle: checked means data passes and unchecked means voice passes.
     * The result is never empty, because a type with no match gets one placeholder, so the pager
     * always has at least one page.
     */
    protected ArrayList<PlanDetails> getPlansBasedOnSelection() {
        final PlanType planType = callsDataToggleButton.isChecked() ? PlanType.ROAMING_PASS_DATA : PlanType.ROAMING_PASS_VOICE;
        final ArrayList<PlanDetails> plans = viewState.filterPlansByType(planType);

        // Without a pass of the selected type, show a placeholder plan with id -1
        if (plans.size() == 0) {
            PlanDetails emptyRoamingPlan = new PlanDetails(planType);
            emptyRoamingPlan.setId(-1);
            plans.add(emptyRoamingPlan);
        }

        return plans;
    }

    /**
     * Sets the status badge, warning panels and add button for one plan, and does nothing for
     * null. The branches are tested in order and the first match wins: placeholder pass (Not
     * active), paused renewal (Idle with pause text), failed payment (Idle with a reason), no
     * expiry date (Scheduled with date actions), otherwise Active.
     */
    private void bindPlanStatus(PlanDetails planDetails) {
        if (planDetails == null) {
            return;
        }

        if (planDetails.isEmptyPassPlan()) {
            serviceStatusLabel.setVisibility(VISIBLE);
            RoamPassStatus roamPassStatus = RoamPassStatus.NotActive;
            serviceStatusLabel.setText(roamPassStatus.getStringResId());
            // SRC_IN tints the label's background drawable with the status colour while keeping
            // the drawable's shape.
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), roamPassStatus.getColorResId()), PorterDuff.Mode.SRC_IN);
            changeDateActionsContainer.setVisibility(GONE);
            addButton.setVisibility(VISIBLE);
        } else if (RenewalUtils.isPaused()) {
            serviceStatusLabel.setVisibility(VISIBLE);
            RoamPassStatus roamPassStatus = RoamPassStatus.Idle;
            serviceStatusLabel.setText(roamPassStatus.getStringResId());
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), roamPassStatus.getColorResId()), PorterDuff.Mode.SRC_IN);

            paymentFailedLayout.setVisibility(View.GONE);
            pausedPlanLayout.setVisibility(VISIBLE);
            addButton.setVisibility(GONE);
            changeDateActionsContainer.setVisibility(GONE);
            // Without an auto-resume date the text names only the start date; otherwise it names
            // both the start and resume dates.
            if (RenewalUtils.getPausedAutoResumedDate() == null) {
                pauseLabel.setText(StringFormatter.format(getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_Unbounded), RenewalUtils.getPausedStartDate()));
            } else {
                pauseLabel.setText(StringFormatter.format(getContext().getText(R.string.s10_7_Home_PlanCard_InfoPaused_Label_Text_Bounded), RenewalUtils.getPausedStartDate(), RenewalUtils.getPausedAutoResumedDate()));
            }
            // Tapping the pause text opens the help article on pausing a plan.
            pauseLabel.setOnClickListener(this::onPauseLabelClicked);

        } else if (RenewalUtils.getNextRenewalInfo().isPaymentFailed()) {
            serviceStatusLabel.setVisibility(VISIBLE);
            serviceStatusLabel.setVisibility(VISIBLE);
            RoamPassStatus roamPassStatus = RoamPassStatus.Idle;
            serviceStatusLabel.setText(roamPassStatus.getStringResId());
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), roamPassStatus.getColorResId()), PorterDuff.Mode.SRC_IN);

            paymentFailedLayout.setVisibility(VISIBLE);
            pausedPlanLayout.setVisibility(GONE);
            addButton.setVisibility(GONE);
            changeDateActionsContainer.setVisibility(GONE);
            // The reason text is picked in order: paused, then underage for recurring payment
            // (skipped when there is no profile), non-recurring card, pending renewal, and finally
            // the generic message.
            if (RenewalUtils.isPaused()) {
                paymentFailedLabel.setText(R.string.label_warning_payment_failed_paused);
            } else if (UserSession.getUserProfile() != null && UserSession.getUserProfile().isUnderRecurringPaymentAge()) {
                paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_Underage);
            } else if (RenewalUtils.getNextRenewalInfo().isNonRecurringCreditCard()) {
                paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_NonRecurringCC);
            } else if (RenewalUtils.getNextRenewalInfo().isRenewalPending()) {
                paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_RenewalPending);
            } else {
                paymentFailedLabel.setText(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text);
            }
        } else if (planDetails.getExpiryDate() == null) {
            serviceStatusLabel.setVisibility(VISIBLE);
            RoamPassStatus roamPassStatus = RoamPassStatus.Scheduled;
            serviceStatusLabel.setText(roamPassStatus.getStringResId());
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), roamPassStatus.getColorResId()), PorterDuff.Mode.SRC_IN);
            pausedPlanLayout.setVisibility(GONE);
            paymentFailedLayout.setVisibility(View.GONE);
            addButton.setVisibility(GONE);
            changeDateActionsContainer.setVisibility(VISIBLE);
        } else {
            serviceStatusLabel.setVisibility(VISIBLE);
            RoamPassStatus roamPassStatus = RoamPassStatus.Active;
            serviceStatusLabel.setText(roamPassStatus.getStringResId());
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(getContext(), roamPassStatus.getColorResId()), PorterDuff.Mode.SRC_IN);
            pausedPlanLayout.setVisibility(GONE);
            paymentFailedLayout.setVisibility(View.GONE);
            // Boost is hidden only for data passes with more than half their value remaining. For
            // example, value 10 and remaining 6 gives 5 < 6 and hides it, while remaining 4 shows
            // it. Voice passes always show it here.
            if (planDetails.getType() == PlanType.ROAMING_PASS_DATA && (planDetails.getValue() / 2.0f) < planDetails.getRemaining()) {
                addButton.setVisibility(GONE);
            } else {
                addButton.setVisibility(VISIBLE);
            }
            changeDateActionsContainer.setVisibility(GONE);
        }
        // The label and icon follow the same split as onAddRoamingPackClick: a placeholder plan
        // gets the Activate text with no icon, and any other plan gets the Boost text with the
        // boost icon.
        if (planDetails.isEmptyPassPlan()) {
            addButton.setText(R.string.s19_6_Roaming_RoamPassCard_Button_Activate);
            addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            addButton.setText(R.string.s19_6_Roaming_RoamPassCard_Button_Boost);
            addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_boost_white, 0, 0, 0);
        }
    }

    private void onPauseLabelClicked(View view) {
        DeepLinkRouter.openHelpCenterArticle(getContext(), "pausing-plan");
    }

    /**
     * Bound to the toggle's checked event. Rebuilding the content switches the pager to the other
     * plan type and resets the selection to its first page.
     */
    @OnCheckedChanged(R.id.btn_switch_calls_data)
    protected void onValiditySwitchChecked() {
        updateContent();
    }

    @OnClick(R.id.btn_add)
    protected void onAddRoamingPackClick() {
        if (selectedPlan != null && selectedPlan.isEmptyPassPlan()) {
            if (interactionListener != null) {
                interactionListener.onActivatePlan(callsDataToggleButton.isChecked() ? PlanType.DATA_ROAMING : PlanType.VOICE_OUT_ROAMING);
            }
        } else {
            if (interactionListener != null) {
                interactionListener.onBuyRoamingPlan(callsDataToggleButton.isChecked() ? PlanType.DATA : PlanType.VOICE_INTERNATIONAL);
            }
        }
    }

    @OnClick(R.id.btn_retry_payment)
    protected void onRetryButtonClick() {
        // Sends the selected plan's id, so retry and dismiss act on the page currently in view.
        if (interactionListener != null) {
            interactionListener.onRetryFailedRoamingPayment(selectedPlan.getId());
        }
    }

    @OnClick(R.id.btn_dismiss)
    protected void onDismissButtonClick() {
        if (interactionListener != null) {
            interactionListener.onDismissRoamingPayment(selectedPlan.getId());
        }
    }

    @OnClick(R.id.btn_reactivate_plan)
    protected void onReactivatePlanClick() {
        if (interactionListener != null) {
            interactionListener.onReactivatePlan();
        }
    }

    @OnClick(R.id.btn_edit_start_date)
    protected void onEditActivationButtonClick() {
        if (interactionListener != null) {
            // Passes the whole selected plan, unlike retry and dismiss, which send only its id.
            interactionListener.onRoamingEditDateClicked(selectedPlan);
        }
    }

    @OnClick(R.id.btn_activate_now)
    protected void onActivateNowButtonClick() {
        if (interactionListener != null) {
            interactionListener.onRoamingActivateNowClicked(selectedPlan);
        }
    }

    public void setOnHomeAdapterInteractionListener(RoamingHomeAdapter.HomeAdapterInteractionListener listener) {
        this.interactionListener = listener;
    }
}
