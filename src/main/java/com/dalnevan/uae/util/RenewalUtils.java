/*
 * Keeps the subscriber's plan and renewal state in static fields that are mirrored to default
 * shared preferences. Each setter stores the field and then persists it, as JSON for objects.
 * Several getters load from preferences only while their field is still null. setCurrentPlans is
 * where plan lists come in: besides storing them, it derives the social-plan and next-plan flags
 * from them. clear, called from UserSession.clearSession, resets plan, roaming, pause, renewal,
 * social and reward state. The class also formats roaming region names into one phrase and
 * compares plan id lists against the configured low-value plan sets.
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
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.VanityPlan;

import app.uistate.PlanDetailsStore;

import features.FeatureToggle;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RenewalUtils {
    /**
     * Boxed so that null can mean "not yet read from preferences". isPaused reads the stored value
     * only while this is null.
     */
    private static Boolean paused;
    /**
     * Cached dates. Their getters fill them from stored millisecond timestamps only when the
     * timestamp is above 0.
     */
    private static Date renewalDate;
    private static Date paymentDate;
    /**
     * Deserialized cache of the stored JSON. It stays null when nothing is stored or parsing
     * failed.
     */
    private static NextRenewalInfo nextRenewalInfo;
    private static Boolean socialPlan;
    private static Boolean nextPlanNormal;

    private static Boolean nextPlanSocial;
    private static ArrayList<CurrentPlanDetails> currentPlans;
    private static CurrentRoamingPlanDetails roamingPlans;
    private static DataDoublingEligibility dataDoublingEligibility;
    private static RewardDetails mgmReward;

    /**
     * setCurrentPlans(null) already sets the social flag to false. updateNextPlanFlags does
     * nothing for a null list, though, so the explicit setNextPlanSocial/Normal(false) calls are
     * what reset those two flags.
     */
    public static void clear() {
        setCurrentPlans(null);
        setRoamingPlans(null);
        setPaused(false);
        setNextRenewalDate(null);
        setNextRenewalInfo(null);
        setSocialPlan(false);
        setNextPlanSocial(false);
        setNextPlanNormal(false);
        setMgmReward(null);
        PlanDetailsStore.INSTANCE.reset();
    }

    public static String formatRoamingRegions(Context context, List<PlanRegion> roamingregions) {
        // A null or empty list gives an empty string without touching context.
        if (roamingregions == null || roamingregions.size() == 0) {
            return "";
        } else if (roamingregions.size() == 1) {
            // A single region is formatted from its name.
            return context.getString(R.string.label_roaming_region_zone, roamingregions.get(0).getName());
        } else {
            final StringBuilder sb = new StringBuilder();
            final int numberOfZones = roamingregions.size();
            // For n regions, every index below n-2 adds its zone label and a comma. Index n-2 adds
            // its label, a space, the localized "and", a space and the last label. Index n-1 adds
            // nothing. For example, regions Z1, Z2, Z3 give "Z1, Z2 and Z3", each Zk being the
            // formatted zone string.
            for (int i = 0; i < numberOfZones; i++) {
                if (i < numberOfZones - 2) {
                    sb.append(context.getString(R.string.label_roaming_region_zone, roamingregions.get(i)))
                            .append(", ");
                } else if (i < numberOfZones - 1) {
                    sb.append(context.getString(R.string.label_roaming_region_zone, roamingregions.get(i)))
                            .append(" ")
                            .append(context.getString(R.string.label_and))
                            .append(" ")
                            .append(context.getString(R.string.label_roaming_region_zone, roamingregions.get(i + 1)));
                }
            }
            return sb.toString();
        }

    }

    /**
     * Returns true as soon as one non-null base plan has service type DATA_SOCIAL. A null or empty
     * list, or one with no such plan, gives false.
     */
    private static boolean hasSocialPlan(List<CurrentPlanDetails> plans) {

        boolean hasSocialPlan = false;

        if (plans != null && !plans.isEmpty()) {
            for (CurrentPlanDetails plan : plans) {
                if (plan != null && plan.getServiceType() != null) {
                    if (plan.isBasedPlan()) {
                        if (plan.getServiceType() == PlanType.DATA_SOCIAL) {
                            hasSocialPlan = true;
                            break;
                        }
                    }
                }
            }
        }

        return hasSocialPlan;
    }

    /**
     * The first non-null base plan whose service type is DATA or DATA_SOCIAL decides both flags,
     * and then the loop stops. If no plan qualifies, or the list is null or empty, both flags keep
     * their previous values.
     */
    private static void updateNextPlanFlags(List<CurrentPlanDetails> plans) {
        if (plans != null && !plans.isEmpty()) {
            for (CurrentPlanDetails plan : plans) {
                if (plan != null && plan.getServiceType() != null) {
                    if (plan.isBasedPlan()) {
                        if (plan.getServiceType() == PlanType.DATA) {
                            // A missing or UNKNOWN next plan clears both flags. A next plan of any
                            // type other than DATA or DATA_SOCIAL leaves them unchanged, yet the
                            // break below still ends the loop.
                            if ((plan.getNextRenewPlan() != null) &&
                                    (plan.getNextRenewPlan().getType() != PlanType.UNKNOWN)) {
                                if (plan.getNextRenewPlan().getType() == PlanType.DATA_SOCIAL) {
                                    setNextPlanSocial(true);
                                    setNextPlanNormal(false);

                                } else if (plan.getNextRenewPlan().getType() == PlanType.DATA) {
                                    setNextPlanSocial(false);
                                    setNextPlanNormal(true);
                                }
                            } else {
                                setNextPlanSocial(false);
                                setNextPlanNormal(false);
                            }
                            break;
                        } else if (plan.getServiceType() == PlanType.DATA_SOCIAL) {
                            if ((plan.getNextRenewPlan() != null) &&
                                    (plan.getNextRenewPlan().getType() != PlanType.UNKNOWN)) {
                                if (plan.getNextRenewPlan().getType() == PlanType.DATA_SOCIAL) {
                                    setNextPlanSocial(true);
                                    setNextPlanNormal(false);
                                } else if (plan.getNextRenewPlan().getType() == PlanType.DATA) {
                                    setNextPlanSocial(false);
                                    setNextPlanNormal(true);
                                }
                            } else {
                                setNextPlanSocial(false);
                                setNextPlanNormal(false);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public static String getPausedAutoResumedDate() {
        // Returns the raw stored string, or null when the key is absent.
        return Prefs.getDefaultPrefs().getString("PREF_PLAN_PAUSED_AUTO_RESUMED_DATE", null);
    }

    public static VanityPlan getVanityLevel() {
        // -1 stands for "nothing stored" and gives FREE. Any other stored int goes through
        // VanityPlan.forInt.
        final int vanityPlanValue = Prefs.getDefaultPrefs().getInt("pref_plan_vanity_level", -1);
        if (vanityPlanValue != -1) {
            return VanityPlan.forInt(vanityPlanValue);
        }
        return VanityPlan.FREE;
    }

    public static Date getNextPaymentDate() {
        // Only a positive stored timestamp becomes a Date. Otherwise null is returned, and
        // preferences are read again on the next call because nothing was cached.
        if (paymentDate == null) {
            final long timestamp = Prefs.getDefaultPrefs().getLong("pref_plan_next_payment_date", -1);
            if (timestamp > 0) {
                paymentDate = new Date(timestamp);
            }
        }
        return paymentDate;
    }

    public static Date getNextRenewalDate() {
        // A stored -1, which setNextRenewalDate writes when cleared, or any value not above 0
        // leaves the date null.
        if (renewalDate == null) {
            final long timestamp = Prefs.getDefaultPrefs().getLong("pref_plan_next_renewal_date", -1);
            if (timestamp > 0) {
                renewalDate = new Date(timestamp);
            }
        }
        return renewalDate;
    }

    public static String getPausedStartDate() {
        return Prefs.getDefaultPrefs().getString("PREF_PLAN_PAUSED_START_DATE", null);
    }

    public static DataDoublingEligibility getDataDoublingEligibility() {
        if (dataDoublingEligibility == null) {
            String eligibility = Prefs.getDefaultPrefs().getString("pref_plan_data_doubling_eligibility", null);
            // A JSON parse failure is logged and leaves the cache null, so the same string is
            // parsed again on the next call.
            if (eligibility != null) {
                try {
                    dataDoublingEligibility = new Gson().fromJson(eligibility, DataDoublingEligibility.class);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        return dataDoublingEligibility;
    }

    /**
     * Returns true when the ids of the given plans match, as judged by sameIds, any one of the id
     * lists in the business config's low-value plan list. A null argument gives false.
     */
    public static boolean hasMatchingPlans(SavedNumbersPlans plansObj) {
        if (plansObj != null) {
            ArrayList<Integer> planIds = new ArrayList<>();
            for (PlanDetails plan : plansObj.getPlans()) {
                planIds.add(plan.getId());
            }
            // Stops at the first configured list that matches.
            Iterator<List<Integer>> iterator = BusinessConfigManager.getInstance().getConfig().getLowValuePlansIds().iterator();
            while (iterator.hasNext()) {
                if (sameIds(iterator.next(), planIds)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean isPaused() {
        // Once loaded, the cached value is returned without touching preferences again. Changes
        // therefore have to go through setPaused to stay in step.
        if (paused == null) {
            paused = Prefs.getDefaultPrefs().getBoolean("pref_plan_is_paused", false);
        }
        return paused;
    }

    public static NextRenewalInfo getNextRenewalInfo() {
        if (nextRenewalInfo == null) {
            String info = Prefs.getDefaultPrefs().getString("pref_plan_next_renewal_info", null);
            if (info != null) {
                try {
                    nextRenewalInfo = new Gson().fromJson(info, NextRenewalInfo.class);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
        // Never returns null. When nothing is stored or parsing failed, a fresh empty
        // NextRenewalInfo is returned but not cached, so later calls check preferences again.
        return nextRenewalInfo != null ? nextRenewalInfo : new NextRenewalInfo();
    }

    /**
     * Two nulls count as equal. Otherwise the sizes must match and each element of ids2 must occur
     * in ids1, in any order. Repeats are not counted, so [1,1,2] and [1,2,2] compare equal.
     */
    public static boolean sameIds(List<Integer> ids1, List<Integer> ids2) {
        if (ids1 == null && ids2 == null) {
            return true;
        }
        if (ids1 == null || ids2 == null || ids1.size() != ids2.size()) {
            return false;
        }
        for (int i = 0; i < ids1.size(); i++) {
            Integer id = ids2.get(i);
            // contains compares with equals, so Integer ids match by value, not by identity.
            if (!ids1.contains(id)) {
                return false;
            }
        }
        return true;
    }

    public static void setPaused(boolean b) {
        // The cache is set before persisting, so isPaused returns the new value even when the
        // write throws and is only logged.
        paused = b;
        try {
            Prefs.getDefaultPrefs().edit().putBoolean("pref_plan_is_paused", b).apply();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public static void setNextPlanNormal(boolean b) {
        nextPlanNormal = b;
        try {
            Prefs.getDefaultPrefs().edit().putBoolean("pref_is_next_plan_normal", nextPlanNormal).apply();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public static void setNextPlanSocial(boolean b) {
        nextPlanSocial = b;
        try {
            Prefs.getDefaultPrefs().edit().putBoolean("pref_is_next_plan_social", nextPlanSocial).apply();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public static void setNextRenewalDate(Date date) {
        renewalDate = date;
        if (renewalDate != null) {
            try {
                Prefs.getDefaultPrefs().edit().putLong("pref_plan_next_renewal_date", renewalDate.getTime()).apply();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        } else {
            // Clearing stores -1 rather than removing the key; getNextRenewalDate treats any value
            // not above 0 as "no date".
            Prefs.getDefaultPrefs().edit().putLong("pref_plan_next_renewal_date", -1).apply();
        }
    }

    public static void setNextRenewalInfo(NextRenewalInfo nextRenewalInfo) {
        RenewalUtils.nextRenewalInfo = nextRenewalInfo;
        if (RenewalUtils.nextRenewalInfo == null) {
            // Putting a null string into SharedPreferences removes the key, so a later
            // getNextRenewalInfo finds nothing and returns an empty object.
            Prefs.getDefaultPrefs().edit().putString("pref_plan_next_renewal_info", null).apply();
        } else {
            try {
                Prefs.getDefaultPrefs().edit().putString("pref_plan_next_renewal_info", new Gson().toJson(RenewalUtils.nextRenewalInfo)).apply();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    public static void setMgmReward(RewardDetails reward) {
        // The reward is kept in memory and stored as JSON under its own key; null removes the key.
        mgmReward = reward;
        if (mgmReward == null) {
            Prefs.getDefaultPrefs().edit().putString("pref_plan_next_mgm", null).apply();
        } else {
            try {
                Prefs.getDefaultPrefs().edit().putString("pref_plan_next_mgm", new Gson().toJson(mgmReward)).apply();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    public static void setSocialPlan(boolean hasSocialPlan) {
        socialPlan = hasSocialPlan;
        try {
            Prefs.getDefaultPrefs().edit().putBoolean("pref_is_social_plan", hasSocialPlan).apply();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Keeps the list by reference and hands it to FeatureToggle before persisting it as JSON; null
     * removes the stored key.
     */
    public static void setCurrentPlans(ArrayList<CurrentPlanDetails> plans) {
        currentPlans = plans;
        FeatureToggle.INSTANCE.update(currentPlans);
        if (currentPlans == null) {
            Prefs.getDefaultPrefs().edit().putString("PREF_CLIENT_PLANS_DETAILS", null).apply();
        } else {
            try {
                Prefs.getDefaultPrefs().edit().putString("PREF_CLIENT_PLANS_DETAILS", new Gson().toJson(currentPlans)).apply();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
        // Runs after the field and the stored JSON are updated, so the derived flags come from the
        // same list. For a null list, the social flag becomes false while the next-plan flags keep
        // their previous values.
        setSocialPlan(hasSocialPlan(plans));
        updateNextPlanFlags(plans);
    }

    public static void setRoamingPlans(CurrentRoamingPlanDetails plans) {
        // Same write-through pattern as setCurrentPlans, without any derived flags.
        roamingPlans = plans;
        if (roamingPlans == null) {
            Prefs.getDefaultPrefs().edit().putString("PREF_CLIENT_ROAMING_PLANS_DETAILS", null).apply();
        } else {
            try {
                Prefs.getDefaultPrefs().edit().putString("PREF_CLIENT_ROAMING_PLANS_DETAILS", new Gson().toJson(roamingPlans)).apply();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

}
