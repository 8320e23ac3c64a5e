package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.ui.boosters.BoosterPurchaseUdsActivity;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.PlansPart;
import backend.StandInBackend;

/** Boosters bought from the booster links; Compose draws in the first test of a JVM only, so this class holds one. */
@RunWith(RobolectricTestRunner.class)
public class BoostersTest {
    private static final String EMAIL = "salem@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void dataBoosterFromTheBoosterLinkIsPaidFromTheWallet() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(100, 1, 0, "Commitment");
        plans.sellBooster(51, "DATA", 2, 25);
        plans.line(EMAIL).has(100);
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1004");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971504445566");
        account.balance.addProperty("total", 40);
        ComponentActivity app = (ComponentActivity) AppHost.launch();
        AppHost.signIn(account);
        AppHost.loadLines(app);
        AppHost.next();

        AppHost.view("https://www.dalnevan.ae/app/data_booster");
        // The booster purchase the links open hands over to the booster screen for the plan type.
        assertEquals(BoosterPurchaseActivity.class, AppHost.next().getClass());
        Activity purchase = AppHost.next();
        assertEquals(BoosterPurchaseUdsActivity.class, purchase.getClass());
        // The wallet, the customer's default method, pays: AED 25 of 40.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("25"));
        AppHost.tap("Pay");
        AppHost.tap("Yes, pay");

        // The success screen thanks the customer once the operator has answered; its Close ends the purchase.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Thank you!"));
        assertEquals(Collections.singletonList(51), plans.line(EMAIL).boosters);
        assertEquals(15, account.balance.get("total").getAsDouble(), 0.001);
        AppHost.tap("Close");
        assertTrue(purchase.isFinishing());
    }
}
