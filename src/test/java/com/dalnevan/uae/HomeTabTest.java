package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.ui.home.HomeAction;
import com.dalnevan.uae.ui.home.UDSHomeViewModel;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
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

    private static final String EMAIL = "layla@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void homeTabShowsWalletBalance() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "2001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501112233");
        account.balance.addProperty("total", 150.75);
        AppHost.backend().state.accounts.put(EMAIL, account);
        ComponentActivity app = (ComponentActivity) AppHost.launch();

        // Signed in as the sign-in screen does; home's view models as the app's graph builds them.
        AppHost.signIn(account);
        UDSHomeViewModel home = new ViewModelProvider(app).get(UDSHomeViewModel.class);
        HomeScreenViewModel tab = new ViewModelProvider(app).get(HomeScreenViewModel.class);

        // What the home tab asks for when it resumes: the SIMs, then the selected SIM's wallet.
        home.dispatchIntent(HomeAction.FetchSimDetails.INSTANCE);
        SIMDetails sim = null;
        for (int i = 0; i < 15 && (sim = SimNumberStore.INSTANCE.getSelectedSimDetails()) == null; i++) {
            AppHost.settle();
        }
        tab.dispatchIntent(new HomeIntent.FetchWalletCard(sim));
        for (int i = 0; i < 15 && tab.getWalletCardStateFlow().getValue().getLastFetch() == null; i++) {
            AppHost.settle();
        }

        assertEquals(150.75, tab.getWalletCardStateFlow().getValue().getBalance(), 0.001);
    }
}
