/*
 * Builds a signed-in customer with a full profile and one line, opens the profile through
 * AppNavigator, and checks what the profile shows and which screens its actions start. The
 * customer and openProfile helpers are static and package-private. Each test signs in, opens the
 * profile, taps items by their text with ComposeUi, and takes each started activity from
 * AppHost.next. The email test goes on through a password gate, a texted link and the change
 * screen, then checks the backend's accounts map. After each test the session is cleared and the
 * ID update status for the email is removed, because the first test sets it.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.ChangeEmailActivity;
import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.IdUpdateUnderReviewActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.SuccessfullyEmailChangedDialogFragment;
import com.dalnevan.uae.ui.profile.changeemail.verification.RequestChangeEmailVerificationSmsActivity;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.AppNavigator;
import backend.IdentityPart;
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
        // The profile fields are added on top of what the Account constructor fills in.
        account.profile.addProperty("account_status", "8");
        account.profile.addProperty("is_password_set", true);
        account.profile.addProperty("is_email_verified", true);
        account.profile.addProperty("id_type", 1);
        // JsonParser.parseString reads leniently, so the unquoted keys and single-quoted strings
        // here parse.
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'Active', NextStatus: 'GracePeriod', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}"));
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501250001");
        return account;
    }

    /** Opens the profile as the home's menu does (AppNavigator.openProfile). */
    static Activity openProfile() {
        // A bare Activity from setupActivity acts as the caller, and the profile it starts is
        // taken from AppHost.next and checked to be UserProfileActivity2.
        AppNavigator.INSTANCE.openProfile(Robolectric.setupActivity(Activity.class), false);
        Activity profile = AppHost.next();
        assertEquals(UserProfileActivity2.class, profile.getClass());
        return profile;
    }

    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        // Drops the ID update status the first test puts, so it does not carry into later tests.
        AppHost.backend().part(IdentityPart.class).idUpdateStatus.remove(EMAIL);
    }

    @Test
    public void profileShowsTheCustomerAndOpensTheirNumbersAndVatDetails() throws Exception {
        StandInBackend.Account account = customer(EMAIL, "Secret123");
        // Replaces the Active status from customer with GracePeriod, which Update ID then acts on.
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'GracePeriod', NextStatus: 'OneWayBlock', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}"));
        AppHost.signIn(account);
        openProfile();
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Mariam Saeed"));
        assertTrue(ComposeUi.shows(EMAIL));

        // With one line, My numbers opens that line's details.
        ComposeUi.tap("My numbers");
        // The one line's details screen is what My numbers starts.
        assertEquals(BookedNumberDetailsActivity.class, AppHost.next().getClass());
        ComposeUi.tap("VAT form");
        assertEquals(VatActivity.class, AppHost.next().getClass());

        // The ID is in its grace period, and the new one the customer sent is under review: Update ID says so.
        AppHost.backend().part(IdentityPart.class).idUpdateStatus.put(EMAIL, 2);
        // Holds frame drawing before the tap, and nextAfterFrames then takes the screen the tap
        // starts.
        AppHost.pauseFrames();
        // The button is found by the text of its string resource.
        ComposeUi.tap(RuntimeEnvironment.getApplication().getString(R.string.s1_1_1_Profile_Header_Button_UpdateID));
        assertEquals(IdUpdateUnderReviewActivity.class, AppHost.nextAfterFrames().getClass());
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
        // The first Sign out shows the confirmation message, and this second tap, on the confirm
        // button with the same label, ends the session.
        ComposeUi.tap("Sign out");

        // The welcome opens once the operator has ended the session, which the app then forgets.
        assertEquals(ConsiderationWelcomeActivity.class, AppHost.next().getClass());
        // The session id is gone once the welcome is open.
        assertNull(SessionManager.getSessionId());
    }

    @Test
    public void emailIsChangedFromTheProfileThroughTheTextedLinkAndTheNewAddressShown() throws Exception {
        StandInBackend.Account account = customer(EMAIL, "Secret123");
        // Set before the config is fetched below, so the body the manager keeps carries it.
        AppHost.backend().state.businessConfig.addProperty("enable_change_email", true);
        AppHost.signIn(account);
        // The config the app's start keeps.
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());
        openProfile();
        ComposeUi.tap("Change password or e-mail");
        ComposeUi.tap("E-mail");
        Activity gate = AppHost.next();
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText("Secret123");
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
        assertEquals(RequestChangeEmailVerificationSmsActivity.class, AppHost.next().getClass());

        // The operator texts a link with a security code; the user opens it.
        String code = AppHost.backend().part(IdentityPart.class).changeEmailCodes.get(EMAIL);
        // Registers the short link so it resolves to the change_email route with the code as its
        // code parameter; AppHost.view then opens it as a tapped link would.
        AppHost.links().add("https://link.dalnevan.ae/r/Em12", "change_email", "", "code", code);
        AppHost.view("https://link.dalnevan.ae/r/Em12");
        Activity change = AppHost.next();
        assertEquals(ChangeEmailActivity.class, change.getClass());
        // An address another account holds is refused, and the app says so; the link stays good for another.
        AppHost.backend().state.accounts.put("omar@example.ae", new StandInBackend.Account("omar@example.ae", "Secret123", "5002"));
        ((EditText) change.findViewById(R.id.edit_email)).setText("omar@example.ae");
        change.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        AppDialog refused = null;
        // The refusal is looked up among the activity's fragments, keeping the last AppDialog
        // found; if none is found, refused stays null and requireView below throws.
        for (Fragment f : ((FragmentActivity) change).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) refused = (AppDialog) f;
        }
        assertTrue(AppHost.visibleText(refused.requireView()).contains(change.getString(R.string.message_error_email_already_in_use)));
        AppHost.tap(refused.requireView().findViewById(R.id.vPositiveButton));
        // The refused submit leaves the email as it was.
        assertEquals(EMAIL, account.profile.get("email_address").getAsString());
        ((EditText) change.findViewById(R.id.edit_email)).setText("mariam.new@example.ae");
        change.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();

        assertEquals("mariam.new@example.ae", account.profile.get("email_address").getAsString());
        // The accounts map now also holds the same account object under the new address.
        assertEquals(account, AppHost.backend().state.accounts.get("mariam.new@example.ae"));
        // The success dialog is found by its class name used as the tag.
        DialogFragment success = (DialogFragment) ((FragmentActivity) change).getSupportFragmentManager()
                .findFragmentByTag(SuccessfullyEmailChangedDialogFragment.class.getName());
        assertEquals("mariam.new@example.ae", ((TextView) success.requireView().findViewById(R.id.emailLabel)).getText().toString());
    }
}
