/*
 * Keeps the user's session in static state. The server session id and a locally generated session
 * id live in the app preferences, the user profile goes through UserProfileStore, and number
 * details and several login flags are cached from the default preferences. Boolean fields stay
 * null until first read and then answer from memory. Logout starts in logout2: it asks the server
 * to log out and signs out of Facebook and Google. completeLogout then posts a LogoutEvent, clears
 * the stores through clearUserSession, and reports to the callback.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.gson.Gson;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.QuietCallback;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.AccountStatus2;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import com.afollestad.materialdialogs.MaterialDialog;
import events.LogoutEvent;
import invitation.ActionCallback;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionManager {

    /**
     * Cached from the app preferences by getSessionId. Null means it has not been read yet or the
     * session has been cleared.
     */
    private static String sessionId;
    /**
     * A fresh random UUID is created each time a non-null session id is set, and it is cleared
     * together with the session id.
     */
    private static String localSessionId;
    /**
     * Held in a static field so the logout task's onPostExecute can find and dismiss the dialog it
     * opened.
     */
    private static MaterialDialog progressDialog;
    /**
     * For these Boolean flags, null means the preference has not yet been read in this process.
     */
    private static Boolean saveCredentials;
    private static Boolean inStoreClicked;
    private static Boolean dealerCodeLogin;

    private static UserProfile userProfile;
    private static NumberDetails numberDetails;

    /**
     * The number the current flow works on (reserved, booked or picked). Loaded from preferences
     * on first read; null clears the stored copy.
     */
    public static NumberDetails getNumberDetails() {
        if (numberDetails == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("pref_number_details", null);
            if (json != null) {
                try {
                    numberDetails = new Gson().fromJson(json, NumberDetails.class);
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        }
        return numberDetails;
    }

    /** A number is eligible (for termination) when it is known and its subscription is active. */
    public static boolean isNumberEligible(NumberDetails details) {
        return details != null && details.isSubscriptionActive();
    }

    /**
     * Passing null removes the stored JSON as well as the cached object.
     */
    public static void setNumberDetails(NumberDetails details) {
        numberDetails = details;
        PrefsHelper.getDefaultPrefs().edit().putString("pref_number_details", details == null ? null : new Gson().toJson(details)).apply();
    }

    public static void setDealerCodeLogin(boolean value) {
        dealerCodeLogin = value;
        PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_login_with_dealer_code", value).apply();
    }

    public static void setRatingSurveyDismissDate(String date) {
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_APP_RATING_SURVEY_LAST_DISMISS_DATE", date).apply();

    }

    public static void markRatingSurveyDismissedToday() {
        // The US locale keeps the digits and layout fixed, so getRatingSurveyLastDismissDate can
        // parse the string back with the same dd-MM-yyyy pattern.
        setRatingSurveyDismissDate(DateTime.now().toString("dd-MM-yyyy", Locale.US));
    }

    public static void setIdExpiredTakeoverDate(String date) {
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_ID_EXPIRED_TAKEOVER_LAST_DISPLAY_DATE", date).apply();
    }

    public static void markIdExpiredTakeoverToday() {
        setIdExpiredTakeoverDate(DateTime.now().toString("dd-MM-yyyy", Locale.US));
    }

    public static void setLatestLoggedEmail(String email) {
        latestLoggedEmail = email;
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_LATEST_LOGGED_EMAIL", email).apply();
    }


    private static String latestLoggedEmail;

    public static void setSaveCredentials(boolean saveCredentials) {
        SessionManager.saveCredentials = saveCredentials;
        PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_save_credentials", saveCredentials).apply();
    }

    public static void setSessionId(String sessionId) {
        SessionManager.sessionId = sessionId;
        // Session ids live in the app preferences store, while most other values in this class use
        // the default store.
        PrefsHelper.getAppPrefs().edit().putString("PREF_CLIENT_SESSION_ID", SessionManager.sessionId).apply();

        // updates local session ID when session is set
        SessionManager.localSessionId = (sessionId == null ? null : UUID.randomUUID().toString());
        // A null session id clears the local id too, so the two ids are set or cleared together.
        PrefsHelper.getAppPrefs().edit().putString("PREF_CLIENT_LOCAL_SESSION_ID", SessionManager.localSessionId).apply();
    }

    public static boolean isNotInTermination() {
        UserProfile userProfile = getUserProfile();

        // Not in termination when there is no profile, no termination date, or at least 24 hours
        // left. Example: 30 hours gives true, 23 gives false.
        return (userProfile == null || userProfile.getInTerminationDate() == null || userProfile.getHoursUntilTermination() >= 24);
    }

    public static boolean isSaveCredentialsOrFingerprint(Context context) {
        if(saveCredentials == null)
            saveCredentials = PrefsHelper.getDefaultPrefs().getBoolean("pref_save_credentials", false);
        // The save-credentials flag is cached after its first read, but the fingerprint flag is
        // read through PrefsHelper2 on every call. Either one being true gives true.
        return saveCredentials || PrefsHelper2.getBoolean2(context, "pref_fingerprint_enabled", false);
    }



    static public boolean shouldShowIdExpiredTakeover() {

        UserProfile userProfile = getUserProfile();

        if (userProfile == null)
            return false;

        // The takeover is due for a grace period, suspended or deactivation ID status, or for an
        // ID expiring within 1 or 7 days. It is shown only once: the displayed flag blocks it
        // until clearUserSession resets that flag.
        return (userProfile.getIdStatus() == AccountStatus2.GRACE_PERIOD || userProfile.getIdStatus() == AccountStatus2.SUSPENDED
                || userProfile.getIdStatus() == AccountStatus2.DEACTIVATION
                || userProfile.willExpireIn1Day() || userProfile.willExpireIn7Day()) && !wasIdExpiredTakeoverShown();
    }




    /**
     * Package-private so the anonymous logout task can reach the dialog and the final logout step.
     */
    static MaterialDialog getProgressDialog() {
        return progressDialog;
    }

    static void setProgressDialog(MaterialDialog progressDialog) {
        SessionManager.progressDialog = progressDialog;
    }

    static void finishLogout(ActionCallback callback) {
        completeLogout(callback);
    }

    private static void clearMobilePlanFlags() {
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_USER_HAS_MOBILE_BROADBAND_PLAN", false).apply();
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_USER_HAS_MOBILE_PLAN", false).apply();
    }

    public static void clearTakeoverDates() {
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_ID_EXPIRED_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_ID_EXPIRY_IN_30DAYS_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
        PrefsHelper.getDefaultPrefs().edit().putString("PREF_ID_EXPIRY_IN_1DAY_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
    }

    /**
     * First resets the profile and session ids, then the takeover and survey markers, then the
     * number, plan, card, delivery, flow and product stores, and finally the preferences cleared
     * through PrefsHelper2. It always returns true.
     */
    public static boolean clearUserSession() {
        setUserProfile(null);
        setSessionId(null);
        clearTakeoverDates();
        setRatingSurveyDismissDate(null);
        setIdExpiredTakeoverShown(false);
        NumberStore.clearStoredNumbers();
        PlanCache.resetPlanCache();
        CreditCardStore.clear();
        DeliveryUtils.reset();
        FlowManager.clearFlowInfo();
        ProductStore.saveCurrentProduct(null);
        PrefsHelper2.clearPreferences(VirginApp.getInstance());
        clearMobilePlanFlags();
        return true;
    }

    private static void completeLogout(ActionCallback callback) {
        // The LogoutEvent is posted before any state is cleared. The callback runs after clearing,
        // and gets onSuccess because clearUserSession returns true.
        EventBus.getDefault().post(new LogoutEvent(null));
        boolean success = clearUserSession();
        if (success) {
            if (callback != null)
                callback.onSuccess();
        } else {
            if (callback != null)
                callback.onFailure();
        }
    }

    public static UserProfile getUserProfile() {
        return UserProfileStore.INSTANCE.getUserProfile();
    }

    /** The signed-in user's id, as the gateway's queries take it; empty when no one is signed in. */
    public static String getCurrentUserId() {
        return getUserProfile() != null ? String.valueOf(getUserProfile().getUserId()) : "";
    }

    /**
     * The counter key includes the user id, so each user on the device has a separate count. A
     * user with no stored value starts at 1; -1 means there is no user or the id is below 1.
     */
    public static int getLunchCounter() {
        if (getUserProfile() != null && getUserProfile().getUserId() >= 1) {
            return PrefsHelper.getDefaultPrefs().getInt("pref_app_lunch_counter_for_user:" + getUserProfile().getUserId(), 1);
        }
        return -1;
    }

    public static DateTime getRatingSurveyLastDismissDate() {
        DateTime result = null;
        String s = PrefsHelper.getDefaultPrefs().getString("PREF_APP_RATING_SURVEY_LAST_DISMISS_DATE", null);
        if (s == null) {
            // With no stored dismissal date, the user's joining date is used instead. This path
            // needs a non-null profile.
            result = new DateTime(getUserProfile().getJoiningDate());
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy");
            result = DateTime.parse(s, formatter);
        }
        return result;
    }

    public static String getLatestLoggedEmail() {
        if (latestLoggedEmail == null) {
            latestLoggedEmail = PrefsHelper.getDefaultPrefs().getString("PREF_LATEST_LOGGED_EMAIL", null);
        }
        return latestLoggedEmail;
    }

    public static Date getScheduledActionDate2() {
        // Expects both the SIM details and their scheduled action to be present;
        // hasScheduledSuspension and hasScheduledDeactivation check for these first.
        return NumberStore.getSimDetails().getScheduledAction().getScheduledActionDate();
    }

    public static String getSessionId() {
        if (sessionId == null) {
            sessionId = PrefsHelper.getAppPrefs().getString("PREF_CLIENT_SESSION_ID", null);
        }
        return sessionId;
    }

    /**
     * Counts only for a user with id 1 or more while shouldCountLunch holds, meaning logged in
     * with activation complete. Example: a stored 3 becomes 4, and a user with nothing stored
     * reads the default 1 and writes 2. Returns whether a value was written.
     */
    public static boolean incrementLunchCounter() {
        if (getUserProfile() != null && getUserProfile().getUserId() >= 1 && shouldCountLunch()) {
            int lunchCounter = getLunchCounter();
            if (lunchCounter > 0) {
                PrefsHelper.getDefaultPrefs().edit().putInt("pref_app_lunch_counter_for_user:" + getUserProfile().getUserId(), lunchCounter + 1).apply();
                return true;
            }
        }
        return false;
    }

    public static boolean hasScheduledSuspension() {
        // A null-guarded comparison of the scheduled action code with 2; hasScheduledDeactivation
        // does the same with 1.
        return NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getScheduledAction() != null && NumberStore.getSimDetails().getScheduledAction().getScheduledAction() == 2;
    }

    public static boolean hasScheduledDeactivation() {
        return (NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getScheduledAction() != null && NumberStore.getSimDetails().getScheduledAction().getScheduledAction() == 1);
    }

    public static boolean wasIdExpiredTakeoverShown() {
        return PrefsHelper.getDefaultPrefs().getBoolean("PREF_ID_EXPIRED_TAKEOVER_DISPLAYED_IN_THIS_SESSION", false);
    }

    public static boolean isInStoreClicked() {
        if (inStoreClicked == null) {
            inStoreClicked = PrefsHelper.getDefaultPrefs().getBoolean("pref_in_store_clicked", false);
        }
        return inStoreClicked;
    }

    /**
     * Requires a profile and a non-empty session id. isFullyLoggedIn also requires a non-empty
     * email on the profile.
     */
    public static boolean isLoggedIn() {
        return getUserProfile() != null && !TextUtils.isEmpty(getSessionId());
    }

    public static boolean isFullyLoggedIn() {
        return getUserProfile() != null && !TextUtils.isEmpty(getSessionId()) && !TextUtils.isEmpty(getUserProfile().getEmail());
    }

    public static boolean isDealerCodeLogin() {
        if (dealerCodeLogin == null)
            dealerCodeLogin = PrefsHelper.getDefaultPrefs().getBoolean("pref_login_with_dealer_code", false);
        return dealerCodeLogin;
    }


    public static boolean shouldCountLunch() {
        return isLoggedIn() && FlowManager.isActivationComplete();
    }


    public static void logout2(Context context, final ActionCallback callback) {
        // Without a context or a network connection nothing is cleared and only onFailure runs, so
        // the local session stays in place.
        if (context != null && NetworkUtils.isConnectedToNetworkType(context)) {
            if (isLoggedIn()) {
                // The server logout is fire-and-forget through QuietCallback and is sent only
                // while logged in; local clearing does not wait for it.
                ApiClient2.createSecurityApi(context).logout().enqueue(new QuietCallback<>());
            }

            try {
                LoginManager.getInstance().logOut();
            } catch (Exception ignored) {
            }

            // If the Google client is already connected, sign-out and local clearing happen at
            // once on the calling thread. Otherwise a background task connects first.
            if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                try {
                    Auth.GoogleSignInApi.signOut(VirginApp.getInstance().getGoogleApiClient());
                } catch (Exception ignored) {
                }
                completeLogout(callback);
            } else {
                final Context finalContext = context;
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    protected Boolean doInBackground(Void... params) {
                        // waits up to 7 seconds for the Google client to connect before signing out
                        int timeLimit = 7;
                        // Starting at 7, timeLimit-- > 0 runs the body at most 7 times, sleeping 1
                        // second after each failed check, so about 7 seconds pass before it gives
                        // up and returns false.
                        while (timeLimit-- > 0) {
                            if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                                try {
                                    Auth.GoogleSignInApi.signOut(VirginApp.getInstance().getGoogleApiClient());
                                } catch (Exception ignored) {
                                }
                                return true;
                            } else {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    protected void onPreExecute() {
                        // Runs before the background polling: it shows the signing-out dialog and
                        // starts the Google connection that doInBackground waits for.
                        setProgressDialog(ProgressDialogs.showProgressWithTitle(finalContext, finalContext.getString(R.string._signing_out), finalContext.getString(R.string._please_wait)));

                        VirginApp.getInstance().getGoogleApiClient().connect();
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        // The result is not checked, so logout finishes whether or not Google
                        // sign-out happened. If the connection was made, the client is
                        // disconnected again.
                        if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                            VirginApp.getInstance().getGoogleApiClient().disconnect();
                        }

                        if (getProgressDialog() != null) {
                            try {
                                if (getProgressDialog().isShowing())
                                    getProgressDialog().dismiss();
                            } catch (Exception ignored) {
                            }
                            // Cleared so that a later logout does not find an old dialog.
                            setProgressDialog(null);
                        }

                        finishLogout(callback);
                    }
                }.execute();
            }
        } else {
            if (callback != null)
                callback.onFailure();
        }
    }

    public static void setUserProfile(UserProfile userProfile) {
        UserProfileStore.INSTANCE.setUserProfile(userProfile);
    }

    public static void setIdExpiredTakeoverShown(boolean shown) {
        // clearUserSession resets this to false, which lets shouldShowIdExpiredTakeover return
        // true again.
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_ID_EXPIRED_TAKEOVER_DISPLAYED_IN_THIS_SESSION", shown).apply();
    }

    public static void setInStoreClicked(boolean inStoreClicked) {
        SessionManager.inStoreClicked = inStoreClicked;
        PrefsHelper.getDefaultPrefs().edit().putBoolean("pref_in_store_clicked", inStoreClicked).apply();
    }
}
