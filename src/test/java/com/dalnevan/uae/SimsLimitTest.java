package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dalnevan.uae.ui.simcapping.SimsLimitActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.AccountPart;
import backend.SignUpPart;
import backend.StandInBackend;

/** A customer holding more SIMs than the limit allows (the home opens the SIM limit screen; Compose, so a class of its own). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SimsLimitTest {
    private static final String EMAIL = "hamad@example.ae";

    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        AppHost.backend().part(SignUpPart.class).simLimit = 5;
    }

    @Test
    public void overTheLimitTheCustomerKeepsTwoLinesAndTheThirdIsTerminated() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account(EMAIL, "Secret123", "3001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501230001");
        for (String[] line : new String[][] {{"3002", "971501230002", "Kids"}, {"3003", "971501230003", "Guest"}}) {
            JsonObject sim = new JsonObject();
            sim.addProperty("account_number", line[0]);
            sim.addProperty("MSISDN", line[1]);
            sim.addProperty("TagName", line[2]);
            account.numbers.add(sim);
        }
        account.profile.addProperty("is_customer_si_ms_over_limit", true);
        AppHost.backend().part(SignUpPart.class).simLimit = 2;
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        AppHost.next();
        AppHost.settleFrames();

        // The home opens the SIM limit overview, which offers the customer's list of lines.
        Activity limit = AppHost.next();
        assertEquals(SimsLimitActivity.class, limit.getClass());
        assertTrue(AppHost.visibleText(limit).containsAll(Arrays.asList("You have more SIMs than your limit allows", "Check my list", "Skip")));

        // The list offers the three lines; keeping the Kids line keeps its parent too, which fills the limit.
        AppHost.tap(limit.findViewById(R.id.checkMyListButton));
        AppHost.settleFrames();
        List<CheckBox> boxes = checkBoxes(limit.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(3, boxes.size());
        AppHost.tap(boxes.get(1));
        AppHost.settleFrames();
        assertTrue(AppHost.visibleText(limit).contains("You can keep 0 more numbers"));

        // Continue lists the line to be terminated and asks to confirm; Confirm terminates the line not kept and the done screen shows.
        AppHost.tap(limit.findViewById(R.id.continueButton));
        AppHost.settleFrames();
        assertTrue(AppHost.visibleText(limit).containsAll(Arrays.asList("These numbers will be terminated.", "050 123 0003 | Guest", "Confirm", "Cancel")));
        AppHost.tap(limit.findViewById(R.id.confirmButton));
        AppHost.settleFrames();
        assertTrue(AppHost.visibleText(limit).containsAll(Arrays.asList("The numbers you did not keep are terminated.", "Close")));
        assertEquals(Arrays.asList("3003"), AppHost.backend().part(AccountPart.class).terminatedOverLimit.get(EMAIL));
        assertEquals(2, account.numbers.size());
    }

    private static List<CheckBox> checkBoxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox && view.isShown()) {
            found.add((CheckBox) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkBoxes(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
