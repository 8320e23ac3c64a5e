package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalnevan.uae.activity.RechargeVoucherActivity;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.recharge.RechargeActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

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

/** Top-up with a scratch-card voucher on the recharge screen, typed or scanned, and scanned on the older screen of the recharge_voucher link. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest extends PaymentsHost {

    @Test
    public void aVoucherIsRedeemedOnceAnUnknownOneIsRefusedAndAScannedOneIsRedeemed() throws Exception {
        // Redeeming removes the code from this map, so the same code cannot be used twice.
        payments.vouchers.put("123456789012", 50);
        rechargeFromHome();
        // Field 1 takes the voucher number; field 0, emptied later, is the amount.
        ComposeUi.type(1, "123456789012");
        ComposeUi.tap("Use voucher");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Done"));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("AED 50"));
        // A starting total of 40 plus the voucher's 50 gives 90; 0.001 is the tolerance for
        // comparing doubles.
        assertEquals(90, account.balance.get("total").getAsDouble(), 0.001);
        assertTrue(payments.vouchers.isEmpty());
        ComposeUi.tap("Done");

        // Same code again: the map no longer holds it, so the backend must refuse it.
        Activity again = recharge();
        ComposeUi.type(1, "123456789012");
        ComposeUi.tap("Use voucher");
        // Nothing appears on success here, so a fixed run of frames lets the refusal arrive before
        // the checks.
        ComposeUi.frames(20);
        assertEquals(90, account.balance.get("total").getAsDouble(), 0.001);
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("not valid"));
        // A refusal leaves the screen open, and the scan step below reuses this activity.
        assertTrue(!again.isFinishing());

        // Scanned instead: the icon beside the field opens the scanner, whose QR code's text the voucher is redeemed with,
        // the amount field emptied first (the voucher sets the value).
        ComposeUi.type(0, "");
        payments.vouchers.put("210987654321", 50);
        ComposeUi.tapIconAfter(again.getString(R.string.s7_1_3_Payment_RechargeVoucher_Label_VoucherNumber));
        // The scanner must be the zxing CaptureActivity and must resolve in the manifest;
        // otherwise starting it would fail on a device.
        Intent scan = shadowOf(again).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertNotNull(again.getPackageManager().resolveActivity(scan, 0));
        // Hands the code back as the scanner's result, as if a QR code had been read.
        shadowOf(again).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "210987654321"));
        ComposeUi.frames(10);
        ComposeUi.tap("Use voucher");
        // Polls up to 40 rounds of 3 frames and stops early once the total reaches 90 + 50 = 140.
        for (int i = 0; i < 40 && account.balance.get("total").getAsDouble() < 140; i++) {
            ComposeUi.frames(3);
        }
        assertEquals(140, account.balance.get("total").getAsDouble(), 0.001);
        assertTrue(payments.vouchers.isEmpty());

        // The older voucher screen of the recharge_voucher link redeems a scanned code at once and shows its amount.
        payments.vouchers.put("112233445566", 20);
        // Opening the `recharge_voucher` link must land on the older activity, not the Compose
        // screen.
        Activity old = link("recharge_voucher");
        assertEquals(RechargeVoucherActivity.class, old.getClass());
        AppHost.tap(old.findViewById(R.id.btn_scan));
        Intent scanned = shadowOf(old).getNextStartedActivity();
        shadowOf(old).receiveResult(scanned, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "112233445566"));
        AppHost.settleFramesUntil(() -> AppHost.visibleText(old).contains("20"));
        // No "Use voucher" tap is needed here: the scan alone redeems, so 140 + 20 = 160.
        assertEquals(160, account.balance.get("total").getAsDouble(), 0.001);
        assertTrue(AppHost.visibleText(old).toString(), AppHost.visibleText(old).contains("20"));
    }
}
