package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.home.dornetix.activation.OneCountryCallServiceActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AddonsPart;
import backend.PlansPart;
import backend.RoamingPart;
import backend.StandInBackend;

/** The one-country calling add-on bought from the home's card; Compose draws in the first test of a JVM only. */
@RunWith(RobolectricTestRunner.class)
public class OneCountryCallingTest {

    @After
    public void signOut() {
        // Clearing the session after each test keeps this sign-in from carrying into the next
        // test.
        SessionManager.clearUserSession();
    }

    @Test
    public void oneCountryCallingIsActivatedFromTheHomeCardForTheChosenCountryAndPaidFromTheWallet() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(100, 1, 0, "Commitment");
        plans.line("hamad@example.ae").has(100);
        StandInBackend.Account account = new StandInBackend.Account("hamad@example.ae", "Secret123", "1006");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971505557788");
        account.balance.addProperty("total", 50);
        // France's attributes carry "DorneTix", the same name the add-on below is created with.
        AppHost.backend().part(RoamingPart.class).countries.add(JsonParser.parseString("{\"ISO_2Code\": \"FR\", \"ISO_3Code\": \"FRA\","
                + " \"CountryName\": \"France\", \"CountryCode\": \"+33\", \"attributes\": [\"DorneTix\"]}"));
        // The returned object is what the assertions read after the payment, for its status and
        // country code.
        JsonObject subscription = AddonsPart.addon(account, "DorneTix", 21, 210, "Available", 21f);
        // A signed-in customer opens the app: its start loads the line's product, which lets the home show services.
        AppHost.signIn(account);
        AppHost.launch();
        AppHost.pauseFrames();
        Activity home = AppHost.next();
        assertEquals(UDSHomeActivity.class, home.getClass());
        AppHost.settleFrames();

        // The home's card offers the add-on; its screen takes the country and the payment.
        AppHost.tap(home.getString(R.string.s9_1_21_OneCountryCalling_HomeScreen_ActivateCard_Button_GetNow));
        assertEquals(OneCountryCallServiceActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        AppHost.tap(home.getString(R.string.s6_11_1_OneCountryCalling_ActivationScreen_PreferredCountry_Button_Select));
        AppHost.tap("France");
        AppHost.tap(home.getString(R.string.s11_25_1_OneCountryCalling_CountryList_SelectButton_Title));
        AppHost.tap("Pay");
        AppHost.tap(home.getString(R.string.Generic_Payment_Confirmation_Popup_Yes));
        // The payment's answer arrives as frames pass, so frames are settled until the add-on
        // holds a country code.
        AppHost.settleFramesUntil(() -> subscription.has("CountryCode"));

        assertEquals("Active", subscription.get("Status").getAsString());
        // The code stored is France's ISO_3Code from the seeded entry, not its ISO_2Code or
        // dialling code.
        assertEquals("FRA", subscription.get("CountryCode").getAsString());
        // The wallet's 50 less the add-on's price of 21 leaves 29.
        assertEquals(29, account.balance.get("total").getAsDouble(), 0.001);
    }
}
