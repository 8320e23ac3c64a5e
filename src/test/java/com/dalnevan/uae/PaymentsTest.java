package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.recharge.RechargeActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import app.cardinal.models.ValidateResponse;
import app.nav.AppNavigator;
import state.SimStateHolder;
import app.cardinal.session.CardinalSession;
import backend.PaymentsPart;
import backend.StandInBackend;

/** Top-up by card from the home wallet card's Add credit. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends PaymentsHost {

    @Test
    public void addCreditTopsUpTheWalletWithTheSavedCardOnceTheCardPassesItsCheck() {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        rechargeFromHome();
        ComposeUi.type(0, "100");
        // The card gateway's stand-in answers "not available": the order stays unpaid.
        ComposeUi.tap("Pay");
        ComposeUi.tap("Payment recharge wallet confirm popup confirm");
        assertEquals(40, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals(1, payments.wallet(EMAIL).pending.size());
        AppHost.settle();
        ShadowDialog.getLatestDialog().dismiss();

        CardinalSession.answer = new ValidateResponse(true, null);
        ComposeUi.tap("Pay");
        ComposeUi.tap("Payment recharge wallet confirm popup confirm");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 100"));
        assertEquals(140, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals("Wallet recharge", payments.wallet(EMAIL).payments.get(0).getAsJsonObject().get("what").getAsString());
    }
}
