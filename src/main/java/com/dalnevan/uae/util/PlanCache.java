/*
 * Holds the user's plan state in static fields, each copied to the default shared preferences so
 * it outlasts the in-memory copy. Getters load lazily: while a field is still null they read the
 * stored value (a long for dates, a boolean, or a Gson JSON string) and keep it. Setters update
 * the field first and then write the preference with apply(). Setting the client plan list also
 * hands it to PlanRewardChecks and recomputes the social-plan and next-plan flags from that list.
 * resetPlanCache is the sign-out path that clears this state.
 */
package com.dalnevan.uae.util;

import android.content.Context;

import com.google.gson.Gson;
import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails;
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo;
import com.dalnevan.uae.model.CurrentPlanDetails;
import com.dalnevan.uae.model.DataDoublingEligibility;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.PlanRegion;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.SavedNumbersPlans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import state.PlanDetailsStateHolder;
import plans2.PlanRewardChecks;

public class PlanCache {
    /**
     * Order matters here. setClientPlans(null) returns early from updateNextPlanFlags without
     * touching the next-plan flags, so those flags are cleared explicitly afterwards. Each setter
     * called here also writes its preference, so the stored copies are reset as well as the
     * fields.
     */
    public static void resetPlanCache() {
        setClientPlans(null);
        setRoamingPlans(null);
        setPaused(false);
        setRenewalDate(null);
        setNextRenewalInfo(null);
        setSocialPlan(false);
        setNextPlanSocial(false);
        setNextPlanNormal(false);
        setMgmReward(null);
        PlanDetailsStateHolder.INSTANCE.reset();
    }


    private static CurrentRoamingPlanDetails roamingPlans;


    /**
     * A Boolean rather than a boolean: null means the value has not been read from preferences
     * yet, and isPaused depends on that.
     */
    private static Boolean paused;

    /**
     * Null until it is set or lazily loaded by getRenewalDate. It is stored as epoch milliseconds,
     * with -1 meaning no date.
     */
    private static Date renewalDate;

    /**
     * socialPlan, nextPlanSocial and nextPlanNormal are derived from the client plans by
     * setClientPlans, and each is mirrored to preferences under its own key.
     */
    private static Boolean socialPlan;

    private static Boolean nextPlanSocial;

    private static Boolean nextPlanNormal;

    private static RewardDetails mgmReward;

    private static NextRenewalInfo nextRenewalInfo;

    /**
     * dataDoubling and packagePrice are parsed lazily from JSON preferences. A parse failure
     * leaves them null, so the next getter call tries again.
     */
    private static DataDoublingEligibility dataDoubling;

    private static com.dalnevan.uae.model.PackagePrice packagePrice;

    /**
     * The cached plan list. Null means it has not been loaded or has been cleared; getClientPlans
     * fills it from the stored JSON array.
     */
    private static ArrayList<CurrentPlanDetails> clientPlans;

    /**
     * Returns true when any non-null base plan (isBasedPlan) has service type DATA_SOCIAL. Plans
     * without a service type are skipped, and a null or empty list gives false.
     */
    private static boolean hasSocialPlan(ArrayList<CurrentPlanDetails> clientPlans) {

        if (clientPlans == null || clientPlans.isEmpty())
            return false;

        for (final com.dalnevan.uae.model.CurrentPlanDetails planInfo : clientPlans) {

            if (planInfo != null && planInfo.getServiceType() != null && planInfo.isBasedPlan()){
                if( planInfo.getServiceType() == com.dalnevan.uae.model.enums.PlanType.DATA_SOCIAL){
                    return true;
                }

            }

        }
        return false;
    }
    /**
     * The first base plan whose service type is DATA or DATA_SOCIAL decides both flags, and the
     * method returns right after it, so later plans are never checked. A null or empty list, or a
     * list with no such plan, leaves the flags as they were.
     */
    private static void updateNextPlanFlags(ArrayList<CurrentPlanDetails> clientPlans) {

        if (clientPlans == null || clientPlans.isEmpty())
            return;

        for (final com.dalnevan.uae.model.CurrentPlanDetails planInfo : clientPlans) {


            if (planInfo != null && planInfo.getServiceType() != null && planInfo.isBasedPlan()){
                if(planInfo.getServiceType() == com.dalnevan.uae.model.enums.PlanType.DATA) {
                    // If the next plan is missing or UNKNOWN, both flags are cleared. If it has
                    // any type other than DATA or DATA_SOCIAL, the flags are left unchanged but
                    // the scan still ends. Example: current DATA with next DATA_SOCIAL gives
                    // social true and normal false.
                    if((((planInfo.getNextRenewPlan() != null) && (planInfo.getNextRenewPlan().getType() != com.dalnevan.uae.model.enums.PlanType.UNKNOWN)))) {
                        if( planInfo.getNextRenewPlan().getType() == com.dalnevan.uae.model.enums.PlanType.DATA_SOCIAL){
                            setNextPlanSocial(true);
                            setNextPlanNormal(false);
                        } else if( planInfo.getNextRenewPlan().getType() == com.dalnevan.uae.model.enums.PlanType.DATA){
                            setNextPlanNormal(true);
                            setNextPlanSocial(false);
                        }

                    }else{
                        setNextPlanNormal(false);
                        setNextPlanSocial(false);
                    }
                    return;
                } else if( planInfo.getServiceType() == com.dalnevan.uae.model.enums.PlanType.DATA_SOCIAL){
                    if((((planInfo.getNextRenewPlan() != null) && (planInfo.getNextRenewPlan().getType() != com.dalnevan.uae.model.enums.PlanType.UNKNOWN)))) {
                        if( planInfo.getNextRenewPlan().getType() == com.dalnevan.uae.model.enums.PlanType.DATA_SOCIAL){
                            setNextPlanSocial(true);
                            setNextPlanNormal(false);
                        } else if( planInfo.getNextRenewPlan().getType() == com.dalnevan.uae.model.enums.PlanType.DATA){
                            setNextPlanSocial(false);
                            setNextPlanNormal(true);
                        }

                    }else{
                        setNextPlanNormal(false);
                        setNextPlanSocial(false);
                    }
                    return;
                }

            }

        }
    }

    /**
     * Read from preferences on every call, with no in-memory cache. Returns null when nothing was
     * stored; getPausedStartDate works the same way.
     */
    public static String getPausedAutoResumedDate() {
        return PrefsHelper.getDefaultPrefs().getString("PREF_PLAN_PAUSED_AUTO_RESUMED_DATE", null);
    }


    public static com.dalnevan.uae.model.enums.VanityTier getVanityLevel() {
        // -1 is the missing-value sentinel, so an absent preference falls back to FREE. Any stored
        // int is mapped through VanityTier.forInt.
        int level = PrefsHelper.getDefaultPrefs().getInt("pref_plan_vanity_level", -1);
        if (level != -1)
            return com.dalnevan.uae.model.enums.VanityTier.forInt(level);
        return com.dalnevan.uae.model.enums.VanityTier.FREE;
    }

    private static Date paymentDate;

    public static Date getPaymentDate() {
        // Only a positive stored value counts as a date. The -1 default leaves the field null, so
        // the next call reads preferences again.
        if (paymentDate == null) {
            long v = PrefsHelper.getDefaultPrefs().getLong("pref_plan_next_payment_date", -1l);
            if (v > 0) {
                paymentDate = new Date(v);
            }
        }
        return paymentDate;
    }


    public static Date getRenewalDate() {
        if (renewalDate == null) {
            // setRenewalDate(null) stores -1, and this check treats that as no date.
            long v = PrefsHelper.getDefaultPrefs().getLong("pref_plan_next_renewal_date", -1l);
            if (v > 0) {
                renewalDate = new Date(v);
            }
        }
        return renewalDate;
    }

    public static com.dalnevan.uae.model.PackagePrice getPackagePrice() {
        if (packagePrice == null) {
            String jsonValue = PrefsHelper.getDefaultPrefs().getString("pref_plan_next_package_price", null);
            if (jsonValue != null) {
                // A malformed JSON value is logged and the field stays null, so every later call
                // parses it again. The same holds for the other JSON getters below.
                try {
                    packagePrice = new Gson().fromJson(jsonValue, com.dalnevan.uae.model.PackagePrice.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return packagePrice;
    }

    public static String getPausedStartDate() {
        return PrefsHelper.getDefaultPrefs().getString("PREF_PLAN_PAUSED_START_DATE", null);
    }

    public static DataDoublingEligibility getDataDoublingEligibility() {
        if (dataDoubling == null) {
            String jsonValue = PrefsHelper.getDefaultPrefs().getString("pref_plan_data_doubling_eligibility", null);
            if (jsonValue != null) {
                try {
                    dataDoubling = new Gson().fromJson(jsonValue, DataDoublingEligibility.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return dataDoubling;
    }

    public static NextRenewalInfo getNextRenewalInfo() {
        if (nextRenewalInfo == null) {
            String jsonValue = PrefsHelper.getDefaultPrefs().getString("pref_plan_next_renewal_info", null);
            if (jsonValue != null) {
                try {
                    nextRenewalInfo = new Gson().fromJson(jsonValue, NextRenewalInfo.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }

        // Never returns null. With no stored value it returns a new, empty NextRenewalInfo; that
        // object is not cached, so each such call creates a fresh one.
        return nextRenewalInfo == null ? new NextRenewalInfo() : nextRenewalInfo;
    }


    public static ArrayList<CurrentPlanDetails> getClientPlans() {
        if (clientPlans == null) {
            String jsonValue = PrefsHelper.getDefaultPrefs().getString("PREF_CLIENT_PLANS_DETAILS", null);
            if (jsonValue != null) {
                try {
                    // Gson parses a JSON array. Arrays.asList gives a fixed-size view, so its
                    // contents are copied into an ArrayList that can grow.
                    clientPlans = new ArrayList<CurrentPlanDetails>(Arrays.asList((CurrentPlanDetails[]) new Gson().fromJson(jsonValue, CurrentPlanDetails[].class)));
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return clientPlans;
    }


    /**
     * Builds a readable list of region labels. Null or empty input gives an empty string and one
     * region gives one formatted label; more regions are joined by commas, with the last two
     * joined by the localized "and" label.
     */
    public static String buildRoamingRegionText(Context context, List<PlanRegion> regions) {

        if (regions == null || regions.size() == 0)
            return "";

        String planRegionText;

        if (regions.size() == 1) {
            planRegionText = context.getString(R.string.label_roaming_region_zone, regions.get(0).getName());
        } else {
            StringBuilder s = new StringBuilder();
            int l = regions.size();
            for (int idx = 0; idx < l; idx++) {
                // Trace for three regions (l = 3): idx 0 is below l - 2, so it gets a label plus
                // ", ". idx 1 is the second last, so it writes its own label, " and " and the
                // label at idx 2. idx 2 matches neither test and adds nothing.
                if (idx < l - 2) {
                    s.append(context.getString(R.string.label_roaming_region_zone, regions.get(idx)));
                    s.append(", ");
                } else if (idx < l - 1) { // second last item is listed with
                    // an "and"
                    s.append(context.getString(R.string.label_roaming_region_zone, regions.get(idx)));
                    s.append(" ");
                    s.append(context.getString(R.string.label_and));
                    s.append(" ");
                    s.append(context.getString(R.string.label_roaming_region_zone, regions.get(idx + 1)));
                }
            }
            planRegionText = s.toString();
        }

        return planRegionText;

    }

    /**
     * Collects the ids of the saved plans and returns true if they match, ignoring order, any id
     * group in the business config's low-value plan list. Null input gives false.
     */
    public static boolean matchesSavedNumbers(SavedNumbersPlans savedNumbersPlans) {
        if (savedNumbersPlans != null) {
            ArrayList<Integer> savedIds = new ArrayList<>();
            for (PlanDetails plan : savedNumbersPlans.getPlans()) {
                savedIds.add(plan.getId());
            }

            for (List<Integer> ids : BusinessConfigManager.getInstance().getConfig().getLowValuePlansIds()) {
                if (sameIds(ids, savedIds)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPaused() {
        if (paused == null) {
            // The first call reads the stored flag, defaulting to false. After that, the field
            // answers without reading preferences.
            paused = PrefsHelper.getDefaultPrefs().getBoolean("pref_plan_is_paused", false);
        }
        return paused;
    }

    /**
     * Compares without regard to order: the sizes must match and every element of list2 must occur
     * in list1. Examples: [3, 7] and [7, 3] give true; [3, 7] and [3] give false; two nulls give
     * true; one null gives false.
     */
    public static boolean sameIds(List<Integer> list1, List<Integer> list2) {
        if (list1 == null && list2 == null) return true;

        if (list1 != null && list2 != null && list1.size() == list2.size()) {
            for (int i = 0; i < list1.size(); i++) {
                if (!list1.contains(list2.get(i)))
                    return false;
            }
            return true;
        }

        return false;
    }

    public static void setPaused(boolean paused) {
        // The field is updated before the write. A failed preference write is only logged, and the
        // in-memory value still takes effect.
        PlanCache.paused = paused;
        try{
            PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_plan_is_paused", paused).apply();
        }
        catch (Exception exception){
            AppLogger.logException(exception);
        }
    }

    public static void setNextPlanNormal(boolean isNextPlanNormal) {
        PlanCache.nextPlanNormal = isNextPlanNormal;
        try{
            PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_is_next_plan_normal", nextPlanNormal).apply();
        }
        catch (Exception exception){
            AppLogger.logException(exception);
        }
    }

    public static void setNextPlanSocial(boolean isNextPlanSocial) {
        PlanCache.nextPlanSocial = isNextPlanSocial;
        try{
            PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_is_next_plan_social", nextPlanSocial).apply();
        }
        catch (Exception exception){
            AppLogger.logException(exception);
        }
    }

    public static void setRenewalDate(Date date) {
        // A null date is stored as -1 so that getRenewalDate treats it as absent.
        renewalDate = date;
        if (date != null) {
            try{
                PrefsHelper.getDefaultPrefs().edit().putLong("pref_plan_next_renewal_date", date.getTime()).apply();
            }
            catch (Exception exception){
                AppLogger.logException(exception);
            }
        }
        else{
            PrefsHelper.getDefaultPrefs().edit().putLong("pref_plan_next_renewal_date", -1l).apply();
        }

    }

    public static void setNextRenewalInfo(NextRenewalInfo info) {
        nextRenewalInfo = info;
        if (nextRenewalInfo != null) {
            try{
                PrefsHelper.getDefaultPrefs().edit().putString("pref_plan_next_renewal_info", new Gson().toJson(nextRenewalInfo)).apply();
            }
            catch (Exception exception){
                AppLogger.logException(exception);
            }
        } else {
            // Writing null removes the key, so getNextRenewalInfo finds nothing to parse and
            // returns an empty object.
            PrefsHelper.getDefaultPrefs().edit().putString("pref_plan_next_renewal_info", null).apply();
        }

    }

    public static void setMgmReward(RewardDetails reward) {
        PlanCache.mgmReward = reward;
        if (reward != null) {
            try{
                PrefsHelper.getDefaultPrefs().edit().putString("pref_plan_next_mgm", new Gson().toJson(reward)).apply();
            }
            catch (Exception exception){
                AppLogger.logException(exception);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("pref_plan_next_mgm", null).apply();
        }
    }

    public static void setSocialPlan(boolean socialPlan) {
        PlanCache.socialPlan = socialPlan;
        try{
            PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_is_social_plan", socialPlan).apply();
        }
        catch (Exception exception){
            AppLogger.logException(exception);
        }
    }

    /**
     * Steps run in this order: the field, PlanRewardChecks, the stored JSON, then the social and
     * next-plan flags, all taken from the list passed in. Passing null clears the list and sets
     * socialPlan to false, but leaves the next-plan flags as they were.
     */
    public static void setClientPlans(ArrayList<CurrentPlanDetails> plans) {
        clientPlans = plans;
        PlanRewardChecks.INSTANCE.setCurrentPlans(plans);

        if (plans != null) {
            try {
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_PLANS_DETAILS", new Gson().toJson(clientPlans)).apply();
            }
            catch (Exception exception){
                AppLogger.logException(exception);
            }
        } else {
            // Writing null removes the stored JSON, so getClientPlans returns null until new plans
            // are set.
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_PLANS_DETAILS", null).apply();
        }
        setSocialPlan(hasSocialPlan(plans));
        updateNextPlanFlags(plans);
    }

    public static void setRoamingPlans(CurrentRoamingPlanDetails roamingPlans) {
        PlanCache.roamingPlans = roamingPlans;
        if (roamingPlans != null) {
            try{
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_ROAMING_PLANS_DETAILS", new Gson().toJson(PlanCache.roamingPlans)).apply();
            }
            catch (Exception exception){
                AppLogger.logException(exception);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_CLIENT_ROAMING_PLANS_DETAILS", null).apply();
        }
    }

}
