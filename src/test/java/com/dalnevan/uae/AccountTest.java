package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dalnevan.uae.activity.BlacklistedUserActivity;
import com.dalnevan.uae.activity.BlockedAccountActivity;
import com.dalnevan.uae.activity.BlockedZalveTixActivity;
import com.dalnevan.uae.activity.TerminatedAccountNumberActivity;
import com.dalnevan.uae.fragment.LoginFragmentDialog;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.fragment.NumberBookingLoginFragment;

import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.profile.vat.VatActivity;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;
import backend.TerminationPart;

/** A customer's account as a whole: a blocked, blacklisted or closed line, usage, the profile and VAT details. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "hamad@example.ae";

    private StandInBackend.Account account;
    /** The sign-up step a closed account's customer joins again on, that account and the closures it is in. */
    private Activity signUp;
    private StandInBackend.Account mona;
    private TerminationPart termination;

    private StandInBackend.Account newAccount() {
        account = new StandInBackend.Account(EMAIL, "Secret123", "4001");
        account.profile.addProperty("is_password_set", true);
        account.profile.addProperty("id_type", 1);
        account.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501240001");
        return account;
    }

    @After
    public void signOut() {
        SessionManager.clearUserSession();
        VirginApp.clearFlow();
    }

    @Test
    public void aLineBlockedByThePoliceIsExplainedAtStart() throws Exception {
        newAccount().flowStatusFlags.addProperty("is_blocked_by_police", true);
        account.numbers.get(0).getAsJsonObject().add("BlockedStatuses", JsonParser.parseString("['Police_CatA_Blocked']"));
        AppHost.signIn(account);

        AppHost.launch();
        Activity blocked = AppHost.next();
        assertEquals(BlockedAccountActivity.class, blocked.getClass());
        List<String> texts = AppHost.visibleText(blocked);
        assertTrue(texts.toString(), texts.contains(new MobileNumber("971501240001").getShortNumberWithSpacing()));
        assertTrue(texts.contains(blocked.getString(R.string.s20_5_1_PoliceBlock_NumberA_label_subtitle)));

        // "QR code": a sheet shows a code that scans as the customer's e-mail, and "Check status".
        AppHost.tap(blocked.findViewById(R.id.openQrCodeButton));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleText(sheet.getWindow().getDecorView()).contains("Check status"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == Color.BLACK ? Color.BLACK : Color.WHITE; // its clear modules read as light, as a scanner sees them on a light sheet
        }
        assertEquals(EMAIL, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText());

        // The police lift the block; "Check status" loads the line again and, with no block left, opens the home.
        account.flowStatusFlags.remove("is_blocked_by_police");
        account.numbers.get(0).getAsJsonObject().remove("BlockedStatuses");
        AppHost.pauseFrames();
        AppHost.tap(sheet.findViewById(R.id.checkStatusButton));
        assertEquals(UDSHomeActivity.class, AppHost.nextAfterFrames().getClass());
        assertTrue(blocked.isFinishing());
    }

    @Test
    public void severalBlockedLinesAreListedAndABlacklistedCustomerIsToldSo() throws Exception {
        newAccount().flowStatusFlags.addProperty("is_blocked_by_tra", true);
        JsonObject second = new JsonObject();
        second.addProperty("account_number", "4002");
        second.addProperty("MSISDN", "971501240002");
        account.numbers.add(second);
        for (int i = 0; i < 2; i++) {
            account.numbers.get(i).getAsJsonObject().add("BlockedStatuses", JsonParser.parseString("['TRA_Blocking']"));
        }
        AppHost.signIn(account);
        AppHost.launch();
        assertEquals(BlockedAccountActivity.class, AppHost.next().getClass());
        Activity family = AppHost.next();
        assertEquals(BlockedZalveTixActivity.class, family.getClass());
        assertTrue(AppHost.visibleText(family).contains(new MobileNumber("971501240002").getShortNumber()));
        assertEquals("Sign out", ((android.widget.TextView) family.findViewById(R.id.logoutButton)).getText().toString());

        account.flowStatusFlags.remove("is_blocked_by_tra");
        account.flowStatusFlags.addProperty("is_customer_blacklisted", true);
        AppHost.launch();
        assertEquals(BlacklistedUserActivity.class, AppHost.next().getClass());
    }

    @Test
    public void aClosedAccountsNumberIsShownWhenItsEmailSignsUpAgain() throws Exception {
        Activity closed = signUpAgainWithAClosedAccountsEmail();

        // "I got it": the account comes back with that number, is signed in to by its e-mail with the password just
        // chosen, and its line being active, the home screen opens.
        AppHost.tap(closed.findViewById(R.id.btn_get_it));
        AppHost.pauseFrames();
        shadowOf(signUp).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        assertEquals(UDSHomeActivity.class, AppHost.nextAfterFrames().getClass());
        assertEquals("971501240009", termination.reactivated.get("mona@example.ae"));
        assertEquals("Secret123", mona.password);
    }

    @Test
    public void aClosedAccountComesBackWithoutItsNumberToChooseANewOne() throws Exception {
        Activity closed = signUpAgainWithAClosedAccountsEmail();

        // "Use a different number": the account comes back without a line, is signed in to with the password just
        // chosen, and the sign-up flow resumes (past its sign-in step) on choosing a number.
        AppHost.tap(closed.findViewById(R.id.btn_use_different_number));
        shadowOf(signUp).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        AppHost.settle();
        assertEquals(NumberBookingFragment.class, SignUpTest.step(AppHost.next()).getClass());
        assertEquals("", termination.reactivated.get("mona@example.ae"));
        assertEquals(0, mona.numbers.size());
        assertEquals("Secret123", mona.password);
    }

    @Test
    public void aDifferentEmailLeavesTheClosedAccountClosed() throws Exception {
        Activity closed = signUpAgainWithAClosedAccountsEmail();

        // "Use a different e-mail": the sign-up step is back with its sign-in choices and no progress dialog, and the
        // closed account stays closed, its number and password as they were.
        AppHost.tap(closed.findViewById(R.id.btn_use_different_email));
        shadowOf(signUp).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        AppHost.settle();
        assertEquals(NumberBookingLoginFragment.class, SignUpTest.step(signUp).getClass());
        assertTrue(AppHost.visibleText(signUp).contains(signUp.getString(R.string.h34_stack_email)));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        assertFalse(termination.reactivated.containsKey("mona@example.ae"));
        assertEquals("971501240009", termination.closed.get("mona@example.ae"));
        assertEquals("Old-pass1", mona.password);
    }

    /**
     * An account closed at once, with its number; its customer joins again and goes on with the same e-mail, and
     * the terminated-number screen shows the number it closed with.
     */
    private Activity signUpAgainWithAClosedAccountsEmail() throws Exception {
        mona = AppHost.activeLine(new StandInBackend.Account("mona@example.ae", "Old-pass1", "4009"));
        mona.numbers.get(0).getAsJsonObject().addProperty("MSISDN", "971501240009");
        AppHost.backend().state.accounts.put(mona.email, mona);
        termination = AppHost.backend().part(TerminationPart.class);
        termination.numbersAskedFor.clear();
        termination.reactivated.clear();
        termination.closed.put("mona@example.ae", "971501240009");
        // A resumed flow (marked ab_skip_predefined by the app) passes the sign-in step.
        signUp = SignUpTest.joinUs("{\"root_id\": \"ui_login\", \"ui\": [{\"id\": \"ui_login\", "
                + "\"resume_skip_flag\": \"ab_skip_predefined\", \"next_id\": \"ui_numberbooking\"}, {\"id\": \"ui_numberbooking\"}]}");
        assertEquals(NumberBookingLoginFragment.class, SignUpTest.step(signUp).getClass());
        signUp.findViewById(R.id.btn_stack_email).performClick();
        AppHost.settle();
        android.view.View form = SignUpTest.step(signUp).getChildFragmentManager().findFragmentByTag(LoginFragmentDialog.TAG).requireView();
        ((android.widget.EditText) form.findViewById(R.id.emailEdit)).setText("mona@example.ae");
        ((VirginPasswordEditText) form.findViewById(R.id.passwordEdit)).setText("Secret123");
        AppHost.tap(form.findViewById(R.id.creatAccountButton));

        // The operator knows the e-mail as a closed account's: the screen shows the number it closed with.
        Activity closed = AppHost.next();
        assertEquals(TerminatedAccountNumberActivity.class, closed.getClass());
        List<String> texts = AppHost.visibleText(closed);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(new MobileNumber("971501240009").getShortNumberWithSpacing(),
                closed.getString(R.string.s20_8_NumberReactivation_Owned_Label_Title), "I got it", "Use a different e-mail", "Use a different number")));
        assertEquals(Arrays.asList("mona@example.ae"), termination.numbersAskedFor);
        return closed;
    }

    @Test
    public void vatReclaimDetailsAreSavedOnTheProfile() throws Exception {
        AppHost.signIn(newAccount());
        AppHost.view("https://www.dalnevan.ae/help/vat");
        Activity vat = AppHost.next();
        assertEquals(VatActivity.class, vat.getClass());

        // VAT reclaim switched on, the company's details, a city from the list, Save.
        ComposeUi.tapBoxBeside("VAT reclaim");
        ComposeUi.type(0, "Hamad Trading LLC");
        ComposeUi.type(1, "Office 12, Al Quoz");
        ComposeUi.tapBoxBeside("City");
        ComposeUi.tap("Sharjah");
        ComposeUi.type(3, "100123456700003");
        ComposeUi.tap("Save");
        // The saved popup closes itself and leaves the screen.
        for (int i = 0; i < 60 && !vat.isFinishing(); i++) {
            ComposeUi.frames(1);
        }
        assertTrue(vat.isFinishing());

        JsonObject saved = account.profile.getAsJsonObject("vat_details");
        assertEquals("Hamad Trading LLC", saved.get("CompanyName").getAsString());
        assertEquals("Sharjah", saved.get("city").getAsString());
        assertEquals("100123456700003", saved.get("TaxRegistrationNumber").getAsString());

        // Opened again, the form shows VAT reclaim on with the details saved in its fields.
        AppHost.view("https://www.dalnevan.ae/help/vat");
        Activity again = AppHost.next();
        assertEquals(VatActivity.class, again.getClass());
        ComposeUi.frames(10);
        List<String> fields = new java.util.ArrayList<>();
        for (androidx.compose.ui.semantics.SemanticsNode node : ComposeUi.collect(again.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText())) {
                fields.add(node.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText()).getText());
            }
        }
        assertTrue(fields.toString(), fields.containsAll(Arrays.asList("Hamad Trading LLC", "Office 12, Al Quoz", "Sharjah", "100123456700003")));
    }
}
