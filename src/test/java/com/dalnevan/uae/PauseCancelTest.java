package com.dalnevan.uae;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnevan.uae.util.UsageFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.PlansPart;
import backend.StandInBackend;

/**
 * A scheduled pause cancelled from the Plan tab, with PlansTest's steps, in a JVM of its own (a second home in
 * PlansTest's JVM comes up without its bottom bar).
 */
@RunWith(RobolectricTestRunner.class)
public class PauseCancelTest {

    @Test
    public void scheduledPauseIsCancelledFromThePlanTab() throws Exception {
        StandInBackend.Account account = PlansTest.customer();
        Date renewal = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
                .parse(account.currentPlans.getAsJsonObject("next_renewal").get("date").getAsString());
        Date resume = new Date(renewal.getTime() + 30L * 86_400_000L);
        // The line's plan pauses at its renewal for a month (as the pause screen schedules it), then renews as it is.
        Activity home = PlansTest.atThePlanTab(account,
                plans -> plans.line(account.email).scheduledPause = String.valueOf(resume.getTime() / 1000));

        // The Next renewal tab gives the pause, from the renewal to the day it ends; Unpause, and the popup's confirm.
        String next = home.getString(R.string.s5_8_PlanDetails_Tab_NextRenewal);
        AppHost.tap(next);
        String pause = home.getString(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBoundedPending,
                UsageFormatter.formatDate(renewal), UsageFormatter.formatDate(resume));
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains(pause));
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause));
        AppHost.tap(home.getString(R.string.s5_8_PlanDetails_CancelHibernationPopup_Button_Confirm));
        for (int i = 0; i < 5 && AppHost.composeText().contains(next); i++) {
            AppHost.settleFrames();
        }

        // The stand-in holds no pause; the tab shows the current plan alone.
        assertNull(AppHost.backend().part(PlansPart.class).line(account.email).scheduledPause);
        assertFalse(AppHost.composeText().toString(), AppHost.composeText().contains(next));
        assertFalse(AppHost.composeText().contains(pause));
    }
}
