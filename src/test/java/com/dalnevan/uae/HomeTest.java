package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;

import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.Arrays;
import java.util.List;

import backend.StandInBackend;

/** The home dashboard of a signed-in account, and signing out from it. */
// A tall screen, so the side menu's entries are all laid out.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTest {
    private static final String EMAIL = "layla@example.ae";
    private static final String PASSWORD = "Secret123";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void newAccountSignsInSeesItsLineAndSignsOutFromTheMenu() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, PASSWORD, "1001");
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971501234567");
        line.addProperty("TagName", "Layla's line");
        // A line active for a month, and an Emirates ID that is active.
        line.addProperty("Status", "5");
        line.addProperty("SubscriptionStatusChangeDays", 30);
        account.profile.add("id_status", JsonParser.parseString("{Status: 'Active', NextStatusDate: '2030-01-01T00:00:00Z'}"));
        AppHost.signInFromLauncher(account);
        // The app's second launch on this account, on a device with a fingerprint enrolled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_app_lunch_counter_for_user:1001", 2).commit();
        AppHost.pauseFrames();
        Activity home = AppHost.next();
        assertEquals(UDSHomeActivity.class, home.getClass());
        AppHost.settleFrames();
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Layla's line"));
        // The home offers to sign in with the fingerprint; Cancel closes the offer.
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Fingerprint available"));
        AppHost.tap("Cancel");
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("Fingerprint available"));
        // A first launch opens no startup screen over the home (no card expiry for a customer with no card, and no
        // frozen-account screen once the profile and the line's details have loaded: the line is neither new nor frozen).
        assertNull(shadowOf(home).getNextStartedActivity());
        // Between the plan and the wallet, the operator's card with its call to action (not the failed-loading card);
        // a tap opens its link, and its close button hides it.
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Get double data"));
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("This could not be loaded"));
        AppHost.tap("Get double data");
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.dalnevan.ae/offers/double-data", link.getDataString());
        AppHost.tap("✕");
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("Get double data"));

        // Menu in the bottom bar opens the quick actions, More the side menu, whose Sign out asks first.
        AppHost.tap("Menu");
        AppHost.tap("More");
        AppHost.tap("Sign out");
        List<String> popup = AppHost.composeText();
        assertTrue(popup.toString(), popup.containsAll(Arrays.asList("Are you sure you want to sign out?", "Cancel")));
        assertTrue(SessionManager.isFullyLoggedIn());
        // Cancel closes the popup and keeps the session; asked again, Sign out signs out.
        AppHost.tap("Cancel");
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains("Are you sure you want to sign out?"));
        assertTrue(SessionManager.isFullyLoggedIn());
        AppHost.tap("Sign out");
        AppHost.tap("Sign out");
        assertNull(SessionManager.getSessionId());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ConsiderationWelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
