/*
 * Routes a user through sign-up and account screens from a persisted set of flow status flags, and
 * builds the flag maps that resume the sign-up flow. The latest FlowInfo and keyed navigation
 * route definitions live in static fields and are mirrored to the default shared preferences as
 * Gson JSON, so the getters can reload them lazily after a process restart. The open and start
 * methods collect flags from the number and product stores, business config, per-user or
 * per-number preferences and an Apptimize test, then resume a flow by its configured id.
 * navigateToStep saves the incoming FlowInfo first, then either picks a concrete activity or falls
 * back to startCurrentFlow. createNotificationIntent turns a notification topic into an
 * IntroActivity intent that carries the destination class which navigateToStep later reads back.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.TaskStackBuilder;

import com.apptimize.Apptimize;
import com.apptimize.ApptimizeTest;
import com.google.gson.Gson;
import com.dalnevan.common.navigation.model.NavigationRouteDefinition;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.AccountSuspensionActivity;
import com.dalnevan.uae.activity.AppUpdateActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.DeliveryConfirmedActivity;
import com.dalnevan.uae.activity.InitialNumberDetailsActivity;
import com.dalnevan.uae.activity.LoginActivity;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.PaymentFailedActivity;
import com.dalnevan.uae.activity.QRIdentificationActivity;
import com.dalnevan.uae.activity.TerminationLandingActivity;
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.Notification;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.model.enums.FeedbackSurvey;
import com.dalnevan.uae.ui.chat.ChatRedirectActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.intro.IntroActivity;
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPTimelineActivity;
import com.dalnevan.uae.ui.mnp.mnptimeline.UserType;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;

import state.NpsSurveyStateHolder;
import flow.FlowFlagHelper;

import java.util.HashMap;

/**
 * This class is responsible for managing the flow navigation and returning the flow states.
 */
public class FlowManager {

    /**
     * In-memory copy of the flow info; null means it has not been loaded yet. getFlowInfo fills it
     * from preferences and saveFlowInfo overwrites it.
     */
    private static FlowInfo latestFlowInfo;
    /**
     * Route definitions by key, created lazily by either the save or the get method. A key mapped
     * to null counts as absent, so the next get reads preferences again.
     */
    private static HashMap<String, NavigationRouteDefinition> navRouteDefinitions;

    /**
     * finish the activity or restart if task to be relaunched
     */
    public static void restartOrFinishTask(Activity activity) {
        // A null activity is ignored and nothing is started.
        if(activity != null) {
            // Only when this activity is the last one in its task is a fresh task started;
            // otherwise finishing it simply reveals the activity beneath it.
            if(activity.isTaskRoot()) {

                // Logged in users return to the log in screen, others to the welcome screen
                if(!(activity instanceof LoginActivity) && SessionManager.isLoggedIn()) {
                    // makeRestartActivityTask clears the current task and makes the login screen
                    // its new root. A root LoginActivity is excluded here and falls through to the
                    // welcome screen, so it never restarts itself.
                    activity.startActivity(Intent.makeRestartActivityTask(new Intent(activity, LoginActivity.class).getComponent()));
                }
                else {
                    activity.startActivity(Intent.makeRestartActivityTask(new Intent(activity, ConsiderationWelcomeActivity.class).getComponent()));
                }
                // Applies the close animations to the restart, since the activity is not finished
                // in this branch.
                activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
            }
            else {
                activity.finish();
            }
        }
    }

    /**
     * Resumes the default flow for a SIM the user saved earlier, starting from a copy of that
     * SIM's stored flags so the puts below leave the saved map unchanged. saved, context and the
     * user profile must be non-null; numberDetails must also be non-null whenever currentProduct
     * is given, because its number is read below.
     */
    public static void openSimSavedFlow(Activity context, boolean isMbEnabled, SIMDetails saved, NumberDetails numberDetails, Product currentProduct) {
        HashMap<String, Object> flags = new HashMap<>(saved.getFlowStatusFlags());
        // The offer shows only when config enables it and the user has not dismissed it. The
        // dismissal key is a resource string plus the user id, so a dismissal applies to one user
        // only.
        flags.put("show_offer",
                BusinessConfigManager.getInstance().getConfig().isFamilyOfferOf500MinutesEnabled() &&
                        !PrefsHelper2.getBoolean(context,
                                context.getString(R.string.settings_user_dismissed_family_plan_offer_screen) +
                                        SessionManager.getUserProfile().getUserId(), false));

        flags.put("is_mb_enabled", isMbEnabled);
        flags.put("EXTRA_NUMBER_DETAILS", numberDetails);
        flags.put("account_number", saved.getAccountNumber());
        flags.put("sim_name", saved.getName());
        // Marks the broadband choice from the saved SIM's product category rather than from the
        // current product.
        flags.put("chose_mb", saved.getProductCategory() == CustomerSegment.BROADBAND);
        // The Apptimize test is evaluated on each call, so this flag reflects the variant at the
        // moment the flow opens.
        flags.put("show_promoted_mbb_bundle", isNewMbbBundleScreenEnabled());

        //mark the sim as saved
        flags.put("is_sim_saved", true);

        // The helper gets the map after the base flags are set and before the product-specific
        // flags below are added.
        FlowFlagHelper flowFlagHelper = FlowFlagHelper.INSTANCE;
        flowFlagHelper.setMnpNumberFlag(flags);

        if(currentProduct != null) {
            flags.put("product_id", currentProduct.getProductId());
            flags.put("current_product", currentProduct);

            if(currentProduct.getProductCategory() == CustomerSegment.VIP) {
                flags.put("DATA_VANITY_PRODUCT", currentProduct);
            }

            // Device add-on eligibility needs the config switch and a commitment of exactly 12;
            // for example, a 24-month product gives false even when the switch is on.
            boolean allowDeviceAddon = BusinessConfigManager.getInstance().getConfig().isEnableDevicesAddOn()
                && currentProduct.getCommitmentDuration() == 12;
            // The choice is stored per mobile number, because the preference key is a resource
            // string plus that number.
            boolean isChoiceMade = PrefsHelper2.getBoolean(context,
                    context.getString(R.string.settings_flow_flag_made_device_addon_choice) + numberDetails.getMobileNumber().getNumber(),
                    false);

            flags.put("is_eligible_for_device_addon", allowDeviceAddon);
            // A missing flag counts as unpaid. A value that is not a Boolean would throw
            // ClassCastException at the cast.
            boolean isPaid = flags.get("is_plan_paid") != null && (boolean)flags.get("is_plan_paid");

            //resets the plan selection until the device addon choice is made
            if(allowDeviceAddon && !isChoiceMade && !isPaid) {
                // For example, an eligible product with no recorded choice and no payment sets
                // is_plan_selected to false, even when the saved flags said true, so the flow
                // returns to plan selection.
                flags.put("is_plan_selected", false);
            }
        }
        // Transfer details are added only when the number has a transferring number; the operator
        // id comes from the outer numberDetails.
        if(numberDetails != null && numberDetails.getTransferringMobileNumber() != null) {
            flags.put("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(numberDetails.getTransferringMobileNumber()));
            flags.put("EXTRA_NUMBER_TRANSFER_OPERATOR", numberDetails.getOperatorId());
        }

        // When the helper reports the MNP status as visible, the timeline replaces the flow resume
        // and the flags built above are not passed to it.
        if(flowFlagHelper.isMnpStatusVisible(flags)) {

            String number = saved.getAccountNumber();
            // Stores the saved account number in the session state before the timeline opens.
            MnpSessionState.Companion.setSelectedNumber(number);

            Intent intent = MNPTimelineActivity.Companion.newIntent(context, UserType.SUBACCOUNT, true, numberDetails);
            context.startActivity(intent);
        }
        else {
            // Resumes the default flow id with the assembled flags.
            VirginApp.startFlow(ConfigStrings.getDefaultFlowId()).resume(context, flags);
        }
    }

    /**
     * Updates the cache before persisting, so the in-memory value is current even if serialization
     * fails. A failure is only logged, and the previously stored JSON stays in preferences.
     */
    public static void saveFlowInfo(FlowInfo flowInfo) {
        latestFlowInfo = flowInfo;

        if(flowInfo != null) {
            try {
                PrefsHelper.getDefaultPrefs().edit()
                        .putString("PREF_LATEST_FLOW_INFO", new Gson().toJson(flowInfo)).apply();
            }
            catch (Exception e) { AppLogger.logException(e); }
        }
        else {
            // A null string passed to putString removes the key, so the next cold getFlowInfo
            // finds nothing stored and creates an empty FlowInfo.
            PrefsHelper.getDefaultPrefs().edit()
                    .putString("PREF_LATEST_FLOW_INFO", null)
                    .apply();
        }
    }

    /**
     * Each definition is stored under its own preference key, for example key "home" under
     * "pref_nav_router_definition:home".
     */
    public static void saveNavRouteDefinition(String key, NavigationRouteDefinition navRouteDefinition) {
        if(navRouteDefinitions == null) {
            navRouteDefinitions = new HashMap<>();
        }
        // A null definition is kept in the map as null, which getNavRouteDefinition treats as
        // missing; the matching preference is removed below.
        navRouteDefinitions.put(key, navRouteDefinition);

        if(navRouteDefinition != null) {
            try {
                PrefsHelper.getDefaultPrefs().edit()
                        .putString("pref_nav_router_definition:" + key, new Gson().toJson(navRouteDefinition)).apply();
            }
            catch (Exception e) { AppLogger.logException(e); }
        }
        else {
            // Removes the stored JSON for this key, so a later lookup for it returns null.
            PrefsHelper.getDefaultPrefs().edit()
                    .putString("pref_nav_router_definition:" + key, null)
                    .apply();
        }
    }

    /**
     * Returns whether the Apptimize test picked the variation. A one-element array is used because
     * the anonymous callbacks can only capture effectively final locals, but they can still write
     * into its element.
     */
    public static boolean isNewMbbBundleScreenEnabled() {
        final boolean[] isEnabled = {false};
        Apptimize.runTest("S180 - New MBB bundle screen", new ApptimizeTest() {
            @Override
            public void baseline() {
                isEnabled[0] = false;
            }

            public void variation1() {
                isEnabled[0] = true;
            }
        });
        // Returns whatever a callback set before runTest returned; if neither callback ran by
        // then, the result is false.
        return isEnabled[0];
    }

    /**
     * Resumes the default flow for an additional SIM from a fresh map with no saved flags. The
     * child eSIM choice is always reset to false.
     */
    public static void openNewSimFlow(Activity context, boolean isMbEnabled, boolean hasUnmergedNumbers, boolean isMaxReached, boolean isUdsLoggedIn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("show_offer",
                BusinessConfigManager.getInstance().getConfig().isFamilyOfferOf500MinutesEnabled() &&
                        !PrefsHelper2.getBoolean(context,
                                context.getString(R.string.settings_user_dismissed_family_plan_offer_screen) +
                                        SessionManager.getUserProfile().getUserId(), false));
        map.put("is_mb_enabled", isMbEnabled);
        map.put("has_unmerged_accounts", hasUnmergedNumbers);
        map.put("max_sims_reached", isMaxReached);
        map.put("chose_child_esim", false);
        // With isUdsLoggedIn, the new SIM options are skipped and broadband is preselected, so the
        // promoted bundle test is evaluated only in that case.
        if(isUdsLoggedIn) {
            map.put("should_skip_new_sim_options", true);
            map.put("chose_mb", true);
            map.put("show_promoted_mbb_bundle", isNewMbbBundleScreenEnabled());
        }
        VirginApp.startFlow(ConfigStrings.getDefaultFlowId()).resume(context, map);
    }

    /**
     * Resumes the sign-up flow from the persisted flags, enriched with the chosen number, the
     * current product, config switches and per-number preferences. The number is chosen as
     * follows: a terminated SIM uses the active number; otherwise an assisted flow uses the active
     * number; otherwise the initially reserved number is used; a null at any step falls back to
     * the last number.
     */
    public static void startCurrentFlow(Activity context) {
        NumberDetails lastSelected;
        //get the last reserved number
        lastSelected = NumberStore.findInitialReserved();
        // Only the assisted branch below uses this value.
        NumberDetails activeNumber = isAssisted() ? NumberStore.getActiveNumber() : NumberStore.getLastNumber();

        // Starts from a copy of the persisted flags, so the puts below are not written back to the
        // stored FlowInfo.
        HashMap<String, Object> map = new HashMap<>(getFlowInfo().getFlowStatusFlags());

        // If SIM is terminated, then we'll get the last active number
        if(isSimTerminated()) {
            // Checked before the assisted case, so a terminated SIM takes this branch even in an
            // assisted flow.
            lastSelected = NumberStore.getActiveNumber();
        }// assisted flows use the active number
        else if(isAssisted()) {
            lastSelected = activeNumber;
        }
        // Last resort; the result may still be null, and EXTRA_NUMBER_DETAILS is then put as null.
        if(lastSelected == null)
            lastSelected = NumberStore.getLastNumber();
        map.put("EXTRA_NUMBER_DETAILS", lastSelected);

        if(ProductStore.loadCurrentProduct() != null) {
            map.put("product_id", ProductStore.loadCurrentProduct().getProductId());
        }

        if(lastSelected != null && lastSelected.getTransferringMobileNumber() != null) {
            map.put("EXTRA_NUMBER_TRANSFER_DETAILS", NumberDetails.newInstance(lastSelected.getTransferringMobileNumber()));
            map.put("EXTRA_NUMBER_TRANSFER_OPERATOR", lastSelected.getOperatorId());
        }

        map.put("enable_mobile_broadband_signup", BusinessConfigManager.getInstance().getConfig().isMobileBroadbandSignupEnabled());
        map.put("show_id_scan", BusinessConfigManager.getInstance().getConfig().isIdScanEnabled());
        map.put("vv_enabled", isVvEnabled());
        map.put("enable_nfc_check", NfcUtils.isNfcEnabled());
        // Always true here, whatever NFC availability was reported on the line above.
        map.put("is_using_nfc", true);
        // Copies the stored is_id_docs_uploaded value as it is, which may be null when that flag
        // is absent.
        map.put("nfc_data_matches", getFlowInfo().getFlowStatusFlags().get("is_id_docs_uploaded"));

        Product product = ProductStore.loadCurrentProduct();
        if(product != null) {
            // Overwrites chose_mb only when a product exists; otherwise the persisted chose_mb
            // value stays.
            map.put("chose_mb", ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.BROADBAND);
        }

        // Missing flags count as false. For example, is_number_selected false and chose_mb true
        // give product_type_selected true, while both missing give false.
        boolean isNumberSelected = map.get("is_number_selected") != null && (boolean) map.get("is_number_selected");
        boolean isChoseMb = map.get("chose_mb") != null && (boolean) map.get("chose_mb");
        map.put("product_type_selected", isNumberSelected || isChoseMb);
        map.put("show_promoted_mbb_bundle", isNewMbbBundleScreenEnabled());

        if(lastSelected != null) {
            // Add-on choices are read per number; the selected number must have a non-null mobile
            // number here.
            map.put("chose_iphone_addon", PrefsHelper2.getBoolean(context,
                    context.getString(R.string.settings_flow_flag_chose_iphone_addon) + lastSelected.getMobileNumber().getNumber(), false));
            map.put("made_device_addon_choice", PrefsHelper2.getBoolean(context,
                    context.getString(R.string.settings_flow_flag_made_device_addon_choice) + lastSelected.getMobileNumber().getNumber(), false));
        }

        // Hands the map to launchFlowScreen, which resumes the alternate flow id rather than the
        // default one.
        launchFlowScreen(context, map);
    }

    /**
     * Resumes the alternate flow. A null map is replaced by an empty one, and ab_skip_predefined
     * is always forced to true, overwriting any value the caller put.
     */
    public static void launchFlowScreen(Activity context, HashMap<String, Object> map) {

        if (map == null) {
            map = new HashMap<>();
        }
        map.put("ab_skip_predefined", true);

        VirginApp.startFlow(ConfigStrings.getAlternateFlowId()).resume(context, map);
    }

    /**
     * Clears both the cache and the stored JSON. The next getFlowInfo therefore returns a new
     * empty FlowInfo.
     */
    public static void clearFlowInfo() {
        saveFlowInfo(null);
    }

    @NonNull
    public static FlowInfo getFlowInfo() {
        if(latestFlowInfo == null) {
            String latestFlowInfoSaved = PrefsHelper.getDefaultPrefs().getString("PREF_LATEST_FLOW_INFO", null);

            if(latestFlowInfoSaved != null) {
                try {
                    latestFlowInfo = new Gson().fromJson(latestFlowInfoSaved, FlowInfo.class);
                }
                catch (Exception e) { AppLogger.logException(e); }
            }

            if(latestFlowInfo == null) {
                latestFlowInfo = new FlowInfo();
            }
        }
        return latestFlowInfo;
    }

    /**
     * Returns the cached definition, or else loads it from preferences and caches it. The result
     * is null when nothing is stored or parsing fails (the failure is logged), and such a key is
     * looked up in preferences again on every call.
     */
    public static NavigationRouteDefinition getNavRouteDefinition(String key) {
        if(navRouteDefinitions == null) {
            navRouteDefinitions = new HashMap<>();
        }
        if(navRouteDefinitions.get(key) == null) {

            String latestNavRouteDefinitionSaved = PrefsHelper.getDefaultPrefs().getString("pref_nav_router_definition:" + key, null);

            if (latestNavRouteDefinitionSaved != null) {
                try {
                    navRouteDefinitions.put(key, new Gson().fromJson(latestNavRouteDefinitionSaved, NavigationRouteDefinition.class));
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return navRouteDefinitions.get(key);
    }

    /**
     * Always targets IntroActivity and carries the chosen screen as a serializable Class extra,
     * which navigateToStep reads back under the same key. A null context returns null. A null
     * notification, or one with no topic type, gives a bare IntroActivity intent with no extras.
     */
    public static Intent createNotificationIntent(Context context, Notification notification) {

        Class<?> destinationClass = null;
        String topicId = null;
        Bundle bundle = null;

        if(context == null) {
            return null;
        }

        // The bundle and topic id exist only when a topic type is present, so every extra below
        // depends on this check.
        if(notification != null && notification.getTopic() != null && notification.getTopic().getType() != null) {
            topicId = notification.getTopic().getId();
            bundle = new Bundle();
            bundle.putBoolean("intent_is_notification", true);

            // Topic types without a case leave the destination null, but the topic id and the
            // notification marker are still attached.
            switch (notification.getTopic().getType()) {
                case CHAT:
                    // A chat topic gets a destination only for the open_chat action, compared
                    // case-insensitively; any other action leaves the destination null.
                    if(notification.getTopic() != null && notification.getTopic().getAction() != null &&
                            notification.getTopic().getAction().equalsIgnoreCase("open_chat")) {
                        bundle.putBoolean("extra_force_start_chat", true);
                        destinationClass = ChatRedirectActivity.class;
                    }
                    break;
                case NPS:
                    // Every NPS action leads home; known actions first store the survey type in
                    // the shared state holder for the home screen to use. A null action sets no
                    // destination at all.
                    if(notification.getTopic() != null && notification.getTopic().getAction() != null) {
                        String action = notification.getTopic().getAction();

                        if(action.equalsIgnoreCase("monthly")) {
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.NPS_MONTHLY_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;
                        }
                        else if(action.equalsIgnoreCase("callFeedback") || action.equalsIgnoreCase("call")) {
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.CALL_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;
                        }
                        else if(action.equalsIgnoreCase("chat")){
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.CHAT_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;

                        }
                        else if(action.equalsIgnoreCase("mnp")){
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.MNP_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;
                        }
                        else if(action.equalsIgnoreCase("ondemand")){
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.ON_DEMAND_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;

                        }
                        else if(action.equalsIgnoreCase("roaming")){
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.ROAMING_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;
                        }
                        else if(action.equalsIgnoreCase("endChatByAgent")){
                            NpsSurveyStateHolder.INSTANCE.setNpsAction(FeedbackSurvey.END_CHAT_AGENT_FEEDBACK);
                            destinationClass = UDSHomeActivity.class;
                        }
                        else {
                            // An unrecognised action still opens home, but without setting a
                            // survey type.
                            destinationClass = UDSHomeActivity.class;
                        }
                    }
                    //Show NPS Survey

                    break;
                case PAYMENTS:
                    //Launch failed payments flow
                    if(notification.getTopic().getAction() != null && notification.getTopic().getAction().equalsIgnoreCase("retry_payment")) {
                        // retry_payment opens the failed-payment screen and adds no card details.
                        destinationClass = PaymentFailedActivity.class;
                    }
                    else if(notification.getTopic().getAction() != null && (notification.getTopic().getAction().equalsIgnoreCase("failed_recurrent")
                            || notification.getTopic().getAction().equalsIgnoreCase("underage_renewal"))) {
                        // Both failed_recurrent and underage_renewal open manual payment; only
                        // underage_renewal adds the extra flag.
                        if(notification.getTopic().getAction().equalsIgnoreCase("underage_renewal"))
                            bundle.putBoolean("extra_underage_manual_payment", true);
                        destinationClass = ManualPaymentActivity.class;
                    }
                    else {
                        // Any other payments action, including a null one, opens payment details,
                        // with the stored card attached when one exists.
                        if(CreditCardStore.getCreditCardDetails() != null) {
                            bundle.putParcelable("CREDIT_CARD_DETAILS", CreditCardStore.getCreditCardDetails());
                        }
                        destinationClass = PaymentDetailsActivity.class;
                    }
                    break;
                case PLANS:
                    // Navigate to update plan
                    bundle.putParcelable("intent_number_details", NumberStore.getActiveNumber());
                    // Plan notifications always carry the active number and progress mode.
                    bundle.putBoolean("extra_router_progress_mode", true);

                    // extra_set_recommended is true only for update_plan_recommended and false for
                    // any other action; with a null action the extra is not added at all.
                    if(notification.getTopic().getAction() != null) {
                        bundle.putBoolean("extra_set_recommended",
                                notification.getTopic().getAction().equalsIgnoreCase("update_plan_recommended"));
                    }

                    destinationClass = UpdatePlanActivity.class;
                    break;
                case PAUSE_INSTEAD_OF_TERMINATE:
                    // Navigate to pause instead
                    destinationClass = TerminationLandingActivity.class;
                    break;
                case PLAN_MGT_AUTO_RENEW_NO_CREDIT:
                    // Go to payments
                    NavigationRoute.PaymentsNavigationRoute paymentsNav =
                            new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference);
                    // A payments route that selects the preference tab is passed as a serializable
                    // extra for the home screen.
                    bundle.putSerializable("EXTRA_SELECTED_TAB", paymentsNav);
                    destinationClass = UDSHomeActivity.class;
                    break;
            }
        }
        Intent intent = new Intent(context, IntroActivity.class);

        if(destinationClass != null) {
            intent.putExtra("intent_destination_class_key", destinationClass);
        }
        if(topicId != null) {
            intent.putExtra("intent_topic_id_key", topicId);
        }
        if(bundle != null) {
            // putExtras merges the bundle into the intent, so navigateToStep later forwards all of
            // these extras through getExtras.
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * True only when the SIM is activated, a number is selected, the plan is selected and paid,
     * and is_mnp is present and false. For example, a missing is_mnp flag gives false even when
     * the other four flags are true.
     */
    public static boolean isActivationComplete() {
        FlowInfo info = getFlowInfo();
        HashMap<String, Object> flags = info.getFlowStatusFlags();
        if(flags == null) {
            return false;
        }
        flags = info.getFlowStatusFlags();
        return flags.get("is_sim_activated") != null && (boolean) flags.get("is_sim_activated")
                && flags.get("is_number_selected") != null && (boolean) flags.get("is_number_selected")
                && flags.get("is_plan_selected") != null && (boolean) flags.get("is_plan_selected")
                && flags.get("is_plan_paid") != null && (boolean) flags.get("is_plan_paid")
                && flags.get("is_mnp") != null && !(boolean) flags.get("is_mnp");
    }
    /**
     * This and the single-flag readers below treat a missing flag as false; a value that is not a
     * Boolean would throw at the cast.
     */
    public static boolean hasDeliveryArrived() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("has_delivery_arrived") != null && (boolean) flags.get("has_delivery_arrived");
    }
    public static boolean isAccountSuspended() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_account_suspended") != null && (boolean) flags.get("is_account_suspended");
    }
    /**
     * Compares the running flow id with the configured default id, ignoring case; a null flow id
     * gives false.
     */
    public static boolean isDefaultEnvironment() {
        return VirginApp.getFlowId() != null && VirginApp.getFlowId().equalsIgnoreCase(ConfigStrings.getDefaultFlowId());
    }
    public static boolean isAssisted() {
        FlowInfo info = FlowManager.getFlowInfo();
        return info != null && info.isAssisted();
    }
    public static boolean isCustomerBlacklisted() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_customer_blacklisted") != null && (boolean) flags.get("is_customer_blacklisted");
    }
    public static boolean isBlockedByPolice() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_blocked_by_police") != null && (boolean) flags.get("is_blocked_by_police");

    }
    /**
     * True if either the police flag or the Tra flag is set.
     */
    public static boolean isBlocked() {
        return  (isBlockedByPolice() || isBlockedByTra());
    }
    public static boolean isBlockedByTra() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_blocked_by_tra") != null && (boolean) flags.get("is_blocked_by_tra");
    }
    /**
     * Reads the live flow session parameters rather than the persisted flags. It is true when
     * current_product is a broadband product, or when chose_mb is true.
     */
    public static boolean isBroadbandSelected() {
        return (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null && VirginApp.getFlowSession().getParams().containsKey("current_product")
                && VirginApp.getFlowSession().getParams().get("current_product") != null && ((Product) VirginApp.getFlowSession().getParams().get("current_product")).getProductCategory() == CustomerSegment.BROADBAND)
                || (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null && VirginApp.getFlowSession().getParams().containsKey("chose_mb") &&
                VirginApp.getFlowSession().getParams().get("chose_mb") != null && (boolean) VirginApp.getFlowSession().getParams().get("chose_mb"));
    }
    public static boolean isDeliveryInProgress() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_delivery_in_progress") != null && (boolean) flags.get("is_delivery_in_progress");
    }
    public static boolean isNumberSelected() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_number_selected") != null && (boolean) flags.get("is_number_selected");
    }
    public static boolean hasPassword() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("has_password") != null && (boolean) flags.get("has_password");
    }
    public static boolean isPlanPaid() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_plan_paid") != null && (boolean) flags.get("is_plan_paid");
    }
    public static boolean isPlanSelected() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_plan_selected") != null && (boolean) flags.get("is_plan_selected");
    }
    public static boolean isAlternateEnvironment() {
        return VirginApp.getFlowId() != null && VirginApp.getFlowId().equalsIgnoreCase(ConfigStrings.getAlternateFlowId());
    }

    /**
     * Unlike most readers here, this tolerates a null flags map and returns false in that case.
     */
    public static boolean isSimTerminated() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags != null && flags.get("is_sim_terminated") != null && (boolean) flags.get("is_sim_terminated");
    }

    /**
     * Requires the persisted flag to be true and the key to be present in the session parameters;
     * the session's value for that key is not checked.
     */
    public static boolean isBelmeTraDocumentShared() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_belmetra_document_shared") != null && VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null
                && VirginApp.getFlowSession().getParams().containsKey("is_belmetra_document_shared") && (boolean) flags.get("is_belmetra_document_shared");
    }

    public static boolean isBelmeTraSignup() {
        HashMap<String, Object> flags = getFlowInfo().getFlowStatusFlags();
        return flags.get("is_belmetra_signup") != null && (boolean) flags.get("is_belmetra_signup");
    }

    /**
     * A single config switch covers both video verification and NFC.
     */
    public static boolean isVvEnabled() {
        return BusinessConfigManager.getInstance().getConfig().isVideoVerificationAndNFCEnabled();
    }


    /**
     * Same as navigateToStep without forcing past the initial number screen.
     */
    public static boolean navigateForFlow(Activity currentActivity, FlowInfo flowInfo) {
        return navigateToStep(currentActivity, flowInfo, false);
    }

    /**
     * @param forceInitSelectNum - skip the initial number details screen
     */
    public static boolean navigateToStep(Activity currentActivity, FlowInfo flowInfo, boolean forceInitSelectNum) {

        // Returns false only for a null activity; otherwise it launches something and returns
        // true.
        if(currentActivity != null) {
            boolean isLoggedIn = SessionManager.isLoggedIn();
            // Read before saveFlowInfo, so activation reflects the previously cached flow info,
            // while the flag helpers called after the save read the new one.
            boolean activated = isActivationComplete();

            // After this line, isPlanSelected and the other helpers read flowInfo. When flowInfo
            // is null, they read a fresh empty FlowInfo instead.
            saveFlowInfo(flowInfo);
            Class<?> nextPage = null;
            NumberDetails initiallySelectedNumber = NumberStore.findInitialReserved();
            NumberDetails lastSelectedNumber = NumberStore.getLastNumber();
            Bundle nextIntentExtras = null;

            // By default, the chosen screen replaces the whole task; only the QR and
            // notification-destination cases keep the back stack.
            boolean shouldClearRunningTask = true;

            // A required update wins over every other branch in this chain; only the MNP check
            // below can still override it.
            if(BusinessConfigManager.getInstance().getConfig().isForceUpdateEnabled() || AppVersionUtils.isAppUpdateRequired()) {
                nextPage = AppUpdateActivity.class;
            }
            else {
                if (!isLoggedIn) {
                    // Logged-out users always go to welcome, whatever the flags say.
                    nextPage = ConsiderationWelcomeActivity.class;
                }
                else if (flowInfo != null && flowInfo.getFlowStatusFlags() != null && !activated) {
                    // Go to the latest step

                    boolean isMbb = ProductStore.loadCurrentProduct() != null && ProductStore.loadCurrentProduct().getProductCategory() == CustomerSegment.BROADBAND;

                    // With the plan already selected, only a non-broadband, unassisted user with a
                    // reserved number who is not forcing past the screen gets a concrete page.
                    // Every other case leaves nextPage null and continues the flow.
                    if(isPlanSelected()) {
                        if(!isMbb) {
                            if(!isAssisted() && initiallySelectedNumber != null && !forceInitSelectNum) {
                                nextPage = InitialNumberDetailsActivity.class;
                                nextIntentExtras = new Bundle();
                                nextIntentExtras.putParcelable("EXTRA_NUMBER_DETAILS", initiallySelectedNumber);
                            }
                            else if(isAssisted() && lastSelectedNumber != null) {
                                nextIntentExtras = new Bundle();
                                nextIntentExtras.putParcelable("EXTRA_NUMBER_DETAILS", lastSelectedNumber);
                            }
                        }

                    }
                    else {
                        // Once a password is set and the plan is paid, delivery in progress takes
                        // precedence over delivery arrived, which takes precedence over
                        // suspension. If none applies, nextPage stays null and the flow resumes.
                        if (hasPassword() && isPlanPaid()) {
                            if (isDeliveryInProgress()) {
                                nextIntentExtras = new Bundle();
                                // Marks delivery confirmation as acting as the home screen.
                                nextIntentExtras.putBoolean("intent_activity_as_home", true);
                                nextPage = DeliveryConfirmedActivity.class;
                            }
                            else if (hasDeliveryArrived()) {
                                nextPage = QRIdentificationActivity.class;
                                // The QR screen keeps the task, and TaskStackBuilder below builds
                                // its parent stack beneath it.
                                shouldClearRunningTask = false;
                            }
                            else if(isAccountSuspended()) {
                                nextPage = AccountSuspensionActivity.class;
                            }
                        }
                        else if (isMbb || isAssisted() || initiallySelectedNumber == null || forceInitSelectNum) {
                            // Continue in the flow
                        }
                        else {
                            // Go to number details
                            nextIntentExtras = new Bundle();
                            // Unassisted, non-broadband users with a reserved number and no
                            // forcing are shown that number's details before the flow continues.
                            nextIntentExtras.putParcelable("EXTRA_NUMBER_DETAILS", initiallySelectedNumber);
                            nextPage = InitialNumberDetailsActivity.class;
                        }
                    }
                }
                else if(currentActivity.getIntent().hasExtra("intent_destination_class_key")) {
                    // This branch is reached from notification intents when the user is logged in
                    // and the flags are not mid-activation. The current intent's extras, including
                    // the destination key itself, are forwarded unchanged.
                    shouldClearRunningTask = false;
                    try {
                        nextPage = (Class<?>) currentActivity.getIntent().getSerializableExtra("intent_destination_class_key");
                        nextIntentExtras = currentActivity.getIntent().getExtras();
                    } catch (Exception e) {
                        // A bad destination extra leaves nextPage null, so the flow resumes
                        // instead.
                        nextPage = null;
                    }
                }
                else if (activated) {
                    // Account is fully created
                    nextPage = UDSHomeActivity.class;
                }
            }

            // Checked on the newly saved flags, and it overrides any page chosen above, including
            // the update screen. CLEAR_TASK together with NEW_TASK replaces the current task with
            // the timeline.
            if(FlowFlagHelper.INSTANCE.isMnpStatusVisible(getFlowInfo().getFlowStatusFlags())) {
                Intent intent = MNPTimelineActivity.Companion.newIntent(currentActivity, UserType.NEW_USER, true, null);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                currentActivity.startActivity(intent);
            }
            else if (nextPage == null) {
                // No concrete screen was chosen, so the flow is rebuilt from the stored flags;
                // extras prepared above are not passed on.
                startCurrentFlow(currentActivity);
            }
            else {
                if(shouldClearRunningTask) {
                    // Restarts the task with the next page as its root, then attaches the prepared
                    // extras.
                    Intent intent = Intent.makeRestartActivityTask(new Intent(currentActivity, nextPage).getComponent());
                    if (nextIntentExtras != null) {
                        intent.putExtras(nextIntentExtras);
                    }
                    currentActivity.startActivity(intent);
                }
                else {
                    // Task stack builder launches activities in order and immediately switches to the last one invoked

                    Intent intent = new Intent(currentActivity, nextPage);
                    if (nextIntentExtras != null) {
                        intent.putExtras(nextIntentExtras);
                    }

                    // Only the last intent is shown; its declared parents are placed beneath it,
                    // so back navigation leads through them.
                    TaskStackBuilder.create(currentActivity)
                            .addParentStack(nextPage) // add all of the next page's parents to the stack
                            .addNextIntent(intent)
                            .startActivities();
                }
            }
            return true;
        }

        return false;
    }
}
