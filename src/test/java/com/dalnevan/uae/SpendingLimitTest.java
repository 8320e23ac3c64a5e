package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.format.DateTimeFormatter;

import app.cardinal.models.ValidateResponse;
import app.cardinal.session.CardinalSession;

/** The home wallet card's breakdown, then the Payments tab's preferences, opened from the home's bottom bar: the wallet's cashback soon to expire, auto credit switched on and kept on when asked to turn it off is answered No, and the card limit switched on at a chosen amount (one above the most allowed refused first), a card top-up past it warned of and paid all the same, then the limit off. */
@RunWith(RobolectricTestRunner.class)
public class SpendingLimitTest extends PaymentsHost {

    @Test
    public void theWalletWarnsOfTheCashbackSoonToExpireAndTheCardLimitIsSwitchedOnAtTheAmountTypedThenOff() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        // Of the AED 40, 10 is cashback, 4 of which expires in ten days.
        String expiry = LocalDateTime.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
        account.balance.add("balance_details", JsonParser.parseString("[{Category: 'MainBalance', Total: 30, Counters: []},"
                + " {Category: 'Cashback', Total: 10, Counters: [{Value: 6}, {Value: 4, ExpiryDate: '" + expiry + "'}]}]"));
        home();
        // The home wallet card's icon opens the wallet's breakdown: the total, the recharged credit and the cashback.
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Wallet"));
        ComposeUi.tapIconAfter("Wallet");
        List<String> breakdown = new ArrayList<>();
        for (View window : ComposeUi.windows()) {
            breakdown.addAll(AppHost.visibleText(window));
        }
        assertTrue(breakdown.toString(), breakdown.containsAll(Arrays.asList("Price 40", "Price 30", "Price 10")));
        ShadowDialog.getLatestDialog().onBackPressed();
        ComposeUi.frames(10);
        ComposeUi.tap("Payments");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Card spend limit"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 4 of your cashback expires"));
        AppHost.settleFrames();
        // The auto credit switch opens its amounts; Confirm turns auto credit on.
        tapSwitchOf("Auto credit");
        ComposeUi.tap("Confirm");
        for (int i = 0; i < 100 && !account.autoRecharge.has("auto_recharge_status"); i++) {
            AppHost.settle();
        }
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Auto credit amount"));
        // The switch again, and No on the popup that asks, keeps auto credit on, and the switch with it.
        tapSwitchOf("Auto credit");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Turn off auto credit?"));
        ComposeUi.tap("No");
        AppHost.settleFrames();
        assertTrue(account.autoRecharge.get("auto_recharge_status").getAsBoolean());
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Auto credit amount"));
        // The switch beside the title (after its info icon) opens the amount field; the card is the default method.
        ComposeUi.tapBoxBeside("Card spend limit");
        // An amount above the most the operator allows (the business config's 2000) is refused on the screen; nothing is sent.
        ComposeUi.type(0, "3000");
        ComposeUi.tap("Confirm");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Enter a spend limit between 50 and 2000."));
        ComposeUi.tap("Dismiss");
        assertFalse(payments.wallet(EMAIL).spendingLimit.get("is_spending_limit_enabled").getAsBoolean());
        ComposeUi.type(0, "300");
        ComposeUi.tap("Confirm");
        JsonObject limit = payments.wallet(EMAIL).spendingLimit;
        for (int i = 0; i < 100 && !limit.get("is_spending_limit_enabled").getAsBoolean(); i++) {
            AppHost.settle();
        }
        assertEquals(300, limit.get("currentspendlimit").getAsInt());
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Change"));

        // A card top-up past the limit is warned of; Continue pays it all the same, and the month's card spending counts it.
        recharge();
        ComposeUi.frames(10);
        ComposeUi.type(0, "350");
        ComposeUi.tap("Pay");
        ComposeUi.tap("Confirm");
        AppHost.settle();
        View warning = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.visibleText(warning).toString(), AppHost.visibleText(warning).contains("Over your spending limit"));
        CardinalSession.answer = new ValidateResponse(true, null);
        AppHost.tap(RenewalPaymentTest.clickable(RenewalPaymentTest.find(warning, "Continue")));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Done"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 350"));
        assertEquals(390, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals(350, limit.get("currentspending").getAsInt());
        ComposeUi.tap("Done");

        // The switch again, and Yes on the popup that asks, turns the limit off.
        ComposeUi.tapBoxBeside("Card spend limit");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Turn off spend limit?"));
        ComposeUi.tap("Yes");
        for (int i = 0; i < 100 && limit.get("is_spending_limit_enabled").getAsBoolean(); i++) {
            AppHost.settle();
        }
        assertFalse(limit.get("is_spending_limit_enabled").getAsBoolean());
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Set a limit on what your card can be charged each month"));
    }

    /** Taps the switch in the title row that reads this label, below the fold or not: the last clickable with no text after the label, before the next text. */
    private static void tapSwitchOf(String label) {
        ComposeUi.frames(20);
        SemanticsConfiguration box = null;
        boolean seen = false;
        for (SemanticsNode node : ComposeUi.nodes()) {
            SemanticsConfiguration config = node.getConfig();
            boolean text = config.contains(SemanticsProperties.INSTANCE.getText());
            if (text) {
                if (seen && box != null) {
                    break;
                }
                seen = config.get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + label + "]");
            } else if (seen && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                box = config;
            }
        }
        if (box == null) {
            throw new AssertionError("No switch after " + label + " in " + ComposeUi.texts());
        }
        ComposeUi.click(box, "the switch of " + label);
        ComposeUi.frames(10);
    }
}
