/*
 * Holds the signed-in user's session. The profile lives in UserProfileStore and the session id in
 * SessionManager. Login choices (saved credentials, dealer-code login, last email, in-store click)
 * are static fields loaded lazily from default shared preferences and written through by their
 * setters. logout2 needs a network connection: it asks the server to end the session, signs out of
 * Facebook and Google, and then finishLogout posts a LogoutEvent while clearSession wipes the
 * profile, session id, takeover and survey dates, and the plan, number, card, delivery and
 * feature-flag stores. The class also answers display questions, such as whether the ID-expired
 * takeover or the lunch rating should show, and keeps a per-user lunch counter.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.NoOpCallback;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.enums.AccountStatus2;

import java.util.Date;
import java.util.Locale;

import events.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import invitation.ActionCallback;
import com.afollestad.materialdialogs.MaterialDialog;

public class UserSession {

    private static String latestLoggedEmail;
    private static UserProfile userProfile;
    /**
     * These boxed flags stay null until first read from preferences and are then served from
     * memory; their setters update both the field and preferences.
     */
    private static Boolean saveCredentials;
    private static Boolean dealerCodeLogin;
    /**
     * Progress dialog shown while logout waits for Google. It is held statically so onPostExecute
     * can dismiss it and then null it.
     */
    private static MaterialDialog logoutDialog;
    private static Boolean inStoreClicked;

    public static boolean hasActiveTermination() {
        UserProfile userProfile = getUserProfile();
        // Returns false only when a termination date exists and fewer than 24 hours remain. No
        // profile, no date, or 24 or more hours all give true.
        return userProfile == null || userProfile.getInTerminationDate() == null || userProfile.getHoursUntilTermination() >= 24;
    }

    public static void setDealerCodeLogin(boolean b) {
        dealerCodeLogin = b;
        Prefs.getDefaultPrefs().edit().putBoolean("pref_login_with_dealer_code", b).apply();
    }

    public static void setRatingSurveyDismissDate(String dateStr) {
        Prefs.getDefaultPrefs().edit().putString("PREF_APP_RATING_SURVEY_LAST_DISMISS_DATE", dateStr).apply();
    }

    public static void markRatingSurveyDismissedToday() {
        // Stored as dd-MM-yyyy with Locale.US, the same pattern getRatingSurveyDate parses, so the
        // two have to change together.
        setRatingSurveyDismissDate(DateTime.now().toString("dd-MM-yyyy", Locale.US));
    }

    public static void setIdExpiredTakeoverDate(String dateStr) {
        Prefs.getDefaultPrefs().edit().putString("PREF_ID_EXPIRED_TAKEOVER_LAST_DISPLAY_DATE", dateStr).apply();
    }

    public static void markIdExpiredTakeoverToday() {
        setIdExpiredTakeoverDate(DateTime.now().toString("dd-MM-yyyy", Locale.US));
    }

    public static void setLatestLoggedEmail(String latestLoggedEmail) {
        UserSession.latestLoggedEmail = latestLoggedEmail;
        Prefs.getDefaultPrefs().edit().putString("PREF_LATEST_LOGGED_EMAIL", latestLoggedEmail).apply();
    }

    public static void setSaveCredentials(boolean b) {
        saveCredentials = b;
        Prefs.getDefaultPrefs().edit().putBoolean("pref_save_credentials", b).apply();
    }

    /**
     * The session is the one SessionManager keeps (and sends with every call), so signing out here
     * ends it there too.
     */
    public static void setSessionId(String sessionId) {
        SessionManager.setSessionId(sessionId);
    }

    public static boolean isCredentialsSaved(Context context) {
        if (saveCredentials == null) {
            saveCredentials = Prefs.getDefaultPrefs().getBoolean("pref_save_credentials", false);
        }

        // An enabled fingerprint setting counts as saved credentials even when
        // pref_save_credentials is false. That setting is read from PreferenceStore on every call
        // and not cached.
        return saveCredentials ||
                PreferenceStore.getBoolean(context, "pref_fingerprint_enabled", false);
    }

    public static boolean shouldShowIdExpired() {
        UserProfile userProfile = getUserProfile();
        if (userProfile == null) return false;
        // Shows for an ID status of grace period, suspended or deactivation, or an ID expiring
        // within 1 or 7 days, but only until the takeover is marked displayed for this session. No
        // profile gives false.
        return (userProfile.getIdStatus() == AccountStatus2.GRACE_PERIOD ||
                userProfile.getIdStatus() == AccountStatus2.SUSPENDED ||
                userProfile.getIdStatus() == AccountStatus2.DEACTIVATION ||
                userProfile.willExpireIn1Day() ||
                userProfile.willExpireIn7Day()) &&
                !isIdExpiredTakeoverDisplayed();
    }

    static MaterialDialog getLogoutDialog() {
        return logoutDialog;
    }

    static void setLogoutDialog(MaterialDialog logoutDialog) {
        UserSession.logoutDialog = logoutDialog;
    }

    static void logoutCallback(ActionCallback callback) {
        finishLogout(callback);
    }

    public static void logout2(Context context, ActionCallback callback) {
        // Without a context or a network connection, the callback gets onFailure at once and no
        // local state is cleared.
        if (context == null || !NetworkUtils.isConnectedToNetworkType(context)) {
            if (callback != null) {
                callback.onFailure();
            }
        } else {
            // The server logout is fire-and-forget: NoOpCallback ignores the result, and local
            // sign-out goes on without waiting for it.
            if (isLoggedIn()) {
                ApiClient2.createSecurityApi(context).logout().enqueue(new NoOpCallback<>());
            }

            // Facebook and Google sign-out
            try {
                // Facebook sign-out errors are swallowed so that they cannot stop the local
                // logout.
                LoginManager.getInstance().logOut();
            } catch (Exception e) {
            }
            // When Google is already connected, sign-out and finishLogout run right away on the
            // calling thread. Otherwise an AsyncTask connects, polls in the background and
            // finishes in onPostExecute.
            if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                try {
                    Auth.GoogleSignInApi.signOut(VirginApp.getInstance().getGoogleApiClient());
                } catch (Exception e) {
                }

                finishLogout(callback);

            } else {
                new AsyncTask<Void, Void, Boolean>() {

                    // Waits up to 7 seconds for the Google client to connect before signing out
                    @Override
                    protected Boolean doInBackground(Void... objects) {
                        // Checks the connection up to seven times and sleeps one second after each
                        // miss. The connect call was made in onPreExecute, which runs before this
                        // method.
                        int i = 7;
                        while (i-- > 0) {
                            if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                                try {
                                    Auth.GoogleSignInApi.signOut(VirginApp.getInstance().getGoogleApiClient());
                                } catch (Exception e) {
                                }
                                return true;
                            } else {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception ex) {
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    protected void onPreExecute() {
                        // Shows the progress dialog and starts connecting on the main thread
                        // before the background polling begins.
                        setLogoutDialog(ProgressDialogs.showProgressWithTitle(context,
                                context.getString(R.string._signing_out), context.getString(R.string._please_wait)));
                        VirginApp.getInstance().getGoogleApiClient().connect();
                    }

                    @Override
                    protected void onPostExecute(Boolean b) {
                        // Disconnects whatever the background result was, so a connection opened
                        // only for sign-out does not stay open.
                        if (VirginApp.getInstance().getGoogleApiClient().isConnected()) {
                            VirginApp.getInstance().getGoogleApiClient().disconnect();
                        }
                        if (getLogoutDialog() != null) {
                            try {
                                if (getLogoutDialog().isShowing()) {
                                    getLogoutDialog().dismiss();
                                }
                            } catch (Exception e) {
                            }
                            // Clearing the static reference keeps a later logout from touching a
                            // dialog that has already been dismissed.
                            setLogoutDialog(null);
                        }

                        // Local logout completes even when Google never connected and b is false;
                        // the result is not checked.
                        UserSession.logoutCallback(callback);
                    }
                }.execute();
            }
        }
    }

    private static void clearMobilePlanFlags() {
        Prefs.getDefaultPrefs().edit().putBoolean("PREF_USER_HAS_MOBILE_BROADBAND_PLAN", false).apply();
        Prefs.getDefaultPrefs().edit().putBoolean("PREF_USER_HAS_MOBILE_PLAN", false).apply();
    }

    public static void clearTakeoverDates() {
        // Putting null removes each key, so every takeover counts as never displayed afterwards.
        Prefs.getDefaultPrefs().edit().putString("PREF_ID_EXPIRED_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_ID_EXPIRY_IN_30DAYS_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
        Prefs.getDefaultPrefs().edit().putString("PREF_ID_EXPIRY_IN_1DAY_TAKEOVER_LAST_DISPLAY_DATE", null).apply();
    }

    /**
     * Always returns true, so finishLogout always takes its success branch. Resetting the
     * takeover-displayed flag lets shouldShowIdExpired show again in the next session.
     */
    public static boolean clearSession() {
        setUserProfile(null);
        setSessionId(null);
        clearTakeoverDates();
        setRatingSurveyDismissDate(null);
        setTakeoverDisplayedInSession(false);


        NumberStore.clearStoredNumbers();
        RenewalUtils.clear();
        CreditCardStore.clear();
        DeliveryUtils.reset();
        FeatureFlags2.reset();
        FeatureFlags.update(null);

        PreferenceStore.clear(VirginApp.getInstance());

        clearMobilePlanFlags();

        return true;
    }

    private static void finishLogout(ActionCallback callback) {
        // Posted before clearSession runs, so subscribers delivered on the posting thread still
        // see the old profile and session id.
        EventBus.getDefault().post(new LogoutEvent(null));
        if (clearSession()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public static UserProfile getUserProfile() {
        return UserProfileStore.INSTANCE.getUserProfile();
    }

    public static int getLunchCounter() {
        // -1 means there is no usable user (no profile, or a user id below 1). Otherwise the
        // per-user key defaults to 1 when nothing is stored yet.
        return getUserProfile() == null || getUserProfile().getUserId() < 1 ? -1 :
                Prefs.getDefaultPrefs().getInt("pref_app_lunch_counter_for_user:" + getUserProfile().getUserId(), 1);
    }

    public static DateTime getRatingSurveyDate() {
        final String strDate = Prefs.getDefaultPrefs().getString("PREF_APP_RATING_SURVEY_LAST_DISMISS_DATE", null);
        // Without a stored dismiss date it falls back to the profile's joining date, which needs a
        // profile to be present. A stored date is parsed with the same dd-MM-yyyy pattern it was
        // written in.
        return (strDate == null ? new DateTime(getUserProfile().getJoiningDate()) : DateTime.parse(strDate, DateTimeFormat.forPattern("dd-MM-yyyy")));
    }

    public static String getLatestLoggedEmail() {
        if (latestLoggedEmail == null) {
            latestLoggedEmail = Prefs.getDefaultPrefs().getString("PREF_LATEST_LOGGED_EMAIL", null);
        }
        return latestLoggedEmail;
    }

    public static Date getScheduledActionDate2() {
        // Expects both sim details and a scheduled action to exist. Unlike the isScheduledAction
        // checks below, it does no null checks.
        return NumberStore.getSimDetails().getScheduledAction().getScheduledActionDate();
    }

    public static String getSessionId() {
        return SessionManager.getSessionId();
    }

    public static boolean incrementLunchCounter() {
        // Counts only for a logged-in user with an id of 1 or more while FeatureFlags2 is enabled.
        // For example, the first call reads the default 1, stores 2 and returns true. In every
        // other case it writes nothing and returns false.
        if (getUserProfile() != null && getUserProfile().getUserId() >= 1 && shouldShowLunchRating()) {
            final int counter = getLunchCounter();
            if (counter > 0) {
                Prefs.getDefaultPrefs().edit().putInt("pref_app_lunch_counter_for_user:" + getUserProfile().getUserId(), counter + 1).apply();
                return true;
            }
        }
        return false;
    }

    public static boolean isScheduledActionCancel() {
        // Null sim details or a null scheduled action give false. Otherwise the action code is
        // compared with 2 here and with 1 in isScheduledActionSuspend.
        return NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getScheduledAction() != null && NumberStore.getSimDetails().getScheduledAction().getScheduledAction() == 2;
    }

    public static boolean isScheduledActionSuspend() {
        return NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getScheduledAction() != null && NumberStore.getSimDetails().getScheduledAction().getScheduledAction() == 1;
    }

    public static boolean isIdExpiredTakeoverDisplayed() {
        return Prefs.getDefaultPrefs().getBoolean("PREF_ID_EXPIRED_TAKEOVER_DISPLAYED_IN_THIS_SESSION", false);
    }

    public static boolean isInStoreClicked() {
        if (inStoreClicked == null) {
            inStoreClicked = Prefs.getDefaultPrefs().getBoolean("pref_in_store_clicked", false);
        }
        return inStoreClicked;
    }

    public static boolean isLoggedIn() {
        // Needs both a profile and a non-empty session id; clearSession removes both.
        return getUserProfile() != null && !TextUtils.isEmpty(getSessionId());
    }

    public static boolean hasEmailLoggedIn() {
        // Like isLoggedIn, but the profile must also carry a non-empty email.
        return getUserProfile() != null && !TextUtils.isEmpty(getSessionId()) && !TextUtils.isEmpty(getUserProfile().getEmail());
    }

    public static boolean isDealerCodeLogin() {
        if (dealerCodeLogin == null) {
            dealerCodeLogin = Prefs.getDefaultPrefs().getBoolean("pref_login_with_dealer_code", false);
        }
        return dealerCodeLogin;
    }

    public static boolean shouldShowLunchRating() {
        // Combines the login check with FeatureFlags2, and incrementLunchCounter depends on it.
        return isLoggedIn() && FeatureFlags2.isEnabled();
    }


    public static void setUserProfile(final UserProfile userProfile) {
        UserProfileStore.INSTANCE.setUserProfile(userProfile);
    }

    public static void setTakeoverDisplayedInSession(boolean b) {
        // This flag is what makes isIdExpiredTakeoverDisplayed true; clearSession sets it back to
        // false.
        Prefs.getDefaultPrefs().edit().putBoolean("PREF_ID_EXPIRED_TAKEOVER_DISPLAYED_IN_THIS_SESSION", b).apply();
    }

    public static void setInStoreClicked(boolean inStoreClicked) {
        UserSession.inStoreClicked = inStoreClicked;
        Prefs.getDefaultPrefs().edit().putBoolean("pref_in_store_clicked", inStoreClicked).apply();
    }


}
