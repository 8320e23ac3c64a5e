package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PaymentsPart;

/** The saved card from the payment_details link: the methods listed, the wallet made the default, the card removed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest extends PaymentsHost {

    @Test
    public void theCardListMakesTheWalletTheDefaultAndRemovesTheCard() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        // A link of the app's site, as a browser hands it on; the router opens the screen.
        AppHost.view("https://www.dalnevan.ae/payment_details");
        Activity screen = AppHost.next();
        assertEquals(PaymentDetailsActivity.class, screen.getClass());
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("**** 1111"));

        String wallet = screen.getString(R.string.label_payment_method_wallet);
        // The list lays its rows out frame by frame once both answers are in: under load the wallet's row comes later.
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains(wallet));
        AppHost.tap(row(screen, wallet));
        AppHost.settle();
        assertEquals(PaymentsPart.WALLET, payments.wallet(EMAIL).methods.get(0).getAsInt());

        AppHost.tap(screen.findViewById(R.id.btn_change));
        AppHost.tap(screen.findViewById(R.id.btn_remove_card));
        AppHost.settle();
        assertEquals(0, payments.wallet(EMAIL).cards.size());
        assertFalse(AppHost.visibleText(screen).contains("**** 1111"));
    }

    /** The list's row whose title is this text. */
    private static View row(Activity screen, String title) {
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.label_payment_method_title);
            if (label != null && title.contentEquals(label.getText())) {
                return list.getChildAt(i).findViewById(R.id.view_item);
            }
        }
        throw new AssertionError(title + " is not listed: " + AppHost.visibleText(screen));
    }
}
