package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

/** The card spending limit from the spending_limit link (Payments tab, preferences): switched on at a chosen amount. */
@RunWith(RobolectricTestRunner.class)
public class SpendingLimitTest extends PaymentsHost {

    @Test
    public void theCardLimitIsSwitchedOnAtTheAmountTyped() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        link("spending_limit");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Payments card limit label"));
        AppHost.settleFrames();
        // The switch beside the title (after its info icon) opens the amount field; the card is the default method.
        ComposeUi.tapBoxBeside("Payments card limit label");
        ComposeUi.type(0, "300");
        ComposeUi.tap("Payments card limit button confirm");
        JsonObject limit = payments.wallet(EMAIL).spendingLimit;
        for (int i = 0; i < 100 && !limit.get("is_spending_limit_enabled").getAsBoolean(); i++) {
            AppHost.settle();
        }
        assertEquals(300, limit.get("currentspendlimit").getAsInt());
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Payments card limit button change"));
    }
}
