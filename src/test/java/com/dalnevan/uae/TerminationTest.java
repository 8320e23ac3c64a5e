package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.TerminationCanceledActivity;
import com.dalnevan.uae.activity.TerminationLandingActivity;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import backend.StandInBackend;
import backend.TerminationPart;

/** Closing the account, and cancelling a closure that is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class TerminationTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    private static StandInBackend.Account account() {
        StandInBackend.Account account = new StandInBackend.Account("salem@example.ae", "Secret123", "5001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501250001");
        account.profile.addProperty("is_password_set", true);
        return account;
    }

    /** The password gate as the user answers it; the screen it opens next. */
    private static Activity confirmPassword(StandInBackend.Account account) {
        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(account.password);
        gate.findViewById(R.id.btn_confirm).performClick();
        return AppHost.next();
    }

    @Test
    public void scheduledClosureIsCancelled() throws Exception {
        StandInBackend.Account account = account();
        TerminationPart.schedule(account, new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        AppHost.signIn(account);

        AppHost.view("https://www.dalnevan.ae/account/offer_pause");
        Activity landing = AppHost.next();
        assertEquals(TerminationLandingActivity.class, landing.getClass());
        View cancel = landing.findViewById(R.id.btn_cancel_termination);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        Activity cancelled = confirmPassword(account);
        assertEquals(TerminationCanceledActivity.class, cancelled.getClass());

        assertFalse(TerminationPart.isScheduled(account));
        assertTrue(AppHost.visibleText(cancelled).contains(cancelled.getString(R.string.label_termination_canceled)));
    }
}
