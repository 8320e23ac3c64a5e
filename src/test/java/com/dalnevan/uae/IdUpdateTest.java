package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnevan.uae.activity.IdExpiryActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/** Updating an expired Emirates ID, from the takeover the home opens. */
@RunWith(RobolectricTestRunner.class)
public class IdUpdateTest {
    private static final String EMAIL = "omar@example.ae";

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void homeOpensTheTakeoverForAnExpiredIdWithItsGracePeriod() throws Exception {
        StandInBackend.Account account = ProfileTest.customer(EMAIL, "Secret123");
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'GracePeriod', NextStatus: 'OneWayBlock', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}"));
        AppHost.signInFromLauncher(account);
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        Activity takeover = AppHost.next();
        assertEquals(IdExpiryActivity.class, takeover.getClass());
        assertTrue(AppHost.visibleText(takeover).toString(), AppHost.visibleText(takeover)
                .contains(takeover.getString(R.string.s20_3_2_IDExpire_GracePeriod_Label_Title)));
        assertTrue(AppHost.visibleText(takeover).contains(takeover.getString(R.string.s20_3_2_IDToExpire_Button_UpdateID)));
    }
}
