package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.PaymentFailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.cardinal.models.ValidateResponse;
import app.cardinal.session.CardinalSession;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A renewal that failed, paid again from the failed_recurrent link with the wallet, from the retry_payment link with the
 * saved card once it passes 3-D Secure, or from the underage_renewal link by a customer too young for renewals that pay themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalPaymentTest extends PaymentsHost {

    @Test
    public void theFailedRenewalIsPaidFromTheWallet() throws Exception {
        account.currentPlans.getAsJsonObject("next_package_price").addProperty("NetPrice", 25);
        // A link of the app's site, as the renewal's notification hands it on; the router opens the screen.
        AppHost.view("https://www.dalnevan.ae/failed_recurrent");
        Activity screen = AppHost.next();
        assertEquals(ManualPaymentActivity.class, screen.getClass());
        String shown = AppHost.visibleText(screen).toString();
        assertTrue(shown, shown.contains("25"));

        payFromTheWallet(screen);
        assertEquals(15, account.balance.get("total").getAsDouble(), 0.001);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(shadows = PlayServicesDevice.Services.class)
    public void theFailedRenewalIsPaidWithTheSavedCardOnceItPassesItsCheck() throws Exception {
        payments.addCard(EMAIL, "4111111111111111", "Noura Saeed");
        renewalFailed();
        // The customer's cards, as they load, keep the saved one for the app's payments.
        AppHost.view("https://www.dalnevan.ae/payment_details");
        Activity cards = AppHost.next();
        AppHost.settleFramesUntil(() -> AppHost.visibleText(cards).contains("**** 1111"));
        cards.finish();
        // The failed payment's notice links to retry_payment.
        AppHost.view("https://www.dalnevan.ae/retry_payment");
        Activity screen = AppHost.next();
        assertEquals(PaymentFailedActivity.class, screen.getClass());
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        AppHost.settle();
        AppHost.tap(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "**** 1111")));
        CardinalSession.answer = new ValidateResponse(true, null);
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        AppHost.settle();
        // The card paid the renewal: the wallet keeps its AED 40 and the history has the payment.
        assertEquals(40, account.balance.get("total").getAsDouble(), 0.001);
        assertEquals("Plan renewal", payments.wallet(EMAIL).payments.get(0).getAsJsonObject().get("what").getAsString());
        assertFalse(account.currentPlans.getAsJsonObject("next_renewal").get("is_last_renewal_failed").getAsBoolean());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnderAgeCustomersFailedRenewalIsPaidFromTheWallet() throws Exception {
        account.profile.addProperty("is_under_recurring_payment_age", true);
        renewalFailed();
        AppHost.view("https://www.dalnevan.ae/underage_renewal");
        Activity screen = AppHost.next();
        String shown = AppHost.visibleText(screen).toString();
        assertTrue(shown, shown.contains(screen.getString(R.string.s14_11_Payment_FailedRenewalUnderage_Label_Title)) && shown.contains("25"));

        payFromTheWallet(screen);
        assertEquals(15, account.balance.get("total").getAsDouble(), 0.001);
        assertFalse(account.currentPlans.getAsJsonObject("next_renewal").get("is_last_renewal_failed").getAsBoolean());
        assertTrue(screen.isFinishing());
    }

    /** On the home's plan tab, an under-age customer's failed renewal offers Retry, and Retry opens its payment. */
    @Test
    public void anUnderAgeCustomersRetryOnThePlanTabOpensThePayment() throws Exception {
        account.profile.addProperty("is_under_recurring_payment_age", true);
        renewalFailed();
        home();
        ComposeUi.tap("Plan");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens the home opened before are not this one's.
        }
        ComposeUi.tap("Retry");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ManualPaymentActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    /** Nothing is chosen yet: Pay opens the choice of methods, the wallet is chosen there, and Pay pays with it. */
    static void payFromTheWallet(Activity screen) throws Exception {
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        AppHost.settle();
        AppHost.tap(clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.label_payment_method_wallet))));
        AppHost.tap(screen.findViewById(R.id.btn_pay));
        AppHost.settle();
    }

    /** The line's last renewal failed; the plans answer says so, and the next one costs AED 25. */
    private void renewalFailed() {
        account.currentPlans.getAsJsonObject("next_package_price").addProperty("NetPrice", 25);
        account.currentPlans.getAsJsonObject("next_renewal").addProperty("is_last_renewal_failed", true);
    }

    /** The view showing this text under root, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view a tap on this one lands on: it or its nearest clickable parent. */
    static View clickable(View view) {
        if (view == null) {
            throw new AssertionError("not shown: " + AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        return view.isClickable() ? view : clickable((View) view.getParent());
    }
}
