/*
 * Shows a roaming summary card whose content is rebuilt by refresh() each time a data source is
 * set or the calls/data toggle changes. refresh() first resets the title, labels and add-button
 * icon. It then picks one of three states: roaming disabled, plans still loading, or the body with
 * a ViewPager of plan pages. The toggle selects data or voice roaming plans, and that filtered
 * list feeds both refresh() and the pager adapter. currentPlan follows the selected page and
 * drives the status label and the retry and dismiss actions, which are forwarded to the
 * interaction listener.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.RoamPassStatus;
import com.dalnevan.uae.ui.home.roamingpage.RoamingHomeFragment;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.RenewalUtils;

import java.util.ArrayList;

public class UserPacksRoamingHomeView extends RelativeLayout {
    @BindView(R.id.pager) protected ViewPager pager;
    @BindView(R.id.pager_indicator) protected CirclePageIndicator pagerIndicator;
    @BindView(R.id.progress_bar) protected ProgressBar progressBar;
    @BindView(R.id.label_region) protected TextView regionNameLabel;
    @BindView(R.id.layout_body) protected View bodyView;
    @BindView(R.id.layout_header) protected View headerLayout;
    @BindView(R.id.layout_payment_failed_msg) protected View paymentFailedLayout;
    @BindView(R.id.btn_switch_calls_data) protected ToggleButton callsDataToggleButton;
    @BindView(R.id.btn_add) protected Button addButton;
    @BindView(R.id.label_roaming) protected TextView roamingTitle;
    @BindView(R.id.serviceStatusLabel) protected TextView serviceStatusLabel;
    @BindView(R.id.layout_plan_pause) protected View pausedPlanLayout;

    /**
     * Read by refresh() and getPlansBasedOnSelection() without a null check, so setDataSource must
     * run before any refresh, including one triggered by the toggle.
     */
    protected RoamingHomeFragment.PlansEntry dataSource;
    /**
     * Set to the first filtered plan on each refresh and replaced on each page selection; retry
     * and dismiss pass its id.
     */
    protected PlanDetails currentPlan;
    /**
     * Handed to each page view as it is instantiated, so it should be set before setDataSource for
     * the pages to receive it; click handlers skip forwarding while it is null.
     */
    RoamingHomeAdapter.HomeAdapterInteractionListener homeAdapterListener;

    public UserPacksRoamingHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    private void inflateAndBind() {
        // Attaches the layout to this view before binding, so the bound ids resolve inside it.
        inflate(getContext(), R.layout.view_roaming, this);
        ButterKnife.bind(this);
    }

    protected void refresh() {

        roamingTitle.setText("Roaming");
        serviceStatusLabel.setVisibility(GONE);
        pausedPlanLayout.setVisibility(GONE);
        // Passing 0 for every side removes any compound drawable left on the add button.
        addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0);


        // Disabled roaming hides every section, including the progress bar, and leaves the pager
        // and indicator untouched.
        if (dataSource.isRoamingDisabled()) {
            progressBar.setVisibility(GONE);
            regionNameLabel.setVisibility(GONE);
            bodyView.setVisibility(GONE);
            paymentFailedLayout.setVisibility(GONE);
            return;
        }

        // Plans not loaded yet: show the progress indicator
        if (dataSource.getRoamingPlans() == null) {
            progressBar.setVisibility(VISIBLE);
            regionNameLabel.setVisibility(GONE);
            bodyView.setVisibility(GONE);
            paymentFailedLayout.setVisibility(GONE);
            return;
        }

        // Never empty, because getPlansBasedOnSelection adds a placeholder plan when no plan
        // matches.
        final ArrayList<PlanDetails> plans = getPlansBasedOnSelection();

        // The region text comes from the first plan of the unfiltered list, whichever type the
        // toggle selects.
        if (! dataSource.getRoamingPlans().isEmpty()) {
            regionNameLabel.setText(RenewalUtils.formatRoamingRegions(
                    getContext(),
                    dataSource.getRoamingPlans().get(0).getRegions()));
            regionNameLabel.setVisibility(VISIBLE);
        } else {
            regionNameLabel.setVisibility(GONE);
        }

        progressBar.setVisibility(GONE);
        bodyView.setVisibility(VISIBLE);

        // Since plans is never empty, the "get" label appears when the only page is an empty
        // placeholder plan.
        if (plans.isEmpty() || plans.get(0).isEmptyPlan()) {
            paymentFailedLayout.setVisibility(GONE);
            addButton.setText(R.string.btn_get);
        } else {
            addButton.setText(R.string.btn_add);
        }

        // Non-idle plans hide the payment-failed message. The first Idle plan shows the paused
        // layout or the payment-failed message, depending on RenewalUtils.isPaused(), and ends the
        // loop.
        for (PlanDetails plan : plans) {
            if (plan.getServiceStatus() == RoamPassStatus.Idle) {
                if(RenewalUtils.isPaused()){
                    pausedPlanLayout.setVisibility(VISIBLE);

                }else{
                    paymentFailedLayout.setVisibility(VISIBLE);
                }
                break;


            }else{
                paymentFailedLayout.setVisibility(GONE);
            }
        }

        // 8dp in pixels, for example 16px at density 2.0.
        int pageMargin = (int) (8 * getResources().getDisplayMetrics().density);
        // A fifth of the screen width plus the margin, for example 1080 / 5 + 16 = 232px on each
        // side, which lets neighbouring pages show at the edges.
        int sidePadding = (getResources().getDisplayMetrics().widthPixels/5) + pageMargin;

        // A new adapter on every refresh makes the pager drop the previous pages and rebuild them
        // from the current toggle selection.
        pager.setAdapter(new PlanPagerAdapter(getContext()));
        // Without this, pages placed in the side padding would be clipped instead of drawn.
        pager.setClipToPadding(false);
        pager.setPageMargin(pageMargin);
        pager.setPadding(sidePadding, 0, sidePadding, 0);

        // Runs only if the pager already holds a child; it marks the first child with the selected
        // alpha.
        if (pager.getChildCount() > 0)
            ((UserRoamingPackView)pager.getChildAt(0)).setHomeRoamingPackAlpha(true);

        pagerIndicator.setViewPager(pager);
        // Only attached pages are children of the pager, so the loop covers just those and
        // highlights the one whose tag is the selected position.
        pagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // Indexes the list captured by this refresh, so a later refresh installs a new
                // listener that has its own list.
                PlanDetails plan = plans.get(position);
                currentPlan = plan;
                for(int searchIndex = 0 ; searchIndex < pager.getChildCount() ; searchIndex++) {
                    View child = pager.getChildAt(searchIndex);
                    ((UserRoamingPackView) child).setHomeRoamingPackAlpha(Integer.valueOf(position).equals(child.getTag()));
                }
                applyServiceStatus(UserPacksRoamingHomeView.this, plan);
            }

            @Override public void onPageScrollStateChanged(int state) { }
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
        });

        // Because plans is never empty, this always picks the first plan here.
        currentPlan = plans.size() > 0 ? plans.get(0) : null;
        updateServiceStatus(currentPlan);

        // Page dots appear only when there is more than one page; the fill colour comes from the
        // first plan's type.
        if (plans.size() > 1) {
            pagerIndicator.setRadius(DimensionUtils.dpToPx(2.25f, getContext()));
            pagerIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.bg_separator));
            pagerIndicator.setFillColor(ContextCompat.getColor(getContext(), currentPlan.getType().getColorResId()));
            pagerIndicator.setStrokeWidth(0);
            pagerIndicator.setVisibility(VISIBLE);
        } else {
            pagerIndicator.setVisibility(GONE);
        }
    }


 public void setDataSource(RoamingHomeFragment.PlansEntry dataSource) {
        this.dataSource = dataSource;
        refresh();
    }

    /**
     * A checked toggle means data roaming and an unchecked one means outgoing voice roaming. A
     * fresh list is built on each call, by refresh() and again by every getCount and
     * instantiateItem call of the adapter.
     */
    protected ArrayList<PlanDetails> getPlansBasedOnSelection() {

        final PlanType planType = callsDataToggleButton.isChecked() ? PlanType.DATA_ROAMING : PlanType.VOICE_OUT_ROAMING;
        ArrayList<PlanDetails> filteredPlans = dataSource.filterPlansByType(planType);
        // Always show at least one (empty) plan page
        if (filteredPlans.size() == 0) {
            filteredPlans.add(new PlanDetails(planType));
        }
        return filteredPlans;
    }

    /**
     * Each page is a new UserRoamingPackView tagged with its position.
     */
    public class PlanPagerAdapter extends PagerAdapter {
        private final Context context;

        PlanPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return getPlansBasedOnSelection().size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            UserRoamingPackView v = new UserRoamingPackView(context);
            // The second argument is true only for the first page.
            v.bindPlanDetails(getPlansBasedOnSelection().get(position), position == 0);
            // The page-change listener compares this tag with the selected position to pick the
            // highlighted page.
            v.setTag(position);
            v.setOnHomeAdapterInteractionListener(homeAdapterListener);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing destroyed pages keeps the pager's children limited to live pages, which the
            // highlight loop relies on.
            container.removeView((View) object);
        }
    }

   /**
    * Uses the same toggle-to-type mapping as getPlansBasedOnSelection.
    */
   @OnClick(R.id.btn_add) protected void onAddRoamingPackClick() {
        if (homeAdapterListener != null)
           homeAdapterListener.onAddRoaming(callsDataToggleButton.isChecked() ? PlanType.DATA_ROAMING : PlanType.VOICE_OUT_ROAMING);
    }

    @OnClick(R.id.btn_retry_payment) protected void onRetryButtonClick() {
        // currentPlan is set by refresh(), so these actions expect a data source to have been
        // applied.
        if (homeAdapterListener != null)
            homeAdapterListener.onRetryFailedRoamingPayment(currentPlan.getId());
    }

    @OnClick(R.id.btn_dismiss) protected void onDismissButtonClick() {
        if (homeAdapterListener != null)
            homeAdapterListener.onDismissRoamingPayment(currentPlan.getId());
    }


    /**
     * Any change of the toggle, in either direction, rebuilds the whole view for the other plan
     * type.
     */
    @OnCheckedChanged(R.id.btn_switch_calls_data) protected void onValiditySwitchChecked()
    {
        refresh();
    }

    public void setOnHomeAdapterInteractionListener(RoamingHomeAdapter.HomeAdapterInteractionListener listener) {
        this.homeAdapterListener = listener;
    }

    /**
     * Lets the anonymous page listener reach the private updateServiceStatus on the outer view.
     */
    static void applyServiceStatus(UserPacksRoamingHomeView view, PlanDetails plan) {
        view.updateServiceStatus(plan);
    }

    private void updateServiceStatus(final PlanDetails plan){
        // With a null plan or status, the label keeps whatever state it already has; refresh() has
        // hidden it beforehand.
        if (plan == null || plan.getServiceStatus() == null) {
            return;
        }
        // UNKNOWN hides the label; any other status sets its text and tints the label background
        // with the status colour. SRC_ATOP keeps the background's shape.
        if (plan.getServiceStatus() != RoamPassStatus.UNKNOWN) {
            serviceStatusLabel.setText(getContext().getString(plan.getServiceStatus().getStringResId()));
            serviceStatusLabel.setVisibility(VISIBLE);
            serviceStatusLabel.getBackground().setColorFilter(ContextCompat.getColor(serviceStatusLabel.getContext(), plan.getServiceStatus().getColorResId()), PorterDuff.Mode.SRC_ATOP);
        } else {
            serviceStatusLabel.setVisibility(GONE);
        }
    }
}
