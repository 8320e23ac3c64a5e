package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.AddonsActivity;
import com.dalnevan.uae.activity.InternetCallsActivity;
import com.dalnevan.uae.activity.VASDetailsActivity;
import com.dalnevan.uae.activity.VASSubscriptionConfirmationActivity;
import com.dalnevan.uae.activity.VASUnsubscriptionConfirmationActivity;
import com.dalnevan.uae.activity.VASWebViewerActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AddonsPart;
import backend.StandInBackend;

/** The add-ons and value-added services of a signed-in customer. */
@RunWith(RobolectricTestRunner.class)
public class AddonsTest {
    private static final String EMAIL = "noor@example.ae";

    /**
     * Set only by signedInAtHome; every test reads it after that call.
     */
    private StandInBackend.Account account;

    /**
     * Clears the statically held session so the next test starts signed out.
     */
    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void subscribeToAFreeAddonFromTheAddonsLink() throws Exception {
        AddonsPart addons = AppHost.backend().part(AddonsPart.class);
        // The id 7 ties this name and the set-up page to the add-on created below with service id
        // 7.
        addons.describe(7, "Cloud storage");
        addons.setUpAt(7, "https://cloud.example/activate");
        signedInAtHome();
        // 70 is the subscription id that comes back in the set-up link's query; the last argument,
        // 0, is what activating charges.
        JsonObject subscription = AddonsPart.addon(account, null, 7, 70, "Available", 0);

        AppHost.view("https://www.dalnevan.ae/app/addons");
        Activity list = AppHost.next();
        assertEquals(AddonsActivity.class, list.getClass());
        assertTrue(AppHost.visibleText(list).toString(), AppHost.visibleText(list).contains("Cloud storage"));
        // The add-on is still Available, so it is listed in availableList and not in activeList.
        row(list, R.id.availableList).performClick();
        Activity details = AppHost.next();
        assertEquals(VASDetailsActivity.class, details.getClass());
        details.findViewById(R.id.primaryButton).performClick();
        AppHost.settle();

        Activity subscribed = AppHost.next();
        assertEquals(VASSubscriptionConfirmationActivity.class, subscribed.getClass());
        assertEquals("Active", subscription.get("Status").getAsString());

        // The service is set up on its partner's page, which the stand-in linked for this subscription.
        subscribed.findViewById(R.id.setupButton).performClick();
        Activity setup = AppHost.next();
        assertEquals(VASWebViewerActivity.class, setup.getClass());
        assertEquals("https://cloud.example/activate?subscription=70", shadowOf((WebView) setup.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void unsubscribeFromAnghamiFromTheAddonsList() throws Exception {
        AppHost.backend().part(AddonsPart.class).describe(12, "Anghami Plus");
        signedInAtHome();
        JsonObject subscription = AddonsPart.addon(account, "Anghami", 12, 120, "Active", 15.75f);
        // Given as day-month-year with time; the screens show it as 15.09.2030.
        subscription.addProperty("RenewalDate", "15-09-2030 12:00:00");

        AppHost.view("https://www.dalnevan.ae/app/addons");
        Activity list = AppHost.next();
        // The row and the details give the day it renews.
        assertTrue(((TextView) row(list, R.id.activeList).findViewById(R.id.renewalLabel)).getText().toString().contains("15.09.2030"));
        // An Active subscription is listed in activeList.
        row(list, R.id.activeList).performClick();
        Activity details = AppHost.next();
        assertTrue(AppHost.visibleText(details).toString(), AppHost.visibleText(details).contains("Anghami Plus"));
        String renewal = ((TextView) details.findViewById(R.id.renewalInfoLabel)).getText().toString();
        assertTrue(renewal, renewal.contains("Anghami Plus") && renewal.contains("15.09.2030"));
        details.findViewById(R.id.primaryButton).performClick();
        AppHost.settle();

        Activity unsubscribed = AppHost.next();
        assertEquals(VASUnsubscriptionConfirmationActivity.class, unsubscribed.getClass());
        // Unsubscribing only schedules the end, so the record stays, marked to terminate.
        assertEquals("ScheduleToTerminate", subscription.get("Status").getAsString());

        // Taken back before it ends: the list opened again shows it with Reactivate, which charges nothing more.
        unsubscribed.findViewById(R.id.closeButton).performClick();
        AppHost.view("https://www.dalnevan.ae/app/addons");
        row(AppHost.next(), R.id.activeList).performClick();
        details = AppHost.next();
        // While it is ScheduleToTerminate, the primary button offers Reactivate instead of
        // unsubscribe.
        assertEquals(details.getString(R.string.s10_22_1_VAS_Detail_Button_Reactivate), ((TextView) details.findViewById(R.id.primaryButton)).getText().toString());
        details.findViewById(R.id.primaryButton).performClick();
        AppHost.settle();
        assertEquals(VASSubscriptionConfirmationActivity.class, AppHost.next().getClass());
        assertEquals("Active", subscription.get("Status").getAsString());
        // The balance is never set in this test, so a total of 0 shows that reactivating took
        // nothing from it.
        assertEquals(0, account.balance.get("total").getAsDouble(), 0.001);
    }

    @Test
    public void activateAnghamiFromTheAddonsListPayingFromTheWallet() throws Exception {
        AppHost.backend().part(AddonsPart.class).describe(12, "Anghami Plus");
        signedInAtHome();
        // 40 covers the 15.75 price: 40 - 15.75 = 24.25, the total checked at the end.
        account.balance.addProperty("total", 40);
        JsonObject subscription = AddonsPart.addon(account, "Anghami", 12, 120, "Available", 15.75f);

        AppHost.view("https://www.dalnevan.ae/app/addons");
        row(AppHost.next(), R.id.availableList).performClick();
        Activity details = AppHost.next();
        // Lets the details screen finish its backend calls before its Pay button is tapped.
        AppHost.settle();
        // A priced add-on is paid: Pay, the wallet chosen, Pay again.
        AppHost.tap(details.findViewById(R.id.btn_pay));
        AppHost.settle();
        // Picks the wallet entry in the payment-method dialog by its label and taps the clickable
        // element holding it.
        AppHost.tap(RenewalPaymentTest.clickable(RenewalPaymentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                details.getString(R.string.label_payment_method_wallet))));
        // The second tap on the same button pays with the method just chosen.
        AppHost.tap(details.findViewById(R.id.btn_pay));
        AppHost.settle();

        assertEquals(VASSubscriptionConfirmationActivity.class, AppHost.next().getClass());
        assertEquals("Active", subscription.get("Status").getAsString());
        assertEquals(24.25, account.balance.get("total").getAsDouble(), 0.001);
    }

    @Test
    public void unsubscribeFromInternetCallingOnItsScreen() throws Exception {
        signedInAtHome();
        JsonObject subscription = AddonsPart.addon(account, "VOIP", 9, 90, "Active", 10.5f);
        // An empty Applications list is enough for the unsubscribe path; no app entries are
        // needed.
        subscription.add("Payload", JsonParser.parseString("{\"Applications\": []}"));

        AppHost.view("https://www.dalnevan.ae/app/voip");
        Activity calls = AppHost.next();
        calls.findViewById(R.id.btn_confirm).performClick();
        // The confirm button only opens a dialog; its right button carries out the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        assertEquals("ScheduleToTerminate", subscription.get("Status").getAsString());
        // The screen switches to its unsubscribed panel in place rather than opening a new screen.
        assertTrue(calls.findViewById(R.id.container_unsubscribe).isShown());
    }

    @Test
    public void subscribeToInternetCallingFromTheVoipLink() throws Exception {
        JsonObject app = new JsonObject();
        app.addProperty("key", "skype");
        app.addProperty("title", "Skype");
        // A drawable inside the app's own package, so the icon loads without the network.
        app.addProperty("icon", "android.resource://com.dalnevan.uae/drawable/ic_payment_wallet");
        AppHost.backend().part(AddonsPart.class).voipApps.add(app);
        signedInAtHome();
        JsonObject subscription = AddonsPart.addon(account, "VOIP", 9, 90, "Available", 0);
        // Names the entry by the key given to voipApps above ("skype"), which is how the screen
        // shows Skype.
        subscription.add("Payload", JsonParser.parseString("{\"Applications\": [\"skype\"]}"));

        AppHost.view("https://www.dalnevan.ae/app/voip");
        Activity calls = AppHost.next();
        assertEquals(InternetCallsActivity.class, calls.getClass());
        assertTrue(AppHost.visibleText(calls).toString(), AppHost.visibleText(calls).contains("Skype"));
        // Nothing is subscribed or unsubscribed yet, so neither result panel speaks.
        assertFalse(AppHost.visibleText(calls).contains(calls.getString(R.string.internet_calls_unsubscribed_desc)));
        calls.findViewById(R.id.btn_confirm).performClick();
        // As for unsubscribing, the dialog's right button carries out the subscription.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        AppHost.settle();

        assertEquals("Active", subscription.get("Status").getAsString());
        assertTrue(calls.findViewById(R.id.subscribeConfirmationButton).isShown());
        assertEquals("Done", ((android.widget.TextView) calls.findViewById(R.id.subscribeConfirmationButton)).getText().toString());
    }

    /** The first row of a list on the screen. */
    private static android.view.View row(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        // Needs the list to have laid out its first row; findViewHolderForAdapterPosition gives
        // null for a position with no bound row.
        return recycler.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A customer with an active ID, signed in, the home's view model having loaded the lines. */
    private Activity signedInAtHome() throws Exception {
        account = new StandInBackend.Account(EMAIL, "Secret123", "1002");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971502223344");
        JsonObject idStatus = new JsonObject();
        idStatus.addProperty("Status", "Active");
        // Marks the customer's ID as Active in the profile the sign-in returns.
        account.profile.add("id_status", idStatus);
        // The launcher starts first; the cast needs it to be a ComponentActivity, since loadLines
        // builds view models on it.
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        // Runs after signIn so the view models fetch lines with the stored session and numbers.
        AppHost.loadLines(app);
        // Takes the screen the launcher went on to, so a test's next AppHost.next returns the
        // screen its link opens.
        AppHost.next();
        return app;
    }
}
