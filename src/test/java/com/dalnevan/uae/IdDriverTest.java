package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnevan.uae.activity.IdUpdateInitiatedActivity;
import com.dalnevan.uae.activity.RequestDriverForIdVerificationActivity;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInBackend;

/** Having a driver come to verify an ID, from the takeover the home opens for an expired ID. */
@RunWith(RobolectricTestRunner.class)
public class IdDriverTest {

    @After
    public void signOut() {
        SessionManager.clearUserSession();
    }

    @Test
    public void aPassportCustomerAsksForADriverFromTheUpdateOptions() throws Exception {
        // Passports may be updated in a store or by a driver.
        AppHost.backend().state.businessConfig.add("id_update_methods", JsonParser.parseString(
                "{eid: ['store', 'delivery'], gcc: ['store'], passport: ['store', 'delivery']}"));
        StandInBackend.Account account = ProfileTest.customer("layla@example.ae", "Secret123");
        account.profile.addProperty("id_type", 2);
        Activity takeover = IdUpdateTest.takeover(account);
        AppHost.locateDevice(25.2, 55.27);
        takeover.findViewById(R.id.btn_update_to_unfreeze).performClick();
        Activity options = AppHost.nextAfterFrames();
        assertEquals(IdUpdateInitiatedActivity.class, options.getClass());
        // The update's status and the driver's fee come back.
        AppHost.settleFrames();

        options.findViewById(R.id.messageContinueButton).performClick();
        Activity driver = AppHost.nextAfterFrames();
        assertEquals(RequestDriverForIdVerificationActivity.class, driver.getClass());
        assertTrue(AppHost.visibleText(driver).contains(
                driver.getString(R.string.s18_4_4_request_driver_id_update_delivery_without_fees_title)));
    }
}
