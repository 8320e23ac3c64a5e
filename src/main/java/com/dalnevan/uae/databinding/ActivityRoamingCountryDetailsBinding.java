/*
 * Gives typed, direct references to the views of the roaming country details layout, so a screen
 * can use each view without looking it up again. A caller gets an instance either from inflate,
 * which builds the view tree from the layout resource and hands it to bind, or by calling bind on
 * a tree that is already inflated. bind finds every required child by its id in a fixed order.
 * Only when all of them are found does it call the private constructor, which stores them in final
 * fields, and getRoot then returns the outer RelativeLayout. A missing child stops the process
 * with an exception that names the first absent id, so a partly filled binding is never returned.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.GreenSwitch;
import com.dalnevan.uae.view.TabsView;
import com.dalnevan.uae.view.VirginPaymentView;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

/**
 * Once built, an instance never changes. Every view field is public and final and is set exactly
 * once by the private constructor, so holders can read the views freely but cannot replace them.
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing this concrete class.
 */
public final class ActivityRoamingCountryDetailsBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout because bind casts the inflated root to that type
     * before constructing. Outside code reaches it only through getRoot, which keeps the covariant
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button activateButton;

    @NonNull
    public final CardView activateLaterButton;

    @NonNull
    public final CardView activateNowButton;

    /**
     * Declared as a plain View, so bind accepts whatever view class the layout puts under this id.
     * No methods beyond those of View are available through this field without a cast.
     */
    @NonNull
    public final View aligner;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Button boostButton;

    @NonNull
    public final Button btnChange;

    @NonNull
    public final Button changeDateButton;

    @NonNull
    public final Button chooseThisButton;

    @NonNull
    public final ConstraintLayout containerDateSelected;

    @NonNull
    public final RelativeLayout containerWheel;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final ImageView helpCenterButton;

    /**
     * Typed as AppCompatImageView rather than ImageView, unlike the other image fields. The view
     * the layout places under this id must therefore be that class or a subclass, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView helpSlugButton;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBg2;

    @NonNull
    public final TextView labelCountryName;

    @NonNull
    public final TextView labelMinutesHint;

    @NonNull
    public final TextView labelRoamingNotAvailable;

    @NonNull
    public final TextView labelRoamingRegionNote;

    @NonNull
    public final TextView labelSelectedPlanPrice;

    @NonNull
    public final TextView labelSelectedPlanUnit;

    @NonNull
    public final TextView labelValidity;

    @NonNull
    public final TextView labelValidityDetails;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutPlanPrice;

    @NonNull
    public final FrameLayout layoutPlanValidity;

    @NonNull
    public final LinearLayout layoutRoamingPlans;

    @NonNull
    public final LinearLayout layoutRoamingUnavailable;

    @NonNull
    public final TextView limitedTimeOfferLabel;

    @NonNull
    public final ScrollView mainContainer;

    @NonNull
    public final TextView newBadgeLabel;

    @NonNull
    public final TextView planVatDetailsLabel;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final RadioButton rbActivateLater;

    @NonNull
    public final RadioButton rbActivateNow;

    @NonNull
    public final ConstraintLayout roamingBoostContainer;

    @NonNull
    public final TextView roamingBoostLabel;

    @NonNull
    public final TextView roamingPassNote1Label;

    @NonNull
    public final TextView roamingPassNote2Label;

    @NonNull
    public final TextView roamingPassNote3Label;

    @NonNull
    public final TableLayout roamingPassNotesLayout;

    @NonNull
    public final TextView roamingPassTitleLabel;

    @NonNull
    public final TextView selectedDateLabel;

    @NonNull
    public final ConstraintLayout step2Container;

    @NonNull
    public final TabsView tabsValidity;

    /**
     * These four fields keep their layout ids unchanged: textView56, textView57, textView58 and
     * textView61. The gap in the numbering comes from the ids themselves, not from any view being
     * skipped in bind.
     */
    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView61;

    /**
     * Two separate toolbars are bound, from ids toolbar_actionbar and toolbar_actionbar2. Both are
     * required, so removing either from the layout makes bind throw even if the screen only ever
     * uses one of them.
     */
    @NonNull
    public final Toolbar toolbarActionbar;

    @NonNull
    public final Toolbar toolbarActionbar2;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final GreenSwitch vatToggle;

    @NonNull
    public final LinearLayout vatToggleContainer;

    @NonNull
    public final VirginPaymentView viewPayment;

    /**
     * Like tabsValidity, vatToggle and viewPayment, this field's type is one of the project's own
     * view classes. For bind to succeed, the layout must declare exactly that class or a subclass
     * under the matching id.
     */
    @NonNull
    public final NumberSpinnerWheelView wheel;

    /**
     * Private, so bind is the only way to build an instance, which means every argument has
     * already passed a null check. The parameter order must match the argument order in bind's
     * constructor call exactly. Many neighbouring parameters share a type, such as the long run of
     * TextView labels, so swapping two of them would still compile and silently wire the wrong
     * view to a field.
     */
    private ActivityRoamingCountryDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button activateButton, @NonNull CardView activateLaterButton,
            @NonNull CardView activateNowButton, @NonNull View aligner,
            @NonNull ImageView backArrow, @NonNull Button boostButton, @NonNull Button btnChange,
            @NonNull Button changeDateButton, @NonNull Button chooseThisButton,
            @NonNull ConstraintLayout containerDateSelected, @NonNull RelativeLayout containerWheel,
            @NonNull ImageView countryFlag, @NonNull ImageView helpCenterButton,
            @NonNull AppCompatImageView helpSlugButton, @NonNull ImageView imgBg,
            @NonNull ImageView imgBg2, @NonNull TextView labelCountryName,
            @NonNull TextView labelMinutesHint, @NonNull TextView labelRoamingNotAvailable,
            @NonNull TextView labelRoamingRegionNote, @NonNull TextView labelSelectedPlanPrice,
            @NonNull TextView labelSelectedPlanUnit, @NonNull TextView labelValidity,
            @NonNull TextView labelValidityDetails, @NonNull RelativeLayout layoutHeader,
            @NonNull LinearLayout layoutPlanPrice, @NonNull FrameLayout layoutPlanValidity,
            @NonNull LinearLayout layoutRoamingPlans,
            @NonNull LinearLayout layoutRoamingUnavailable,
            @NonNull TextView limitedTimeOfferLabel, @NonNull ScrollView mainContainer,
            @NonNull TextView newBadgeLabel, @NonNull TextView planVatDetailsLabel,
            @NonNull ProgressWheel progressWheel, @NonNull RadioButton rbActivateLater,
            @NonNull RadioButton rbActivateNow, @NonNull ConstraintLayout roamingBoostContainer,
            @NonNull TextView roamingBoostLabel, @NonNull TextView roamingPassNote1Label,
            @NonNull TextView roamingPassNote2Label, @NonNull TextView roamingPassNote3Label,
            @NonNull TableLayout roamingPassNotesLayout, @NonNull TextView roamingPassTitleLabel,
            @NonNull TextView selectedDateLabel, @NonNull ConstraintLayout step2Container,
            @NonNull TabsView tabsValidity, @NonNull TextView textView56,
            @NonNull TextView textView57, @NonNull TextView textView58,
            @NonNull TextView textView61, @NonNull Toolbar toolbarActionbar,
            @NonNull Toolbar toolbarActionbar2, @NonNull TextView unitLabel,
            @NonNull GreenSwitch vatToggle, @NonNull LinearLayout vatToggleContainer,
            @NonNull VirginPaymentView viewPayment, @NonNull NumberSpinnerWheelView wheel) {
        // Plain reference assignments with no copying or validation. Each field points at a view
        // in the live tree, so changes made through a field appear in that tree directly.
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.activateLaterButton = activateLaterButton;
        this.activateNowButton = activateNowButton;
        this.aligner = aligner;
        this.backArrow = backArrow;
        this.boostButton = boostButton;
        this.btnChange = btnChange;
        this.changeDateButton = changeDateButton;
        this.chooseThisButton = chooseThisButton;
        this.containerDateSelected = containerDateSelected;
        this.containerWheel = containerWheel;
        this.countryFlag = countryFlag;
        this.helpCenterButton = helpCenterButton;
        this.helpSlugButton = helpSlugButton;
        this.imgBg = imgBg;
        this.imgBg2 = imgBg2;
        this.labelCountryName = labelCountryName;
        this.labelMinutesHint = labelMinutesHint;
        this.labelRoamingNotAvailable = labelRoamingNotAvailable;
        this.labelRoamingRegionNote = labelRoamingRegionNote;
        this.labelSelectedPlanPrice = labelSelectedPlanPrice;
        this.labelSelectedPlanUnit = labelSelectedPlanUnit;
        this.labelValidity = labelValidity;
        this.labelValidityDetails = labelValidityDetails;
        this.layoutHeader = layoutHeader;
        this.layoutPlanPrice = layoutPlanPrice;
        this.layoutPlanValidity = layoutPlanValidity;
        this.layoutRoamingPlans = layoutRoamingPlans;
        this.layoutRoamingUnavailable = layoutRoamingUnavailable;
        this.limitedTimeOfferLabel = limitedTimeOfferLabel;
        this.mainContainer = mainContainer;
        this.newBadgeLabel = newBadgeLabel;
        this.planVatDetailsLabel = planVatDetailsLabel;
        this.progressWheel = progressWheel;
        this.rbActivateLater = rbActivateLater;
        this.rbActivateNow = rbActivateNow;
        this.roamingBoostContainer = roamingBoostContainer;
        this.roamingBoostLabel = roamingBoostLabel;
        this.roamingPassNote1Label = roamingPassNote1Label;
        this.roamingPassNote2Label = roamingPassNote2Label;
        this.roamingPassNote3Label = roamingPassNote3Label;
        this.roamingPassNotesLayout = roamingPassNotesLayout;
        this.roamingPassTitleLabel = roamingPassTitleLabel;
        this.selectedDateLabel = selectedDateLabel;
        this.step2Container = step2Container;
        this.tabsValidity = tabsValidity;
        this.textView56 = textView56;
        this.textView57 = textView57;
        this.textView58 = textView58;
        this.textView61 = textView61;
        this.toolbarActionbar = toolbarActionbar;
        this.toolbarActionbar2 = toolbarActionbar2;
        this.unitLabel = unitLabel;
        this.vatToggle = vatToggle;
        this.vatToggleContainer = vatToggleContainer;
        this.viewPayment = viewPayment;
        this.wheel = wheel;
    }

    /**
     * Returns the same RelativeLayout on every call. The covariant return type lets callers use
     * RelativeLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a caller that has no parent container: it passes a null parent and
     * attachToParent false to the three-argument form.
     */
    @NonNull
    public static ActivityRoamingCountryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent type from which to build layout parameters
        // for the root. The root's own layout size attributes in the resource are therefore
        // dropped until some container adds it with fresh parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
     * non-null, because the root is then added to it directly.
     */
    @NonNull
    public static ActivityRoamingCountryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asked for attaching. The inflater
        // then returns the layout's own root rather than the parent, which is what bind must
        // receive, while a non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_roaming_country_details, parent, false);
        // Attaching is done here by hand, after inflation finishes, by adding the root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing, bind throws while the
        // root is already a child of the parent.
        return bind(root);
    }

    /**
     * Can bind any tree built from this layout, whether or not it was inflated through this class.
     * rootView must be a RelativeLayout, and every required id must be present somewhere below it.
     */
    @NonNull
    public static ActivityRoamingCountryDetailsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labelled block so
        // that, after a break, it still names the view that was not found.
        int id;
        // The labelled block is a single exit for all lookups. Each failed lookup breaks out to
        // the error path after the block, and full success returns from inside it, so the code
        // after the block runs only when a view is missing.
        missingId: {
            // Every step assigns id before doing its lookup. Reversing those two lines would make
            // the error message name the previous, already found view instead of the missing one.
            id = ViewIds.activateButton;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when rootView is not a ViewGroup. In that case
            // this first check already fails and the message names activateButton. Its generic
            // result is cast to the declared local type, so a view of an unrelated class under
            // this id throws a ClassCastException instead of returning null.
            Button activateButton = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in field declaration order, which is alphabetical, and stop at the first
            // null. When several views are missing, only the earliest in that order is reported.
            // For example, if both activateNowButton and wheel are absent, the message names
            // activateNowButton, and wheel's absence only shows up after that one is fixed.
            if (activateButton == null) {
                break missingId;
            }

            id = ViewIds.activateLaterButton;
            CardView activateLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (activateLaterButton == null) {
                break missingId;
            }

            id = ViewIds.activateNowButton;
            CardView activateNowButton = ViewBindings.findChildViewById(rootView, id);
            if (activateNowButton == null) {
                break missingId;
            }

            id = ViewIds.aligner;
            // Requested as a plain View, so the class of the view under this id cannot cause a
            // failure; only its absence can.
            View aligner = ViewBindings.findChildViewById(rootView, id);
            if (aligner == null) {
                break missingId;
            }

            id = ViewIds.backArrow;
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = ViewIds.boostButton;
            Button boostButton = ViewBindings.findChildViewById(rootView, id);
            if (boostButton == null) {
                break missingId;
            }

            // The lookup uses the integer resource id, whose name here is btn_change, while the
            // field is btnChange. Underscored ids such as container_wheel, img_bg and
            // tabs_validity follow the same camel-case mapping, so searches in the layout file
            // must use the underscored form.
            id = ViewIds.btn_change;
            Button btnChange = ViewBindings.findChildViewById(rootView, id);
            if (btnChange == null) {
                break missingId;
            }

            id = ViewIds.changeDateButton;
            Button changeDateButton = ViewBindings.findChildViewById(rootView, id);
            if (changeDateButton == null) {
                break missingId;
            }

            id = ViewIds.chooseThisButton;
            Button chooseThisButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseThisButton == null) {
                break missingId;
            }

            id = ViewIds.containerDateSelected;
            ConstraintLayout containerDateSelected = ViewBindings.findChildViewById(rootView, id);
            if (containerDateSelected == null) {
                break missingId;
            }

            id = ViewIds.container_wheel;
            RelativeLayout containerWheel = ViewBindings.findChildViewById(rootView, id);
            if (containerWheel == null) {
                break missingId;
            }

            id = ViewIds.country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = ViewIds.helpCenterButton;
            ImageView helpCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterButton == null) {
                break missingId;
            }

            id = ViewIds.helpSlugButton;
            AppCompatImageView helpSlugButton = ViewBindings.findChildViewById(rootView, id);
            if (helpSlugButton == null) {
                break missingId;
            }

            id = ViewIds.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            // The id img_bg2 maps to imgBg2. It is bound independently of img_bg, so each of the
            // two background images must exist on its own.
            id = ViewIds.img_bg2;
            ImageView imgBg2 = ViewBindings.findChildViewById(rootView, id);
            if (imgBg2 == null) {
                break missingId;
            }

            id = ViewIds.label_country_name;
            TextView labelCountryName = ViewBindings.findChildViewById(rootView, id);
            if (labelCountryName == null) {
                break missingId;
            }

            id = ViewIds.label_minutes_hint;
            TextView labelMinutesHint = ViewBindings.findChildViewById(rootView, id);
            if (labelMinutesHint == null) {
                break missingId;
            }

            id = ViewIds.label_roaming_not_available;
            TextView labelRoamingNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (labelRoamingNotAvailable == null) {
                break missingId;
            }

            id = ViewIds.label_roaming_region_note;
            TextView labelRoamingRegionNote = ViewBindings.findChildViewById(rootView, id);
            if (labelRoamingRegionNote == null) {
                break missingId;
            }

            id = ViewIds.label_selected_plan_price;
            TextView labelSelectedPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (labelSelectedPlanPrice == null) {
                break missingId;
            }

            id = ViewIds.label_selected_plan_unit;
            TextView labelSelectedPlanUnit = ViewBindings.findChildViewById(rootView, id);
            if (labelSelectedPlanUnit == null) {
                break missingId;
            }

            id = ViewIds.label_validity;
            TextView labelValidity = ViewBindings.findChildViewById(rootView, id);
            if (labelValidity == null) {
                break missingId;
            }

            id = ViewIds.label_validity_details;
            TextView labelValidityDetails = ViewBindings.findChildViewById(rootView, id);
            if (labelValidityDetails == null) {
                break missingId;
            }

            id = ViewIds.layout_header;
            RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = ViewIds.layout_plan_price;
            LinearLayout layoutPlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanPrice == null) {
                break missingId;
            }

            id = ViewIds.layout_plan_validity;
            FrameLayout layoutPlanValidity = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanValidity == null) {
                break missingId;
            }

            id = ViewIds.layout_roaming_plans;
            LinearLayout layoutRoamingPlans = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoamingPlans == null) {
                break missingId;
            }

            id = ViewIds.layout_roaming_unavailable;
            LinearLayout layoutRoamingUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoamingUnavailable == null) {
                break missingId;
            }

            id = ViewIds.limitedTimeOfferLabel;
            TextView limitedTimeOfferLabel = ViewBindings.findChildViewById(rootView, id);
            if (limitedTimeOfferLabel == null) {
                break missingId;
            }

            id = ViewIds.mainContainer;
            ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = ViewIds.newBadgeLabel;
            TextView newBadgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (newBadgeLabel == null) {
                break missingId;
            }

            id = ViewIds.planVatDetailsLabel;
            TextView planVatDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (planVatDetailsLabel == null) {
                break missingId;
            }

            // One of the places where the field name does not simply follow the id: the view
            // stored as progressWheel comes from the id progress. Renaming that id in the layout
            // changes which constant this line reads.
            id = ViewIds.progress;
            ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = ViewIds.rbActivateLater;
            RadioButton rbActivateLater = ViewBindings.findChildViewById(rootView, id);
            if (rbActivateLater == null) {
                break missingId;
            }

            id = ViewIds.rbActivateNow;
            RadioButton rbActivateNow = ViewBindings.findChildViewById(rootView, id);
            if (rbActivateNow == null) {
                break missingId;
            }

            id = ViewIds.roamingBoostContainer;
            ConstraintLayout roamingBoostContainer = ViewBindings.findChildViewById(rootView, id);
            if (roamingBoostContainer == null) {
                break missingId;
            }

            id = ViewIds.roamingBoostLabel;
            TextView roamingBoostLabel = ViewBindings.findChildViewById(rootView, id);
            if (roamingBoostLabel == null) {
                break missingId;
            }

            id = ViewIds.roamingPassNote1Label;
            TextView roamingPassNote1Label = ViewBindings.findChildViewById(rootView, id);
            if (roamingPassNote1Label == null) {
                break missingId;
            }

            id = ViewIds.roamingPassNote2Label;
            TextView roamingPassNote2Label = ViewBindings.findChildViewById(rootView, id);
            if (roamingPassNote2Label == null) {
                break missingId;
            }

            id = ViewIds.roamingPassNote3Label;
            TextView roamingPassNote3Label = ViewBindings.findChildViewById(rootView, id);
            if (roamingPassNote3Label == null) {
                break missingId;
            }

            id = ViewIds.roamingPassNotesLayout;
            TableLayout roamingPassNotesLayout = ViewBindings.findChildViewById(rootView, id);
            if (roamingPassNotesLayout == null) {
                break missingId;
            }

            id = ViewIds.roamingPassTitleLabel;
            TextView roamingPassTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (roamingPassTitleLabel == null) {
                break missingId;
            }

            id = ViewIds.selectedDateLabel;
            TextView selectedDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectedDateLabel == null) {
                break missingId;
            }

            id = ViewIds.step2Container;
            ConstraintLayout step2Container = ViewBindings.findChildViewById(rootView, id);
            if (step2Container == null) {
                break missingId;
            }

            id = ViewIds.tabs_validity;
            TabsView tabsValidity = ViewBindings.findChildViewById(rootView, id);
            if (tabsValidity == null) {
                break missingId;
            }

            id = ViewIds.textView56;
            TextView textView56 = ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
                break missingId;
            }

            id = ViewIds.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = ViewIds.textView58;
            TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = ViewIds.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            id = ViewIds.toolbar_actionbar2;
            Toolbar toolbarActionbar2 = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar2 == null) {
                break missingId;
            }

            id = ViewIds.unitLabel;
            TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitLabel == null) {
                break missingId;
            }

            // The id is spelled vATToggle, with mixed case, while the field is vatToggle. The next
            // lookup, vatToggleContainer, is a separate view with its own id.
            id = ViewIds.vATToggle;
            GreenSwitch vatToggle = ViewBindings.findChildViewById(rootView, id);
            if (vatToggle == null) {
                break missingId;
            }

            id = ViewIds.vatToggleContainer;
            LinearLayout vatToggleContainer = ViewBindings.findChildViewById(rootView, id);
            if (vatToggleContainer == null) {
                break missingId;
            }

            id = ViewIds.view_payment;
            VirginPaymentView viewPayment = ViewBindings.findChildViewById(rootView, id);
            if (viewPayment == null) {
                break missingId;
            }

            // The last lookup in the block. Reaching the return below means every required view
            // was found, non-null and of the declared type.
            id = ViewIds.wheel;
            NumberSpinnerWheelView wheel = ViewBindings.findChildViewById(rootView, id);
            if (wheel == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the only check on the root's own class. A root of any
            // other type fails here with a ClassCastException, even after every child lookup has
            // succeeded. The arguments follow the constructor's parameter order one for one.
            return new ActivityRoamingCountryDetailsBinding((RelativeLayout) rootView, activateButton,
                    activateLaterButton, activateNowButton, aligner, backArrow, boostButton,
                    btnChange, changeDateButton, chooseThisButton, containerDateSelected,
                    containerWheel, countryFlag, helpCenterButton, helpSlugButton, imgBg, imgBg2,
                    labelCountryName, labelMinutesHint, labelRoamingNotAvailable,
                    labelRoamingRegionNote, labelSelectedPlanPrice, labelSelectedPlanUnit,
                    labelValidity, labelValidityDetails, layoutHeader, layoutPlanPrice,
                    layoutPlanValidity, layoutRoamingPlans, layoutRoamingUnavailable,
                    limitedTimeOfferLabel, mainContainer, newBadgeLabel, planVatDetailsLabel,
                    progressWheel, rbActivateLater, rbActivateNow, roamingBoostContainer,
                    roamingBoostLabel, roamingPassNote1Label, roamingPassNote2Label,
                    roamingPassNote3Label, roamingPassNotesLayout, roamingPassTitleLabel,
                    selectedDateLabel, step2Container, tabsValidity, textView56, textView57,
                    textView58, textView61, toolbarActionbar, toolbarActionbar2, unitLabel,
                    vatToggle, vatToggleContainer, viewPayment, wheel);
        }
        // Reached only through a break, with id naming the first view not found. For example, if
        // activateLaterButton is absent, id holds ViewIds.activateLaterButton, and getResourceName
        // turns it into a full name of the form package:id/activateLaterButton, which is easier to
        // trace in a crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it needs no throws clause here or in inflate. Nothing in this class
        // catches it, so it reaches whoever called inflate or bind, with the resource name
        // appended after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
