package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity;
import com.dalnevan.uae.view.VirginEditView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cardinal.models.ValidateResponse;
import app.cardinal.session.CardinalSession;

import backend.PaymentsPart;

/** The cards from the payment_details link: the methods listed, the wallet made the default, the card replaced (once 3-D Secure passes) and removed; a first card added. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest extends PaymentsHost {

    @Test
    public void theCardListMakesTheWalletTheDefaultReplacesTheCardAndRemovesIt() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        // A link of the app's site, as a browser hands it on; the router opens the screen.
        AppHost.view("https://www.dalnevan.ae/payment_details");
        Activity screen = AppHost.next();
        assertEquals(PaymentDetailsActivity.class, screen.getClass());
        // The list's answer and the saved card's come back in either order; the card's row shows once both are in.
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains("**** 1111"));
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("**** 1111"));

        // The card's row fills the screen, so the user scrolls down to the wallet's row, chooses it and scrolls back.
        String wallet = screen.getString(R.string.label_payment_method_wallet);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains(wallet));
        AppHost.tap(row(screen, wallet));
        AppHost.settle();
        assertEquals(PaymentsPart.WALLET, payments.wallet(EMAIL).methods.get(0).getAsInt());
        list.scrollToPosition(0);
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains("**** 1111"));

        // A new card replaces the saved one once it passes the 3-D Secure check the card gateway runs.
        AppHost.tap(screen.findViewById(R.id.btn_change));
        AppHost.tap(screen.findViewById(R.id.btn_change_card));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        AppHost.settleFramesUntil(() -> screen.findViewById(R.id.edit_view_card_number) != null);
        type(screen, R.id.edit_view_card_number, "5555555555554444");
        type(screen, R.id.edit_view_card_expires, "08/31");
        type(screen, R.id.edit_view_card_cvv, "123");
        type(screen, R.id.edit_view_card_holder, "Noura Saeed");
        // A refused challenge keeps the saved card, and the app says the verification failed.
        CardinalSession.answer = new ValidateResponse(false, "Authentication failed");
        AppHost.tap(screen.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertEquals("**** 1111", payments.wallet(EMAIL).cards.get(0).getAsJsonObject().get("cardno").getAsString());
        AppDialog refused = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) refused = (AppDialog) f;
        }
        assertTrue(AppHost.visibleText(refused.requireView()).contains(screen.getString(R.string.error_txn_verification_code)));
        refused.dismiss();
        CardinalSession.answer = new ValidateResponse(true, null);
        AppHost.tap(screen.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertEquals(1, payments.wallet(EMAIL).cards.size());
        assertEquals("**** 4444", payments.wallet(EMAIL).cards.get(0).getAsJsonObject().get("cardno").getAsString());
        assertEquals(PaymentsPart.CARD, payments.wallet(EMAIL).methods.get(0).getAsInt());
        // The card's row, still open, shows the new card and the expiry typed.
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains("**** **** **** 4444"));
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("**** **** **** 4444"));
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).toString().contains("08/31"));

        AppHost.tap(screen.findViewById(R.id.btn_change));
        AppHost.tap(screen.findViewById(R.id.btn_remove_card));
        AppHost.settle();
        assertEquals(0, payments.wallet(EMAIL).cards.size());
        assertFalse(AppHost.visibleText(screen).toString().contains("4444"));
    }

    @Test
    public void aCustomerWithNoCardAddsOneFromTheCardListOnceItPassesItsCheck() throws Exception {
        AppHost.view("https://www.dalnevan.ae/payment_details");
        Activity screen = AppHost.next();
        String card = screen.getString(R.string.label_payment_method_cc);
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains(card));
        AppHost.settle();
        // No card is saved: the card's row opens the form to add one, which is saved once the gateway's check passes.
        AppHost.tap(row(screen, card));
        // An Amex number (34 or 37) has 15 digits: a 16th one typed is cut off.
        type(screen, R.id.edit_view_card_number, "3782822463100051");
        assertEquals("378282246310005", ((VirginEditView) screen.findViewById(R.id.edit_view_card_number)).getText());
        type(screen, R.id.edit_view_card_number, "4111111111111111");
        type(screen, R.id.edit_view_card_expires, "12/30");
        type(screen, R.id.edit_view_card_cvv, "123");
        type(screen, R.id.edit_view_card_holder, "Noura Saeed");
        CardinalSession.answer = new ValidateResponse(true, null);
        AppHost.tap(screen.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertEquals("**** 1111", payments.wallet(EMAIL).cards.get(0).getAsJsonObject().get("cardno").getAsString());
        AppHost.settleFramesUntil(() -> AppHost.visibleText(screen).contains("**** 1111"));
        assertTrue(AppHost.visibleText(screen).toString(), AppHost.visibleText(screen).contains("**** 1111"));
    }

    /** Types the text into this field of the card form. */
    private static void type(Activity screen, int field, String text) {
        EditText edit = ((VirginEditView) screen.findViewById(field)).getEditText();
        edit.setText(text);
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
