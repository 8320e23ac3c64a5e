package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.PaymentSelectionDialog;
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
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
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

/**
 * A signed-in customer with a number and AED 40 in the wallet, and the ways the payment screens are opened.
 * Compose draws in the first test of a JVM only, so each job's test class holds one test.
 */
abstract class PaymentsHost {
    static final String EMAIL = "noura@example.ae";

    StandInBackend.Account account;
    PaymentsPart payments;

    @Before
    public void signIn() throws Exception {
        account = new StandInBackend.Account(EMAIL, "Secret123", "3001");
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971503334444");
        account.balance.addProperty("total", 40);
        payments = AppHost.backend().part(PaymentsPart.class);
        JsonObject config = AppHost.backend().state.businessConfig;
        config.add("auto_recharge_trigger", JsonParser.parseString("[10, 20, 50]"));
        config.addProperty("max_spend_limit", 2000);
        Context app = RuntimeEnvironment.getApplication();
        AppHost.signIn(AppHost.activeLine(account));
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(app).getBusinessConfig().execute().body());
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
        CardinalSession.answer = ValidateResponse.NOT_AVAILABLE;
        PaymentsClient.payer = null;
    }

    /** The home screen, as the sign-in opens it. */
    static UDSHomeActivity home() {
        // The home's loaders animate without end, so a frame is drawn only when the test lets time pass.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Context app = RuntimeEnvironment.getApplication();
        UDSHomeActivity home = Robolectric.buildActivity(UDSHomeActivity.class,
                new Intent(app, UDSHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        ComposeUi.frames(40);
        return home;
    }

    /** The screen a link of the app's site opens (its last segment names it), as a browser hands the link on. */
    static Activity link(String key) throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AppHost.view("https://www.dalnevan.ae/" + key);
        Activity screen = AppHost.next();
        ComposeUi.frames(40);
        return screen;
    }

    /** The recharge screen, as the home wallet card's Add credit opens it. */
    static Activity rechargeFromHome() {
        home();
        ComposeUi.tap("Add credit");
        Activity recharge = AppHost.next();
        assertEquals(RechargeActivity.class, recharge.getClass());
        return recharge;
    }

    /** The recharge screen again, opened by the navigator call of Add credit (the home has selected the SIM). */
    static Activity recharge() {
        AppNavigator.INSTANCE.openRecharge(Robolectric.buildActivity(Activity.class).setup().get(), null);
        Activity recharge = AppHost.next();
        // Its fields show once its answers are in; till then only an earlier recharge screen's window (not yet destroyed) has any.
        ComposeUi.frames(40);
        return recharge;
    }

    /** Scrolls the open payment selection dialog's list to the payment method with this title and taps it. */
    static void choose(Activity screen, String title) {
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(PaymentSelectionDialog.class.getSimpleName());
        RecyclerView list = dialog.requireView().findViewById(R.id.list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ComposeUi.frames(2);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = list.getChildAt(i).findViewById(R.id.label_payment_method_title);
                if (label != null && title.contentEquals(label.getText())) {
                    AppHost.tap(list.getChildAt(i));
                    AppHost.settle();
                    ComposeUi.frames(20);
                    return;
                }
            }
        }
        throw new AssertionError(title + " is not listed: " + AppHost.visibleText(dialog.requireView()));
    }
}
