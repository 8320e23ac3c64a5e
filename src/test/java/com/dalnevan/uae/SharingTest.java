package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.CreditSharingActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.ui.otp.OtpAuthenticationActivity;
import com.dalnevan.uae.ui.sharing.data.DataSharingActivity;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.GroupsPart;
import backend.SharingPart;
import backend.StandInBackend;

/** Sharing credit and data with another number on the network, or with a member of the family group. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    private static final long GB = 1073741824L;

    @After
    public void signOut() {
        SessionManager.clearUserSession();
        SessionManager.setNumberDetails(null);
    }

    /** The family group sharing trigger, the app started (it reads the operator's sharing amounts) and the account signed in. */
    private static StandInBackend.Account start() throws Exception {
        return start(new StandInBackend.Account("hind@example.ae", "Secret123", "4001"), "971501240001");
    }

    /** As above, for this account and its line (the stand-in backend keeps each account's shares across the tests). */
    private static StandInBackend.Account start(StandInBackend.Account account, String msisdn) throws Exception {
        StandInBackend.State state = AppHost.backend().state;
        state.businessConfig.addProperty("groups_sharing_presets_trigger", 10);
        AppHost.launch();
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", msisdn);
        account.profile.addProperty("is_password_set", true);
        AppHost.signIn(account);
        // The one-time code screen names the number of the flow; for a signed-in line only the sign-up
        // flows set it, so it is set here.
        SessionManager.setNumberDetails(NumberStore.getActiveNumber());
        AppHost.backend().part(SharingPart.class).subscribers.add("971502223344");
        return account;
    }

    /** The password gate, then the one-time code, each answered as the user does; back to the screen that asked. */
    private static void confirmWithPasswordAndCode(Activity screen, StandInBackend.Account account) throws Exception {
        Activity gate = AppHost.next();
        assertEquals(SensitiveTransactionActivity.class, gate.getClass());
        ((VirginPasswordEditText) gate.findViewById(R.id.et_password)).setText(account.password);
        gate.findViewById(R.id.btn_confirm).performClick();
        AppHost.settle();
        answer(screen, gate);
        Activity otp = AppHost.next();
        assertEquals(OtpAuthenticationActivity.class, otp.getClass());
        ((EditText) otp.findViewById(R.id.otpView)).setText(AppHost.backend().state.otpCodes.get(account.email));
        AppHost.settle();
        answer(screen, otp);
    }

    /** Types into a field; the screen reads it once the typing has paused. */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void answer(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.settle();
    }

    @Test
    public void creditIsSharedFromTheWallet() throws Exception {
        StandInBackend.Account account = start();
        account.balance.addProperty("total", 100);
        account.balance.add("balance_details", JsonParser.parseString("[{Category: 'MainBalance', Counters: [], Total: 100}]"));
        SharingPart.Allowance credit = AppHost.backend().part(SharingPart.class).credit(account.email);
        credit.maximumAmount = 50;

        AppHost.view("https://www.dalnevan.ae/share/share_credit");
        Activity share = AppHost.next();
        assertEquals(CreditSharingActivity.class, share.getClass());
        // No error has come, so the error part says nothing.
        assertFalse(AppHost.visibleText(share).contains(share.getString(R.string.words34_try_later)));
        type(share, R.id.mobileNumberEdit, "502223344");
        assertEquals("Verify", ((TextView) share.findViewById(R.id.verifyNumberButton)).getText().toString());
        share.findViewById(R.id.verifyNumberButton).performClick();
        AppHost.settle();
        // The operator's amounts within the 50 AED allowance; the first (10 AED) is picked.
        share.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        share.findViewById(R.id.btn_pay).performClick();
        AppHost.settle();
        // No way to pay is chosen yet: the choice opens, and the wallet is picked; then the payment is confirmed.
        Fragment methods = ((FragmentActivity) share).getSupportFragmentManager().findFragmentByTag("PaymentSelectionDialog");
        tap(methods.requireView(), share.getString(R.string.label_payment_method_wallet));
        AppHost.settle();
        share.findViewById(R.id.btn_pay).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        confirmWithPasswordAndCode(share, account);

        assertTrue(AppHost.visibleText(share).contains(share.getString(R.string.s12_17_Credit_Share_Success_Label_With, "+971 50 222 3344")));
        assertEquals(1, credit.history.size());
        assertEquals("971502223344", credit.history.get(0).getAsJsonObject().get("MSISDN").getAsString());
        assertEquals(90, account.balance.get("total").getAsFloat(), 0.001);

        // A number not on the network is refused at Verify, and nothing is shared with it.
        AppHost.view("https://www.dalnevan.ae/share/share_credit");
        Activity again = AppHost.next();
        type(again, R.id.mobileNumberEdit, "502229999");
        again.findViewById(R.id.verifyNumberButton).performClick();
        AppHost.settle();
        assertTrue(AppHost.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(again.getString(R.string.label_data_sharing_contact_invalid_no_mgm)));
        assertEquals(1, credit.history.size());
    }

    @Test
    public void creditGoesToTheNumberAsCorrectedAfterTypingAnother() throws Exception {
        StandInBackend.Account account = start(new StandInBackend.Account("noor@example.ae", "Secret123", "4002"), "971501240002");
        account.balance.addProperty("total", 100);
        account.balance.add("balance_details", JsonParser.parseString("[{Category: 'MainBalance', Counters: [], Total: 100}]"));
        SharingPart.Allowance credit = AppHost.backend().part(SharingPart.class).credit(account.email);
        credit.maximumAmount = 50;

        AppHost.view("https://www.dalnevan.ae/share/share_credit");
        Activity share = AppHost.next();
        // The last digit typed wrong, taken back and typed again.
        type(share, R.id.mobileNumberEdit, "502223345");
        type(share, R.id.mobileNumberEdit, "50222334");
        type(share, R.id.mobileNumberEdit, "502223344");
        share.findViewById(R.id.verifyNumberButton).performClick();
        AppHost.settle();
        share.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        share.findViewById(R.id.btn_pay).performClick();
        AppHost.settle();
        Fragment methods = ((FragmentActivity) share).getSupportFragmentManager().findFragmentByTag("PaymentSelectionDialog");
        tap(methods.requireView(), share.getString(R.string.label_payment_method_wallet));
        AppHost.settle();
        share.findViewById(R.id.btn_pay).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        confirmWithPasswordAndCode(share, account);

        assertTrue(AppHost.visibleText(share).contains(share.getString(R.string.s12_17_Credit_Share_Success_Label_With, "+971 50 222 3344")));
        assertEquals(1, credit.history.size());
        assertEquals("971502223344", credit.history.get(0).getAsJsonObject().get("MSISDN").getAsString());
    }

    /** Taps the element that shows this text. */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View clickable = root;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            AppHost.tap(clickable);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void dataIsSharedWithAFamilyGroupMemberPickedFromTheList() throws Exception {
        StandInBackend.Account account = start();
        SharingPart.Allowance data = AppHost.backend().part(SharingPart.class).data(account.email);
        data.maximumAmount = 5 * GB;
        data.maximumShares = 3;
        AppHost.backend().part(GroupsPart.class).start(account.email, "971501240001").getAsJsonArray("Members")
                .add(GroupsPart.member(2, "971502223344", "Member", "Omar"));

        AppHost.view("https://www.dalnevan.ae/share/share_data");
        Activity share = AppHost.next();
        assertEquals(DataSharingActivity.class, share.getClass());
        type(share, R.id.mobileNumberEdit, "502223355");
        // The group's member is listed once, under the family group's section; picking it replaces the number typed.
        assertEquals(View.GONE, share.findViewById(R.id.groupsMembersContainer).getVisibility());
        RecyclerView family = share.findViewById(R.id.additionalSimsRecycler);
        family.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        family.layout(0, 0, 1080, 2000);
        family.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppHost.settle();
        assertEquals("Omar", ((TextView) share.findViewById(R.id.displayNameLabel)).getText().toString());
        share.findViewById(R.id.addRecipientButton).performClick();
        AppHost.settle();
        // The amount step offers the operator's amounts; the first (1 GB) is picked.
        assertTrue(AppHost.visibleText(share).contains(share.getString(R.string.s12_17_Data_Share_HowMuch_Label_RemainingShare, 3)));
        share.findViewById(R.id.continueButton).performClick();
        assertTrue(AppHost.visibleText(share).toString(), AppHost.visibleText(share).contains("Share"));
        share.findViewById(R.id.shareButton).performClick();
        confirmWithPasswordAndCode(share, account);

        assertTrue(AppHost.visibleText(share).contains(share.getString(R.string.s12_17_Data_Share_Success_Label_With, "Omar")));
        assertEquals(1, data.history.size());
        assertEquals("971502223344", data.history.get(0).getAsJsonObject().get("MSISDN").getAsString());
        assertEquals(GB, data.history.get(0).getAsJsonObject().get("Amount").getAsLong());

        // Done; opened again, the screen lists his number (no name is shared) under Recently shared with.
        share.findViewById(R.id.finishButton).performClick();
        AppHost.view("https://www.dalnevan.ae/share/share_data");
        Activity again = AppHost.next();
        assertEquals(View.VISIBLE, again.findViewById(R.id.recentlySharedContainer).getVisibility());
        RecyclerView recent = again.findViewById(R.id.recentlySharedWithRecycler);
        recent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recent.layout(0, 0, 1080, 2000);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals("+971 50 222 3344", ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.displayNameLabel)).getText().toString());
    }
}
