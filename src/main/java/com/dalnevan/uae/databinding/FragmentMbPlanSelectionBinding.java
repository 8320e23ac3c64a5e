/*
 * Gives typed, final access to the thirty-two looked-up views of the plan selection layout, whose
 * top view is a RelativeLayout. Both inflate overloads create the tree and pass its top view to
 * bind, which may also be called on its own for a tree built elsewhere. bind checks each required
 * ID in declaration order, records the ID in progress, and builds an instance only once every view
 * is found. Unlike the device details binding, the top view is held only in the private root field
 * and reached through getRoot; the scrolling container is a separate child looked up by its own
 * ID. Any missing view ends binding with a NullPointerException naming that ID.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.ExpandingViewPager;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.RecyclerTabLayout;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginButton;
import com.dalnevan.uae.view.VirginProgress;

/**
 * A view binding class for the layout R.layout.fragment_mb_plan_selection.
 */
public final class FragmentMbPlanSelectionBinding implements ViewBinding {
    /**
     * The layout's top RelativeLayout, set from the view passed to bind. It is not looked up by ID
     * and has no public field, so getRoot is the only way to reach it.
     */
    @NonNull
    private final RelativeLayout root;
    /**
     * The view with R.id.choosePlanButton ID.
     */
    @NonNull
    public final VirginButton choosePlanButton;
    /**
     * The view with R.id.commitmentPlanDurationLabel ID.
     */
    @NonNull
    public final TextView commitmentPlanDurationLabel;
    /**
     * The view with R.id.commitmentPlanMonthlyPriceLabel ID.
     */
    @NonNull
    public final TextView commitmentPlanMonthlyPriceLabel;
    /**
     * The view with R.id.commitmentPlanOriginalPriceLabel ID.
     */
    @NonNull
    public final TextView commitmentPlanOriginalPriceLabel;
    /**
     * The view with R.id.commitmentPlanPriceLabel ID.
     */
    @NonNull
    public final TextView commitmentPlanPriceLabel;
    /**
     * The view with R.id.commitmentPlanPriceLayout ID.
     */
    @NonNull
    public final LinearLayout commitmentPlanPriceLayout;
    /**
     * The view with R.id.container_botim ID.
     */
    @NonNull
    public final LinearLayout containerBotim;
    /**
     * The view with R.id.container_root ID.
     */
    @NonNull
    public final ScrollView containerRoot;
    /**
     * The view with R.id.devicesTabs ID.
     */
    @NonNull
    public final RecyclerTabLayout devicesTabs;
    /**
     * The view with R.id.installmentsAvailableNoteLabel ID.
     */
    @NonNull
    public final TextView installmentsAvailableNoteLabel;
    /**
     * The view with R.id.installmentsExistNoteLabel ID.
     */
    @NonNull
    public final TextView installmentsExistNoteLabel;
    /**
     * The view with R.id.lbl_botim ID.
     */
    @NonNull
    public final TextView lblBotim;
    /**
     * The view with R.id.lbl_entertainer ID.
     */
    @NonNull
    public final TextView lblEntertainer;
    /**
     * The view with R.id.limitedOfferLabel ID.
     */
    @NonNull
    public final TextView limitedOfferLabel;
    /**
     * The view with R.id.monthlyOriginalPriceLabel ID.
     */
    @NonNull
    public final TextView monthlyOriginalPriceLabel;
    /**
     * The view with R.id.monthlyOriginalPriceLayout ID.
     */
    @NonNull
    public final ConstraintLayout monthlyOriginalPriceLayout;
    /**
     * The view with R.id.monthlyPlanPriceLabel ID.
     */
    @NonNull
    public final TextView monthlyPlanPriceLabel;
    /**
     * The view with R.id.monthlyPlanPriceLayout ID.
     */
    @NonNull
    public final LinearLayout monthlyPlanPriceLayout;
    /**
     * The view with R.id.pager ID.
     */
    @NonNull
    public final ExpandingViewPager pager;
    /**
     * The view with R.id.planFeaturesCheckbox ID.
     */
    @NonNull
    public final CheckBox planFeaturesCheckbox;
    /**
     * The view with R.id.planFeaturesLayout ID.
     */
    @NonNull
    public final LinearLayout planFeaturesLayout;
    /**
     * The view with R.id.planPriceLabel ID.
     */
    @NonNull
    public final TextView planPriceLabel;
    /**
     * The view with R.id.planPriceValueLabel ID.
     */
    @NonNull
    public final TextView planPriceValueLabel;
    /**
     * The view with R.id.plusImage ID.
     */
    @NonNull
    public final ImageView plusImage;
    /**
     * The view with R.id.productTabs ID.
     */
    @NonNull
    public final TabsView productTabs;
    /**
     * The view with R.id.progressView ID.
     */
    @NonNull
    public final VirginProgress progressView;
    /**
     * The view with R.id.routerPriceLabel ID.
     */
    @NonNull
    public final TextView routerPriceLabel;
    /**
     * The view with R.id.routerPriceValueLabel ID.
     */
    @NonNull
    public final TextView routerPriceValueLabel;
    /**
     * The view with R.id.totalLabel ID.
     */
    @NonNull
    public final TextView totalLabel;
    /**
     * The view with R.id.totalSuffixLabel ID.
     */
    @NonNull
    public final TextView totalSuffixLabel;
    /**
     * The view with R.id.totalValueLabel ID.
     */
    @NonNull
    public final TextView totalValueLabel;
    /**
     * The view with R.id.vatToggle ID.
     */
    @NonNull
    public final GreenSwitch vatToggle;

    /**
     * Private so that instances come only from bind after all thirty-two lookups succeed. Most
     * parameters are TextViews standing next to each other, so swapping two arguments in bind
     * compiles and shows text in the wrong view; the order here and in the call must stay aligned.
     */
    private FragmentMbPlanSelectionBinding(@NonNull RelativeLayout root,
            @NonNull VirginButton choosePlanButton,
            @NonNull TextView commitmentPlanDurationLabel,
            @NonNull TextView commitmentPlanMonthlyPriceLabel,
            @NonNull TextView commitmentPlanOriginalPriceLabel,
            @NonNull TextView commitmentPlanPriceLabel,
            @NonNull LinearLayout commitmentPlanPriceLayout,
            @NonNull LinearLayout containerBotim, @NonNull ScrollView containerRoot,
            @NonNull RecyclerTabLayout devicesTabs,
            @NonNull TextView installmentsAvailableNoteLabel,
            @NonNull TextView installmentsExistNoteLabel, @NonNull TextView lblBotim,
            @NonNull TextView lblEntertainer, @NonNull TextView limitedOfferLabel,
            @NonNull TextView monthlyOriginalPriceLabel,
            @NonNull ConstraintLayout monthlyOriginalPriceLayout,
            @NonNull TextView monthlyPlanPriceLabel,
            @NonNull LinearLayout monthlyPlanPriceLayout, @NonNull ExpandingViewPager pager,
            @NonNull CheckBox planFeaturesCheckbox, @NonNull LinearLayout planFeaturesLayout,
            @NonNull TextView planPriceLabel, @NonNull TextView planPriceValueLabel,
            @NonNull ImageView plusImage, @NonNull TabsView productTabs,
            @NonNull VirginProgress progressView, @NonNull TextView routerPriceLabel,
            @NonNull TextView routerPriceValueLabel, @NonNull TextView totalLabel,
            @NonNull TextView totalSuffixLabel, @NonNull TextView totalValueLabel,
            @NonNull GreenSwitch vatToggle) {
        // Plain field copies with no checks: the non-null guarantee comes entirely from bind,
        // which never reaches the constructor with a null view.
        this.root = root;
        this.choosePlanButton = choosePlanButton;
        this.commitmentPlanDurationLabel = commitmentPlanDurationLabel;
        this.commitmentPlanMonthlyPriceLabel = commitmentPlanMonthlyPriceLabel;
        this.commitmentPlanOriginalPriceLabel = commitmentPlanOriginalPriceLabel;
        this.commitmentPlanPriceLabel = commitmentPlanPriceLabel;
        this.commitmentPlanPriceLayout = commitmentPlanPriceLayout;
        this.containerBotim = containerBotim;
        this.containerRoot = containerRoot;
        this.devicesTabs = devicesTabs;
        this.installmentsAvailableNoteLabel = installmentsAvailableNoteLabel;
        this.installmentsExistNoteLabel = installmentsExistNoteLabel;
        this.lblBotim = lblBotim;
        this.lblEntertainer = lblEntertainer;
        this.limitedOfferLabel = limitedOfferLabel;
        this.monthlyOriginalPriceLabel = monthlyOriginalPriceLabel;
        this.monthlyOriginalPriceLayout = monthlyOriginalPriceLayout;
        this.monthlyPlanPriceLabel = monthlyPlanPriceLabel;
        this.monthlyPlanPriceLayout = monthlyPlanPriceLayout;
        this.pager = pager;
        this.planFeaturesCheckbox = planFeaturesCheckbox;
        this.planFeaturesLayout = planFeaturesLayout;
        this.planPriceLabel = planPriceLabel;
        this.planPriceValueLabel = planPriceValueLabel;
        this.plusImage = plusImage;
        this.productTabs = productTabs;
        this.progressView = progressView;
        this.routerPriceLabel = routerPriceLabel;
        this.routerPriceValueLabel = routerPriceValueLabel;
        this.totalLabel = totalLabel;
        this.totalSuffixLabel = totalSuffixLabel;
        this.totalValueLabel = totalValueLabel;
        this.vatToggle = vatToggle;
    }

    /**
     * Returns the RelativeLayout passed to bind. This is the view to place in the screen
     * hierarchy, not containerRoot, which sits inside it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the top view gets no layout
     * parameters from a container and is left detached.
     */
    @NonNull
    public static FragmentMbPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters while inflating. The tree is attached afterwards,
     * and only if attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentMbPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false always makes LayoutInflater return the RelativeLayout itself rather than
        // parent, which matters because bind casts this view to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_mb_plan_selection, parent, false);
        if (attachToParent) {
            // Manual attach keeps root as the RelativeLayout. For instance, inflating into a
            // LinearLayout with attachToParent true appends the RelativeLayout as that
            // LinearLayout's last child, while bind still receives the RelativeLayout.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a RelativeLayout that holds every ID below. All checks run before
     * anything is stored, so a failure leaves no partly built binding behind.
     */
    @NonNull
    public static FragmentMbPlanSelectionBinding bind(@NonNull View rootView) {
        // Assigned right before each lookup, so once a break leaves the block it names the view
        // that was not found.
        int id;
        // Labeled block acting as a forward jump: each null result breaks to the error path after
        // the block, and the return at its end is the only way out on success.
        missingId: {
            id = R.id.choosePlanButton;
            // The target type comes from the variable, so a view under this ID that is not of that
            // class raises a ClassCastException instead of the missing-view error.
            VirginButton choosePlanButton = ViewBindings.findChildViewById(rootView, id);
            if (choosePlanButton == null) {
                break missingId;
            }

            id = R.id.commitmentPlanDurationLabel;
            TextView commitmentPlanDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (commitmentPlanDurationLabel == null) {
                break missingId;
            }

            id = R.id.commitmentPlanMonthlyPriceLabel;
            TextView commitmentPlanMonthlyPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (commitmentPlanMonthlyPriceLabel == null) {
                break missingId;
            }

            id = R.id.commitmentPlanOriginalPriceLabel;
            TextView commitmentPlanOriginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (commitmentPlanOriginalPriceLabel == null) {
                break missingId;
            }

            id = R.id.commitmentPlanPriceLabel;
            TextView commitmentPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (commitmentPlanPriceLabel == null) {
                break missingId;
            }

            id = R.id.commitmentPlanPriceLayout;
            LinearLayout commitmentPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (commitmentPlanPriceLayout == null) {
                break missingId;
            }

            // This ID is written with underscores in the layout while its field uses camelCase, so
            // searching the layout for the field name will not find it.
            id = R.id.container_botim;
            LinearLayout containerBotim = ViewBindings.findChildViewById(rootView, id);
            if (containerBotim == null) {
                break missingId;
            }

            id = R.id.container_root;
            // The scrolling container is an ordinary required child found by ID, not the top view,
            // and its absence fails binding like any other view.
            ScrollView containerRoot = ViewBindings.findChildViewById(rootView, id);
            if (containerRoot == null) {
                break missingId;
            }

            id = R.id.devicesTabs;
            RecyclerTabLayout devicesTabs = ViewBindings.findChildViewById(rootView, id);
            if (devicesTabs == null) {
                break missingId;
            }

            id = R.id.installmentsAvailableNoteLabel;
            TextView installmentsAvailableNoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (installmentsAvailableNoteLabel == null) {
                break missingId;
            }

            id = R.id.installmentsExistNoteLabel;
            TextView installmentsExistNoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (installmentsExistNoteLabel == null) {
                break missingId;
            }

            id = R.id.lbl_botim;
            TextView lblBotim = ViewBindings.findChildViewById(rootView, id);
            if (lblBotim == null) {
                break missingId;
            }

            id = R.id.lbl_entertainer;
            TextView lblEntertainer = ViewBindings.findChildViewById(rootView, id);
            if (lblEntertainer == null) {
                break missingId;
            }

            id = R.id.limitedOfferLabel;
            TextView limitedOfferLabel = ViewBindings.findChildViewById(rootView, id);
            if (limitedOfferLabel == null) {
                break missingId;
            }

            id = R.id.monthlyOriginalPriceLabel;
            TextView monthlyOriginalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (monthlyOriginalPriceLabel == null) {
                break missingId;
            }

            id = R.id.monthlyOriginalPriceLayout;
            // ConstraintLayout comes from the androidx constraint library, so the layout must
            // declare that same class under this ID for the inferred cast to succeed.
            ConstraintLayout monthlyOriginalPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlyOriginalPriceLayout == null) {
                break missingId;
            }

            id = R.id.monthlyPlanPriceLabel;
            TextView monthlyPlanPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPlanPriceLabel == null) {
                break missingId;
            }

            id = R.id.monthlyPlanPriceLayout;
            LinearLayout monthlyPlanPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPlanPriceLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            // Custom view types are matched by class too, including this pager, both tab views,
            // the progress view, the switch and the button. Replacing one of them in the layout
            // with a stock widget makes binding fail with a ClassCastException.
            ExpandingViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.planFeaturesCheckbox;
            CheckBox planFeaturesCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (planFeaturesCheckbox == null) {
                break missingId;
            }

            id = R.id.planFeaturesLayout;
            LinearLayout planFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
            if (planFeaturesLayout == null) {
                // Example: when the first twenty views through planFeaturesCheckbox are found but
                // this one is absent, the twenty-first lookup sets id to R.id.planFeaturesLayout
                // and breaks, so the later eleven IDs are never checked.
                break missingId;
            }

            id = R.id.planPriceLabel;
            TextView planPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (planPriceLabel == null) {
                break missingId;
            }

            id = R.id.planPriceValueLabel;
            TextView planPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (planPriceValueLabel == null) {
                break missingId;
            }

            id = R.id.plusImage;
            ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.productTabs;
            TabsView productTabs = ViewBindings.findChildViewById(rootView, id);
            if (productTabs == null) {
                break missingId;
            }

            id = R.id.progressView;
            VirginProgress progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.routerPriceLabel;
            TextView routerPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (routerPriceLabel == null) {
                break missingId;
            }

            id = R.id.routerPriceValueLabel;
            TextView routerPriceValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (routerPriceValueLabel == null) {
                break missingId;
            }

            id = R.id.totalLabel;
            TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.totalSuffixLabel;
            TextView totalSuffixLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalSuffixLabel == null) {
                break missingId;
            }

            id = R.id.totalValueLabel;
            TextView totalValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalValueLabel == null) {
                break missingId;
            }

            id = R.id.vatToggle;
            GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
            // Last check; passing it means all thirty-two lookups returned views and the
            // constructor can run.
            if (vatToggle == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after every child is found, so a top
            // view of another class fails with a ClassCastException at this point rather than
            // before the lookups.
            return new FragmentMbPlanSelectionBinding((RelativeLayout) rootView, choosePlanButton,
                    commitmentPlanDurationLabel, commitmentPlanMonthlyPriceLabel,
                    commitmentPlanOriginalPriceLabel, commitmentPlanPriceLabel,
                    commitmentPlanPriceLayout, containerBotim, containerRoot, devicesTabs,
                    installmentsAvailableNoteLabel, installmentsExistNoteLabel, lblBotim,
                    lblEntertainer, limitedOfferLabel, monthlyOriginalPriceLabel,
                    monthlyOriginalPriceLayout, monthlyPlanPriceLabel, monthlyPlanPriceLayout,
                    pager, planFeaturesCheckbox, planFeaturesLayout, planPriceLabel,
                    planPriceValueLabel, plusImage, productTabs, progressView, routerPriceLabel,
                    routerPriceValueLabel, totalLabel, totalSuffixLabel, totalValueLabel,
                    vatToggle);
        }
        // getResourceName turns the int ID back into its package:id/name form for the message.
        // This line runs only after a break, so id always holds one of the looked-up IDs.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull promise of bind and of both
        // inflate overloads that return its result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
