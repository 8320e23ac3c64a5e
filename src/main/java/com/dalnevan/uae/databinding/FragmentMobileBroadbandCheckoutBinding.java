/*
 * Inflates or wraps the view tree of the fragment_mobile_broadband_checkout layout and exposes
 * each required child view as a typed final field, so callers reach views without repeated
 * lookups. Both inflate overloads end in bind, which looks up each child ID in a fixed order and
 * casts each hit to its declared type. Only when every lookup succeeds does bind pass the views to
 * the private constructor. The first ID that cannot be found stops the walk and becomes a
 * NullPointerException naming that resource. Once built, the object keeps only these references,
 * and getRoot returns the ScrollView at the top of the tree.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;

/**
 * Holds one reference per required view. The constructor is private and is called only from bind,
 * after every lookup has returned a non-null view, so a finished binding never holds a null field.
 * Each field is final and set once, so a binding stays tied to the one view tree it was built
 * from; inflating the layout again needs a new binding.
 */
public final class FragmentMobileBroadbandCheckoutBinding implements ViewBinding {
    /**
     * Found under btn_change_payment_method and cast to Button. Like the other public fields it is
     * filled from a local in bind and can't be reassigned later, because it is final.
     */
    @NonNull
    public final Button btnChangePaymentMethod;
    /**
     * Declared as a LinearLayout although its name starts with btn, so the element with ID
     * btn_confirm in the layout must be a LinearLayout or one of its subclasses, or the cast in
     * bind throws ClassCastException. Listeners go through the plain View API, since no Button
     * type is involved.
     */
    @NonNull
    public final LinearLayout btnConfirm;
    /**
     * A TextView looked up under btn_confirmation_label, separate from btnConfirm. Text set here
     * changes only this view; the binding does not link it to the btnConfirm container in code.
     */
    @NonNull
    public final TextView btnConfirmationLabel;
    /**
     * An ImageButton under btn_edit_location. It has the same type as btnEditPlan, so swapping
     * their two positions in the constructor call would still compile and would quietly bind each
     * field to the other view.
     */
    @NonNull
    public final ImageButton btnEditLocation;
    /**
     * An ImageButton under btn_edit_plan; see btnEditLocation for why its position among the
     * constructor arguments matters.
     */
    @NonNull
    public final ImageButton btnEditPlan;
    /**
     * Typed as ConstraintLayout, not as a button, so the layout element for
     * btn_on_delivery_payment must be a ConstraintLayout for the cast in bind to succeed. It is a
     * separate view from the rbOnDeliveryPayment radio button.
     */
    @NonNull
    public final ConstraintLayout btnOnDeliveryPayment;
    /**
     * Typed as RelativeLayout, so a change of the btn_pay_now element to another container type
     * breaks the cast in bind at run time, not at compile time.
     */
    @NonNull
    public final RelativeLayout btnPayNow;
    /**
     * A TextView under btn_promo_code; despite the btn prefix, only TextView methods are available
     * through this field.
     */
    @NonNull
    public final TextView btnPromoCode;
    /**
     * A CheckBox under check_agree_terms. Its checked state lives in the view itself; the binding
     * keeps no copy, so callers read isChecked from the view each time they need the current
     * value.
     */
    @NonNull
    public final CheckBox checkAgreeTerms;
    /**
     * A CheckBox under check_keep_me_informed; like the other check boxes, its state is read from
     * the view itself, not from the binding.
     */
    @NonNull
    public final CheckBox checkKeepMeInformed;
    /**
     * A CheckBox under check_location_legal_stuff, found separately from its container
     * containerLocationLegalStuff, so hiding the container and clearing the box are separate
     * calls.
     */
    @NonNull
    public final CheckBox checkLocationLegalStuff;
    /**
     * A LinearLayout under container_accept_agreement. The binding holds both this container and
     * its check box and label as separate fields, so changing the container's visibility does not
     * change their fields or state.
     */
    @NonNull
    public final LinearLayout containerAcceptAgreement;
    /**
     * A ConstraintLayout under container_botim, paired with imgBotim and lblBotim, which are
     * looked up on their own IDs rather than through this container.
     */
    @NonNull
    public final ConstraintLayout containerBotim;
    /**
     * A LinearLayout under container_keep_me_informed; checkKeepMeInformed and labelKeepMeInformed
     * are separate fields and are not reached through it.
     */
    @NonNull
    public final LinearLayout containerKeepMeInformed;
    /**
     * A RelativeLayout under container_location_legal_stuff; its type differs from the
     * LinearLayout used for the other agreement containers, so code that treats them together
     * should use the common ViewGroup or View type.
     */
    @NonNull
    public final RelativeLayout containerLocationLegalStuff;
    /**
     * A RelativeLayout under container_monthly_plan; only its identity and type are fixed here,
     * and what it holds is set by the layout.
     */
    @NonNull
    public final RelativeLayout containerMonthlyPlan;
    /**
     * A ConstraintLayout under container_pay_now, distinct from btnPayNow, rbPayNow and
     * layoutPayNowDetails, which are four separate IDs and four separate fields.
     */
    @NonNull
    public final ConstraintLayout containerPayNow;
    /**
     * A ConstraintLayout under container_total_price; the total amount itself is shown through
     * labelPriceTotalInteger and labelPriceTotalFraction, not through this container.
     */
    @NonNull
    public final ConstraintLayout containerTotalPrice;
    /**
     * A LinearLayout under container_vat, with the VAT amount held in the separate labelVatInteger
     * and labelVatFraction fields.
     */
    @NonNull
    public final LinearLayout containerVat;
    /**
     * A ConstraintLayout Group under device_group. A Group draws nothing itself; setting its
     * visibility applies that visibility to the views it references in the layout, so hiding this
     * one field can hide several device views at once.
     */
    @NonNull
    public final Group deviceGroup;
    /**
     * A LinearLayout under entertainerFreebieLayout; unlike most IDs in this layout, that ID is
     * written in camel case, and bind uses it unchanged.
     */
    @NonNull
    public final LinearLayout entertainerFreebieLayout;
    /**
     * Named frameLayout but typed ConstraintLayout: bind casts the view found under the
     * frameLayout ID to ConstraintLayout, so the name does not describe the type. The FrameLayout
     * in this class is the map field.
     */
    @NonNull
    public final ConstraintLayout frameLayout;
    /**
     * A LinearLayout under freebiesLayout, a camel-case ID like entertainerFreebieLayout.
     */
    @NonNull
    public final LinearLayout freebiesLayout;
    /**
     * An ImageView under img_botim; images are set on the view by callers, and the binding only
     * keeps the reference.
     */
    @NonNull
    public final ImageView imgBotim;
    /**
     * An ImageView under img_device; whether it shows depends on its own visibility and on
     * deviceGroup if the layout lists it in that group.
     */
    @NonNull
    public final ImageView imgDevice;
    /**
     * An ImageView under img_pay_now, separate from the pay-now containers and radio button.
     */
    @NonNull
    public final ImageView imgPayNow;
    /**
     * An ImageView under img_pod_payment_method; its name is used as it stands.
     */
    @NonNull
    public final ImageView imgPodPaymentMethod;
    /**
     * An ImageView under img_subscription, found next to the labelSubscription text fields.
     */
    @NonNull
    public final ImageView imgSubscription;
    /**
     * A TextView under label_agree_terms, the text beside checkAgreeTerms; tapping or styling it
     * does not change the check box unless a caller links the two.
     */
    @NonNull
    public final TextView labelAgreeTerms;
    /**
     * A TextView under label_check_location, distinct from checkLocationLegalStuff, which is the
     * CheckBox.
     */
    @NonNull
    public final TextView labelCheckLocation;
    /**
     * A TextView under label_device_name. This is a different view from lblDeviceName, found under
     * lbl_device_name, so text written to one does not appear in the other.
     */
    @NonNull
    public final TextView labelDeviceName;
    /**
     * A TextView under label_device_price, again separate from lblDevicePrice and from the
     * layoutDevicePrice container.
     */
    @NonNull
    public final TextView labelDevicePrice;
    /**
     * A TextView under label_included_free_sim_delivery; it holds only a reference, and its text
     * comes from the layout or callers.
     */
    @NonNull
    public final TextView labelIncludedFreeSimDelivery;
    /**
     * A TextView under label_keep_me_informed, the text for checkKeepMeInformed inside
     * containerKeepMeInformed.
     */
    @NonNull
    public final TextView labelKeepMeInformed;
    /**
     * A TextView under label_on_delivery_payment, separate from labelOnDeliveryPaymentNote, which
     * has its own ID.
     */
    @NonNull
    public final TextView labelOnDeliveryPayment;
    /**
     * A TextView under label_on_delivery_payment_note; it and labelOnDeliveryPayment have the same
     * type, so their constructor positions must not be swapped.
     */
    @NonNull
    public final TextView labelOnDeliveryPaymentNote;
    /**
     * A TextView under label_pay_now, next to labelPayNowDetails, which sits under its own ID.
     */
    @NonNull
    public final TextView labelPayNow;
    /**
     * A TextView under label_pay_now_details, distinct from the layoutPayNowDetails
     * RelativeLayout.
     */
    @NonNull
    public final TextView labelPayNowDetails;
    /**
     * A TextView under label_payment_notes; it has no container field of its own in this binding.
     */
    @NonNull
    public final TextView labelPaymentNotes;
    /**
     * A TextView under label_place_name; the map container is a separate field.
     */
    @NonNull
    public final TextView labelPlaceName;
    /**
     * A TextView under label_price_subtotal, holding the value, while labelSubtotal is a separate
     * TextView under label_subtotal.
     */
    @NonNull
    public final TextView labelPriceSubtotal;
    /**
     * One of two TextViews for the total; this class only holds both references, so how an amount
     * is split between this fraction view and labelPriceTotalInteger is left to the code that sets
     * their text.
     */
    @NonNull
    public final TextView labelPriceTotalFraction;
    /**
     * The integer-named half of the total pair; it and labelPriceTotalFraction have the same type,
     * so swapping their constructor positions would compile and show the two parts in each other's
     * places.
     */
    @NonNull
    public final TextView labelPriceTotalInteger;
    /**
     * A TextView under label_promo_currency, beside labelPromoValue within layoutPromo.
     */
    @NonNull
    public final TextView labelPromoCurrency;
    /**
     * A TextView under label_promo_value; titlePromo, a separate TextView, is found under
     * title_promo.
     */
    @NonNull
    public final TextView labelPromoValue;
    /**
     * A TextView under label_subscription, paired with imgSubscription.
     */
    @NonNull
    public final TextView labelSubscription;
    /**
     * A TextView under label_subscription_monthly_price, separate from the frequency text that
     * follows it.
     */
    @NonNull
    public final TextView labelSubscriptionMonthlyPrice;
    /**
     * A TextView under label_subscription_monthly_price_frequency, kept apart from the price view
     * so each can be set independently.
     */
    @NonNull
    public final TextView labelSubscriptionMonthlyPriceFrequency;
    /**
     * A TextView under label_subtotal, distinct from labelPriceSubtotal.
     */
    @NonNull
    public final TextView labelSubtotal;
    /**
     * First of three TextViews under label_term1, label_term2 and label_term3; all three share one
     * type, so their order in the constructor call decides which view each field gets.
     */
    @NonNull
    public final TextView labelTerm1;
    /**
     * The label_term2 view; see labelTerm1 for the ordering rule.
     */
    @NonNull
    public final TextView labelTerm2;
    /**
     * The label_term3 view; see labelTerm1 for the ordering rule.
     */
    @NonNull
    public final TextView labelTerm3;
    /**
     * A TextView under label_total, separate from the two total-amount views.
     */
    @NonNull
    public final TextView labelTotal;
    /**
     * The fraction-named VAT view; like the total pair, the binding only holds both halves, and
     * the split of an amount across them is done by the code that writes their text.
     */
    @NonNull
    public final TextView labelVatFraction;
    /**
     * The integer-named VAT view, the same type as labelVatFraction, so their constructor
     * positions must stay in step with the field names.
     */
    @NonNull
    public final TextView labelVatInteger;
    /**
     * A ConstraintLayout under layout_device_price, separate from the two device-price TextViews.
     */
    @NonNull
    public final ConstraintLayout layoutDevicePrice;
    /**
     * A LinearLayout under layout_main; it is looked up as a child of the root, not used as the
     * root, which is the ScrollView.
     */
    @NonNull
    public final LinearLayout layoutMain;
    /**
     * A RelativeLayout under layout_pay_now_details; labelPayNowDetails is a separate field.
     */
    @NonNull
    public final RelativeLayout layoutPayNowDetails;
    /**
     * A LinearLayout under layout_promo, the container around the promo currency and value views.
     */
    @NonNull
    public final LinearLayout layoutPromo;
    /**
     * A TextView under lbl_botim; the lbl prefix marks a separate set of IDs from the label
     * prefix, and both sets exist in this layout.
     */
    @NonNull
    public final TextView lblBotim;
    /**
     * A TextView under lbl_device_aed; its name is used as it stands.
     */
    @NonNull
    public final TextView lblDeviceAed;
    /**
     * A TextView under lbl_device_name; a different view from labelDeviceName, so both must be
     * updated if both should show the same text.
     */
    @NonNull
    public final TextView lblDeviceName;
    /**
     * A TextView under lbl_device_price, separate from labelDevicePrice.
     */
    @NonNull
    public final TextView lblDevicePrice;
    /**
     * A TextView under lbl_entertainer, apart from entertainerFreebieLayout and
     * containerEntertainerSummary.
     */
    @NonNull
    public final TextView lblEntertainer;
    /**
     * A TextView under lbl_plan; lblPlanAed and lblPlanPrice are separate fields for the same plan
     * row.
     */
    @NonNull
    public final TextView lblPlan;
    /**
     * A TextView under lbl_plan_aed; its name is used as it stands.
     */
    @NonNull
    public final TextView lblPlanAed;
    /**
     * A TextView under lbl_plan_price, the same type as lblPlan and lblPlanAed, so their
     * constructor order must match.
     */
    @NonNull
    public final TextView lblPlanPrice;
    /**
     * A FrameLayout under the ID map; the binding holds only the empty container, and anything
     * shown inside it is added by callers at run time.
     */
    @NonNull
    public final FrameLayout map;
    /**
     * A RadioButton under rb_on_delivery_payment. Nothing in this class makes it and rbPayNow
     * mutually exclusive; that depends on the layout or on the caller clearing one when the other
     * is checked.
     */
    @NonNull
    public final RadioButton rbOnDeliveryPayment;
    /**
     * A RadioButton under rb_pay_now; see rbOnDeliveryPayment about exclusivity.
     */
    @NonNull
    public final RadioButton rbPayNow;
    /**
     * Typed as plain View, so bind does no cast: any view type placed under the separator ID is
     * accepted.
     */
    @NonNull
    public final View separator;
    /**
     * Also a plain View under separator_pay_now, with no cast in bind.
     */
    @NonNull
    public final View separatorPayNow;
    /**
     * A TextView under textView18; its name is used as it stands.
     */
    @NonNull
    public final TextView textView18;
    /**
     * A TextView under title_promo, the heading beside the promo value views.
     */
    @NonNull
    public final TextView titlePromo;
    /**
     * A TextView under title_vat, apart from the VAT amount views and containerVat.
     */
    @NonNull
    public final TextView titleVat;
    /**
     * The same object as rootView: bind casts the root to ScrollView and passes that one reference
     * for both, so scrolling calls on either field act on the same view.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * A LinearLayout under container_discount_summary, looked up after the root cast, near the end
     * of bind.
     */
    @NonNull
    public final LinearLayout containerDiscountSummary;
    /**
     * A LinearLayout under container_entertainer_summary, the last lookup in bind; if it is
     * missing, the error names this ID.
     */
    @NonNull
    public final LinearLayout containerEntertainerSummary;
    /**
     * Private and reached only through getRoot; it is the top of the inflated tree, not one of the
     * looked-up children.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Private so that instances come only from bind, which checks each view first. The parameters
     * are positional and many share the type TextView or LinearLayout, so a new field needs a
     * matching parameter, assignment and argument in bind at the same position, or it compiles
     * while binding the wrong view.
     */
    private FragmentMobileBroadbandCheckoutBinding(@NonNull ScrollView rootView,
            @NonNull Button btnChangePaymentMethod, @NonNull LinearLayout btnConfirm,
            @NonNull TextView btnConfirmationLabel, @NonNull ImageButton btnEditLocation,
            @NonNull ImageButton btnEditPlan, @NonNull ConstraintLayout btnOnDeliveryPayment,
            @NonNull RelativeLayout btnPayNow, @NonNull TextView btnPromoCode,
            @NonNull CheckBox checkAgreeTerms, @NonNull CheckBox checkKeepMeInformed,
            @NonNull CheckBox checkLocationLegalStuff, @NonNull LinearLayout containerAcceptAgreement,
            @NonNull ConstraintLayout containerBotim,
            @NonNull LinearLayout containerKeepMeInformed,
            @NonNull RelativeLayout containerLocationLegalStuff,
            @NonNull RelativeLayout containerMonthlyPlan, @NonNull ConstraintLayout containerPayNow,
            @NonNull ConstraintLayout containerTotalPrice, @NonNull LinearLayout containerVat,
            @NonNull Group deviceGroup, @NonNull LinearLayout entertainerFreebieLayout,
            @NonNull ConstraintLayout frameLayout, @NonNull LinearLayout freebiesLayout,
            @NonNull ImageView imgBotim, @NonNull ImageView imgDevice, @NonNull ImageView imgPayNow,
            @NonNull ImageView imgPodPaymentMethod, @NonNull ImageView imgSubscription,
            @NonNull TextView labelAgreeTerms, @NonNull TextView labelCheckLocation,
            @NonNull TextView labelDeviceName, @NonNull TextView labelDevicePrice,
            @NonNull TextView labelIncludedFreeSimDelivery, @NonNull TextView labelKeepMeInformed,
            @NonNull TextView labelOnDeliveryPayment,
            @NonNull TextView labelOnDeliveryPaymentNote, @NonNull TextView labelPayNow,
            @NonNull TextView labelPayNowDetails, @NonNull TextView labelPaymentNotes,
            @NonNull TextView labelPlaceName, @NonNull TextView labelPriceSubtotal,
            @NonNull TextView labelPriceTotalFraction, @NonNull TextView labelPriceTotalInteger,
            @NonNull TextView labelPromoCurrency, @NonNull TextView labelPromoValue,
            @NonNull TextView labelSubscription, @NonNull TextView labelSubscriptionMonthlyPrice,
            @NonNull TextView labelSubscriptionMonthlyPriceFrequency,
            @NonNull TextView labelSubtotal, @NonNull TextView labelTerm1,
            @NonNull TextView labelTerm2, @NonNull TextView labelTerm3,
            @NonNull TextView labelTotal, @NonNull TextView labelVatFraction,
            @NonNull TextView labelVatInteger, @NonNull ConstraintLayout layoutDevicePrice,
            @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutPayNowDetails,
            @NonNull LinearLayout layoutPromo, @NonNull TextView lblBotim,
            @NonNull TextView lblDeviceAed, @NonNull TextView lblDeviceName,
            @NonNull TextView lblDevicePrice, @NonNull TextView lblEntertainer,
            @NonNull TextView lblPlan, @NonNull TextView lblPlanAed, @NonNull TextView lblPlanPrice,
            @NonNull FrameLayout map, @NonNull RadioButton rbOnDeliveryPayment,
            @NonNull RadioButton rbPayNow, @NonNull View separator,
            @NonNull View separatorPayNow, @NonNull TextView textView18,
            @NonNull TextView titlePromo, @NonNull TextView titleVat,
            @NonNull ScrollView scrollView, @NonNull LinearLayout containerDiscountSummary, @NonNull LinearLayout containerEntertainerSummary) {
        // The root is stored as its own field, while the same reference later also reaches the
        // public scrollView field through a separate parameter.
        this.rootView = rootView;
        this.btnChangePaymentMethod = btnChangePaymentMethod;
        this.btnConfirm = btnConfirm;
        this.btnConfirmationLabel = btnConfirmationLabel;
        this.btnEditLocation = btnEditLocation;
        this.btnEditPlan = btnEditPlan;
        this.btnOnDeliveryPayment = btnOnDeliveryPayment;
        this.btnPayNow = btnPayNow;
        this.btnPromoCode = btnPromoCode;
        this.checkAgreeTerms = checkAgreeTerms;
        this.checkKeepMeInformed = checkKeepMeInformed;
        this.checkLocationLegalStuff = checkLocationLegalStuff;
        this.containerAcceptAgreement = containerAcceptAgreement;
        this.containerBotim = containerBotim;
        this.containerKeepMeInformed = containerKeepMeInformed;
        this.containerLocationLegalStuff = containerLocationLegalStuff;
        this.containerMonthlyPlan = containerMonthlyPlan;
        this.containerPayNow = containerPayNow;
        this.containerTotalPrice = containerTotalPrice;
        this.containerVat = containerVat;
        this.deviceGroup = deviceGroup;
        this.entertainerFreebieLayout = entertainerFreebieLayout;
        this.frameLayout = frameLayout;
        this.freebiesLayout = freebiesLayout;
        this.imgBotim = imgBotim;
        this.imgDevice = imgDevice;
        this.imgPayNow = imgPayNow;
        this.imgPodPaymentMethod = imgPodPaymentMethod;
        this.imgSubscription = imgSubscription;
        this.labelAgreeTerms = labelAgreeTerms;
        this.labelCheckLocation = labelCheckLocation;
        this.labelDeviceName = labelDeviceName;
        this.labelDevicePrice = labelDevicePrice;
        this.labelIncludedFreeSimDelivery = labelIncludedFreeSimDelivery;
        this.labelKeepMeInformed = labelKeepMeInformed;
        this.labelOnDeliveryPayment = labelOnDeliveryPayment;
        this.labelOnDeliveryPaymentNote = labelOnDeliveryPaymentNote;
        this.labelPayNow = labelPayNow;
        this.labelPayNowDetails = labelPayNowDetails;
        this.labelPaymentNotes = labelPaymentNotes;
        this.labelPlaceName = labelPlaceName;
        this.labelPriceSubtotal = labelPriceSubtotal;
        this.labelPriceTotalFraction = labelPriceTotalFraction;
        this.labelPriceTotalInteger = labelPriceTotalInteger;
        this.labelPromoCurrency = labelPromoCurrency;
        this.labelPromoValue = labelPromoValue;
        this.labelSubscription = labelSubscription;
        this.labelSubscriptionMonthlyPrice = labelSubscriptionMonthlyPrice;
        this.labelSubscriptionMonthlyPriceFrequency = labelSubscriptionMonthlyPriceFrequency;
        this.labelSubtotal = labelSubtotal;
        this.labelTerm1 = labelTerm1;
        this.labelTerm2 = labelTerm2;
        this.labelTerm3 = labelTerm3;
        this.labelTotal = labelTotal;
        this.labelVatFraction = labelVatFraction;
        this.labelVatInteger = labelVatInteger;
        this.layoutDevicePrice = layoutDevicePrice;
        this.layoutMain = layoutMain;
        this.layoutPayNowDetails = layoutPayNowDetails;
        this.layoutPromo = layoutPromo;
        this.lblBotim = lblBotim;
        this.lblDeviceAed = lblDeviceAed;
        this.lblDeviceName = lblDeviceName;
        this.lblDevicePrice = lblDevicePrice;
        this.lblEntertainer = lblEntertainer;
        this.lblPlan = lblPlan;
        this.lblPlanAed = lblPlanAed;
        this.lblPlanPrice = lblPlanPrice;
        this.map = map;
        this.rbOnDeliveryPayment = rbOnDeliveryPayment;
        this.rbPayNow = rbPayNow;
        this.separator = separator;
        this.separatorPayNow = separatorPayNow;
        this.textView18 = textView18;
        this.titlePromo = titlePromo;
        this.titleVat = titleVat;
        // These last assignments come in a different order from the parameter list, which does no
        // harm because each field is final and is assigned exactly once.
        this.containerDiscountSummary = containerDiscountSummary;
        this.containerEntertainerSummary = containerEntertainerSummary;
        // Receives the same ScrollView bind passed as rootView, so after construction scrollView
        // == rootView holds.
        this.scrollView = scrollView;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type ScrollView, so callers get the
     * scroll view without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the stored root; repeated calls return the same instance, since the field is
        // final.
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. With a null parent LayoutInflater cannot build
     * LayoutParams for the root, so the root's layout_ attributes go unused until the view is
     * added to a parent.
     */
    @NonNull
    public static FragmentMobileBroadbandCheckoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates to the three-argument form with null and false, so this path never touches a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds. When parent is non-null,
     * LayoutInflater uses it to build the root's LayoutParams even though attachment is handled
     * here.
     */
    @NonNull
    public static FragmentMobileBroadbandCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, because with true LayoutInflater
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_mobile_broadband_checkout, parent, false);
        // Attaches by hand after inflating, so the result matches attachToParent while root still
        // refers to the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds after any attach, so a missing view raises its exception after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Walks the child IDs one by one, nesting each next lookup inside the null check of the one
     * before. When every lookup succeeds it returns a new binding from the innermost block;
     * otherwise control falls out of the nest to the exception at the end. Use it on a view
     * already inflated from this layout.
     */
    @NonNull
    public static FragmentMobileBroadbandCheckoutBinding bind(@NonNull View rootView) {
        // The single id variable is overwritten before each lookup, so at any exit it holds the ID
        // of the last lookup tried, which the error path at the end reports.
        int id = R.ViewIds.btn_change_payment_method;
        // findChildViewById returns null when no child has the ID, and that null is what the check
        // below tests. The cast picks the field type: a view of another type under this ID throws
        // ClassCastException here, not the missing-view exception.
        Button btnChangePaymentMethod = (Button)ViewBindings.findChildViewById(rootView, id);
        // A null result skips every later lookup, so only the first missing ID in this order is
        // ever reported; further missing views show up one at a time.
        if (btnChangePaymentMethod != null) {
            id = R.ViewIds.btn_confirm;
            LinearLayout btnConfirm = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.ViewIds.btn_confirmation_label;
                TextView btnConfirmationLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (btnConfirmationLabel != null) {
                    id = R.ViewIds.btn_edit_location;
                    ImageButton btnEditLocation = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                    if (btnEditLocation != null) {
                        id = R.ViewIds.btn_edit_plan;
                        ImageButton btnEditPlan = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                        if (btnEditPlan != null) {
                            id = R.ViewIds.btn_on_delivery_payment;
                            ConstraintLayout btnOnDeliveryPayment = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                            if (btnOnDeliveryPayment != null) {
                                id = R.ViewIds.btn_pay_now;
                                RelativeLayout btnPayNow = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                if (btnPayNow != null) {
                                    id = R.ViewIds.btn_promo_code;
                                    TextView btnPromoCode = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (btnPromoCode != null) {
                                        id = R.ViewIds.check_agree_terms;
                                        CheckBox checkAgreeTerms = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                        if (checkAgreeTerms != null) {
                                            id = R.ViewIds.check_keep_me_informed;
                                            CheckBox checkKeepMeInformed = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                            if (checkKeepMeInformed != null) {
                                                id = R.ViewIds.check_location_legal_stuff;
                                                CheckBox checkLocationLegalStuff = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                                                if (checkLocationLegalStuff != null) {
                                                    id = R.ViewIds.container_accept_agreement;
                                                    LinearLayout containerAcceptAgreement = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (containerAcceptAgreement != null) {
                                                        id = R.ViewIds.container_botim;
                                                        ConstraintLayout containerBotim = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                        if (containerBotim != null) {
                                                            id = R.ViewIds.container_keep_me_informed;
                                                            LinearLayout containerKeepMeInformed = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (containerKeepMeInformed != null) {
                                                                id = R.ViewIds.container_location_legal_stuff;
                                                                RelativeLayout containerLocationLegalStuff = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                if (containerLocationLegalStuff != null) {
                                                                    id = R.ViewIds.container_monthly_plan;
                                                                    RelativeLayout containerMonthlyPlan = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                    if (containerMonthlyPlan != null) {
                                                                        id = R.ViewIds.container_pay_now;
                                                                        ConstraintLayout containerPayNow = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (containerPayNow != null) {
                                                                            id = R.ViewIds.container_total_price;
                                                                            ConstraintLayout containerTotalPrice = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                                            if (containerTotalPrice != null) {
                                                                                id = R.ViewIds.container_vat;
                                                                                LinearLayout containerVat = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                if (containerVat != null) {
                                                                                    // The Group is looked up and cast like any other
                                                                                    // child; it counts as a required view even though it
                                                                                    // draws nothing.
                                                                                    id = R.ViewIds.device_group;
                                                                                    Group deviceGroup = (Group)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (deviceGroup != null) {
                                                                                        id = R.ViewIds.entertainerFreebieLayout;
                                                                                        LinearLayout entertainerFreebieLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (entertainerFreebieLayout != null) {
                                                                                            // The ID frameLayout is cast to ConstraintLayout
                                                                                            // here, so the layout element under that ID must be
                                                                                            // a ConstraintLayout regardless of its name.
                                                                                            id = R.ViewIds.frameLayout;
                                                                                            ConstraintLayout frameLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameLayout != null) {
                                                                                                id = R.ViewIds.freebiesLayout;
                                                                                                LinearLayout freebiesLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (freebiesLayout != null) {
                                                                                                    id = R.ViewIds.img_botim;
                                                                                                    ImageView imgBotim = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (imgBotim != null) {
                                                                                                        id = R.ViewIds.img_device;
                                                                                                        ImageView imgDevice = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (imgDevice != null) {
                                                                                                            id = R.ViewIds.img_pay_now;
                                                                                                            ImageView imgPayNow = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (imgPayNow != null) {
                                                                                                                id = R.ViewIds.img_pod_payment_method;
                                                                                                                ImageView imgPodPaymentMethod = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (imgPodPaymentMethod != null) {
                                                                                                                    id = R.ViewIds.img_subscription;
                                                                                                                    ImageView imgSubscription = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (imgSubscription != null) {
                                                                                                                        id = R.ViewIds.label_agree_terms;
                                                                                                                        TextView labelAgreeTerms = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (labelAgreeTerms != null) {
                                                                                                                            id = R.ViewIds.label_check_location;
                                                                                                                            TextView labelCheckLocation = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (labelCheckLocation != null) {
                                                                                                                                // label_device_name and, further down,
                                                                                                                                // lbl_device_name are two separate required IDs;
                                                                                                                                // removing either from the layout makes bind throw.
                                                                                                                                id = R.ViewIds.label_device_name;
                                                                                                                                TextView labelDeviceName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (labelDeviceName != null) {
                                                                                                                                    id = R.ViewIds.label_device_price;
                                                                                                                                    TextView labelDevicePrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (labelDevicePrice != null) {
                                                                                                                                        id = R.ViewIds.label_included_free_sim_delivery;
                                                                                                                                        TextView labelIncludedFreeSimDelivery = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (labelIncludedFreeSimDelivery != null) {
                                                                                                                                            id = R.ViewIds.label_keep_me_informed;
                                                                                                                                            TextView labelKeepMeInformed = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (labelKeepMeInformed != null) {
                                                                                                                                                id = R.ViewIds.label_on_delivery_payment;
                                                                                                                                                TextView labelOnDeliveryPayment = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (labelOnDeliveryPayment != null) {
                                                                                                                                                    id = R.ViewIds.label_on_delivery_payment_note;
                                                                                                                                                    TextView labelOnDeliveryPaymentNote = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (labelOnDeliveryPaymentNote != null) {
                                                                                                                                                        id = R.ViewIds.label_pay_now;
                                                                                                                                                        TextView labelPayNow = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (labelPayNow != null) {
                                                                                                                                                            id = R.ViewIds.label_pay_now_details;
                                                                                                                                                            TextView labelPayNowDetails = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (labelPayNowDetails != null) {
                                                                                                                                                                id = R.ViewIds.label_payment_notes;
                                                                                                                                                                TextView labelPaymentNotes = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (labelPaymentNotes != null) {
                                                                                                                                                                    id = R.ViewIds.label_place_name;
                                                                                                                                                                    TextView labelPlaceName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (labelPlaceName != null) {
                                                                                                                                                                        id = R.ViewIds.label_price_subtotal;
                                                                                                                                                                        TextView labelPriceSubtotal = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (labelPriceSubtotal != null) {
                                                                                                                                                                            id = R.ViewIds.label_price_total_fraction;
                                                                                                                                                                            TextView labelPriceTotalFraction = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (labelPriceTotalFraction != null) {
                                                                                                                                                                                id = R.ViewIds.label_price_total_integer;
                                                                                                                                                                                TextView labelPriceTotalInteger = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (labelPriceTotalInteger != null) {
                                                                                                                                                                                    id = R.ViewIds.label_promo_currency;
                                                                                                                                                                                    TextView labelPromoCurrency = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (labelPromoCurrency != null) {
                                                                                                                                                                                        id = R.ViewIds.label_promo_value;
                                                                                                                                                                                        TextView labelPromoValue = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (labelPromoValue != null) {
                                                                                                                                                                                            id = R.ViewIds.label_subscription;
                                                                                                                                                                                            TextView labelSubscription = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (labelSubscription != null) {
                                                                                                                                                                                                id = R.ViewIds.label_subscription_monthly_price;
                                                                                                                                                                                                TextView labelSubscriptionMonthlyPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (labelSubscriptionMonthlyPrice != null) {
                                                                                                                                                                                                    id = R.ViewIds.label_subscription_monthly_price_frequency;
                                                                                                                                                                                                    TextView labelSubscriptionMonthlyPriceFrequency = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (labelSubscriptionMonthlyPriceFrequency != null) {
                                                                                                                                                                                                        id = R.ViewIds.label_subtotal;
                                                                                                                                                                                                        TextView labelSubtotal = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (labelSubtotal != null) {
                                                                                                                                                                                                            // The three term IDs are checked in order 1, 2, 3;
                                                                                                                                                                                                            // if label_term1 is missing, label_term2 and
                                                                                                                                                                                                            // label_term3 are never looked up.
                                                                                                                                                                                                            id = R.ViewIds.label_term1;
                                                                                                                                                                                                            TextView labelTerm1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (labelTerm1 != null) {
                                                                                                                                                                                                                id = R.ViewIds.label_term2;
                                                                                                                                                                                                                TextView labelTerm2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (labelTerm2 != null) {
                                                                                                                                                                                                                    id = R.ViewIds.label_term3;
                                                                                                                                                                                                                    TextView labelTerm3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (labelTerm3 != null) {
                                                                                                                                                                                                                        id = R.ViewIds.label_total;
                                                                                                                                                                                                                        TextView labelTotal = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (labelTotal != null) {
                                                                                                                                                                                                                            id = R.ViewIds.label_vat_fraction;
                                                                                                                                                                                                                            TextView labelVatFraction = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (labelVatFraction != null) {
                                                                                                                                                                                                                                id = R.ViewIds.label_vat_integer;
                                                                                                                                                                                                                                TextView labelVatInteger = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (labelVatInteger != null) {
                                                                                                                                                                                                                                    id = R.ViewIds.layout_device_price;
                                                                                                                                                                                                                                    ConstraintLayout layoutDevicePrice = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (layoutDevicePrice != null) {
                                                                                                                                                                                                                                        id = R.ViewIds.layout_main;
                                                                                                                                                                                                                                        LinearLayout layoutMain = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (layoutMain != null) {
                                                                                                                                                                                                                                            id = R.ViewIds.layout_pay_now_details;
                                                                                                                                                                                                                                            RelativeLayout layoutPayNowDetails = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (layoutPayNowDetails != null) {
                                                                                                                                                                                                                                                id = R.ViewIds.layout_promo;
                                                                                                                                                                                                                                                LinearLayout layoutPromo = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (layoutPromo != null) {
                                                                                                                                                                                                                                                    id = R.ViewIds.lbl_botim;
                                                                                                                                                                                                                                                    TextView lblBotim = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (lblBotim != null) {
                                                                                                                                                                                                                                                        id = R.ViewIds.lbl_device_aed;
                                                                                                                                                                                                                                                        TextView lblDeviceAed = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (lblDeviceAed != null) {
                                                                                                                                                                                                                                                            id = R.ViewIds.lbl_device_name;
                                                                                                                                                                                                                                                            TextView lblDeviceName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (lblDeviceName != null) {
                                                                                                                                                                                                                                                                id = R.ViewIds.lbl_device_price;
                                                                                                                                                                                                                                                                TextView lblDevicePrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (lblDevicePrice != null) {
                                                                                                                                                                                                                                                                    id = R.ViewIds.lbl_entertainer;
                                                                                                                                                                                                                                                                    TextView lblEntertainer = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (lblEntertainer != null) {
                                                                                                                                                                                                                                                                        id = R.ViewIds.lbl_plan;
                                                                                                                                                                                                                                                                        TextView lblPlan = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (lblPlan != null) {
                                                                                                                                                                                                                                                                            id = R.ViewIds.lbl_plan_aed;
                                                                                                                                                                                                                                                                            TextView lblPlanAed = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (lblPlanAed != null) {
                                                                                                                                                                                                                                                                                id = R.ViewIds.lbl_plan_price;
                                                                                                                                                                                                                                                                                TextView lblPlanPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (lblPlanPrice != null) {
                                                                                                                                                                                                                                                                                    // The map container is required like the rest; bind
                                                                                                                                                                                                                                                                                    // does not inspect or fill its contents.
                                                                                                                                                                                                                                                                                    id = R.ViewIds.map;
                                                                                                                                                                                                                                                                                    FrameLayout map = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (map != null) {
                                                                                                                                                                                                                                                                                        id = R.ViewIds.rb_on_delivery_payment;
                                                                                                                                                                                                                                                                                        RadioButton rbOnDeliveryPayment = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (rbOnDeliveryPayment != null) {
                                                                                                                                                                                                                                                                                            id = R.ViewIds.rb_pay_now;
                                                                                                                                                                                                                                                                                            RadioButton rbPayNow = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (rbPayNow != null) {
                                                                                                                                                                                                                                                                                                id = R.ViewIds.separator;
                                                                                                                                                                                                                                                                                                // No cast here because the field type is View, so
                                                                                                                                                                                                                                                                                                // whatever view sits under the separator ID passes
                                                                                                                                                                                                                                                                                                // as long as it exists.
                                                                                                                                                                                                                                                                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (separator != null) {
                                                                                                                                                                                                                                                                                                    id = R.ViewIds.separator_pay_now;
                                                                                                                                                                                                                                                                                                    View separatorPayNow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (separatorPayNow != null) {
                                                                                                                                                                                                                                                                                                        // textView18 is looked up under the ID of the same
                                                                                                                                                                                                                                                                                                        // name and treated as required.
                                                                                                                                                                                                                                                                                                        id = R.ViewIds.textView18;
                                                                                                                                                                                                                                                                                                        TextView textView18 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (textView18 != null) {
                                                                                                                                                                                                                                                                                                            id = R.ViewIds.title_promo;
                                                                                                                                                                                                                                                                                                            TextView titlePromo = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (titlePromo != null) {
                                                                                                                                                                                                                                                                                                                id = R.ViewIds.title_vat;
                                                                                                                                                                                                                                                                                                                TextView titleVat = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                // After title_vat is found, the root itself is cast
                                                                                                                                                                                                                                                                                                                // to ScrollView without a lookup, so a root of any
                                                                                                                                                                                                                                                                                                                // other type throws ClassCastException at this point
                                                                                                                                                                                                                                                                                                                // instead of the missing-view exception.
                                                                                                                                                                                                                                                                                                                if (titleVat != null) {
                                                                                                                                                                                                                                                                                                                    // The root scroll view is exposed both as the root and as its own field
                                                                                                                                                                                                                                                                                                                    ScrollView scrollView = (ScrollView) rootView;
                                                                                                                                                                                                                                                                                                                    // The two summary containers are checked after the
                                                                                                                                                                                                                                                                                                                    // root cast, so a root that is not a ScrollView
                                                                                                                                                                                                                                                                                                                    // fails before either is looked up.
                                                                                                                                                                                                                                                                                                                    id = R.ViewIds.container_discount_summary;
                                                                                                                                                                                                                                                                                                                    LinearLayout containerDiscountSummary = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (containerDiscountSummary != null) {
                                                                                                                                                                                                                                                                                                                        id = R.ViewIds.container_entertainer_summary;
                                                                                                                                                                                                                                                                                                                        // The last lookup; reaching the block below means
                                                                                                                                                                                                                                                                                                                        // every required ID was found.
                                                                                                                                                                                                                                                                                                                        LinearLayout containerEntertainerSummary = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (containerEntertainerSummary != null) {
                                                                                                                                                                                                                                                                                                                            // Passes scrollView twice, first as the root and
                                                                                                                                                                                                                                                                                                                            // again for the public scrollView field, and passes
                                                                                                                                                                                                                                                                                                                            // the rest in the constructor's parameter order.
                                                                                                                                                                                                                                                                                                                            // Arguments of the same type are matched only by
                                                                                                                                                                                                                                                                                                                            // position, so this order must track the constructor
                                                                                                                                                                                                                                                                                                                            // exactly.
                                                                                                                                                                                                                                                                                                                            return new FragmentMobileBroadbandCheckoutBinding(scrollView, btnChangePaymentMethod, btnConfirm, btnConfirmationLabel, btnEditLocation, btnEditPlan, btnOnDeliveryPayment, btnPayNow, btnPromoCode, checkAgreeTerms, checkKeepMeInformed, checkLocationLegalStuff, containerAcceptAgreement, containerBotim, containerKeepMeInformed, containerLocationLegalStuff, containerMonthlyPlan, containerPayNow, containerTotalPrice, containerVat, deviceGroup, entertainerFreebieLayout, frameLayout, freebiesLayout, imgBotim, imgDevice, imgPayNow, imgPodPaymentMethod, imgSubscription, labelAgreeTerms, labelCheckLocation, labelDeviceName, labelDevicePrice, labelIncludedFreeSimDelivery, labelKeepMeInformed, labelOnDeliveryPayment, labelOnDeliveryPaymentNote, labelPayNow, labelPayNowDetails, labelPaymentNotes, labelPlaceName, labelPriceSubtotal, labelPriceTotalFraction, labelPriceTotalInteger, labelPromoCurrency, labelPromoValue, labelSubscription, labelSubscriptionMonthlyPrice, labelSubscriptionMonthlyPriceFrequency, labelSubtotal, labelTerm1, labelTerm2, labelTerm3, labelTotal, labelVatFraction, labelVatInteger, layoutDevicePrice, layoutMain, layoutPayNowDetails, layoutPromo, lblBotim, lblDeviceAed, lblDeviceName, lblDevicePrice, lblEntertainer, lblPlan, lblPlanAed, lblPlanPrice, map, rbOnDeliveryPayment, rbPayNow, separator, separatorPayNow, textView18, titlePromo, titleVat, scrollView, containerDiscountSummary, containerEntertainerSummary);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, since success returns from inside the nest.
        // Example: if label_term2 is absent, every lookup up to label_term1 succeeds, id then
        // holds R.ViewIds.label_term2, and getResourceName gives that resource's full name, which
        // includes the entry name label_term2.
        String missingId = rootView.getResources().getResourceName(id);
        // Raises NullPointerException, not a checked exception, with the text Missing required
        // view with ID: followed by that resource name, so callers of inflate and bind see it only
        // as a runtime failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
