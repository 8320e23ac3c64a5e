package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.AppNavigator;
import backend.StandInBackend;

/** The customer's profile: who they are, and the account actions it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    static final String EMAIL = "mariam@example.ae";

    /** A customer with a full account, an Emirates ID that is valid and one line. */
    static StandInBackend.Account customer(String email, String password) {
        StandInBackend.Account account = new StandInBackend.Account(email, password, "5001");
        account.profile.addProperty("first_name", "Mariam");
        account.profile.addProperty("last_name", "Saeed");
        account.profile.addProperty("account_status", "8");
        account.profile.addProperty("is_password_set", true);
        account.profile.addProperty("is_email_verified", true);
        account.profile.addProperty("id_type", 1);
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'Active', NextStatus: 'GracePeriod', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}"));
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501250001");
        return account;
    }

    /** Opens the profile as the home's menu does (AppNavigator.openProfile). */
    static Activity openProfile() {
        AppNavigator.INSTANCE.openProfile(Robolectric.setupActivity(Activity.class), false);
        Activity profile = AppHost.next();
        assertEquals(UserProfileActivity2.class, profile.getClass());
        return profile;
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void profileShowsTheCustomerAndOpensTheirNumbersAndVatDetails() throws Exception {
        AppHost.signIn(customer(EMAIL, "Secret123"));
        openProfile();
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Mariam Saeed"));
        assertTrue(ComposeUi.shows(EMAIL));

        // With one line, My numbers opens that line's details.
        ComposeUi.tap("My numbers");
        assertEquals(BookedNumberDetailsActivity.class, AppHost.next().getClass());
        ComposeUi.tap("VAT form");
        assertEquals(VatActivity.class, AppHost.next().getClass());
    }

    @Test
    public void signingOutAsksFirstThenEndsTheSessionAtTheOperator() throws Exception {
        StandInBackend.Account account = customer(EMAIL, "Secret123");
        AppHost.signIn(account);
        // The loading popup animates without end: a frame is drawn only as time passes.
        AppHost.pauseFrames();
        openProfile();
        ComposeUi.tap("Sign out");
        assertTrue(ComposeUi.shows(RuntimeEnvironment.getApplication().getString(R.string.message_sign_out)));
        ComposeUi.tap("Sign out");

        assertNull(SessionManager.getSessionId());
        assertEquals(ConsiderationWelcomeActivity.class, AppHost.next().getClass());
    }
}
