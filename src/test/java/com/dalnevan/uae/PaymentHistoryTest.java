package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity;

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

/** Payment history from the payments_history link: this month's card payments, their months in the details, and a payment's invoice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest extends PaymentsHost {

    @Test
    public void theHistoryShowsTheMonthsPaymentsAndTheirMonthInTheDetailsAndAPaymentsInvoiceDownloads() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        PaymentsPart.credit(account, payments.wallet(EMAIL), 100, PaymentsPart.CARD, "Wallet recharge");
        link("payments_history");
        assertTrue(ComposeUi.texts().toString(), ComposeUi.shows("100"));
        ComposeUi.tap("Payments history button show history");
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
    }
}
