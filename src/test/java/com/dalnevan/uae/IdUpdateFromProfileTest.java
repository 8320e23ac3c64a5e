package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnevan.uae.feature.idupdate.UDSIDUpdateActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.IdentityPart;
import backend.StandInBackend;

/** Updating the Emirates ID from the profile; Compose draws in the first test of a JVM only, so this class holds one. */
@RunWith(RobolectricTestRunner.class)
public class IdUpdateFromProfileTest {
    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void updateIdFromTheProfileOpensTheWaysToUpdateIt() throws Exception {
        // An Emirates ID in its grace period with no update under way: Update ID on the profile opens the ID update,
        // which offers the ways to update it.
        StandInBackend.Account account = ProfileTest.customer("hessa@example.ae", "Secret123");
        account.profile.add("id_status", JsonParser.parseString(
                "{Status: 'GracePeriod', NextStatus: 'OneWayBlock', NextStatusDate: '2030-01-01T00:00:00Z', StatusDuration: 30}"));
        AppHost.backend().part(IdentityPart.class).idUpdateStatus.put(account.email, 0);
        AppHost.signIn(account);
        ProfileTest.openProfile();
        AppHost.pauseFrames();
        ComposeUi.tap(RuntimeEnvironment.getApplication().getString(R.string.s1_1_1_Profile_Header_Button_UpdateID));
        Activity update = AppHost.nextAfterFrames();
        assertEquals(UDSIDUpdateActivity.class, update.getClass());
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows(update.getString(R.string.s18_14_1_IDUpdateMethod_Label_Title)));

        // Continue goes on to the lines the new ID will cover: the customer's own line.
        AppHost.tap(update.getString(R.string.s18_14_2_UAEPassLogin_Button_Continue));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows(update.getString(R.string.s2_1_14_IDUpdate_ChildAccounts_Label_Title)));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("050 125 0001"));

        // Meanwhile the customer's lines are merged under this e-mail, none of them the primary: back on the ways to
        // update the ID, Continue shows why the lines cannot be listed.
        AppHost.tap(update.getString(R.string.s2_1_14_IDUpdate_ChildAccounts_Button_Cancel));
        account.numbers.get(0).getAsJsonObject().addProperty("AccountType", "Merged");
        account.numbers.add(JsonParser.parseString("{account_number: '5002', MSISDN: '971501250002', AccountType: 'Merged'}"));
        AppHost.tap(update.getString(R.string.s18_14_2_UAEPassLogin_Button_Continue));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Primary SIM not found"));
    }
}
