/*
 * Checks the home tab's data by driving its view models the way the screen does, plus one flow
 * through the launcher and the Compose UI. Most tests register an account with the backend under
 * its email, launch the app, sign in, then take UDSHomeViewModel and HomeScreenViewModel from the
 * launched activity. They then issue intents in order: FetchSimDetails first, polling
 * SimNumberStore until a SIM is selected, then FetchWalletCard for that SIM, polling until the
 * wallet state records a fetch. Every poll is bounded, so a fetch that never finishes ends in a
 * failed assertion rather than a hang.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.ui.home.HomeAction;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.home.UDSHomeViewModel;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.homepage.HomeIntent;
import app.homepage.HomeScreenViewModel;
import app.uistate.SimNumberStore;
import backend.StandInBackend;

/** The home tab of a signed-in customer: the wallet balance comes from the operator. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Only the first test uses this email; the others use addresses of their own, so their
     * accounts do not replace one another in the accounts map.
     */
    private static final String EMAIL = "layla@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void homeTabShowsWalletBalance() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "2001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501112233");
        // The wallet card's balance comes from this "total" on the account's balance.
        account.balance.addProperty("total", 150.75);
        // Registered before launch so that the app's first requests already find the account.
        AppHost.backend().state.accounts.put(EMAIL, account);
        ComponentActivity app = (ComponentActivity) AppHost.launch();

        // Signed in as the sign-in screen does; home's view models as the app's graph builds them.
        AppHost.signIn(account);
        // ViewModelProvider hands back the activity's existing instance of each class if there is
        // one, so these are the view models the home activity itself would use.
        UDSHomeViewModel home = new ViewModelProvider(app).get(UDSHomeViewModel.class);
        HomeScreenViewModel tab = new ViewModelProvider(app).get(HomeScreenViewModel.class);

        // What the home tab asks for when it resumes: the SIMs, then the selected SIM's wallet.
        home.proceed(HomeAction.FetchSimDetails.INSTANCE);
        SIMDetails sim = null;
        // The assignment sits in the loop test: sim holds the selected SIM when the loop ends, or
        // null after 15 settles without one.
        for (int i = 0; i < 15 && (sim = SimNumberStore.INSTANCE.getSelectedSimDetails()) == null; i++) {
            AppHost.settle();
        }
        tab.proceed(new HomeIntent.FetchWalletCard(sim));
        // A non-null lastFetch is what marks the wallet fetch as finished; the balance is read
        // only after it.
        for (int i = 0; i < 15 && tab.getWalletCardStateFlow().getValue().getLastFetch() == null; i++) {
            AppHost.settle();
        }

        // Compared within 0.001, since the balance is a double.
        assertEquals(150.75, tab.getWalletCardStateFlow().getValue().getBalance(), 0.001);
    }

    @Test
    public void homeTabRoundsTheWalletBalanceIntoItsWholePart() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("sara@example.ae", "Secret123", "2004");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971503334455");
        // 49.996 is picked so that rounding to two decimals carries into the whole part: 49.996
        // becomes 50.00.
        account.balance.addProperty("total", 49.996);
        AppHost.backend().state.accounts.put("sara@example.ae", account);
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        UDSHomeViewModel home = new ViewModelProvider(app).get(UDSHomeViewModel.class);
        HomeScreenViewModel tab = new ViewModelProvider(app).get(HomeScreenViewModel.class);
        home.proceed(HomeAction.FetchSimDetails.INSTANCE);
        SIMDetails sim = null;
        for (int i = 0; i < 15 && (sim = SimNumberStore.INSTANCE.getSelectedSimDetails()) == null; i++) {
            AppHost.settle();
        }
        tab.proceed(new HomeIntent.FetchWalletCard(sim));
        for (int i = 0; i < 15 && tab.getWalletCardStateFlow().getValue().getLastFetch() == null; i++) {
            AppHost.settle();
        }

        // 49.996 rounds to 50.00, not to the floored 49 with the rounded-up .00.
        assertEquals("50.00", tab.getWalletCardStateFlow().getValue().getBalanceString());
    }

    @Test
    public void homeTabShowsAWalletInDebtWithOneMinusSign() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("huda@example.ae", "Secret123", "2005");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971505556677");
        // A negative total exercises the sign handling when the balance is formatted.
        account.balance.addProperty("total", -12.34);
        AppHost.backend().state.accounts.put("huda@example.ae", account);
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        UDSHomeViewModel home = new ViewModelProvider(app).get(UDSHomeViewModel.class);
        HomeScreenViewModel tab = new ViewModelProvider(app).get(HomeScreenViewModel.class);
        home.proceed(HomeAction.FetchSimDetails.INSTANCE);
        SIMDetails sim = null;
        for (int i = 0; i < 15 && (sim = SimNumberStore.INSTANCE.getSelectedSimDetails()) == null; i++) {
            AppHost.settle();
        }
        tab.proceed(new HomeIntent.FetchWalletCard(sim));
        for (int i = 0; i < 15 && tab.getWalletCardStateFlow().getValue().getLastFetch() == null; i++) {
            AppHost.settle();
        }

        // -12.34 reads "-12.34", not the floored "-13" with a second minus on "-.34".
        assertEquals("-12.34", tab.getWalletCardStateFlow().getValue().getBalanceString());
    }

    @Test
    public void dismissingTheMarketingCardLeavesBiometricLoginAsItWas() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("nadia@example.ae", "Secret123", "2006");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971506667788");
        AppHost.backend().state.accounts.put("nadia@example.ae", account);
        // The backend is set to offer a marketing card before launch, so the fetch below has a
        // card to return.
        AppHost.offerMarketingCard();
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        HomeScreenViewModel tab = new ViewModelProvider(app).get(HomeScreenViewModel.class);
        tab.proceed(HomeIntent.FetchMarketingCard.INSTANCE);
        // An empty title means the card has not loaded yet; at most 15 settles are allowed.
        for (int i = 0; i < 15 && tab.getMarketingCardStateFlow().getValue().getTitle().isEmpty(); i++) {
            AppHost.settle();
        }
        assertFalse(tab.getMarketingCardStateFlow().getValue().isDismissed());

        tab.proceed(HomeIntent.DismissMarketingCard.INSTANCE);
        AppHost.settle();

        // The card is gone and the biometric login setting is untouched.
        assertTrue(tab.getMarketingCardStateFlow().getValue().isDismissed());
        // Builds a fresh preferences repository through DomainModule and blocks on the first value
        // of its biometric flow. FALSE is expected, so dismissing the card must not have turned
        // biometric login on.
        assertEquals(Boolean.FALSE, kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, next) ->
                kotlinx.coroutines.flow.FlowKt.first(com.dalnevan.di.DomainModule.INSTANCE.createUserPreferencesRepository(app).observeBiometricEnabled(), next)));
    }

    @Test
    public void homeOpensWithTheLinesPlanOnItsCardAndThePlanTab() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("omar@example.ae", "Secret123", "2002");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971502223344");
        account.numbers.get(0).getAsJsonObject().addProperty("TagName", "Omar");
        // Status "5" is given to both lines; the Work line below is described as active with the
        // same value.
        account.numbers.get(0).getAsJsonObject().addProperty("Status", "5");
        // A second active line, Work, with a plan of its own: 25 GB of data.
        account.numbers.add(JsonParser.parseString("{\"account_number\": \"2003\", \"MSISDN\": \"971502225566\", \"TagName\": \"Work\", \"Status\": \"5\"}"));
        // Work's plan, keyed by Work's MSISDN below; its "25" is what shows once Work is selected.
        String work = "{\"ID\": 8, \"Type\": \"DATA\", \"Value\": 26843545600, \"Remaining\": 26843545600, \"IsChangeBase\": true}";
        // 10 GB of data, half of it left, no boosters or promotions, renewing as it is.
        String data = "{\"ID\": 7, \"Type\": \"DATA\", \"Value\": 10240, \"Remaining\": 5120}";
        // An all-zero data entry used for both boosters and promotions, so neither adds to the
        // plan.
        String none = "{\"Type\": \"DATA\", \"Value\": 0, \"Remaining\": 0}";
        // %1$s appears three times, so one plan JSON fills AggregatedPlans, the single
        // CurrentPlans entry and NextRenew alike.
        String plans = "[{\"ServiceType\": \"DATA\", \"IsNextRenewalPlanSameToCurrent\": true,"
                + " \"AggregatedPlans\": %1$s, \"CurrentPlans\": [%1$s], \"NextRenew\": %1$s,"
                + " \"AggregatedBoosters\": " + none + ", \"AggregatedPromotions\": " + none + "}]";
        account.currentPlans.add("plans", JsonParser.parseString(String.format(plans, data)));
        // A deep copy, so that replacing "plans" in Work's copy leaves the first line's
        // currentPlans untouched.
        account.linePlans.put("971502225566", account.currentPlans.deepCopy());
        account.linePlans.get("971502225566").add("plans", JsonParser.parseString(String.format(plans, work)));
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        // The plan is loaded as the home opens, for the line it selects, which keeps its details.
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("DATA"));
        assertNotNull(SimNumberStore.INSTANCE.getSelectedSimDetails().getSimExtendedDetails());

        AppHost.tap("Plan");
        List<String> plan = AppHost.composeText();
        assertTrue(plan.toString(), plan.contains("Data"));
        assertTrue(plan.toString(), plan.stream().anyMatch(text -> text.startsWith("Renews on ")));
        // "25" belongs only to Work's plan; its absence shows the tab first displays the selected
        // first line's plan.
        assertFalse(plan.toString(), plan.contains("25"));
        // The price reads with its unit and the VAT suffix, and no text holds a placeholder.
        assertTrue(plan.toString(), plan.stream().anyMatch(text -> text.startsWith("AED ") && text.endsWith(" VAT incl.")));
        // The regex matches any text, across line breaks, that still holds a positional
        // placeholder such as %1$, meaning a format string was left unfilled.
        assertFalse(plan.toString(), plan.stream().anyMatch(text -> text.matches("(?s).*%\\d\\$.*")));

        // The line's card opens the account's lines; Work picked, the tab shows Work's plan.
        AppHost.tap("Omar");
        AppHost.tap("Work");
        // Up to five frame settles are allowed for Work's plan to load before the check below.
        for (int i = 0; i < 5 && !AppHost.composeText().contains("25"); i++) {
            AppHost.settleFrames();
        }
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("25"));
        // The selection itself has moved to the Work line, whose number ends in 502225566.
        assertTrue(SimNumberStore.INSTANCE.getSelectedSimDetails().getMobileNumber2().getNumber().endsWith("502225566"));
    }
}
