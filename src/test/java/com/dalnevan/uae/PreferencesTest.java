/*
 * Drives the settings screens of a signed-in account under Robolectric and checks what reaches the
 * backend's account record. Before each test the operator config gets auto-recharge triggers and
 * turns on the do-not-call and SMS spam entries. The app's config manager is then loaded from the
 * config endpoint and the account is signed in; after each test the session is cleared. Each test
 * opens a screen through the application context and takes the started activity from AppHost.next.
 * It then taps views, lets queued work run with AppHost.settle, and reads back the account's JSON,
 * with preference picking one preference value by its id.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AutoRechargeActivity;
import com.dalnevan.uae.activity.ResearchLabHomeActivity;
import com.dalnevan.uae.activity.ResearchLabInvitationActivity;
import com.dalnevan.uae.activity.SMSSpamSettingsActivity;
import com.dalnevan.uae.activity.SettingsActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.databinding.ListItemSpamSmsBinding;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DeepLinkRouter;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.StandInBackend;

/** A signed-in user's settings: auto-recharge, do-not-call and SMS spam, and the Research Lab opt-in. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private static final String EMAIL = "omar@example.ae";

    /**
     * The account signed in before each test; the tests assert on its JSON fields once the screens
     * have sent their changes.
     */
    private StandInBackend.Account account;

    /**
     * Keeps the operator's config and a signed-in session where the app keeps them after its start and
     * the sign-in screen.
     */
    @Before
    public void signIn() throws Exception {
        // These edits have to come before the config is fetched below, or the config manager would
        // keep a body without the triggers and switches.
        JsonObject config = AppHost.backend().state.businessConfig;
        config.add("auto_recharge_trigger", JsonParser.parseString("[10, 20, 50]"));
        config.addProperty("show_dncr", true);
        config.addProperty("show_sms_spam_settings", true);
        account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        // The first line's number, which the do-not-call consent later sends as its msisdn field
        // value.
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501234567");

        Context app = RuntimeEnvironment.getApplication();
        // The device's id, which every call carries (as AppHost.launch gives it).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
        // Fetches the config synchronously with execute through the app's own API client and keeps
        // its body in the manager.
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(app).getBusinessConfig().execute().body());
        AppHost.signIn(account);
    }

    @After
    public void signOut() {
        // Ends the session so the next test signs in from scratch.
        SessionManager.clearUserSession();
    }

    /**
     * The application context is not an activity, so the start needs FLAG_ACTIVITY_NEW_TASK; the
     * screen is then taken from AppHost.next.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Context app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return AppHost.next();
    }

    /** Taps a switch and lets it slide over. */
    private static void toggle(View view) {
        view.performClick();
        // Runs the main looper 300 ms ahead so work the switch posts with a delay has run before
        // settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AppHost.settle();
    }

    /**
     * Scans the account's preferences array for the entry whose PreferenceID equals id and returns
     * its Value as a string, or null if no entry has that id; for example, id 10 reads "true" once
     * the do-not-call switch is confirmed.
     */
    private String preference(int id) {
        for (JsonElement p : account.preferences.getAsJsonArray("preferences")) {
            if (p.getAsJsonObject().get("PreferenceID").getAsInt() == id) return p.getAsJsonObject().get("Value").getAsString();
        }
        return null;
    }

    @Test
    public void autoRechargeAmountAndThresholdAreSaved() {
        // Opened before the balance has loaded (payment preferences), the screen loads the settings itself.
        Activity screen = open(AutoRechargeActivity.class);
        ((NumberSpinnerWheelView) screen.findViewById(R.id.wheel_amount)).setCurrentItem(2);
        ((NumberSpinnerWheelView) screen.findViewById(R.id.wheel_threshold)).setCurrentItem(1);
        screen.findViewById(R.id.btn_save_changes).performClick();
        AppHost.settle();
        // Save opens a dialog, and the account is only checked after its right button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();
        // Threshold wheel index 1 over the configured triggers 10, 20, 50 gives
        // minimum_recharge_balance 20.0.
        assertEquals("{\"auto_recharge_status\":true,\"minimum_recharge_balance\":20.0,\"recharge_amount\":200.0,\"ask_me\":false}",
                account.autoRecharge.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doNotCallConsentAndSpamSenderBlockAreSent() throws Exception {
        // A do-not-call consent group with consent 41 and one msisdn field, which the app answers
        // with the line's number.
        AppHost.backend().state.consentGroups.put("DoNotCallRegistry", JsonParser.parseString("{\"code\": \"DoNotCallRegistry\", \"id\": 4,"
                + " \"consents\": [{\"id\": 41, \"groupId\": 4}], \"fields\": [{\"fieldId\": 1, \"fieldName\": \"msisdn\"}]}").getAsJsonObject());
        // AD-SHOP starts at false, so toggling its row must turn it to true.
        account.smsSenders.put("AD-SHOP", false);
        Activity settings = open(SettingsActivity.class);

        toggle(settings.findViewById(R.id.switch_dncr_settings));
        // The switch asks for confirmation, and the consent is checked only after the positive
        // button.
        SignUpTest.tapDialogButton(settings, R.id.vPositiveButton);
        assertEquals("{\"code\":\"DoNotCallRegistry\",\"consents\":[{\"id\":41,\"isAccepted\":true}],\"fields\":[{\"Key\":\"msisdn\",\"Value\":\"971501234567\"}]}",
                account.consents.get("DoNotCallRegistry").toString());
        // Preference 10 is set to true along with the consent.
        assertEquals("true", preference(10));

        settings.findViewById(R.id.container_sms_spam).performClick();
        Activity spam = AppHost.next();
        assertEquals(SMSSpamSettingsActivity.class, spam.getClass());
        RecyclerView senders = spam.findViewById(R.id.list);
        // Reaches the first row's switch through the row's data binding.
        toggle(DataBindingUtil.<ListItemSpamSmsBinding>getBinding(senders.findViewHolderForAdapterPosition(0).itemView).switchView);
        assertEquals(true, account.smsSenders.get("AD-SHOP"));
    }

    @Test
    public void joiningTheResearchLabSetsTheOptInAndTheLinkThenOpensTheLab() {
        Activity invitation = open(ResearchLabInvitationActivity.class);
        invitation.findViewById(R.id.optInButton).performClick();
        AppHost.settle();
        assertEquals("true", preference(7));

        // After the opt-in, routing the research_lab key from the invitation opens the lab's home.
        DeepLinkRouter.routeByKey(invitation, "research_lab");
        assertEquals(ResearchLabHomeActivity.class, AppHost.next().getClass());
    }
}
