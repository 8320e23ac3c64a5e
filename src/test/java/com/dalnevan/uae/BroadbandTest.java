package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnevan.uae.activity.MBPlanUpdateActivity;
import com.dalnevan.uae.activity.UpdatePlanSummaryActivity;
import com.dalnevan.uae.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.PlansPart;
import backend.StandInBackend;

/** A broadband customer's line: change its plan. */
@RunWith(RobolectricTestRunner.class)
public class BroadbandTest {
    private static final String EMAIL = "huda@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    private static StandInBackend.Account customer() {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "1001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971581234567");
        return account;
    }

    @Test
    public void changeBroadbandPlanFromTheUpdatePlanLinkSetsTheNextRenewal() throws Exception {
        // 100 GB of data on a monthly or a 12-month broadband product; the customer renews on the 12-month one.
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sell(51, "DATA", 100, 200);
        plans.sellProduct(201, 1, 0, "Broadband");
        plans.sellProduct(212, 12, 10, "Broadband");
        plans.line(EMAIL).has(212, 51);
        // A signed-in customer opens the app: the start screen learns the line is broadband.
        AppHost.signIn(customer());
        AppHost.launch();
        AppHost.settle();

        AppHost.view("https://www.dalnevan.ae/app/update_plan");
        Activity update = AppHost.next();
        assertEquals(MBPlanUpdateActivity.class, update.getClass());
        AppHost.settle();
        // The user picks the monthly product: 200 a month with VAT, 190.48 without (the switch starts off).
        AppHost.tap(((ViewGroup) update.findViewById(R.ViewIds.tabsContainer)).getChildAt(0));
        String monthly = ((TextView) update.findViewById(R.id.monthlyPlanPriceLabel)).getText().toString();
        assertTrue(monthly, monthly.contains("190.48"));
        AppHost.tap(update.findViewById(R.id.choosePlanButton));
        AppHost.settle();

        assertEquals(UpdatePlanSummaryActivity.class, AppHost.next().getClass());
        assertEquals(201, plans.line(EMAIL).nextProductCode);
        assertEquals(Collections.singletonList(51), plans.line(EMAIL).nextPlanIds);
    }
}
