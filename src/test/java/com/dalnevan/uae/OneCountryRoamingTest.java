package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AddonsPart;
import backend.PaymentsPart;
import backend.RoamingPart;
import backend.StandInBackend;

/** The one-country roaming add-on bought from the roaming tab's card; Compose draws in the first test of a JVM only. */
@RunWith(RobolectricTestRunner.class)
public class OneCountryRoamingTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void oneCountryRoamingIsActivatedForTheChosenCountryAndPaidFromTheWallet() throws Exception {
        AppHost.backend().state.businessConfig.addProperty("enable_one_country_roaming", true);
        StandInBackend.Account account = new StandInBackend.Account("rashid@example.ae", "Secret123", "1005");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971505556677");
        account.balance.addProperty("total", 50);
        AppHost.backend().part(RoamingPart.class).countries.add(JsonParser.parseString("{\"ISO_2Code\": \"FR\", \"ISO_3Code\": \"FRA\","
                + " \"CountryName\": \"France\", \"CountryCode\": \"+33\", \"attributes\": [\"OneCountryDataRoaming\"]}"));
        AppHost.backend().part(AddonsPart.class).describe(22, "One country roaming");
        JsonObject subscription = AddonsPart.addon(account, "OneCountryDataRoamingPass", 22, 220, "Available", 31.5f);
        // The customer's default way to pay is Google Pay, then the wallet.
        JsonArray methods = PaymentsPart.wallet(account.email).methods;
        methods.set(0, new JsonPrimitive(PaymentsPart.GOOGLE_PAY));
        methods.set(1, new JsonPrimitive(PaymentsPart.WALLET));
        AppHost.signIn(account);
        // The config the app's start keeps.
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());
        AppHost.pauseFrames();

        // The roaming link opens the home's Roaming tab, whose one-country card offers the add-on; its screen takes
        // the country and the payment.
        AppHost.view("https://www.dalnevan.ae/roaming/roaming");
        Activity home = AppHost.next();
        ComposeUi.tap(home.getString(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Button_GetNow));
        Activity screen = AppHost.next();
        assertEquals(WelteZaActivity.class, screen.getClass());
        // Its content is drawn as frames pass.
        for (int i = 0; i < 15 && !AppHost.composeText().contains("Select"); i++) {
            AppHost.settleFrames();
        }
        AppHost.tap("Select");
        AppHost.tap("France");
        AppHost.tap("Select country");
        // The wallet, chosen with Change, becomes the default and pays.
        AppHost.tap("Change");
        PaymentsHost.choose(screen, "Wallet");
        AppHost.settleFrames();
        AppHost.tap("Pay");
        AppHost.tap("Yes, pay");
        AppHost.settleFramesUntil(() -> subscription.has("CountryCode"));

        assertEquals("Active", subscription.get("Status").getAsString());
        assertEquals("FRA", subscription.get("CountryCode").getAsString());
        assertEquals(18.5, account.balance.get("total").getAsDouble(), 0.001);
    }
}
