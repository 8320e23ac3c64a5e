package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.recharge.RechargeActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.gms.wallet.PaymentsClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.cardinal.models.ValidateResponse;
import app.nav.AppNavigator;
import state.SimStateHolder;
import app.cardinal.session.CardinalSession;
import backend.PaymentsPart;
import backend.StandInBackend;

/** Top-up by card from the home wallet card's Add credit, then by Google Pay chosen on the recharge screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends PaymentsHost {

    @Test
    public void addCreditTopsUpTheWalletWithTheSavedCardOnceTheCardPassesItsCheckThenByGooglePayOnceTheSheetPays() {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        rechargeFromHome();
        ComposeUi.type(0, "100");
        // The card gateway's stand-in answers "not available": the order stays unpaid.
        ComposeUi.tap("Pay");
        ComposeUi.tap("Confirm");
        assertEquals(40, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals(1, payments.wallet(EMAIL).pending.size());
        AppHost.settle();
        ShadowDialog.getLatestDialog().dismiss();

        CardinalSession.answer = new ValidateResponse(true, null);
        ComposeUi.tap("Pay");
        ComposeUi.tap("Confirm");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Done"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 100"));
        assertEquals(140, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals("Wallet recharge", payments.wallet(EMAIL).payments.get(0).getAsJsonObject().get("what").getAsString());
        ComposeUi.tap("Done");

        // Google Pay chosen on the screen becomes the default; with no Google Pay account the sheet fails and nothing is paid.
        Activity again = recharge();
        // The new screen draws before its Change is tapped (the closed one's is still on show).
        ComposeUi.frames(10);
        ComposeUi.tap("Change");
        choose(again, again.getString(R.string.label_payment_method_google_pay));
        assertEquals(PaymentsPart.GOOGLE_PAY, payments.wallet(EMAIL).methods.get(0).getAsInt());
        ComposeUi.type(0, "50");
        ComposeUi.tap("Pay");
        ComposeUi.tap("Confirm");
        AppHost.settle();
        assertEquals(140, account.balance.get("total").getAsDouble(), 0.001);
        // No Google Pay order was opened: only the card's first, unpaid one waits.
        assertEquals(1, payments.wallet(EMAIL).pending.size());
        errorDialog(again).dismiss();

        PaymentsClient.payer = "Noura Saeed";
        ComposeUi.tap("Pay");
        ComposeUi.tap("Confirm");
        // The card top-up's success screen still shows its Done (its screen finished, its window kept): this one's is the second.
        for (int i = 0; i < 40 && Collections.frequency(ComposeUi.texts(), "Done") < 2; i++) {
            ComposeUi.frames(3);
        }
        assertEquals(ComposeUi.texts().toString(), 2, Collections.frequency(ComposeUi.texts(), "Done"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 50"));
        assertEquals(190, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals(PaymentsPart.GOOGLE_PAY, payments.wallet(EMAIL).payments.get(1).getAsJsonObject().get("method").getAsInt());
    }

    /** The error dialog the screen shows. */
    private static AppDialog errorDialog(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) {
                return (AppDialog) f;
            }
        }
        throw new AssertionError("No error shows");
    }
}
