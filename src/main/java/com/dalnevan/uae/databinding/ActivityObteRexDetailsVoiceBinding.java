/*
 * Binds the views of the activity_country_rates_details_voice layout to final typed fields, one
 * per required child plus the root. Each inflate overload inflates that layout, attaches it to a
 * parent only on request, and passes the root to bind. bind checks the 25 required ids in a fixed
 * order and builds the binding through the private constructor only when all are present.
 * Otherwise it throws, naming the first absent id. A binding never changes after construction and
 * refers only to the tree it was built from.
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
 * Same shape as ActivityObteRexDetailsBinding but for activity_country_rates_details_voice.
 * It adds ratesNoteLabel and has no viewSeparator, so code shared by both screens cannot rely on
 * either field.
 */
public final class ActivityObteRexDetailsVoiceBinding implements ViewBinding {
    /**
     * Returned only by getRoot. It holds the ScrollView type because bind casts the root to
     * ScrollView before construction.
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

    /**
     * The one field whose id is spelled ViewIds.ratesNoteLabel in camel case; a layout that
     * renames that id breaks bind at its lookup.
     */
    @NonNull
    public final TextView ratesNoteLabel;

    @NonNull
    public final TextView titleNotSupported;

    /**
     * The AndroidX appcompat Toolbar type: a framework Toolbar under toolbar_actionbar makes the
     * typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarActionbar;

    /**
     * Must be a CarrierRatesView or a subclass in the layout; another view type under
     * view_carrier_rates fails the typed assignment in bind.
     */
    @NonNull
    public final CarrierRatesView viewCarrierRates;

    private ActivityObteRexDetailsVoiceBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout containerHeader, @NonNull LinearLayout containerNotSupported,
            @NonNull LinearLayout containerStatus, @NonNull ImageView countryFlag,
            @NonNull TextView labelCallsRateUnitFromUae, @NonNull TextView labelCallsRateValueFromUae,
            @NonNull TextView labelCountryCode, @NonNull TextView labelCountryName,
            @NonNull TextView labelFromUaeToCountry, @NonNull TextView labelIAmInCountry,
            @NonNull TextView labelIncluded, @NonNull TextView labelNotIncluded, @NonNull TextView labelNotSupported,
            @NonNull TextView labelPayAsYouGoRatesDeducted, @NonNull TextView labelRatesWoIntlPack,
            @NonNull TextView labelSmsRateUnitFromUae, @NonNull TextView labelSmsRateValueFromUae,
            @NonNull RelativeLayout layoutNotSupported, @NonNull LinearLayout layoutRates,
            @NonNull LinearLayout layoutRoamingRates, @NonNull LinearLayout layoutRoamingUnavailable,
            @NonNull TextView ratesNoteLabel, @NonNull TextView titleNotSupported,
            @NonNull Toolbar toolbarActionbar, @NonNull CarrierRatesView viewCarrierRates) {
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
        this.ratesNoteLabel = ratesNoteLabel;
        this.titleNotSupported = titleNotSupported;
        this.toolbarActionbar = toolbarActionbar;
        this.viewCarrierRates = viewCarrierRates;
    }

    /**
     * Gives back the ScrollView passed to bind, so the caller shows the whole layout by adding
     * this single view.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given layout params from a container;
     * placing it is up to the caller.
     */
    @NonNull
    public static ActivityObteRexDetailsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws NullPointerException at parent.addView, so
     * that combination needs a real parent.
     */
    @NonNull
    public static ActivityObteRexDetailsVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not parent, for bind to
        // search. parent is passed only so the root's layout params come from it.
        View root = inflater.inflate(R.layout.activity_country_rates_details_voice, parent, false);
        // Attaching here instead of in the inflater keeps root equal to the layout root whether or
        // not it is added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains these ids, for example a tree inflated elsewhere.
     * Each lookup searches below rootView and gives null on a miss, which sends control straight
     * to the throw.
     */
    @NonNull
    public static ActivityObteRexDetailsVoiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // One labeled block lets every failed check leave through a single break to one shared
        // throw. id is updated before each search, so it names the view that was just missed.
        missingId: {
            // The checks follow this fixed order, so when several views are absent only the
            // earliest in this list appears in the error.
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

            // This lookup sits between layout_roaming_unavailable and title_not_supported, so a
            // missing ratesNoteLabel is reported only when all earlier ids were found.
            id = ViewIds.ratesNoteLabel;
            TextView ratesNoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratesNoteLabel == null) {
                break missingId;
            }

            id = ViewIds.title_not_supported;
            TextView titleNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (titleNotSupported == null) {
                break missingId;
            }

            // Reaching this lookup means the 23 views checked before it were all found.
            id = ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            // The result is cast to CarrierRatesView at this assignment; an element of another
            // type throws ClassCastException instead of the missing-view error.
            id = ViewIds.view_carrier_rates;
            CarrierRatesView viewCarrierRates = ViewBindings.findChildViewById(rootView, id);
            if (viewCarrierRates == null) {
                break missingId;
            }

            // rootView is cast to ScrollView only here, after all 25 children are found, so a root
            // of another type fails with ClassCastException only when no child is missing.
            return new ActivityObteRexDetailsVoiceBinding((ScrollView) rootView, containerHeader,
                    containerNotSupported, containerStatus, countryFlag, labelCallsRateUnitFromUae,
                    labelCallsRateValueFromUae, labelCountryCode, labelCountryName, labelFromUaeToCountry,
                    labelIAmInCountry, labelIncluded, labelNotIncluded, labelNotSupported,
                    labelPayAsYouGoRatesDeducted, labelRatesWoIntlPack, labelSmsRateUnitFromUae,
                    labelSmsRateValueFromUae, layoutNotSupported, layoutRates, layoutRoamingRates,
                    layoutRoamingUnavailable, ratesNoteLabel, titleNotSupported, toolbarActionbar, viewCarrierRates);
        }
        // Reached only by a break. getResourceName converts the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers declare nothing. For example, a layout whose only
        // absent view is ratesNoteLabel gets this prefix followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
