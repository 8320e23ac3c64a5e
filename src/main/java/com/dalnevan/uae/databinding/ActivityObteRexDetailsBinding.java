/*
 * Binds the views of the activity_country_rates_details layout to typed final fields, so a screen
 * reaches each one without its own lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required id under that root in
 * a fixed order. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. Every field is set once and never changes, so a binding
 * stays tied to the one view tree it was built from; inflating again yields a new tree and a new
 * binding.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.R.ViewIds;
import com.dalnevan.uae.view.CarrierRatesView;

/**
 * Holds one reference per required view of a single inflated tree. Instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityObteRexDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and typed as ScrollView because bind casts the root it
     * receives to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RelativeLayout containerHeader;

    @NonNull
    public final LinearLayout containerNotSupported;

    @NonNull
    public final LinearLayout containerStatus;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView labelCallsRateUnitFromUae;

    @NonNull
    public final TextView labelCallsRateValueFromUae;

    @NonNull
    public final TextView labelCountryCode;

    @NonNull
    public final TextView labelCountryName;

    @NonNull
    public final TextView labelFromUaeToCountry;

    @NonNull
    public final TextView labelIAmInCountry;

    @NonNull
    public final TextView labelIncluded;

    @NonNull
    public final TextView labelNotIncluded;

    @NonNull
    public final TextView labelNotSupported;

    @NonNull
    public final TextView labelPayAsYouGoRatesDeducted;

    @NonNull
    public final TextView labelRatesWoIntlPack;

    @NonNull
    public final TextView labelSmsRateUnitFromUae;

    @NonNull
    public final TextView labelSmsRateValueFromUae;

    @NonNull
    public final RelativeLayout layoutNotSupported;

    @NonNull
    public final LinearLayout layoutRates;

    @NonNull
    public final LinearLayout layoutRoamingRates;

    @NonNull
    public final LinearLayout layoutRoamingUnavailable;

    @NonNull
    public final TextView titleNotSupported;

    /**
     * This is the AndroidX appcompat Toolbar, so a framework Toolbar placed under
     * toolbar_actionbar would make the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * An app-specific view type, so the layout element with id view_carrier_rates must be a
     * CarrierRatesView or a subclass; anything else makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final CarrierRatesView viewCarrierRates;

    /**
     * Typed as plain View, so any widget under view_separator is accepted.
     */
    @NonNull
    public final View viewSeparator;

    private ActivityObteRexDetailsBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout containerHeader,
            @NonNull LinearLayout containerNotSupported, @NonNull LinearLayout containerStatus,
            @NonNull ImageView countryFlag, @NonNull TextView labelCallsRateUnitFromUae,
            @NonNull TextView labelCallsRateValueFromUae, @NonNull TextView labelCountryCode,
            @NonNull TextView labelCountryName, @NonNull TextView labelFromUaeToCountry,
            @NonNull TextView labelIAmInCountry, @NonNull TextView labelIncluded, @NonNull TextView labelNotIncluded,
            @NonNull TextView labelNotSupported, @NonNull TextView labelPayAsYouGoRatesDeducted,
            @NonNull TextView labelRatesWoIntlPack, @NonNull TextView labelSmsRateUnitFromUae,
            @NonNull TextView labelSmsRateValueFromUae, @NonNull RelativeLayout layoutNotSupported,
            @NonNull LinearLayout layoutRates, @NonNull LinearLayout layoutRoamingRates,
            @NonNull LinearLayout layoutRoamingUnavailable, @NonNull TextView titleNotSupported,
            @NonNull Toolbar toolbarActionbar, @NonNull CarrierRatesView viewCarrierRates,
            @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.containerHeader = containerHeader;
        this.containerNotSupported = containerNotSupported;
        this.containerStatus = containerStatus;
        this.countryFlag = countryFlag;
        this.labelCallsRateUnitFromUae = labelCallsRateUnitFromUae;
        this.labelCallsRateValueFromUae = labelCallsRateValueFromUae;
        this.labelCountryCode = labelCountryCode;
        this.labelCountryName = labelCountryName;
        this.labelFromUaeToCountry = labelFromUaeToCountry;
        this.labelIAmInCountry = labelIAmInCountry;
        this.labelIncluded = labelIncluded;
        this.labelNotIncluded = labelNotIncluded;
        this.labelNotSupported = labelNotSupported;
        this.labelPayAsYouGoRatesDeducted = labelPayAsYouGoRatesDeducted;
        this.labelRatesWoIntlPack = labelRatesWoIntlPack;
        this.labelSmsRateUnitFromUae = labelSmsRateUnitFromUae;
        this.labelSmsRateValueFromUae = labelSmsRateValueFromUae;
        this.layoutNotSupported = layoutNotSupported;
        this.layoutRates = layoutRates;
        this.layoutRoamingRates = layoutRoamingRates;
        this.layoutRoamingUnavailable = layoutRoamingUnavailable;
        this.titleNotSupported = titleNotSupported;
        this.toolbarActionbar = toolbarActionbar;
        this.viewCarrierRates = viewCarrierRates;
        this.viewSeparator = viewSeparator;
    }

    /**
     * Returns the same ScrollView that bind received, the outermost view of the layout, so adding
     * it to the screen shows every bound child.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params generated from a container and is not
     * attached anywhere; the caller must place it.
     */
    @NonNull
    public static ActivityObteRexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly and a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivityObteRexDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // which is the view bind needs. The parent is still passed so that the root's layout
        // params are generated from it.
        View root = inflater.inflate(R.layout.activity_country_rates_details, parent, false);
        // The root is attached here, after inflation, instead of by the inflater, so the returned
        // root stays the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one that came from inflate. Each
     * lookup searches below rootView and yields null when nothing has that id. A missing view
     * therefore ends in the throw at the bottom, never in a binding with a null field.
     */
    @NonNull
    public static ActivityObteRexDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The labeled block gives all 25 checks a single throw site. id is reassigned just before
        // each lookup, so at a break it always holds the id that was just searched.
        missingId: {
            // Lookups run in this order, so if both container_header and country_flag are absent,
            // the error names only container_header.
            id = ViewIds.container_header;
            RelativeLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
            if (containerHeader == null) {
                break missingId;
            }

            id = ViewIds.container_not_supported;
            LinearLayout containerNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (containerNotSupported == null) {
                break missingId;
            }

            id = ViewIds.container_status;
            LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
            if (containerStatus == null) {
                break missingId;
            }

            id = ViewIds.country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = ViewIds.label_calls_rate_unit_from_uae;
            TextView labelCallsRateUnitFromUae = ViewBindings.findChildViewById(rootView, id);
            if (labelCallsRateUnitFromUae == null) {
                break missingId;
            }

            id = ViewIds.label_calls_rate_value_from_uae;
            TextView labelCallsRateValueFromUae = ViewBindings.findChildViewById(rootView, id);
            if (labelCallsRateValueFromUae == null) {
                break missingId;
            }

            id = ViewIds.label_country_code;
            TextView labelCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (labelCountryCode == null) {
                break missingId;
            }

            id = ViewIds.label_country_name;
            TextView labelCountryName = ViewBindings.findChildViewById(rootView, id);
            if (labelCountryName == null) {
                break missingId;
            }

            id = ViewIds.label_from_uae_to_country;
            TextView labelFromUaeToCountry = ViewBindings.findChildViewById(rootView, id);
            if (labelFromUaeToCountry == null) {
                break missingId;
            }

            id = ViewIds.label_i_am_in_country;
            TextView labelIAmInCountry = ViewBindings.findChildViewById(rootView, id);
            if (labelIAmInCountry == null) {
                break missingId;
            }

            id = ViewIds.label_included;
            TextView labelIncluded = ViewBindings.findChildViewById(rootView, id);
            if (labelIncluded == null) {
                break missingId;
            }

            id = ViewIds.label_not_included;
            TextView labelNotIncluded = ViewBindings.findChildViewById(rootView, id);
            if (labelNotIncluded == null) {
                break missingId;
            }

            id = ViewIds.label_not_supported;
            TextView labelNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (labelNotSupported == null) {
                break missingId;
            }

            id = ViewIds.label_pay_as_you_go_rates_deducted;
            TextView labelPayAsYouGoRatesDeducted = ViewBindings.findChildViewById(rootView, id);
            if (labelPayAsYouGoRatesDeducted == null) {
                break missingId;
            }

            id = ViewIds.label_rates_wo_intl_pack;
            TextView labelRatesWoIntlPack = ViewBindings.findChildViewById(rootView, id);
            if (labelRatesWoIntlPack == null) {
                break missingId;
            }

            id = ViewIds.label_sms_rate_unit_from_uae;
            TextView labelSmsRateUnitFromUae = ViewBindings.findChildViewById(rootView, id);
            if (labelSmsRateUnitFromUae == null) {
                break missingId;
            }

            id = ViewIds.label_sms_rate_value_from_uae;
            TextView labelSmsRateValueFromUae = ViewBindings.findChildViewById(rootView, id);
            if (labelSmsRateValueFromUae == null) {
                break missingId;
            }

            id = ViewIds.layout_not_supported;
            RelativeLayout layoutNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotSupported == null) {
                break missingId;
            }

            id = ViewIds.layout_rates;
            LinearLayout layoutRates = ViewBindings.findChildViewById(rootView, id);
            if (layoutRates == null) {
                break missingId;
            }

            id = ViewIds.layout_roaming_rates;
            LinearLayout layoutRoamingRates = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoamingRates == null) {
                break missingId;
            }

            id = ViewIds.layout_roaming_unavailable;
            LinearLayout layoutRoamingUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoamingUnavailable == null) {
                break missingId;
            }

            id = ViewIds.title_not_supported;
            TextView titleNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (titleNotSupported == null) {
                break missingId;
            }

            // Reaching this lookup means the 22 views before it were all found.
            id = ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // The found view is cast to CarrierRatesView at this assignment, so a wrong element
            // type fails with ClassCastException rather than the missing-view error.
            id = ViewIds.view_carrier_rates;
            CarrierRatesView viewCarrierRates = ViewBindings.findChildViewById(rootView, id);
            if (viewCarrierRates == null) {
                break missingId;
            }

            // view_separator is the last id checked in this layout; the voice binding below never
            // looks it up.
            id = ViewIds.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all children are found. A root of another
            // type therefore surfaces as ClassCastException, and only when no child is missing.
            return new ActivityObteRexDetailsBinding((ScrollView) rootView, containerHeader,
                    containerNotSupported, containerStatus, countryFlag, labelCallsRateUnitFromUae,
                    labelCallsRateValueFromUae, labelCountryCode, labelCountryName, labelFromUaeToCountry,
                    labelIAmInCountry, labelIncluded, labelNotIncluded, labelNotSupported,
                    labelPayAsYouGoRatesDeducted, labelRatesWoIntlPack, labelSmsRateUnitFromUae,
                    labelSmsRateValueFromUae, layoutNotSupported, layoutRates, layoutRoamingRates,
                    layoutRoamingUnavailable, titleNotSupported, toolbarActionbar, viewCarrierRates, viewSeparator);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message points to a layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no throws clause. For example, a layout whose only absent
        // view is label_included yields this prefix followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
