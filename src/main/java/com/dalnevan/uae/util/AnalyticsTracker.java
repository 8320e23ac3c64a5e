/*
 * Sends app analytics to several services from static helpers: screen views go to Firebase
 * Analytics and, for mapped screen names, to Adjust. Named events go to Firebase and UXCam through
 * logEvent2, or to Adjust through trackAdjustEvent. Two hardcoded maps turn a screen or event name
 * into an array of Adjust tokens, and one Adjust event is sent per token. Per-account custom user
 * properties are kept as Gson JSON in the default preferences under a key built from the signed-in
 * account number, so reads and writes depend on UserSession having a profile. logEventOnce adds a
 * stored per-event flag, so later calls for an event whose flag is set are skipped.
 */
package com.dalnevan.uae.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.apptimize.Apptimize;
import com.google.gson.Gson;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.FirebaseUserCustomProperties;
import com.dalnevan.uae.model.HelpCenterContent;
import com.dalnevan.uae.model.UserProfile;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /**
     * Kept for older callers: the activity argument is ignored and the call goes straight to
     * trackScreenView.
     */
    @Deprecated
    public static void trackScreen(Activity activity, String screenName) {
        trackScreenView(screenName);
    }

    /** The same as trackScreenView, for callers without an activity. */
    public static void trackScreen(String screenName) {
        trackScreenView(screenName);
    }

    /**
     * Forwards the key and value unchanged to Apptimize.track; nothing else is logged.
     */
    public static void trackApptimizeValue(String key, float value) {
        Apptimize.track(key, value);
    }

    /**
     * A null or empty name sends nothing. Otherwise the Firebase screen_view event is sent only
     * when the app has a Firebase Analytics instance, and the Adjust step runs either way: each
     * token mapped to the name becomes its own Adjust event and log line. For example,
     * "OL_4.1.2_Add_card" maps to two tokens, so one call sends one Firebase event and two Adjust
     * events, while a name missing from the map sends only the Firebase event.
     */
    public static void trackScreenView(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (VirginApp.getInstance().getFirebaseAnalytics() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", name);
            VirginApp.getInstance().getFirebaseAnalytics().logEvent("screen_view", bundle);
        }
        // Returns null for names not in the map, which the null check below treats as having no
        // tokens.
        String[] adjustTokens = getScreenTokens().get(name);
        if (adjustTokens != null && adjustTokens.length > 0) {
            for (int i = 0; i < adjustTokens.length; i++) {
                AdjustEvent adjustEvent = new AdjustEvent(adjustTokens[i]);
                Adjust.trackEvent(adjustEvent);
                AppLogger.logWarningWithTag("VIRGIN_TRACKING", "AdjustToken(" + adjustTokens[i] + ") >>> for screenName[" + name + "]");
            }
        }
    }

    /**
     * Created on the first call to getScreenTokens and reused afterwards; no other method touches
     * it.
     */
    private static HashMap<String, String[]> screenAdjustTokens;

    /**
     * Every call puts all ten entries again, overwriting each key with an equal array, so the
     * contents are the same after any call. Keys must match the screen name exactly; three
     * different option-screen names share one token, so any of them sends the same single Adjust
     * event.
     */
    private static HashMap<String, String[]> getScreenTokens() {

        if (screenAdjustTokens == null) {
            screenAdjustTokens = new HashMap<>();
        }
        screenAdjustTokens.put("1.17_Instore_login", new String[]{"p9nr84"});
        screenAdjustTokens.put("OL_16.3_Verification_timeout", new String[]{"1eyxfa"});
        screenAdjustTokens.put("OL_1.9.3_Link_expired", new String[]{"q32ues"});
        screenAdjustTokens.put("OL_3.1.1.a_Number_booking", new String[]{"oqgf4y"});
        screenAdjustTokens.put("OL_4.1.2_Add_card", new String[]{"2qmy8j", "t5c8wy"});
        screenAdjustTokens.put("OL_4.2_Confirm_all", new String[]{"8txzkq", "q8fl3z"});
        screenAdjustTokens.put("OL_4.3_Thanks_all", new String[]{"pwvk76", "d3a7iz"});
        screenAdjustTokens.put("21.0.c_Number_options_new_SIM", new String[]{"rz7p32"});
        screenAdjustTokens.put("ST_21.0_Number_options_all", new String[]{"rz7p32"});
        screenAdjustTokens.put("OL_21.0_Number_options_all", new String[]{"rz7p32"});
        return screenAdjustTokens;
    }

    /**
     * Builds a new map on each call, so trackAdjustEvent looks tokens up in a fresh copy every
     * time. Lookup is an exact, case-sensitive match on the event name, which keeps keys such as
     * "signup_..." and "Signup_..." apart; every entry here holds a single token.
     */
    private static HashMap<String, String[]> createGenericEventTokens() {
        HashMap<String, String[]> eventTokens = new HashMap<>();
        eventTokens.put("NB_options_random_number - Get random", new String[]{"7xty4o"});
        eventTokens.put("NB_options_random_number - MNP", new String[]{"5xjz78"});
        eventTokens.put("signup_num_predefined_clicked", new String[]{"ur5wb3"});
        eventTokens.put("signup_num_custom_clicked", new String[]{"lp6nbr"});
        eventTokens.put("signup_num_MNP_clicked", new String[]{"nkcf10"});
        eventTokens.put("signup_num_VIP_clicked", new String[]{"99ub78"});
        eventTokens.put("signup_plan_selected", new String[]{"405pei"});
        eventTokens.put("signup_account_created", new String[]{"5yasl9"});
        eventTokens.put("signup_password_created", new String[]{"go7wua"});
        eventTokens.put("signup_add_payment_info", new String[]{"ijg0h2"});
        eventTokens.put("signup_payment_completed", new String[]{"4xbryl"});
        eventTokens.put("deliver_now_clicked", new String[]{"fobtjj"});
        eventTokens.put("pick_up_in_store_clicked", new String[]{"n4i2x6"});
        eventTokens.put("signup_delivery_qr_viewed", new String[]{"jbd5p8"});
        eventTokens.put("signup_delivery_closed", new String[]{"tw06zb"});
        eventTokens.put("signup_delivery_requested", new String[]{"uwjon2"});
        eventTokens.put("family_clicked", new String[]{"ooxg8c"});
        eventTokens.put("family_add_sim_payment_completed", new String[]{"eukr8p"});
        eventTokens.put("family_merge_completed", new String[]{"wbqv4f"});
        eventTokens.put("booster_purchased", new String[]{"p3jnt6"});
        eventTokens.put("roaming_purchased", new String[]{"zhyjwh"});
        eventTokens.put("wallet_recharged", new String[]{"6vs1it"});
        eventTokens.put("login", new String[]{"j6i5rn"});
        eventTokens.put("New_signup_delivery_later", new String[]{"dqrjiy"});
        eventTokens.put("welcome_getstarted", new String[]{"ucdbzn"});
        eventTokens.put("signup_sim_activated", new String[]{"kckpk3"});
        eventTokens.put("Signup_product_options", new String[]{"q7klw6"});
        eventTokens.put("MBB_signup_started", new String[]{"eyh9d0"});
        eventTokens.put("MBB_signup_started_confirmed", new String[]{"97yjmz"});
        eventTokens.put("MBB_signup_coverage_info", new String[]{"9mfflx"});
        eventTokens.put("MBB_signup_coverage_info_confirmed", new String[]{"wpl8ng"});
        eventTokens.put("MBB_signup_coverage_map", new String[]{"fhzcqh"});
        eventTokens.put("MBB_signup_coverage_check", new String[]{"ox66w9"});
        eventTokens.put("MBB_signup_coverage_check_confirmed", new String[]{"d8e0z5"});
        eventTokens.put("MBB_signup_plan_selected", new String[]{"uuju51"});
        eventTokens.put("MBB_signup_plan_dataSIManddevice", new String[]{"wa60mj"});
        eventTokens.put("MBB_signup_plan_dataSIM", new String[]{"s4n5qs"});
        eventTokens.put("MBB_signup_IDtype_confirmed", new String[]{"joelk3"});
        eventTokens.put("MBB_signup_account_created", new String[]{"gcrexq"});
        eventTokens.put("MBB_signup_password_created", new String[]{"bxe177"});
        eventTokens.put("MBB_signup_add_payment_info", new String[]{"rmv4jc"});
        eventTokens.put("MBB_add_payment_info_now_card", new String[]{"xm0ip2"});
        eventTokens.put("MBB_ecommerce_pay_now", new String[]{"q64859"});
        eventTokens.put("MBB_signup_checkout_confirmed", new String[]{"9ebadu"});
        eventTokens.put("MBB_signup_sim_options_selected", new String[]{"7e22zf"});
        eventTokens.put("MBB_signup_delivery_form_submitted", new String[]{"ftkkfp"});
        eventTokens.put("MBB_signup_delivery_qr_viewed", new String[]{"xu912n"});
        eventTokens.put("MBB_signup_store_qr_viewed", new String[]{"7eng52"});
        eventTokens.put("MBB_signup_SIM_activated", new String[]{"azhqfk"});
        eventTokens.put("HD_Huawei_Activation_STS", new String[]{"a0ngzg"});
        eventTokens.put("Retail_Huawei_Activation_STS", new String[]{"rxktsw"});
        eventTokens.put("Signup_BELMETRA_Success_Screen", new String[]{"cr33b6"});
        eventTokens.put("Signup_BELMETRA_Payment_Successful", new String[]{"m7fq6s"});
        eventTokens.put("New_signup_num_MNP_Du", new String[]{"7qqvoj"});
        eventTokens.put("New_signup_num_MNP_Etisalat", new String[]{"vf0twr"});
        eventTokens.put("Signup_BELMETRA_Login_Screen", new String[]{"o4zq0v"});
        eventTokens.put("New_Signup_Payment_Zension", new String[]{"zc7zp7"});
        eventTokens.put("New_Signup_Zension_ID_approved", new String[]{"amaqjq"});
        eventTokens.put("New_Signup_Zension_ID_disapproved", new String[]{"lpjf1e"});
        eventTokens.put("New_Signup_Zension_Start", new String[]{"nmsqjy"});
        eventTokens.put("New_Signup_Zension_Complete", new String[]{"kqc469"});
        eventTokens.put("signup_passport_selected", new String[]{"49mdio"});
        eventTokens.put("moi_instant_clicked", new String[]{"rocd4s"});
        eventTokens.put("moi_verification_activation_scan", new String[]{"7fpczt"});
        eventTokens.put("moi_scan_success_continue", new String[]{"6moyqq"});
        eventTokens.put("moi_scan_passport_failed", new String[]{"sknlni"});
        eventTokens.put("moi_scan_face_failed", new String[]{"44ahqv"});
        eventTokens.put("moi_checkout_screen", new String[]{"6caa0e"});
        eventTokens.put("moi_payment_success", new String[]{"povonn"});
        eventTokens.put("moi_esim_activation", new String[]{"b86m3d"});
        eventTokens.put("moi_eid_confirmation", new String[]{"2h74xn"});
        return eventTokens;
    }

    /**
     * The id is the prefix followed by the current epoch time in milliseconds, so a call at time
     * 1234 returns "android1234".
     */
    public static String createUniqueId() {
        return "android" + System.currentTimeMillis();
    }

    /**
     * True when any one of the three session or flow flags is set; setSignupTypeAttribute maps
     * true to "ST" and false to "OL".
     */
    public static boolean isStSignup() {
        return UserSession.isInStoreClicked() ||
                UserSession.isDealerCodeLogin() || FlowManager.isAssisted();
    }

    /**
     * With no signed-in profile this returns a new empty properties object without reading
     * storage. Otherwise it reads the JSON saved by saveUserCustomProperties under the prefix plus
     * account number, for example key "PREF_FIREBASE_USER_PROPERTIES:123" for account 123. When
     * nothing is stored the empty object is returned; when parsing throws, the exception is logged
     * and the empty object is returned as well.
     */
    public static FirebaseUserCustomProperties getUserCustomProperties() {
        FirebaseUserCustomProperties userProps = new FirebaseUserCustomProperties();
        if (UserSession.getUserProfile() == null) {
            return userProps;
        }
        String props = PrefsHelper.getDefaultPrefs().getString("PREF_FIREBASE_USER_PROPERTIES:" + UserSession.getUserProfile().getAccountNumber(), null);
        if (props != null) {
            try {
                userProps = new Gson().fromJson(props, FirebaseUserCustomProperties.class);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        return userProps;
    }

    /**
     * Needs a signed-in profile, otherwise it returns without writing. The key matches the one
     * getUserCustomProperties reads, so properties are kept separately per account number.
     */
    public static void saveUserCustomProperties(FirebaseUserCustomProperties userCustomProperties) {
        if (UserSession.getUserProfile() == null) {
            return;
        }
        if (userCustomProperties != null) {
            try {
                // commit writes synchronously on the calling thread; any exception from
                // serialising or writing is logged rather than thrown.
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_FIREBASE_USER_PROPERTIES:" + UserSession.getUserProfile().getAccountNumber(), new Gson().toJson(userCustomProperties)).commit();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        } else {
            // Putting null for a key removes it from SharedPreferences, so the next
            // getUserCustomProperties call for this account returns empty properties.
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_FIREBASE_USER_PROPERTIES:" + UserSession.getUserProfile().getAccountNumber(), null).apply();
        }
    }

    public static void setSignupTypeAttribute() {
        if (isStSignup()) {
            Apptimize.setUserAttribute("signup_type", "ST");
        } else {
            Apptimize.setUserAttribute("signup_type", "OL");
        }
    }

    /**
     * Tokens come from the event map, so a name missing from it sends nothing to Adjust. Each
     * token becomes a separate event carrying the account number as a UUID partner and callback
     * parameter when it is non-empty, followed by each param in call order. For example, a mapped
     * event with account "123" and one param ("plan", 5) sends one Adjust event with UUID=123 and
     * plan="5".
     */
    public static void trackAdjustEvent(String screenName, AnalyticsParam... params) {
        HashMap<String, String[]> eventTokens = createGenericEventTokens();
        String[] adjustTokens = eventTokens.get(screenName);
        UserProfile userProfile = UserSession.getUserProfile();
        String uuid = null;
        if (userProfile != null && !TextUtils.isEmpty(userProfile.getAccountNumber())) {
            uuid = userProfile.getAccountNumber();
        }
        if (adjustTokens != null) {
            for (String adjustToken : adjustTokens) {
                AdjustEvent adjustEvent = new AdjustEvent(adjustToken);
                if (!TextUtils.isEmpty(uuid)) {
                    adjustEvent.addPartnerParameter("UUID", uuid);
                    adjustEvent.addCallbackParameter("UUID", uuid);
                }
                for (AnalyticsParam param : params) {
                    adjustEvent.addPartnerParameter(param.getKey(), String.valueOf(param.getValue()));
                    adjustEvent.addCallbackParameter(param.getKey(), String.valueOf(param.getValue()));
                }
                Adjust.trackEvent(adjustEvent);
                AppLogger.logWarningWithTag("VIRGIN_TRACKING", "AdjustToken(" + adjustToken + ") >>> for screenName[" + screenName + "]");
            }
        }
    }

    /**
     * Returns 0 when FlowManager reports the alternate environment and 1 otherwise.
     */
    public static long getTrackingFlag() {
        return FlowManager.isAlternateEnvironment() ? 0 : 1;
    }

    public static void trackSearch(HelpCenterContent.Item searchHitContent, String event) {
    }

    /**
     * Sends one event to Firebase Analytics and UXCam. Each param is copied according to the
     * runtime type of its value: String, Long, Double and Integer values are put into the Bundle
     * with the matching typed setter, while values of any other type, and null values, are left
     * out. An empty params array still sends the event with no parameters.
     */
    public static void logEvent2(String event, AnalyticsParam... params) {
        Bundle bundle = new Bundle();
        Map<String, Object> uxCamParams = new HashMap<>();
        for (AnalyticsParam param : params) {
            if (param.getValue() instanceof String) {
                bundle.putString(param.getKey(), (String) param.getValue());
                uxCamParams.put(param.getKey(), param.getValue());
            } else if (param.getValue() instanceof Long) {
                bundle.putLong(param.getKey(), (Long) param.getValue());
                uxCamParams.put(param.getKey(), param.getValue());
            } else if (param.getValue() instanceof Double) {
                bundle.putDouble(param.getKey(), (Double) param.getValue());
                uxCamParams.put(param.getKey(), param.getValue());
            } else if (param.getValue() instanceof Integer) {
                bundle.putInt(param.getKey(), (Integer) param.getValue());
            }
        }
        // Firebase is skipped when the app has no Analytics instance, but UXCam and the log line
        // still run.
        if (VirginApp.getInstance().getFirebaseAnalytics() != null) {
            VirginApp.getInstance().getFirebaseAnalytics().logEvent(event, bundle);
        }
        UXCam.logEvent(event, uxCamParams);
        AppLogger.logWarningWithTag("VIRGIN_TRACKING", "EVENT_NAME " + event + " Bundle " + bundle);
    }

    /**
     * The flag key is the settings_ga_event_sent string followed by the event name, so the
     * once-only rule applies per event name and ignores params: a second call with different
     * params is still skipped. The flag is set only after logEvent2 returns, and a null
     * application context sends nothing and sets no flag.
     */
    public static void logEventOnce(String event, AnalyticsParam... params) {
        Context context = VirginApp.getInstance().getApplicationContext();
        if (context == null) {
            return;
        }
        if (PrefsHelper2.getBoolean2(context, context.getString(R.string.settings_ga_event_sent) + event, false)) {
            return;
        }
        logEvent2(event, params);
        PrefsHelper2.putBoolean2(context, context.getString(R.string.settings_ga_event_sent) + event, true);
    }
}
