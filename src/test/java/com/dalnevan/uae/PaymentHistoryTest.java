package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.dalnevan.uae.ui.payment.UDSPaymentHistoryDetailsActivity;

import org.junit.Test;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PaymentsPart;

/** Payment history from the payments_history link: this month's card payments, then their months in the details. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest extends PaymentsHost {

    @Test
    public void theHistoryShowsTheMonthsPaymentsAndTheirMonthInTheDetails() throws Exception {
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
    }
}
