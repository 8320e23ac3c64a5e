package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalnevan.uae.ui.home.roamingpage.RoamingScreenViewModel;
import com.dalnevan.uae.ui.home.welteza.activation.WelteZaActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.AppNavigator;
import app.uistate.WelteZaStore;
import backend.AddonsPart;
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
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        AppHost.loadLines(app);
        AppHost.next();
        // The add-on is offered once the home shows.
        AppHost.backend().part(RoamingPart.class).countries.add(JsonParser.parseString("{\"ISO_2Code\": \"FR\", \"ISO_3Code\": \"FRA\","
                + " \"CountryName\": \"France\", \"CountryCode\": \"+33\", \"attributes\": [\"OneCountryDataRoaming\"]}"));
        AppHost.backend().part(AddonsPart.class).describe(22, "One country roaming");
        JsonObject subscription = AddonsPart.addon(account, "OneCountryDataRoamingPass", 22, 220, "Available", 31.5f);

        // The roaming tab's view model builds the card's state, then the card opens the add-on.
        new ViewModelProvider(app).get(RoamingScreenViewModel.class);
        for (int i = 0; i < 15 && !"22".equals(WelteZaStore.INSTANCE.getUiState().getAddOnId()); i++) {
            AppHost.settle();
        }
        AppNavigator.INSTANCE.openWelteZa(app, null);
        assertEquals(WelteZaActivity.class, AppHost.next().getClass());
        AppHost.tap("Select");
        AppHost.tap("France");
        AppHost.tap("One country calling country list select title");
        AppHost.tap("Pay");
        AppHost.tap("Generic payment confirmation popup yes");
        for (int i = 0; i < 15 && !subscription.has("CountryCode"); i++) {
            AppHost.settle();
        }

        assertEquals("Active", subscription.get("Status").getAsString());
        assertEquals("FRA", subscription.get("CountryCode").getAsString());
        assertEquals(18.5, account.balance.get("total").getAsDouble(), 0.001);
    }
}
