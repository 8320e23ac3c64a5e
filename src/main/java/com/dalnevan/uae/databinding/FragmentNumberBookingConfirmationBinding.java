/*
 * Gives typed, null-checked access to the views of the fragment_number_booking_confirmation
 * layout, whose root must be a ScrollView. Both inflate overloads build the view tree from
 * R.layout.fragment_number_booking_confirmation and hand it to bind. bind looks up each required
 * child by its R.ViewIds constant, builds the three included sub-layouts through their own binding
 * classes, and only then passes all results, in one fixed order, to the private constructor. If
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so no instance exists with an unset field. Once built, the object only holds
 * references, which callers read through the public final fields and getRoot().
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.PlanValueTextView;
import com.dalnevan.uae.view.PromotionsWidgetView;

/**
 * Instances come only from bind, because the constructor is private; inflate and bind are the only
 * public ways in. Each field points straight into one inflated tree, so a change made through a
 * field changes the view on screen, and the binding itself keeps no copy of any view state.
 * Calling bind twice on the same root gives two objects whose fields refer to the same views.
 */
public final class FragmentNumberBookingConfirmationBinding implements ViewBinding {
    /**
     * Holds the root passed to bind after its cast to ScrollView, exposed only through getRoot().
     * The same object is also stored in mainScrollView, because bind passes the one cast rootView
     * for both constructor parameters.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Resolved by the first lookup in bind, from R.ViewIds.anghamiFreebieLayout; the view under
     * that ID must be a LinearLayout or a subclass, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout anghamiFreebieLayout;
    /**
     * Bound from R.ViewIds.btn_change_payment_method and typed Button, so the layout element
     * behind that ID must be a Button or a subclass of it for bind to succeed.
     */
    @NonNull
    public final Button changePaymentMethodButton;
    /**
     * Bound from R.ViewIds.btn_on_delivery_payment. Despite the btn_ prefix of that ID, bind reads
     * it as a ConstraintLayout, and the layout must supply that type; the fully qualified name
     * here is the same class as the imported ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout onDeliveryPaymentLayout;
    /**
     * Bound from R.ViewIds.btn_pay_now as a RelativeLayout, not a Button. If the layout turns that
     * element into another widget type, this field and the matching local in bind must change
     * together, or bind throws ClassCastException.
     */
    @NonNull
    public final android.widget.RelativeLayout payNowButtonLayout;
    /**
     * Bound from R.ViewIds.btn_pay_zaam and typed ConstraintLayout. It is a different view from
     * payZaamIcon, payZaamImage, payZaamLabel and payZaamRadioButton, each of which bind finds
     * under its own ID.
     */
    @NonNull
    public final ConstraintLayout payZaamLayout;
    /**
     * Bound from R.ViewIds.btn_promo_code as a plain TextView, so only TextView members are
     * reachable through this field even when the element in the layout is a subclass such as a
     * Button.
     */
    @NonNull
    public final TextView promoCodeText;
    /**
     * Bound from R.ViewIds.btn_zaam_more_info and typed Button. Like every field here, bind checks
     * it for null before the object exists, so code reading it needs no null check of its own.
     */
    @NonNull
    public final Button zaamMoreInfoButton;
    /**
     * Bound from R.ViewIds.check_agree_terms as a CheckBox. The checked state lives only in the
     * view, so each read through this field sees the current state the user left there.
     */
    @NonNull
    public final CheckBox agreeTermsCheckBox;
    /**
     * Bound from R.ViewIds.check_keep_me_informed. It is a CheckBox separate from
     * agreeTermsCheckBox, and nothing in this class links the two boxes' states.
     */
    @NonNull
    public final CheckBox keepMeInformedCheckBox;
    /**
     * Nested binding that ViewCheckoutRegularBinding.bind builds from the view found under
     * R.ViewIds.checkout_regular. The views of that included layout are reached through its fields
     * and are not listed directly in this class.
     */
    @NonNull
    public final ViewCheckoutRegularBinding checkoutRegularBinding;
    /**
     * Nested binding that ViewCheckoutZaamBinding.bind builds from the view under
     * R.ViewIds.checkout_zaam. bind creates it straight after checkoutRegularBinding and before
     * any later lookup in the outer layout.
     */
    @NonNull
    public final ViewCheckoutZaamBinding checkoutZaamBinding;
    /**
     * Bound from R.ViewIds.container_accept_agreement as a LinearLayout. bind looks this
     * container, agreeTermsCheckBox and agreeTermsLabel up separately from the same root, so none
     * of them depends on the others' lookup.
     */
    @NonNull
    public final LinearLayout acceptAgreementContainer;
    /**
     * Bound from R.ViewIds.container_keep_me_informed and typed LinearLayout;
     * keepMeInformedCheckBox and keepMeInformedLabel are resolved by their own IDs, not through
     * this container.
     */
    @NonNull
    public final LinearLayout keepMeInformedContainer;
    /**
     * Bound from R.ViewIds.container_monthly_plan and typed RelativeLayout, unlike the
     * LinearLayout containers looked up around it in bind.
     */
    @NonNull
    public final RelativeLayout monthlyPlanContainer;
    /**
     * Bound from R.ViewIds.container_pay_now as a ConstraintLayout. It is not the same view as
     * payNowButtonLayout or payNowDetailsLayout, which come from btn_pay_now and
     * layout_pay_now_details.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout payNowContainer;
    /**
     * Bound from R.ViewIds.container_total as a LinearLayout; it is the last container_ lookup,
     * after which bind moves to the freebie layouts.
     */
    @NonNull
    public final LinearLayout totalContainer;
    /**
     * Bound from R.ViewIds.entertainerFreebieLayout, an ID spelled the same as the field; the view
     * must be a LinearLayout or subclass.
     */
    @NonNull
    public final LinearLayout entertainerFreebieLayout;
    /**
     * Bound from R.ViewIds.freebiesLayout as a LinearLayout. bind finds it after both single
     * freebie layouts, and each is searched for from the root, not inside this one.
     */
    @NonNull
    public final LinearLayout freebiesLayout;
    /**
     * Each field from here down to iPhoneStorageValueLabel is bound from the R.ViewIds constant
     * spelled like the field; this one must be a TextView or subclass.
     */
    @NonNull
    public final TextView iPhoneColorLabel;
    /**
     * TextView bound from the ID of the same name, looked up straight after iPhoneColorLabel; bind
     * treats it as required even if other code never writes to it.
     */
    @NonNull
    public final TextView iPhoneColorValueLabel;
    /**
     * LinearLayout bound from the ID of the same name. The labels and image beside it are found
     * from the root, so bind does not depend on them sitting inside this layout.
     */
    @NonNull
    public final LinearLayout iPhoneDetailsLayout;
    /**
     * TextView bound from the ID of the same name. It must exist in the layout whether or not code
     * fills it, since every lookup in bind is required.
     */
    @NonNull
    public final TextView iPhoneDeviceNameLabel;
    /**
     * ImageView bound from the ID of the same name, the only image among the fields whose IDs
     * match their names in this group.
     */
    @NonNull
    public final ImageView iPhoneImage;
    /**
     * TextView bound from the ID of the same name; separate from iPhonePriceLayout, which is the
     * LinearLayout under its own ID.
     */
    @NonNull
    public final TextView iPhonePriceLabel;
    /**
     * LinearLayout bound from the ID of the same name, resolved right after iPhonePriceLabel, with
     * a separate lookup for each.
     */
    @NonNull
    public final LinearLayout iPhonePriceLayout;
    /**
     * TextView bound from the ID of the same name. With iPhoneStorageValueLabel it forms the last
     * pair of this same-named group.
     */
    @NonNull
    public final TextView iPhoneStorageLabel;
    /**
     * TextView bound from the ID of the same name, the last of this group before bind turns to the
     * ic_ and img_ IDs.
     */
    @NonNull
    public final TextView iPhoneStorageValueLabel;
    /**
     * Bound from R.ViewIds.ic_pay_zaam as an ImageView. It is a different view from payZaamImage,
     * which comes from img_pay_zaam.
     */
    @NonNull
    public final ImageView payZaamIcon;
    /**
     * ImageView bound from R.ViewIds.img_anghami; the field name drops the img_ prefix and moves
     * the word order, so search bind by ID rather than by field name.
     */
    @NonNull
    public final ImageView anghamiImage;
    /**
     * ImageView bound from R.ViewIds.img_pay_now; distinct from payNowButtonLayout and
     * payNowContainer, each with its own ID.
     */
    @NonNull
    public final ImageView payNowImage;
    /**
     * ImageView bound from R.ViewIds.img_pay_zaam, looked up after payZaamIcon and before
     * podPaymentMethodImage.
     */
    @NonNull
    public final ImageView payZaamImage;
    /**
     * ImageView bound from R.ViewIds.img_pod_payment_method. It is the last ImageView that bind
     * resolves.
     */
    @NonNull
    public final ImageView podPaymentMethodImage;
    /**
     * TextView bound from R.ViewIds.label_agree_terms, the first of the label_ lookups in bind.
     */
    @NonNull
    public final TextView agreeTermsLabel;
    /**
     * TextView bound from R.ViewIds.label_keep_me_informed, a separate view from
     * keepMeInformedCheckBox.
     */
    @NonNull
    public final TextView keepMeInformedLabel;
    /**
     * TextView bound from R.ViewIds.label_loyalty_reward_desc. Its neighbour
     * loyaltyRewardPointsLabel and the loyaltyRewardLayout container each come from their own
     * lookup.
     */
    @NonNull
    public final TextView loyaltyRewardDescLabel;
    /**
     * TextView bound from R.ViewIds.label_loyalty_reward_points; bind requires it just as it
     * requires the description label before it.
     */
    @NonNull
    public final TextView loyaltyRewardPointsLabel;
    /**
     * TextView bound from R.ViewIds.label_mobile; it is not the same view as yourNumberLabel,
     * which comes from label_your_number.
     */
    @NonNull
    public final TextView mobileLabel;
    /**
     * TextView bound from R.ViewIds.label_monthly_plan_original, the first of three monthly plan
     * labels resolved one after another.
     */
    @NonNull
    public final TextView monthlyPlanOriginalLabel;
    /**
     * TextView bound from R.ViewIds.label_monthly_plan_subtitle, looked up between the original
     * and title labels.
     */
    @NonNull
    public final TextView monthlyPlanSubtitleLabel;
    /**
     * TextView bound from R.ViewIds.label_monthly_plan_title; monthlyPlanContainer and
     * monthlyPlanTotalLayout come from other IDs.
     */
    @NonNull
    public final TextView monthlyPlanTitleLabel;
    /**
     * TextView bound from R.ViewIds.label_on_delivery_payment. It is separate from
     * onDeliveryPaymentLayout and onDeliveryPaymentRadioButton, which have their own IDs.
     */
    @NonNull
    public final TextView onDeliveryPaymentLabel;
    /**
     * TextView bound from R.ViewIds.label_on_delivery_payment_note, resolved right after
     * onDeliveryPaymentLabel.
     */
    @NonNull
    public final TextView onDeliveryPaymentNoteLabel;
    /**
     * TextView bound from R.ViewIds.label_passport_limitation_1; passportLimitation1Layout is the
     * LinearLayout found under its own ID.
     */
    @NonNull
    public final TextView passportLimitation1Label;
    /**
     * TextView bound from R.ViewIds.label_passport_limitation_2, the second of three numbered
     * labels looked up in order.
     */
    @NonNull
    public final TextView passportLimitation2Label;
    /**
     * TextView bound from R.ViewIds.label_passport_limitation_3, the last of the three numbered
     * passport labels.
     */
    @NonNull
    public final TextView passportLimitation3Label;
    /**
     * TextView bound from R.ViewIds.label_pay_in_full; bind requires it like every other view.
     */
    @NonNull
    public final TextView payInFullLabel;
    /**
     * TextView bound from R.ViewIds.label_pay_now, a separate view from payNowDetailsLabel; both
     * share TextView as their type, so only the ID tells them apart.
     */
    @NonNull
    public final TextView payNowLabel;
    /**
     * TextView bound from R.ViewIds.label_pay_now_details; payNowDetailsLayout is the
     * RelativeLayout found under layout_pay_now_details.
     */
    @NonNull
    public final TextView payNowDetailsLabel;
    /**
     * TextView bound from R.ViewIds.label_pay_zaam, resolved just before payZaamDetailsLabel.
     */
    @NonNull
    public final TextView payZaamLabel;
    /**
     * TextView bound from R.ViewIds.label_pay_zaam_details, the last of the payment label pairs.
     */
    @NonNull
    public final TextView payZaamDetailsLabel;
    /**
     * TextView bound from R.ViewIds.label_payg_recharge_desc; paygLayout is the LinearLayout under
     * layout_payg.
     */
    @NonNull
    public final TextView paygRechargeDescLabel;
    /**
     * TextView bound from R.ViewIds.label_payg_recharge_value, looked up right after its
     * description label.
     */
    @NonNull
    public final TextView paygRechargeValueLabel;
    /**
     * TextView bound from R.ViewIds.label_unlimited_data_restrictions_note; its FrameLayout
     * container comes from layout_unlimited_data_restrictions_note.
     */
    @NonNull
    public final TextView unlimitedDataRestrictionsNoteLabel;
    /**
     * TextView bound from R.ViewIds.label_your_number, the last label_ lookup in bind.
     */
    @NonNull
    public final TextView yourNumberLabel;
    /**
     * LinearLayout bound from R.ViewIds.layout_loyalty_reward, the first of the layout_ lookups;
     * its two labels were resolved earlier by their own IDs.
     */
    @NonNull
    public final LinearLayout loyaltyRewardLayout;
    /**
     * LinearLayout bound from R.ViewIds.layout_main. It is a child of the root, not the root
     * itself, which is reached through getRoot().
     */
    @NonNull
    public final LinearLayout mainLayout;
    /**
     * LinearLayout bound from R.ViewIds.layout_monthly_plan_total, separate from
     * monthlyPlanContainer.
     */
    @NonNull
    public final LinearLayout monthlyPlanTotalLayout;
    /**
     * Bound from R.ViewIds.layout_pay_now_details and typed RelativeLayout, where most of the
     * other layout_ fields are LinearLayouts.
     */
    @NonNull
    public final RelativeLayout payNowDetailsLayout;
    /**
     * LinearLayout bound from R.ViewIds.layout_payg; the recharge labels are found independently
     * of it.
     */
    @NonNull
    public final LinearLayout paygLayout;
    /**
     * Bound from R.ViewIds.layout_unlimited_data_restrictions_note and typed FrameLayout, the only
     * FrameLayout field here; another layout type under that ID makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout unlimitedDataRestrictionsNoteLayout;
    /**
     * TextView bound from R.ViewIds.lbl_entertainer. That ID uses the lbl_ prefix, not label_, so
     * bind looks it up after all the layout_ IDs.
     */
    @NonNull
    public final TextView entertainerLabel;
    /**
     * LinearLayout bound from R.ViewIds.passportLimitation1Layout, an ID spelled like the field;
     * only the first passport limitation has a layout field.
     */
    @NonNull
    public final LinearLayout passportLimitation1Layout;
    /**
     * Bound from R.ViewIds.promotionsWidgetView and typed PromotionsWidgetView, so the layout must
     * declare that view class or a subclass under this ID, or the typed assignment in bind fails.
     */
    @NonNull
    public final PromotionsWidgetView promotionsWidgetView;
    /**
     * RadioButton bound from R.ViewIds.rb_on_delivery_payment. Each radio button is its own field,
     * and this class does nothing to keep the three of them mutually exclusive.
     */
    @NonNull
    public final RadioButton onDeliveryPaymentRadioButton;
    /**
     * RadioButton bound from R.ViewIds.rb_pay_now, the second of the three rb_ lookups.
     */
    @NonNull
    public final RadioButton payNowRadioButton;
    /**
     * RadioButton bound from R.ViewIds.rb_pay_zaam, the last radio button resolved in bind.
     */
    @NonNull
    public final RadioButton payZaamRadioButton;
    /**
     * Bound from R.ViewIds.separator_pay_now and typed as plain View, so any view class under that
     * ID satisfies bind; only a missing view makes it fail.
     */
    @NonNull
    public final View payNowSeparator;
    /**
     * PlanValueTextView bound from R.ViewIds.view_data_plan_value; the layout must declare that
     * class or a subclass under this ID.
     */
    @NonNull
    public final PlanValueTextView dataPlanValueView;
    /**
     * PlanValueTextView bound from R.ViewIds.view_international_plan_value, resolved between the
     * data and local plan views.
     */
    @NonNull
    public final PlanValueTextView internationalPlanValueView;
    /**
     * PlanValueTextView bound from R.ViewIds.view_local_plan_value, the last ID lookup before the
     * included upgrade_plan layout.
     */
    @NonNull
    public final PlanValueTextView localPlanValueView;
    /**
     * Not found by ID: bind passes the same cast rootView here as for the root, so for every
     * instance mainScrollView and getRoot() are the same object.
     */
    @NonNull
    public final ScrollView mainScrollView;

    /** Binding for the layout included under R.ViewIds.upgrade_plan. */
    @NonNull
    public final ViewUpgradePlanBinding upgradePlan;

    /**
     * Private, so bind is the only caller. The parameters are positional and many share a type, so
     * the argument list in bind must follow this exact order; exchanging two TextView arguments
     * such as payNowLabel and payNowDetailsLabel still compiles but stores each view in the
     * other's field.
     */
    private FragmentNumberBookingConfirmationBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout anghamiFreebieLayout,
            @NonNull Button changePaymentMethodButton,
            @NonNull ConstraintLayout onDeliveryPaymentLayout,
            @NonNull RelativeLayout payNowButtonLayout,
            @NonNull ConstraintLayout payZaamLayout,
            @NonNull TextView promoCodeText,
            @NonNull Button zaamMoreInfoButton,
            @NonNull CheckBox agreeTermsCheckBox,
            @NonNull CheckBox keepMeInformedCheckBox,
            @NonNull ViewCheckoutRegularBinding checkoutRegularBinding,
            @NonNull ViewCheckoutZaamBinding checkoutZaamBinding,
            @NonNull LinearLayout acceptAgreementContainer,
            @NonNull LinearLayout keepMeInformedContainer,
            @NonNull RelativeLayout monthlyPlanContainer,
            @NonNull ConstraintLayout payNowContainer,
            @NonNull LinearLayout totalContainer,
            @NonNull LinearLayout entertainerFreebieLayout,
            @NonNull LinearLayout freebiesLayout,
            @NonNull TextView iPhoneColorLabel,
            @NonNull TextView iPhoneColorValueLabel,
            @NonNull LinearLayout iPhoneDetailsLayout,
            @NonNull TextView iPhoneDeviceNameLabel,
            @NonNull ImageView iPhoneImage,
            @NonNull TextView iPhonePriceLabel,
            @NonNull LinearLayout iPhonePriceLayout,
            @NonNull TextView iPhoneStorageLabel,
            @NonNull TextView iPhoneStorageValueLabel,
            @NonNull ImageView payZaamIcon,
            @NonNull ImageView anghamiImage,
            @NonNull ImageView payNowImage,
            @NonNull ImageView payZaamImage,
            @NonNull ImageView podPaymentMethodImage,
            @NonNull TextView agreeTermsLabel,
            @NonNull TextView keepMeInformedLabel,
            @NonNull TextView loyaltyRewardDescLabel,
            @NonNull TextView loyaltyRewardPointsLabel,
            @NonNull TextView mobileLabel,
            @NonNull TextView monthlyPlanOriginalLabel,
            @NonNull TextView monthlyPlanSubtitleLabel,
            @NonNull TextView monthlyPlanTitleLabel,
            @NonNull TextView onDeliveryPaymentLabel,
            @NonNull TextView onDeliveryPaymentNoteLabel,
            @NonNull TextView passportLimitation1Label,
            @NonNull TextView passportLimitation2Label,
            @NonNull TextView passportLimitation3Label,
            @NonNull TextView payInFullLabel,
            @NonNull TextView payNowLabel,
            @NonNull TextView payNowDetailsLabel,
            @NonNull TextView payZaamLabel,
            @NonNull TextView payZaamDetailsLabel,
            @NonNull TextView paygRechargeDescLabel,
            @NonNull TextView paygRechargeValueLabel,
            @NonNull TextView unlimitedDataRestrictionsNoteLabel,
            @NonNull TextView yourNumberLabel,
            @NonNull LinearLayout loyaltyRewardLayout,
            @NonNull LinearLayout mainLayout,
            @NonNull LinearLayout monthlyPlanTotalLayout,
            @NonNull RelativeLayout payNowDetailsLayout,
            @NonNull LinearLayout paygLayout,
            @NonNull FrameLayout unlimitedDataRestrictionsNoteLayout,
            @NonNull TextView entertainerLabel,
            @NonNull LinearLayout passportLimitation1Layout,
            @NonNull PromotionsWidgetView promotionsWidgetView,
            @NonNull RadioButton onDeliveryPaymentRadioButton,
            @NonNull RadioButton payNowRadioButton,
            @NonNull RadioButton payZaamRadioButton,
            @NonNull View payNowSeparator,
            @NonNull PlanValueTextView dataPlanValueView,
            @NonNull PlanValueTextView internationalPlanValueView,
            @NonNull PlanValueTextView localPlanValueView,
            @NonNull ScrollView mainScrollView,
            @NonNull ViewUpgradePlanBinding upgradePlan) {
        // rootView is kept under the private name rootScrollView; bind also passes the same object
        // as the mainScrollView parameter.
        this.rootScrollView = rootView;
        // Each assignment copies one parameter into the like-named final field; this constructor
        // is the only place the fields are set, and they stay fixed for the object's life.
        this.anghamiFreebieLayout = anghamiFreebieLayout;
        this.changePaymentMethodButton = changePaymentMethodButton;
        this.onDeliveryPaymentLayout = onDeliveryPaymentLayout;
        this.payNowButtonLayout = payNowButtonLayout;
        this.payZaamLayout = payZaamLayout;
        // promoCodeText stays a TextView reference whatever subclass the layout uses, since the
        // parameter type fixes what the field can hold.
        this.promoCodeText = promoCodeText;
        this.zaamMoreInfoButton = zaamMoreInfoButton;
        this.agreeTermsCheckBox = agreeTermsCheckBox;
        this.keepMeInformedCheckBox = keepMeInformedCheckBox;
        // Stored as given; its own bind has already resolved the included layout's children before
        // this constructor runs.
        this.checkoutRegularBinding = checkoutRegularBinding;
        // Stored as given, already fully built by ViewCheckoutZaamBinding.bind in the earlier step
        // of bind.
        this.checkoutZaamBinding = checkoutZaamBinding;
        this.acceptAgreementContainer = acceptAgreementContainer;
        this.keepMeInformedContainer = keepMeInformedContainer;
        this.monthlyPlanContainer = monthlyPlanContainer;
        this.payNowContainer = payNowContainer;
        this.totalContainer = totalContainer;
        this.entertainerFreebieLayout = entertainerFreebieLayout;
        this.freebiesLayout = freebiesLayout;
        this.iPhoneColorLabel = iPhoneColorLabel;
        this.iPhoneColorValueLabel = iPhoneColorValueLabel;
        this.iPhoneDetailsLayout = iPhoneDetailsLayout;
        this.iPhoneDeviceNameLabel = iPhoneDeviceNameLabel;
        this.iPhoneImage = iPhoneImage;
        this.iPhonePriceLabel = iPhonePriceLabel;
        this.iPhonePriceLayout = iPhonePriceLayout;
        this.iPhoneStorageLabel = iPhoneStorageLabel;
        this.iPhoneStorageValueLabel = iPhoneStorageValueLabel;
        this.payZaamIcon = payZaamIcon;
        this.anghamiImage = anghamiImage;
        this.payNowImage = payNowImage;
        this.payZaamImage = payZaamImage;
        this.podPaymentMethodImage = podPaymentMethodImage;
        this.agreeTermsLabel = agreeTermsLabel;
        this.keepMeInformedLabel = keepMeInformedLabel;
        this.loyaltyRewardDescLabel = loyaltyRewardDescLabel;
        this.loyaltyRewardPointsLabel = loyaltyRewardPointsLabel;
        this.mobileLabel = mobileLabel;
        this.monthlyPlanOriginalLabel = monthlyPlanOriginalLabel;
        this.monthlyPlanSubtitleLabel = monthlyPlanSubtitleLabel;
        this.monthlyPlanTitleLabel = monthlyPlanTitleLabel;
        this.onDeliveryPaymentLabel = onDeliveryPaymentLabel;
        this.onDeliveryPaymentNoteLabel = onDeliveryPaymentNoteLabel;
        this.passportLimitation1Label = passportLimitation1Label;
        this.passportLimitation2Label = passportLimitation2Label;
        this.passportLimitation3Label = passportLimitation3Label;
        this.payInFullLabel = payInFullLabel;
        this.payNowLabel = payNowLabel;
        this.payNowDetailsLabel = payNowDetailsLabel;
        this.payZaamLabel = payZaamLabel;
        this.payZaamDetailsLabel = payZaamDetailsLabel;
        this.paygRechargeDescLabel = paygRechargeDescLabel;
        this.paygRechargeValueLabel = paygRechargeValueLabel;
        this.unlimitedDataRestrictionsNoteLabel = unlimitedDataRestrictionsNoteLabel;
        this.yourNumberLabel = yourNumberLabel;
        this.loyaltyRewardLayout = loyaltyRewardLayout;
        this.mainLayout = mainLayout;
        this.monthlyPlanTotalLayout = monthlyPlanTotalLayout;
        this.payNowDetailsLayout = payNowDetailsLayout;
        this.paygLayout = paygLayout;
        this.unlimitedDataRestrictionsNoteLayout = unlimitedDataRestrictionsNoteLayout;
        this.entertainerLabel = entertainerLabel;
        this.passportLimitation1Layout = passportLimitation1Layout;
        this.promotionsWidgetView = promotionsWidgetView;
        this.onDeliveryPaymentRadioButton = onDeliveryPaymentRadioButton;
        this.payNowRadioButton = payNowRadioButton;
        this.payZaamRadioButton = payZaamRadioButton;
        // The separator is held as a plain View, matching its declared type in bind.
        this.payNowSeparator = payNowSeparator;
        // The three plan value views are stored in the same order bind found them: data,
        // international, local.
        this.dataPlanValueView = dataPlanValueView;
        this.internationalPlanValueView = internationalPlanValueView;
        this.localPlanValueView = localPlanValueView;
        // When called from bind this is the same instance as rootScrollView, since both arguments
        // are the one cast rootView.
        this.mainScrollView = mainScrollView;
        // Last parameter; the nested upgrade plan binding was built last in bind, after every
        // other lookup succeeded.
        this.upgradePlan = upgradePlan;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, which Java allows as a covariant
     * override, so callers get ScrollView methods without a cast.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the stored reference; no lookup happens here, and the value is fixed once
        // construction ends.
        return rootScrollView;
    }

    /**
     * Shortcut for building the tree with no parent; it delegates to the three-argument inflate.
     */
    @NonNull
    public static FragmentNumberBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no LayoutParams from a parent and is returned
        // unattached, so the caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and, on request, adds it to parent. attachToParent set to true needs a
     * non-null parent, because parent.addView is then called directly on it.
     */
    @NonNull
    public static FragmentNumberBookingConfirmationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when parent is given. The parent only lets the
        // inflater build the root's LayoutParams from its layout_ attributes; attaching happens on
        // the next lines instead.
        View root = inflater.inflate(R.layout.fragment_number_booking_confirmation, parent, false);
        // addView uses the LayoutParams made during inflation; the root was just created and has
        // no other parent, so addView accepts it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception comes with
        // the root already inside parent.
        return bind(root);
    }

    /**
     * Builds the binding from an existing tree. rootView must be a ScrollView and hold every
     * required ID. The first lookup that yields null throws NullPointerException, and a view of
     * the wrong class under an ID throws ClassCastException at its typed assignment.
     */
    @NonNull
    public static FragmentNumberBookingConfirmationBinding bind(@NonNull View rootView) {
        // Holds the ID now being looked up. It is overwritten before each lookup, so when control
        // leaves the block early it still names the view that was not found.
        int id;
        // Labeled block holding every lookup as a chain of nested ifs. The only return sits at the
        // innermost level, so any null lookup falls past all the closing braces to the throw after
        // the block.
        missingId: {
            // First lookup. findChildViewById searches below rootView and returns null instead of
            // throwing when no view has the ID; its generic return type is inferred from the
            // declared type of the local.
            id = R.ViewIds.anghamiFreebieLayout;
            LinearLayout anghamiFreebieLayout = ViewBindings.findChildViewById(rootView, id);
            if (anghamiFreebieLayout != null) {
                // Each lookup below follows the same three steps: set id, look up the view,
                // continue only when it is non-null.
                id = R.ViewIds.btn_change_payment_method;
                Button changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
                if (changePaymentMethodButton != null) {
                    // The btn_on_delivery_payment ID must hold a ConstraintLayout for this typed
                    // lookup to succeed, despite its prefix.
                    id = R.ViewIds.btn_on_delivery_payment;
                    ConstraintLayout onDeliveryPaymentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (onDeliveryPaymentLayout != null) {
                        // btn_pay_now must be a RelativeLayout here; a Button under this ID would
                        // fail the assignment with ClassCastException.
                        id = R.ViewIds.btn_pay_now;
                        RelativeLayout payNowButtonLayout = ViewBindings.findChildViewById(rootView, id);
                        if (payNowButtonLayout != null) {
                            id = R.ViewIds.btn_pay_zaam;
                            ConstraintLayout payZaamLayout = ViewBindings.findChildViewById(rootView, id);
                            if (payZaamLayout != null) {
                                // A TextView under a btn_ ID; a Button would also pass, since
                                // Button extends TextView.
                                id = R.ViewIds.btn_promo_code;
                                TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
                                if (promoCodeText != null) {
                                    id = R.ViewIds.btn_zaam_more_info;
                                    Button zaamMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
                                    if (zaamMoreInfoButton != null) {
                                        // Both CheckBox lookups come before the included layouts,
                                        // so a missing check box is reported before any problem
                                        // inside checkout_regular or checkout_zaam.
                                        id = R.ViewIds.check_agree_terms;
                                        CheckBox agreeTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
                                        if (agreeTermsCheckBox != null) {
                                            id = R.ViewIds.check_keep_me_informed;
                                            CheckBox keepMeInformedCheckBox = ViewBindings.findChildViewById(rootView, id);
                                            if (keepMeInformedCheckBox != null) {
                                                // The root of the included layout is fetched as a
                                                // plain View, so its class is not checked at this
                                                // step; the nested binding then resolves that
                                                // layout's own children.
                                                id = R.ViewIds.checkout_regular;
                                                View checkoutRegularViewRoot = ViewBindings.findChildViewById(rootView, id);
                                                if (checkoutRegularViewRoot != null) {
                                                    // Runs before the checkout_zaam lookup. Nothing in
                                                    // this method catches exceptions, so any exception
                                                    // from the nested bind passes straight out of bind.
                                                    ViewCheckoutRegularBinding checkoutRegularBinding = ViewCheckoutRegularBinding.bind(checkoutRegularViewRoot);

                                                    id = R.ViewIds.checkout_zaam;
                                                    // Same pattern as checkout_regular: the included
                                                    // root is found as a plain View, and only its
                                                    // absence stops bind here.
                                                    View checkoutZaamViewRoot = ViewBindings.findChildViewById(rootView, id);
                                                    if (checkoutZaamViewRoot != null) {
                                                        // Second nested binding, built only once the first
                                                        // one has been built and this lookup has succeeded.
                                                        ViewCheckoutZaamBinding checkoutZaamBinding = ViewCheckoutZaamBinding.bind(checkoutZaamViewRoot);

                                                        // From here on every lookup targets a single view in
                                                        // the outer layout again, with its class checked by
                                                        // the typed local.
                                                        id = R.ViewIds.container_accept_agreement;
                                                        LinearLayout acceptAgreementContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (acceptAgreementContainer != null) {
                                                            id = R.ViewIds.container_keep_me_informed;
                                                            LinearLayout keepMeInformedContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (keepMeInformedContainer != null) {
                                                                // container_monthly_plan is read as a
                                                                // RelativeLayout, while the container_ lookups
                                                                // around it expect LinearLayout or ConstraintLayout.
                                                                id = R.ViewIds.container_monthly_plan;
                                                                RelativeLayout monthlyPlanContainer = ViewBindings.findChildViewById(rootView, id);
                                                                if (monthlyPlanContainer != null) {
                                                                    id = R.ViewIds.container_pay_now;
                                                                    ConstraintLayout payNowContainer = ViewBindings.findChildViewById(rootView, id);
                                                                    if (payNowContainer != null) {
                                                                        id = R.ViewIds.container_total;
                                                                        LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (totalContainer != null) {
                                                                            // The order here sets which missing view is reported
                                                                            // when several are absent: only the first one in
                                                                            // this sequence is named, and none after it is
                                                                            // looked up.
                                                                            id = R.ViewIds.entertainerFreebieLayout;
                                                                            LinearLayout entertainerFreebieLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (entertainerFreebieLayout != null) {
                                                                                id = R.ViewIds.freebiesLayout;
                                                                                LinearLayout freebiesLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (freebiesLayout != null) {
                                                                                    // Start of the lookups whose IDs are spelled like
                                                                                    // their fields. A TextView subclass in the layout
                                                                                    // also passes, because the check is an assignment to
                                                                                    // TextView.
                                                                                    id = R.ViewIds.iPhoneColorLabel;
                                                                                    TextView iPhoneColorLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (iPhoneColorLabel != null) {
                                                                                        id = R.ViewIds.iPhoneColorValueLabel;
                                                                                        TextView iPhoneColorValueLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (iPhoneColorValueLabel != null) {
                                                                                            id = R.ViewIds.iPhoneDetailsLayout;
                                                                                            LinearLayout iPhoneDetailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (iPhoneDetailsLayout != null) {
                                                                                                id = R.ViewIds.iPhoneDeviceNameLabel;
                                                                                                TextView iPhoneDeviceNameLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (iPhoneDeviceNameLabel != null) {
                                                                                                    // The only ImageView in this same-named run; any
                                                                                                    // ImageView subclass under the ID is accepted.
                                                                                                    id = R.ViewIds.iPhoneImage;
                                                                                                    ImageView iPhoneImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (iPhoneImage != null) {
                                                                                                        id = R.ViewIds.iPhonePriceLabel;
                                                                                                        TextView iPhonePriceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (iPhonePriceLabel != null) {
                                                                                                            id = R.ViewIds.iPhonePriceLayout;
                                                                                                            LinearLayout iPhonePriceLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (iPhonePriceLayout != null) {
                                                                                                                id = R.ViewIds.iPhoneStorageLabel;
                                                                                                                TextView iPhoneStorageLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (iPhoneStorageLabel != null) {
                                                                                                                    id = R.ViewIds.iPhoneStorageValueLabel;
                                                                                                                    TextView iPhoneStorageValueLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (iPhoneStorageValueLabel != null) {
                                                                                                                        // ic_pay_zaam and img_pay_zaam are separate IDs and
                                                                                                                        // give two distinct ImageView fields.
                                                                                                                        id = R.ViewIds.ic_pay_zaam;
                                                                                                                        ImageView payZaamIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (payZaamIcon != null) {
                                                                                                                            id = R.ViewIds.img_anghami;
                                                                                                                            ImageView anghamiImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (anghamiImage != null) {
                                                                                                                                id = R.ViewIds.img_pay_now;
                                                                                                                                ImageView payNowImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (payNowImage != null) {
                                                                                                                                    id = R.ViewIds.img_pay_zaam;
                                                                                                                                    ImageView payZaamImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (payZaamImage != null) {
                                                                                                                                        // Last ImageView lookup; after it bind moves to the
                                                                                                                                        // label_ run.
                                                                                                                                        id = R.ViewIds.img_pod_payment_method;
                                                                                                                                        ImageView podPaymentMethodImage = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (podPaymentMethodImage != null) {
                                                                                                                                            // Start of the label_ run: 22 TextView lookups from
                                                                                                                                            // label_agree_terms to label_your_number, each as
                                                                                                                                            // required as the rest.
                                                                                                                                            id = R.ViewIds.label_agree_terms;
                                                                                                                                            TextView agreeTermsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (agreeTermsLabel != null) {
                                                                                                                                                id = R.ViewIds.label_keep_me_informed;
                                                                                                                                                TextView keepMeInformedLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (keepMeInformedLabel != null) {
                                                                                                                                                    id = R.ViewIds.label_loyalty_reward_desc;
                                                                                                                                                    TextView loyaltyRewardDescLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (loyaltyRewardDescLabel != null) {
                                                                                                                                                        id = R.ViewIds.label_loyalty_reward_points;
                                                                                                                                                        TextView loyaltyRewardPointsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (loyaltyRewardPointsLabel != null) {
                                                                                                                                                            // Worked case: if label_mobile is absent, id is left
                                                                                                                                                            // as R.ViewIds.label_mobile, this if is skipped,
                                                                                                                                                            // every enclosing if ends without a return, and the
                                                                                                                                                            // throw reports that resource's name; none of the
                                                                                                                                                            // later lookups run.
                                                                                                                                                            id = R.ViewIds.label_mobile;
                                                                                                                                                            TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (mobileLabel != null) {
                                                                                                                                                                id = R.ViewIds.label_monthly_plan_original;
                                                                                                                                                                TextView monthlyPlanOriginalLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (monthlyPlanOriginalLabel != null) {
                                                                                                                                                                    id = R.ViewIds.label_monthly_plan_subtitle;
                                                                                                                                                                    TextView monthlyPlanSubtitleLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (monthlyPlanSubtitleLabel != null) {
                                                                                                                                                                        id = R.ViewIds.label_monthly_plan_title;
                                                                                                                                                                        TextView monthlyPlanTitleLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (monthlyPlanTitleLabel != null) {
                                                                                                                                                                            id = R.ViewIds.label_on_delivery_payment;
                                                                                                                                                                            TextView onDeliveryPaymentLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (onDeliveryPaymentLabel != null) {
                                                                                                                                                                                id = R.ViewIds.label_on_delivery_payment_note;
                                                                                                                                                                                TextView onDeliveryPaymentNoteLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (onDeliveryPaymentNoteLabel != null) {
                                                                                                                                                                                    // Three numbered passport labels are looked up one
                                                                                                                                                                                    // after another; a missing second label is reported
                                                                                                                                                                                    // even when the third is also missing.
                                                                                                                                                                                    id = R.ViewIds.label_passport_limitation_1;
                                                                                                                                                                                    TextView passportLimitation1Label = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (passportLimitation1Label != null) {
                                                                                                                                                                                        id = R.ViewIds.label_passport_limitation_2;
                                                                                                                                                                                        TextView passportLimitation2Label = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (passportLimitation2Label != null) {
                                                                                                                                                                                            id = R.ViewIds.label_passport_limitation_3;
                                                                                                                                                                                            TextView passportLimitation3Label = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (passportLimitation3Label != null) {
                                                                                                                                                                                                // If one ID occurs more than once in the tree, the
                                                                                                                                                                                                // lookup keeps only the first match it finds and
                                                                                                                                                                                                // binds that view.
                                                                                                                                                                                                id = R.ViewIds.label_pay_in_full;
                                                                                                                                                                                                TextView payInFullLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (payInFullLabel != null) {
                                                                                                                                                                                                    id = R.ViewIds.label_pay_now;
                                                                                                                                                                                                    TextView payNowLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (payNowLabel != null) {
                                                                                                                                                                                                        id = R.ViewIds.label_pay_now_details;
                                                                                                                                                                                                        TextView payNowDetailsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (payNowDetailsLabel != null) {
                                                                                                                                                                                                            id = R.ViewIds.label_pay_zaam;
                                                                                                                                                                                                            TextView payZaamLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (payZaamLabel != null) {
                                                                                                                                                                                                                id = R.ViewIds.label_pay_zaam_details;
                                                                                                                                                                                                                TextView payZaamDetailsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (payZaamDetailsLabel != null) {
                                                                                                                                                                                                                    id = R.ViewIds.label_payg_recharge_desc;
                                                                                                                                                                                                                    TextView paygRechargeDescLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (paygRechargeDescLabel != null) {
                                                                                                                                                                                                                        id = R.ViewIds.label_payg_recharge_value;
                                                                                                                                                                                                                        TextView paygRechargeValueLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (paygRechargeValueLabel != null) {
                                                                                                                                                                                                                            // Last two label_ lookups; a layout that drops
                                                                                                                                                                                                                            // either label makes every later field unreachable,
                                                                                                                                                                                                                            // since bind throws at that point.
                                                                                                                                                                                                                            id = R.ViewIds.label_unlimited_data_restrictions_note;
                                                                                                                                                                                                                            TextView unlimitedDataRestrictionsNoteLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (unlimitedDataRestrictionsNoteLabel != null) {
                                                                                                                                                                                                                                id = R.ViewIds.label_your_number;
                                                                                                                                                                                                                                TextView yourNumberLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (yourNumberLabel != null) {
                                                                                                                                                                                                                                    // Start of the layout_ run of six container lookups,
                                                                                                                                                                                                                                    // from layout_loyalty_reward to
                                                                                                                                                                                                                                    // layout_unlimited_data_restrictions_note.
                                                                                                                                                                                                                                    id = R.ViewIds.layout_loyalty_reward;
                                                                                                                                                                                                                                    LinearLayout loyaltyRewardLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (loyaltyRewardLayout != null) {
                                                                                                                                                                                                                                        id = R.ViewIds.layout_main;
                                                                                                                                                                                                                                        LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (mainLayout != null) {
                                                                                                                                                                                                                                            id = R.ViewIds.layout_monthly_plan_total;
                                                                                                                                                                                                                                            LinearLayout monthlyPlanTotalLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (monthlyPlanTotalLayout != null) {
                                                                                                                                                                                                                                                id = R.ViewIds.layout_pay_now_details;
                                                                                                                                                                                                                                                // layout_pay_now_details must be a RelativeLayout; a
                                                                                                                                                                                                                                                // LinearLayout under this ID would throw
                                                                                                                                                                                                                                                // ClassCastException here.
                                                                                                                                                                                                                                                RelativeLayout payNowDetailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (payNowDetailsLayout != null) {
                                                                                                                                                                                                                                                    id = R.ViewIds.layout_payg;
                                                                                                                                                                                                                                                    LinearLayout paygLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (paygLayout != null) {
                                                                                                                                                                                                                                                        // The only FrameLayout lookup; FrameLayout
                                                                                                                                                                                                                                                        // subclasses in the layout also satisfy it.
                                                                                                                                                                                                                                                        id = R.ViewIds.layout_unlimited_data_restrictions_note;
                                                                                                                                                                                                                                                        FrameLayout unlimitedDataRestrictionsNoteLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (unlimitedDataRestrictionsNoteLayout != null) {
                                                                                                                                                                                                                                                            // lbl_entertainer uses a different prefix from the
                                                                                                                                                                                                                                                            // label_ run, so it is looked up here, after the
                                                                                                                                                                                                                                                            // layout_ IDs.
                                                                                                                                                                                                                                                            id = R.ViewIds.lbl_entertainer;
                                                                                                                                                                                                                                                            TextView entertainerLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (entertainerLabel != null) {
                                                                                                                                                                                                                                                                id = R.ViewIds.passportLimitation1Layout;
                                                                                                                                                                                                                                                                LinearLayout passportLimitation1Layout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (passportLimitation1Layout != null) {
                                                                                                                                                                                                                                                                    // The result is assigned to PromotionsWidgetView, so
                                                                                                                                                                                                                                                                    // the layout must declare that class or a subclass
                                                                                                                                                                                                                                                                    // under this ID.
                                                                                                                                                                                                                                                                    id = R.ViewIds.promotionsWidgetView;
                                                                                                                                                                                                                                                                    PromotionsWidgetView promotionsWidgetView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (promotionsWidgetView != null) {
                                                                                                                                                                                                                                                                        // Three RadioButton lookups follow in the order on
                                                                                                                                                                                                                                                                        // delivery, pay now, pay zaam; each is a separate
                                                                                                                                                                                                                                                                        // field with no grouping done here.
                                                                                                                                                                                                                                                                        id = R.ViewIds.rb_on_delivery_payment;
                                                                                                                                                                                                                                                                        RadioButton onDeliveryPaymentRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (onDeliveryPaymentRadioButton != null) {
                                                                                                                                                                                                                                                                            id = R.ViewIds.rb_pay_now;
                                                                                                                                                                                                                                                                            RadioButton payNowRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (payNowRadioButton != null) {
                                                                                                                                                                                                                                                                                id = R.ViewIds.rb_pay_zaam;
                                                                                                                                                                                                                                                                                RadioButton payZaamRadioButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (payZaamRadioButton != null) {
                                                                                                                                                                                                                                                                                    // Typed as plain View, so any view under
                                                                                                                                                                                                                                                                                    // separator_pay_now passes; only a missing view
                                                                                                                                                                                                                                                                                    // fails this step.
                                                                                                                                                                                                                                                                                    id = R.ViewIds.separator_pay_now;
                                                                                                                                                                                                                                                                                    View payNowSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (payNowSeparator != null) {
                                                                                                                                                                                                                                                                                        // Three PlanValueTextView lookups follow; each ID
                                                                                                                                                                                                                                                                                        // must hold that custom class or a subclass of it.
                                                                                                                                                                                                                                                                                        id = R.ViewIds.view_data_plan_value;
                                                                                                                                                                                                                                                                                        PlanValueTextView dataPlanValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (dataPlanValueView != null) {
                                                                                                                                                                                                                                                                                            id = R.ViewIds.view_international_plan_value;
                                                                                                                                                                                                                                                                                            PlanValueTextView internationalPlanValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (internationalPlanValueView != null) {
                                                                                                                                                                                                                                                                                                id = R.ViewIds.view_local_plan_value;
                                                                                                                                                                                                                                                                                                PlanValueTextView localPlanValueView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (localPlanValueView != null) {
                                                                                                                                                                                                                                                                                                    // Last lookup: the root of the third included
                                                                                                                                                                                                                                                                                                    // layout, fetched as a plain View like
                                                                                                                                                                                                                                                                                                    // checkout_regular and checkout_zaam.
                                                                                                                                                                                                                                                                                                    id = R.ViewIds.upgrade_plan;
                                                                                                                                                                                                                                                                                                    View upgradePlanViewRoot = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (upgradePlanViewRoot != null) {
                                                                                                                                                                                                                                                                                                        // Third nested binding, built only after every outer
                                                                                                                                                                                                                                                                                                        // lookup has succeeded.
                                                                                                                                                                                                                                                                                                        ViewUpgradePlanBinding upgradePlan = ViewUpgradePlanBinding.bind(upgradePlanViewRoot);
                                                                                                                                                                                                                                                                                                        // Reached only when every lookup succeeded. rootView
                                                                                                                                                                                                                                                                                                        // is cast to ScrollView twice, for the root and for
                                                                                                                                                                                                                                                                                                        // mainScrollView, so a root of another class throws
                                                                                                                                                                                                                                                                                                        // ClassCastException here, after all the lookups
                                                                                                                                                                                                                                                                                                        // have run.
                                                                                                                                                                                                                                                                                                        return new FragmentNumberBookingConfirmationBinding(
                                                                                                                                                                                                                                                                                                            (ScrollView) rootView,
                                                                                                                                                                                                                                                                                                            anghamiFreebieLayout,
                                                                                                                                                                                                                                                                                                            changePaymentMethodButton,
                                                                                                                                                                                                                                                                                                            onDeliveryPaymentLayout,
                                                                                                                                                                                                                                                                                                            payNowButtonLayout,
                                                                                                                                                                                                                                                                                                            payZaamLayout,
                                                                                                                                                                                                                                                                                                            promoCodeText,
                                                                                                                                                                                                                                                                                                            zaamMoreInfoButton,
                                                                                                                                                                                                                                                                                                            agreeTermsCheckBox,
                                                                                                                                                                                                                                                                                                            keepMeInformedCheckBox,
                                                                                                                                                                                                                                                                                                            checkoutRegularBinding,
                                                                                                                                                                                                                                                                                                            checkoutZaamBinding,
                                                                                                                                                                                                                                                                                                            acceptAgreementContainer,
                                                                                                                                                                                                                                                                                                            keepMeInformedContainer,
                                                                                                                                                                                                                                                                                                            monthlyPlanContainer,
                                                                                                                                                                                                                                                                                                            payNowContainer,
                                                                                                                                                                                                                                                                                                            totalContainer,
                                                                                                                                                                                                                                                                                                            entertainerFreebieLayout,
                                                                                                                                                                                                                                                                                                            freebiesLayout,
                                                                                                                                                                                                                                                                                                            iPhoneColorLabel,
                                                                                                                                                                                                                                                                                                            iPhoneColorValueLabel,
                                                                                                                                                                                                                                                                                                            iPhoneDetailsLayout,
                                                                                                                                                                                                                                                                                                            iPhoneDeviceNameLabel,
                                                                                                                                                                                                                                                                                                            iPhoneImage,
                                                                                                                                                                                                                                                                                                            iPhonePriceLabel,
                                                                                                                                                                                                                                                                                                            iPhonePriceLayout,
                                                                                                                                                                                                                                                                                                            iPhoneStorageLabel,
                                                                                                                                                                                                                                                                                                            iPhoneStorageValueLabel,
                                                                                                                                                                                                                                                                                                            payZaamIcon,
                                                                                                                                                                                                                                                                                                            anghamiImage,
                                                                                                                                                                                                                                                                                                            payNowImage,
                                                                                                                                                                                                                                                                                                            payZaamImage,
                                                                                                                                                                                                                                                                                                            podPaymentMethodImage,
                                                                                                                                                                                                                                                                                                            agreeTermsLabel,
                                                                                                                                                                                                                                                                                                            keepMeInformedLabel,
                                                                                                                                                                                                                                                                                                            loyaltyRewardDescLabel,
                                                                                                                                                                                                                                                                                                            loyaltyRewardPointsLabel,
                                                                                                                                                                                                                                                                                                            mobileLabel,
                                                                                                                                                                                                                                                                                                            monthlyPlanOriginalLabel,
                                                                                                                                                                                                                                                                                                            monthlyPlanSubtitleLabel,
                                                                                                                                                                                                                                                                                                            monthlyPlanTitleLabel,
                                                                                                                                                                                                                                                                                                            onDeliveryPaymentLabel,
                                                                                                                                                                                                                                                                                                            onDeliveryPaymentNoteLabel,
                                                                                                                                                                                                                                                                                                            passportLimitation1Label,
                                                                                                                                                                                                                                                                                                            passportLimitation2Label,
                                                                                                                                                                                                                                                                                                            passportLimitation3Label,
                                                                                                                                                                                                                                                                                                            payInFullLabel,
                                                                                                                                                                                                                                                                                                            payNowLabel,
                                                                                                                                                                                                                                                                                                            payNowDetailsLabel,
                                                                                                                                                                                                                                                                                                            payZaamLabel,
                                                                                                                                                                                                                                                                                                            payZaamDetailsLabel,
                                                                                                                                                                                                                                                                                                            paygRechargeDescLabel,
                                                                                                                                                                                                                                                                                                            paygRechargeValueLabel,
                                                                                                                                                                                                                                                                                                            unlimitedDataRestrictionsNoteLabel,
                                                                                                                                                                                                                                                                                                            yourNumberLabel,
                                                                                                                                                                                                                                                                                                            loyaltyRewardLayout,
                                                                                                                                                                                                                                                                                                            mainLayout,
                                                                                                                                                                                                                                                                                                            monthlyPlanTotalLayout,
                                                                                                                                                                                                                                                                                                            payNowDetailsLayout,
                                                                                                                                                                                                                                                                                                            paygLayout,
                                                                                                                                                                                                                                                                                                            unlimitedDataRestrictionsNoteLayout,
                                                                                                                                                                                                                                                                                                            entertainerLabel,
                                                                                                                                                                                                                                                                                                            passportLimitation1Layout,
                                                                                                                                                                                                                                                                                                            promotionsWidgetView,
                                                                                                                                                                                                                                                                                                            onDeliveryPaymentRadioButton,
                                                                                                                                                                                                                                                                                                            payNowRadioButton,
                                                                                                                                                                                                                                                                                                            payZaamRadioButton,
                                                                                                                                                                                                                                                                                                            payNowSeparator,
                                                                                                                                                                                                                                                                                                            dataPlanValueView,
                                                                                                                                                                                                                                                                                                            internationalPlanValueView,
                                                                                                                                                                                                                                                                                                            localPlanValueView,
                                                                                                                                                                                                                                                                                                            (ScrollView) rootView, upgradePlan);
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the ID left in id into
        // its resource name for the message; an ID with no resource name makes it throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
