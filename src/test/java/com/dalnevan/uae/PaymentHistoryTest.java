package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity;
import com.dalnevan.uae.util.BusinessConfigManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PaymentsPart;

/** Payment history from the payments_history link: this month's card payments, their months in the details, a payment's invoice, and the wallet's payments. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest extends PaymentsHost {

    @Test
    public void theHistoryShowsTheMonthsPaymentsAndTheirMonthInTheDetailsAndAPaymentsInvoiceDownloads() throws Exception {
        PaymentsPart.credit(account, payments.wallet(EMAIL), 100, PaymentsPart.CARD, "Wallet recharge");
        // A failed renewal of AED 25 paid from the wallet (the failed_recurrent link); the wallet's history lists it (below).
        account.currentPlans.getAsJsonObject("next_package_price").addProperty("NetPrice", 25);
        AppHost.view("https://www.dalnevan.ae/failed_recurrent");
        RenewalPaymentTest.payFromTheWallet(AppHost.next());
        assertEquals(115, account.balance.get("total").getAsDouble(), 0.001);
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        link("payments_history");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("100"));
        ComposeUi.tap("Show history");
        assertEquals(UDSPaymentHistoryDetailsActivity.class, AppHost.next().getClass());

        // The payments are grouped by year; a tap on the year shows its months ("December '26") and their totals.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Dubai"));
        ComposeUi.tap(String.valueOf(today.getYear()));
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows(today.format(DateTimeFormatter.ofPattern("''yy"))));
        assertTrue(ComposeUi.texts().contains(today.format(DateTimeFormatter.ofPattern("MMMM"))));

        // The device has a PDF viewer, and its media store takes the next download as file 1.
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.Viewer");
        device.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        device.addIntentFilterForActivity(viewer, pdf);
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        media.setNextDatabaseIdForInserts(0);
        Uri saved = Uri.parse(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        media.registerOutputStream(saved, document);

        // The month's payment opens its details; Download invoice saves the invoice to Downloads and hands it to the viewer.
        // (The month's days are a list laid out as the screen draws: AppHost's taps lay the screen out.)
        AppHost.tap(today.format(DateTimeFormatter.ofPattern("MMMM")));
        AppHost.tap("Wallet recharge");
        AppHost.tap("Download invoice");
        Intent handed = null;
        for (int i = 0; i < 40 && handed == null; i++) {
            ComposeUi.frames(1);
            handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(saved, handed.getData());
        assertEquals("application/pdf", handed.getType());
        assertTrue(document.toString(StandardCharsets.UTF_8.name()), document.toString(StandardCharsets.UTF_8.name()).contains("Invoice INV-1: Wallet recharge"));

        // With the operator's wallet history on, the payments tab has the wallet's card; its history lists the renewal paid from the wallet.
        AppHost.backend().state.businessConfig.addProperty("enable_wallet_payment_history", true);
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());
        link("payments_history");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("Wallet payments"));
        ComposeUi.tap("Show history");
        assertEquals(UDSPaymentHistoryDetailsActivity.class, AppHost.next().getClass());
        AppHost.settleFrames();
        ComposeUi.tap(String.valueOf(today.getYear()));
        AppHost.tap(today.format(DateTimeFormatter.ofPattern("MMMM")));
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Wallet payment"));
        // The month closes on the wallet's AED 40 carried in less the renewal's 25 paid from it.
        assertTrue(AppHost.composeText().toString(), AppHost.composeText().contains("Price 15"));
    }
}
