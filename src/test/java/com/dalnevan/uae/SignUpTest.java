package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevan.uae.activity.ConsiderationWelcomeActivity;
import com.dalnevan.uae.activity.ContinueWithBELMETRAEsimLandingActivity;
import com.dalnevan.uae.activity.DeliveryChooseLocationActivity;
import com.dalnevan.uae.activity.DeliveryConfirmedActivity;
import com.dalnevan.uae.activity.DeliveryNoCoverageActivity;
import com.dalnevan.uae.activity.DeliveryNoDriverAvailableActivity;
import com.dalnevan.uae.activity.DeliverySupportOptionsActivity;
import com.dalnevan.uae.activity.DeliveryTrackingActivity;
import com.dalnevan.uae.activity.InitialNumberDetailsActivity;
import com.dalnevan.uae.activity.NumberBookingRechargeVoucherActivity;
import com.dalnevan.uae.activity.PAYGSelectionActivity;
import com.dalnevan.uae.activity.QRIdentificationActivity;
import com.dalnevan.uae.adapter.AvailableNumbersRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.fragment.AppDialog;
import com.dalnevan.uae.fragment.DeliveryCancellationDialogFragment;
import com.dalnevan.uae.fragment.GetYourSimNowFragment;
import com.dalnevan.uae.fragment.BELMETRAEsimInitiationFragment;
import com.dalnevan.uae.fragment.BELMETRAEsimTypeFragment;
import com.dalnevan.uae.fragment.BELMETRASignatureCaptureFragment;
import com.dalnevan.uae.fragment.BELMETRAVerificationFragment;
import com.dalnevan.uae.fragment.BelmeTraDetailsConfirmationFragment;
import com.dalnevan.uae.fragment.NumberBookingCongratulationFragment;
import com.dalnevan.uae.fragment.NumberBookingFragment;
import com.dalnevan.uae.fragment.NumberBookingSetPasswordFragment;
import com.dalnevan.uae.fragment.NfcDisabledDialogFragment;
import com.dalnevan.uae.fragment.PromoCodeEntryDialogFragment;
import com.dalnevan.uae.fragment.SignUpActivationTypeSelectionFragment;
import com.dalnevan.uae.fragment.SignUpIDScanResultsFragment;
import com.dalnevan.uae.fragment.SignUpIDTypeSelectionFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCMismatch;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCReaderFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedFraudFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedSuspicionFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultFailedTechnicalFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationResultSuccessFragment;
import com.dalnevan.uae.fragment.SignUpVideoVerificationStartFragment;
import com.dalnevan.uae.fragment.SignupTypeFragment;
import com.dalnevan.uae.ui.chat.DriverChatActivity;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.ui.devicesubscription.confirmation.DeviceSubscriptionConfirmationDialog;
import com.dalnevan.uae.ui.devicesubscription.finalize.FinalizeDeviceSubscriptionDialog;
import com.dalnevan.uae.ui.mnp.NumberBookingTransferFormFragment;
import com.dalnevan.uae.ui.number_booking.number_confirmation.NumberBookingConfirmationFragment;
import com.dalnevan.uae.ui.number_booking.plan_selection.NumberBookingPlanSelectionFragmentV3;
import com.dalnevan.uae.ui.plans.PlanSubscriptionConfirmationActivity;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.ConfigStrings;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.ThrottledClickListener;
import com.dalnevan.uae.view.VirginEditView;
import com.dalnevan.uae.view.VirginPasswordEditText;
import com.google.gson.JsonObject;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.results.date.Date;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import app.cardinal.models.ValidateResponse;
import app.cardinal.session.CardinalSession;
import backend.IdScanPart;
import belmetra.BelmeTraSignIn;
import backend.IdentityPart;
import backend.PaymentsPart;
import backend.PlansPart;
import backend.PromotionsPart;
import backend.PortInPart;
import backend.SignUpPart;
import backend.SimPart;
import backend.StandInBackend;
import backend.WebIdPart;
import chatservice.StandInChatService;
import toolkit.ChannelEvent;

/** Join us on the welcome screen runs the signup graph the operator serves, step by step. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @After
    public void leaveTheFlow() {
        SessionManager.clearUserSession();
        SessionManager.setNumberDetails(null);
        NumberStore.setInitialReservedNumber(null);
        NumberStore.setTemporaryNumber(null);
        VirginApp.clearFlow();
    }

    /** Serves the graph under the id the app asks for, then taps Join us and opens the first step. */
    static Activity joinUs(String graph) throws Exception {
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(), JsonParser.parseString(graph).getAsJsonObject());
        AppHost.welcome().findViewById(R.id.joinUsButton).performClick();
        AppHost.settle();
        return AppHost.next();
    }

    static Fragment step(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    @Test
    public void joinUsPicksTheSignupTypeAndSetsThePassword() throws Exception {
        Activity step = joinUs("{\"root_id\": \"ui_signup_type\", \"ui\": ["
                + "{\"id\": \"ui_signup_type\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\", \"next_id\": \"ui_numberbooking\"},"
                + "{\"id\": \"ui_numberbooking\"}]}");
        assertEquals(SignupTypeFragment.class, step(step).getClass());

        step.findViewById(R.id.signupTypeSIMLayout).performClick();
        AppHost.settle();
        step = AppHost.next();
        assertEquals(NumberBookingSetPasswordFragment.class, step(step).getClass());

        ((VirginPasswordEditText) step.findViewById(R.id.edit_password)).getEditText().setText("Secret123");
        assertEquals("Save", ((TextView) step.findViewById(R.id.btn_save)).getText().toString());
        step.findViewById(R.id.btn_save).performClick();
        AppHost.settle();
        assertEquals("[Secret123]", AppHost.backend().state.signupPasswords.values().toString());
        // With the password saved the flow moves on.
        assertEquals(NumberBookingFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void theUaePassStepVerifiesTheSignInAndMovesOn() throws Exception {
        // The customer signed in with UAE PASS, which issued this token; the app keeps it.
        AppHost.backend().part(IdentityPart.class).uaePassTokens.add("uaepass-7f3a");
        PrefsHelper.getAppPrefs().edit().putString("PREF_BELMETRA_TOKEN ", "uaepass-7f3a").commit();
        Activity step = joinUs("{\"root_id\": \"ui_belmetra_account_verification\", \"ui\": ["
                + "{\"id\": \"ui_belmetra_account_verification\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}]}");
        assertEquals(BELMETRAVerificationFragment.class, step(step).getClass());
        // The operator knows the sign-in: the flow goes on.
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aUaePassSignInTheOperatorDoesNotKnowIsRefusedAndTheFlowIsLeft() throws Exception {
        PrefsHelper.getAppPrefs().edit().putString("PREF_BELMETRA_TOKEN ", "uaepass-expired").commit();
        Activity step = joinUs("{\"root_id\": \"ui_belmetra_account_verification\", \"ui\": ["
                + "{\"id\": \"ui_belmetra_account_verification\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}]}");
        AppDialog refusal = null;
        for (Fragment f : ((FragmentActivity) step).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) refusal = (AppDialog) f;
        }
        assertTrue(AppHost.visibleText(refusal.requireView())
                .contains(step.getString(R.string.s18_14_3_UAEPassLogin_ESIM_AccountVerificationFailed_Label)));
        View ok = refusal.requireView().findViewById(R.id.hPositiveButton);
        AppHost.tap(ok.isShown() ? ok : refusal.requireView().findViewById(R.id.vPositiveButton));
        AppHost.settle();
        assertTrue(step.isFinishing());
    }

    /**
     * A customer adding a line picks the eSIM with UAE PASS: UAE PASS signs them in, the operator asks it for their ID,
     * the customer confirms the ID details and signs, and the sign-up goes on to the checkout.
     */
    @Test
    @Config(shadows = {PlayServicesDevice.Location.class, PlayServicesDevice.Geocoding.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature pad draws on a bitmap
    public void anEsimWithUaePassHasTheIdSharedAndTheSignUpGoesOn() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("hamad@example.ae", "Secret123", "5001");
        account.profile.addProperty("account_id", "5001");
        account.profile.addProperty("id_type", 1);
        account.profile.addProperty("birth_date", "01-01-1990 00:00:00");
        account.profile.addProperty("first_name", "Hamad");
        account.profile.addProperty("last_name", "Rashid");
        account.profile.addProperty("customer_id", "784199012345678");
        AppHost.signIn(account);
        // The config the app's start keeps (the checkout reads it).
        BusinessConfigManager.getInstance().setConfig(ApiClient2.createBusinessConfigApi(RuntimeEnvironment.getApplication()).getBusinessConfig().execute().body());
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971505556666", 1);
        sellPlans();
        // The customer's own line is on the 12 months product.
        AppHost.backend().part(PlansPart.class).line(account.email).has(12, 1);
        AppHost.tap(NumbersTest.addSim(RuntimeEnvironment.getApplication(), "{\"id\": \"ui_add_merge\", \"next_id\": \"ui_add_sim\"},"
                + "{\"id\": \"ui_add_sim\", \"next_id\": \"ui_numberbooking\"}, {\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_child_sim_type\"},"
                + "{\"id\": \"ui_child_sim_type\", \"next_id\": \"ui_belmetra_signup_document_sharing_initiation\"},"
                + "{\"id\": \"ui_belmetra_signup_document_sharing_initiation\", \"next_id\": \"ui_belmetra_signup_document_sharing_confirmation\"},"
                + "{\"id\": \"ui_belmetra_signup_document_sharing_confirmation\", \"next_id\": \"ui_belmetra_signup_document_sharing_signature\"},"
                + "{\"id\": \"ui_belmetra_signup_document_sharing_signature\", \"next_id\": \"ui_confirmation\"},"
                + "{\"id\": \"ui_confirmation\", \"next_id\": \"ui_thanks\"}, {\"id\": \"ui_thanks\"}").findViewById(R.id.btn_add_sim));
        Activity name = AppHost.next();
        ((EditText) name.findViewById(R.id.edit_sim_name)).setText("Eid");
        AppHost.tap(name.findViewById(R.id.rb_range_4));
        AppHost.tap(name.findViewById(R.id.btn_continue));
        AppHost.settle();
        book(AppHost.next(), 0);
        AppHost.next().findViewById(R.id.chooseCustomPlanButton).performClick();
        AppHost.settle();
        Activity type = AppHost.next();
        assertEquals(BELMETRAEsimTypeFragment.class, step(type).getClass());

        // From inside the UAE, the eSIM with UAE PASS opens UAE PASS's sign-in.
        AppHost.locateDevice(25.2, 55.27);
        type.findViewById(R.id.continueWithBELMETRARedButton).performClick();
        for (int i = 0; i < 14 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) AppHost.settle();
        Activity landing = AppHost.next();
        assertEquals(ContinueWithBELMETRAEsimLandingActivity.class, landing.getClass());
        landing.findViewById(R.id.continueWithBELMETRAButton).performClick();
        assertTrue(BelmeTraSignIn.getOpenedUrl(), BelmeTraSignIn.getOpenedUrl().contains("client_id="));
        // The customer signs in in UAE PASS, which sends them back with a code for the app's token.
        AppHost.backend().part(IdentityPart.class).uaePassCodes.put("code-e51", account.email);
        BelmeTraSignIn.signIn("code-e51");
        for (int i = 0; i < 10 && !landing.isFinishing(); i++) AppHost.settle();
        // With the token the app has UAE PASS's profile of the customer: the e-mail and ID number it signs in with.
        assertEquals("784199012345678", shadowOf(landing).getResultIntent().getStringExtra("EXTRA_IDN"));
        shadowOf(type).receiveResult(landing.getIntent(), shadowOf(landing).getResultCode(), shadowOf(landing).getResultIntent());
        AppHost.settle();

        // Signed in with UAE PASS, the customer has the operator ask UAE PASS for their ID, and the sign-up goes on.
        Activity sharing = AppHost.next();
        assertEquals(BELMETRAEsimInitiationFragment.class, step(sharing).getClass());
        sharing.findViewById(R.id.continueWithBELMETRAButton).performClick();
        AppHost.settle();
        boolean asked = false;
        for (String[] request : AppHost.backend().part(IdentityPart.class).presentationRequests.values()) {
            asked |= request[0].equals(account.email);
        }
        assertTrue(asked);
        Activity details = AppHost.next();
        assertEquals(BelmeTraDetailsConfirmationFragment.class, step(details).getClass());

        // The ID details the operator holds are confirmed; the operator finds the ID the customer's own, and they sign.
        assertTrue(AppHost.visibleText(details).containsAll(Arrays.asList("Hamad", "Rashid", "784199012345678")));
        AppHost.tap(details.findViewById(R.id.btn_continue));
        AppHost.settle();
        Activity signature = AppHost.next();
        assertEquals(BELMETRASignatureCaptureFragment.class, step(signature).getClass());
        AppHost.settle();
        NumberChangeTest.sign(signature.findViewById(R.id.signature_pad));
        ((CheckBox) signature.findViewById(R.id.cb_agree_to_terms)).setChecked(true);
        // The app's click throttle is shared by all its signature buttons; an earlier test's 1.5 s reset is dropped with its looper.
        ReflectionHelpers.setStaticField(ThrottledClickListener.class, "enabled", true);
        AppHost.tap(signature.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertTrue(AppHost.backend().part(SimPart.class).signatures.get(account.email).containsKey("505556666"));
        Activity checkout = AppHost.next();
        assertEquals(NumberBookingConfirmationFragment.class, step(checkout).getClass());
        assertTrue(AppHost.visibleText(checkout).contains("050 555 6666"));
    }

    /** Picks the number at this position of the booking step and books it. */
    static void book(Activity step, int position) {
        RecyclerView numbers = step.findViewById(R.id.availableNumbersRecyclerView);
        numbers.layout(0, 0, 1080, 1920);
        numbers.findViewHolderForAdapterPosition(position).itemView.performClick();
        step.findViewById(R.id.btn_next).performClick();
        AppHost.settle();
    }

    @Test
    public void aNumberChosenOnTheBookingStepIsReserved() throws Exception {
        AppHost.backend().state.availableNumbers.put("971501234567", 1);
        AppHost.backend().state.availableNumbers.put("971507654321", 1);
        book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": [{\"id\": \"ui_numberbooking\"}]}"), 1);
        assertEquals("[971507654321]", AppHost.backend().state.reservedNumbers.keySet().toString());
    }

    @Test
    public void digitsEnteredInOneGoAreSearchedFor() throws Exception {
        AppHost.backend().state.availableNumbers.put("971501234567", 1);
        AppHost.backend().state.availableNumbers.put("971507654321", 1);
        Activity step = joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": [{\"id\": \"ui_numberbooking\"}]}");
        // The digits arrive in one edit, as when pasted.
        ((EditText) step.findViewById(R.id.edit_search)).setText("4321");
        AppHost.tap(step.findViewById(R.id.btn_search));
        AppHost.settle();
        // Only the number ending in the digits is found.
        RecyclerView numbers = step.findViewById(R.id.availableNumbersRecyclerView);
        assertEquals(1, ((AvailableNumbersRecyclerAdapter) numbers.getAdapter()).getItems().size());
    }

    /** The operator sells a 1 and a 12 months commitment, with a data, a local and an international plan. */
    static void sellPlans() throws Exception {
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(1, 1, 0, "Commitment");
        plans.sellProduct(12, 12, 0, "Commitment");
        plans.sell(1, "DATA", 5368709120f, 50);
        plans.sell(2, "VOICE-LCL", 100, 30);
        plans.sell(3, "VOICE-INT", 0, 0);
    }

    @Test
    public void thePlanChosenForTheBookedNumberIsSaved() throws Exception {
        AppHost.backend().state.availableNumbers.put("971501234567", 1);
        sellPlans();
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sell(4, "DATA", 10737418240f, 80);
        try {
            book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                    + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                    + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_set_password\"},"
                    + "{\"id\": \"ui_set_password\"}]}"), 0);
            Activity step = AppHost.next();
            assertEquals(NumberBookingPlanSelectionFragmentV3.class, step(step).getClass());
            // The operator's two commitments are the tabs; the 12 months one is chosen with its pack.
            assertTrue(AppHost.visibleText(step).containsAll(Arrays.asList("Month 1", "Month 12")));
            // A swipe up the data wheel turns it from 5 to 10 GB, and the price follows.
            TextView price = step.findViewById(R.id.commitmentPlanPriceLabel);
            assertEquals("Price 914.29", price.getText().toString());
            View wheel = step.findViewById(R.id.wheel_data);
            long now = android.os.SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 600, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 10, 0, 0));
            AppHost.settle();
            assertEquals("Price 1257.14", price.getText().toString());

            step.findViewById(R.id.chooseCustomPlanButton).performClick();
            AppHost.settle();
            JsonObject saved = AppHost.backend().part(SignUpPart.class).savedPlans.get("971501234567");
            assertEquals(12, saved.get("ProductCode").getAsInt());
            assertEquals(3, saved.getAsJsonArray("Plans").size());
            assertTrue(saved.getAsJsonArray("Plans").toString(), saved.getAsJsonArray("Plans").toString().contains("\"ID\":4"));
            assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
        } finally {
            plans.plans.remove(4);
        }
    }

    /** The commitment offer the app opens next: both commitments listed, the year's chosen, Continue; the offer. */
    static Activity chooseTheYearsCommitment() {
        Activity offer = AppHost.next();
        assertEquals(PlanSubscriptionConfirmationActivity.class, offer.getClass());
        RecyclerView products = offer.findViewById(R.id.list);
        // Each commitment's card is tall: the list is laid out whole.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 8000);
        assertEquals(2, products.getAdapter().getItemCount());
        AppHost.tap(products.findViewHolderForAdapterPosition(1).itemView);
        AppHost.tap(offer.findViewById(R.id.btn_continue));
        return offer;
    }

    @Test
    public void aMonthlyPlanIsOfferedTheYearsCommitmentWhichIsSavedOnceChosen() throws Exception {
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971503336666", 1);
        sellPlans();
        book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}]}"), 0);
        Activity step = AppHost.next();
        // The monthly commitment's tab, then Next: the step offers both commitments first.
        AppHost.tap(((ViewGroup) step.findViewById(R.ViewIds.tabsContainer)).getChildAt(0));
        AppHost.tap(step.findViewById(R.id.chooseCustomPlanButton));
        Activity offer = chooseTheYearsCommitment();
        shadowOf(step).receiveResult(offer.getIntent(), shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        AppHost.settle();
        assertEquals(12, AppHost.backend().part(SignUpPart.class).savedPlans.get("971503336666").get("ProductCode").getAsInt());
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    /** The operator's two phones, under the brand tab its business config names. */
    private static void sellPhones() throws Exception {
        AppHost.backend().state.businessConfig.add("signup_devices_tabs", JsonParser.parseString("[{\"Apple\": \"iPhone\"}]"));
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sell(10, "BroadbandDevice", 0, 2999);
        plans.plans.get(10).add("ExtraDetails", JsonParser.parseString("{\"DeviceBrand\": \"Apple\", \"Name\": \"iPhone 15\", \"Colour\": \"Black\", \"ColorHex\": \"#000000\", \"images\": \"black.png\", \"Capacity\": \"128\"}"));
        plans.sell(11, "BroadbandDevice", 0, 4299);
        plans.plans.get(11).add("ExtraDetails", JsonParser.parseString("{\"DeviceBrand\": \"Apple\", \"Name\": \"iPhone 15 Pro\", \"Colour\": \"Blue\", \"ColorHex\": \"#0000FF\", \"images\": \"blue.png\", \"Capacity\": \"256\"}"));
    }

    @Test
    public void aPhoneChosenOnTheDeviceStepIsAddedToThePlan() throws Exception {
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971504445555", 1);
        sellPlans();
        sellPhones();
        book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_device_addon_selection\"},"
                + "{\"id\": \"ui_device_addon_selection\", \"next_id\": \"iphone\"},"
                + "{\"id\": \"ui_iphone_device_selection\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}], \"decisions\": ["
                + "{\"id\": \"iphone\", \"check_flag\": \"chose_iphone_addon\", \"truthy\": \"ui_iphone_device_selection\", \"falsy\": \"ui_set_password\"}]}"), 0);
        AppHost.next().findViewById(R.id.chooseCustomPlanButton).performClick();
        AppHost.settle();
        // With a phone, and yes to the Emirates ID question.
        Activity crossroads = AppHost.next();
        AppHost.tap(crossroads.findViewById(R.ViewIds.withIPhoneButton));
        AppHost.settle();
        tapDialogButton(crossroads, R.id.vPositiveButton);
        Activity step = AppHost.next();
        ViewGroup models = step.findViewById(R.id.modelsPicker);
        for (int i = 0; i < 60 && models.getChildCount() < 2; i++) AppHost.settle();
        // The operator's phones are offered for the 12 months plan; the Pro is chosen.
        assertEquals("iPhone 15 Pro", models.getChildAt(1).getTag());
        AppHost.tap(models.getChildAt(1));
        // The plan chosen before is priced with the phone, without VAT: 76.19 a month for the 12 months.
        assertEquals("Price 914.29", ((TextView) step.findViewById(R.id.planPriceLabel)).getText().toString());
        assertEquals("76.19 per month for 12 months", ((TextView) step.findViewById(R.id.monthlyPriceLabel)).getText().toString());
        AppHost.tap(step.findViewById(R.id.continueButton));
        AppHost.settle();
        JsonObject saved = AppHost.backend().part(SignUpPart.class).savedPlans.get("971504445555");
        assertEquals(12, saved.get("ProductCode").getAsInt());
        // The phone joins the plans chosen on the step before.
        assertEquals(4, saved.getAsJsonArray("Plans").size());
        assertEquals(11, saved.getAsJsonArray("Plans").get(3).getAsJsonObject().get("ID").getAsInt());
        Activity password = AppHost.next();
        assertEquals(NumberBookingSetPasswordFragment.class, step(password).getClass());
        // Back past the phones to the choice, and the plan alone this time: the phone leaves the basket.
        password.onBackPressed();
        AppHost.next().onBackPressed();
        crossroads = AppHost.next();
        AppHost.tap(crossroads.findViewById(R.ViewIds.withoutIPhoneButton));
        AppHost.settle();
        saved = AppHost.backend().part(SignUpPart.class).savedPlans.get("971504445555");
        assertEquals(12, saved.get("ProductCode").getAsInt());
        assertEquals(3, saved.getAsJsonArray("Plans").size());
        assertFalse(saved.getAsJsonArray("Plans").toString().contains("iPhone"));
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aPayAsYouGoPlanIsSavedWithTheRechargeChosen() throws Exception {
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put("971503335555", 1);
        sellPlans();
        PlansPart plans = AppHost.backend().part(PlansPart.class);
        plans.sellProduct(90, 1, 0, "PAYG");
        try {
            book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                    + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                    + "{\"id\": \"ui_customize_plan\", \"next_id\": \"ui_set_password\"},"
                    + "{\"id\": \"ui_set_password\"}]}"), 0);
            Activity step = AppHost.next();
            AppHost.tap(step.findViewById(R.id.paygButton));
            Activity payg = AppHost.next();
            assertEquals(PAYGSelectionActivity.class, payg.getClass());
            AppHost.settle();
            // The guest's boosters answered, the screen shows its plans; 100 is chosen.
            assertEquals(View.GONE, payg.findViewById(R.id.progressView).getVisibility());
            assertFalse(payg.findViewById(R.id.confirmPayAsYouGoButton).isEnabled());
            AppHost.tap(((ViewGroup) payg.findViewById(R.id.paygRechargeValuesRadioGroup)).getChildAt(1));
            AppHost.tap(payg.findViewById(R.id.confirmPayAsYouGoButton));
            shadowOf(step).receiveResult(payg.getIntent(), shadowOf(payg).getResultCode(), shadowOf(payg).getResultIntent());
            AppHost.settle();
            JsonObject saved = AppHost.backend().part(SignUpPart.class).savedPlans.get("971503335555");
            assertEquals(90, saved.get("ProductCode").getAsInt());
            assertEquals(100, saved.get("RechargeAmount").getAsInt());
            assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
        } finally {
            for (int i = plans.products.size() - 1; i >= 0; i--) {
                if (plans.products.get(i).getAsJsonObject().get("ProductCode").getAsInt() == 90) plans.products.remove(i);
            }
        }
    }

    /** Books a number of its own (the stand-in outlives each test), chooses the 12 months plan and opens the checkout of a new SIM. */
    static Activity checkout(String number) throws Exception {
        return checkout(number, false);
    }

    /** The same, with the first of the operator's phones (sellPhones) chosen on the device step if withPhone. */
    static Activity checkout(String number, boolean withPhone) throws Exception {
        AppHost.backend().state.availableNumbers.clear();
        AppHost.backend().state.availableNumbers.put(number, 1);
        AppHost.backend().part(SignUpPart.class).guestFlowFlags.addProperty("isNewSimFlow", true);
        sellPlans();
        book(joinUs("{\"root_id\": \"ui_numberbooking\", \"ui\": ["
                + "{\"id\": \"ui_numberbooking\", \"next_id\": \"ui_customize_plan\"},"
                + "{\"id\": \"ui_customize_plan\", \"next_id\": \"" + (withPhone ? "ui_iphone_device_selection" : "ui_confirmation") + "\"},"
                + "{\"id\": \"ui_iphone_device_selection\", \"next_id\": \"ui_confirmation\"},"
                + "{\"id\": \"ui_confirmation\", \"next_id\": \"ui_thanks\"},"
                + "{\"id\": \"ui_thanks\"}]}"), 0);
        AppHost.next().findViewById(R.id.chooseCustomPlanButton).performClick();
        AppHost.settle();
        if (withPhone) {
            Activity devices = AppHost.next();
            ViewGroup models = devices.findViewById(R.id.modelsPicker);
            for (int i = 0; i < 60 && models.getChildCount() < 2; i++) AppHost.settle();
            AppHost.tap(models.getChildAt(0));
            AppHost.tap(devices.findViewById(R.id.continueButton));
            AppHost.settle();
        }
        Activity step = AppHost.next();
        assertEquals(NumberBookingConfirmationFragment.class, step(step).getClass());
        return step;
    }

    /** Agrees to the terms, confirms and places the order. */
    static void order(Activity step) {
        ((CheckBox) step.findViewById(R.id.check_agree_terms)).setChecked(true);
        AppHost.tap(step.findViewById(R.id.btn_confirm));
        AppHost.settle();
        tapDialogButton(step, R.id.hPositiveButton);
    }

    @Test
    public void theNewNumberIsOrderedToBePaidOnDelivery() throws Exception {
        // Paying on delivery is offered where the operator's business config turns it on.
        AppHost.backend().state.businessConfig.addProperty("enable_zaam", true);
        Activity step = checkout("971502223333");
        assertTrue(AppHost.visibleText(step).contains("050 222 3333"));
        AppHost.tap(step.findViewById(R.id.btn_on_delivery_payment));
        order(step);
        assertEquals("{\"MSISDN\":\"971502223333\",\"PaymentMethod\":2}",
                AppHost.backend().part(SignUpPart.class).orders.get("971502223333").toString());
        Activity end = AppHost.next();
        assertEquals(NumberBookingCongratulationFragment.class, step(end).getClass());
        assertTrue(AppHost.visibleText(end).contains("050 222 3333"));
        // The app's own note on paying later is the only message shown.
        assertEquals(Arrays.asList("You will pay when your SIM is delivered."), dialogTexts(step));
    }

    /** Opens the checkout's choice of ways to pay and picks the one with this title. */
    private static void payWith(Activity step, String title) {
        AppHost.tap(step.findViewById(R.id.btn_change_payment_method));
        AppHost.settle();
        Fragment methods = ((FragmentActivity) step).getSupportFragmentManager().findFragmentByTag("PaymentSelectionDialog");
        RecyclerView list = methods.requireView().findViewById(R.id.list);
        // The open card form fills the sheet; the list is scrolled to its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.label_payment_method_title);
            if (label != null && title.contentEquals(label.getText())) AppHost.tap(list.getChildAt(i));
        }
        AppHost.settle();
    }

    @Test
    public void theNewNumberIsPaidWithAVoucherThatTopsUpTheGuestsWallet() throws Exception {
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        signUp.guestFlowFlags.addProperty("isNewSignupFlow", true);
        AppHost.backend().part(PaymentsPart.class).vouchers.put("123456789012", 100);
        try {
            Activity step = checkout("971502226666");
            payWith(step, step.getString(R.string.label_payment_history_voucher));
            order(step);
            // The guest's wallet is empty: the plans' 80 are missing, and a voucher is added.
            Activity voucher = AppHost.next();
            assertEquals(NumberBookingRechargeVoucherActivity.class, voucher.getClass());
            AppHost.settle();
            assertFalse(AppHost.visibleText(voucher).toString(), voucher.findViewById(R.id.btn_continue).isEnabled());
            AppHost.tap(voucher.findViewById(R.id.btn_add_voucher));
            ((VirginEditView) voucher.findViewById(R.id.view_virgin_voucher_code)).getEditText().setText("123456789012");
            AppHost.tap(voucher.findViewById(R.id.btn_continue));
            AppHost.settle();
            assertTrue(AppHost.visibleText(voucher).toString(), AppHost.visibleText(voucher).contains("Price 100"));
            AppHost.tap(voucher.findViewById(R.id.btn_continue));
            AppHost.settle();
            // The plans are paid from the wallet and the order placed; the checkout moves on to the end screen.
            assertEquals(20, signUp.guestWallets.get(SessionManager.getUserProfile().getAccountNumber()), 0.001);
            assertEquals("{\"MSISDN\":\"971502226666\",\"PaymentMethod\":9}", signUp.orders.get("971502226666").toString());
            assertEquals(Activity.RESULT_OK, shadowOf(voucher).getResultCode());
            shadowOf(step).receiveResult(voucher.getIntent(), shadowOf(voucher).getResultCode(), shadowOf(voucher).getResultIntent());
            Activity end = AppHost.next();
            assertEquals(NumberBookingCongratulationFragment.class, step(end).getClass());
        } finally {
            signUp.guestFlowFlags.remove("isNewSignupFlow");
        }
    }

    @Test
    public void theNewNumberIsPaidByCardOnceTheCardsCheckPasses() throws Exception {
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        // On the operator's bundle sign-up the card entered is kept for the checkout to pay with.
        signUp.guestFlowFlags.addProperty("isNewSignupFlow", true);
        signUp.guestFlowFlags.addProperty("isBundleFlow", true);
        CardinalSession.answer = new ValidateResponse(true, null);
        try {
            Activity step = checkout("971502228888");
            AppHost.tap(step.findViewById(R.id.btn_change_payment_method));
            AppHost.settle();
            View form = ((FragmentActivity) step).getSupportFragmentManager().findFragmentByTag("PaymentSelectionDialog").requireView();
            String[] fields = {"5555555555554444", "12/30", "123", "Noura Saeed"};
            int[] ids = {R.id.edit_view_card_number, R.id.edit_view_card_expires, R.id.edit_view_card_cvv, R.id.edit_view_card_holder};
            for (int i = 0; i < ids.length; i++) ((VirginEditView) form.findViewById(ids[i])).getEditText().setText(fields[i]);
            AppHost.tap(form.findViewById(R.id.btn_continue));
            AppHost.settle();
            order(step);
            // The plans are paid by the card once its 3-D Secure check passed, and the order is placed.
            assertEquals("{\"MSISDN\":\"971502228888\",\"PaymentMethod\":1}", String.valueOf(signUp.orders.get("971502228888")));
            Activity end = AppHost.next();
            assertEquals(NumberBookingCongratulationFragment.class, step(end).getClass());
        } finally {
            signUp.guestFlowFlags.remove("isNewSignupFlow");
            signUp.guestFlowFlags.remove("isBundleFlow");
            CardinalSession.answer = ValidateResponse.NOT_AVAILABLE;
        }
    }

    @Test
    public void aPromotionCodeEnteredAtCheckoutIsRedeemedOnTheNewNumber() throws Exception {
        AppHost.backend().part(PromotionsPart.class).handOut("WELCOME10", "DATA", 1073741824f);
        Activity step = checkout("971502227777");
        // The promotions open from their title; the customer enters a code of their own.
        View promotions = step.findViewById(R.id.promotionsWidgetView);
        AppHost.tap(promotions.findViewById(R.id.titleLabel));
        enterPromoCode(step, "welcome10");
        assertEquals("WELCOME10", AppHost.backend().part(SignUpPart.class).promotions.get("971502227777"));
        // The checkout reloads its plans and lists the code applied, which may be removed.
        List<String> shown = AppHost.visibleText(promotions);
        assertEquals(Arrays.asList("WELCOME10", "Remove"), shown.subList(shown.indexOf("WELCOME10"), shown.indexOf("WELCOME10") + 2));
        // Removed again: the number holds no code, and the checkout lists none.
        AppHost.tap(RenewalPaymentTest.clickable(RenewalPaymentTest.find(promotions, "Remove")));
        AppHost.settle();
        assertFalse(AppHost.backend().part(SignUpPart.class).promotions.containsKey("971502227777"));
        assertFalse(AppHost.visibleText(promotions).toString(), AppHost.visibleText(promotions).contains("WELCOME10"));
        // Entered again, then back: the customer is asked first, gives the code up and is back on the welcome screen.
        enterPromoCode(step, "welcome10");
        assertEquals("WELCOME10", AppHost.backend().part(SignUpPart.class).promotions.get("971502227777"));
        // Folded and opened again with the code applied, the title still counts the offers it counted before.
        TextView title = promotions.findViewById(R.id.titleLabel);
        String count = title.getText().toString();
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppHost.tap(title);
        }
        assertEquals(count, title.getText().toString());
        step.onBackPressed();
        AppHost.settle();
        assertEquals(Arrays.asList(step.getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Label_Body)), dialogTexts(step));
        tapDialogButton(step, step.getString(R.string.s4_12_Payment_Signup_CancelPromoPopup_Button_Confirm));
        assertFalse(AppHost.backend().part(SignUpPart.class).promotions.containsKey("971502227777"));
        assertEquals(ConsiderationWelcomeActivity.class, AppHost.next().getClass());
    }

    /** Opens the checkout's own code entry, enters the code and submits it. */
    private static void enterPromoCode(Activity step, String code) {
        AppHost.tap(step.findViewById(R.id.promotionsWidgetView).findViewById(R.id.applyCustomPromoLabel));
        AppHost.settle();
        Fragment entry = ((FragmentActivity) step).getSupportFragmentManager().findFragmentByTag(PromoCodeEntryDialogFragment.TAG);
        ((EditText) entry.requireView().findViewById(R.id.editPromoCode)).setText(code);
        AppHost.tap(entry.requireView().findViewById(R.id.submitButton));
        AppHost.settle();
    }

    /** Taps the button with this text on the app's dialog showing over the screen. */
    static void tapDialogButton(Activity activity, String text) {
        tapDialogButton(((FragmentActivity) activity).getSupportFragmentManager(), dialog -> RenewalPaymentTest.find(dialog, text));
    }

    /** Taps the button with this id (R.id.vPositiveButton, or hPositiveButton in a row of two) on the app's dialog showing over the screen. */
    static void tapDialogButton(Activity activity, int id) {
        tapDialogButton(((FragmentActivity) activity).getSupportFragmentManager(), dialog -> dialog.findViewById(id));
    }

    /** Taps the button found so on the app's dialog among these fragments: the screen's, or a step's own. */
    private static void tapDialogButton(FragmentManager fragments, UnaryOperator<View> lookup) {
        for (Fragment f : fragments.getFragments()) {
            View button = f instanceof AppDialog ? lookup.apply(f.requireView()) : null;
            if (button != null) AppHost.tap(RenewalPaymentTest.clickable(button));
        }
        AppHost.settle();
    }

    /** Taps the button of the bottom sheet of this type the checkout shows. */
    private static void confirmSheet(Activity step, Class<?> sheet) {
        AppHost.settle();
        for (Fragment f : ((FragmentActivity) step).getSupportFragmentManager().getFragments()) {
            if (sheet.isInstance(f)) AppHost.tap(f.requireView().findViewById(R.id.confirmButton));
        }
        AppHost.settle();
    }

    @Test
    public void theNewNumberIsPaidInInstalmentsAfterTheIdScanAndTheGatewaysContract() throws Exception {
        SignUpPart signUp = AppHost.backend().part(SignUpPart.class);
        signUp.instalmentMonths = 24;
        signUp.guestFlowFlags.addProperty("isNewSignupFlow", true);
        signUp.guestFlowFlags.addProperty("isInstallmentPaymentEnabled", true);
        AppHost.backend().state.businessConfig.addProperty("vat_percentage", 5);
        try {
            sellPhones();
            Activity step = checkout("971502224444", true);
            // The plans' 80 a month; the phone's 2,999 is paid once.
            assertEquals("12 months at AED 80 a month", ((TextView) step.findViewById(R.id.label_monthly_plan_subtitle)).getText().toString());
            AppHost.tap(step.findViewById(R.id.btn_pay_zaam));
            AppHost.settle();
            // The first of 24 payments: the plans' 80 and the phone's 2,999 spread over them, VAT on top.
            assertTrue(AppHost.visibleText(step).containsAll(Arrays.asList("204.96", "VAT 5%", "10.25", "215.21")));
            ((CheckBox) step.findViewById(R.id.check_agree_terms)).setChecked(true);
            AppHost.tap(step.findViewById(R.id.btn_zaam_confirm));
            AppHost.settle();
            confirmSheet(step, DeviceSubscriptionConfirmationDialog.class);
            tapDialogButton(step, R.id.vPositiveButton);
            RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SALEM", "MARIAM",
                    "123456789", "784199012345671", "ARE", "F", new Date(14, 5, 1990), new Date(1, 5, 2040));
            Activity scanner = AppHost.next();
            shadowOf(step).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

            Activity results = AppHost.next();
            assertTrue(AppHost.visibleText(results).contains("784199012345671"));
            ((CheckBox) results.findViewById(R.id.cb_confirm)).setChecked(true);
            AppHost.tap(results.findViewById(R.id.btn_continue));
            AppHost.settle();
            assertEquals("registered", signUp.instalments.get("IN971502224444").get("Status").getAsString());
            shadowOf(step).receiveResult(results.getIntent(), shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
            confirmSheet(step, FinalizeDeviceSubscriptionDialog.class);

            // The gateway's page, once the contract is signed, sends the browser back to the app's return URL.
            Activity page = AppHost.next();
            WebView web = page.findViewById(R.id.webview);
            HttpURLConnection gateway = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            gateway.setInstanceFollowRedirects(false);
            Uri back = Uri.parse(gateway.getHeaderField("Location"));
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (WebResourceRequest) Proxy.newProxyInstance(
                    WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> back));
            assertTrue(page.isFinishing());
            assertEquals("signed", signUp.instalments.get("IN971502224444").get("Status").getAsString());
            // The app confirms the signed contract, then commits the number and shows the end screen.
            shadowOf(step).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            AppHost.settle();
            assertEquals("confirmed", signUp.instalments.get("IN971502224444").get("Status").getAsString());
            assertEquals("{\"MSISDN\":\"971502224444\",\"PaymentMethod\":8}", signUp.orders.get("971502224444").toString());
            Activity end = AppHost.next();
            assertEquals(NumberBookingCongratulationFragment.class, step(end).getClass());
            assertTrue(AppHost.visibleText(end).contains("050 222 4444"));
        } finally {
            signUp.instalmentMonths = 0;
            signUp.guestFlowFlags.remove("isNewSignupFlow");
            signUp.guestFlowFlags.remove("isInstallmentPaymentEnabled");
            AppHost.backend().state.businessConfig.remove("vat_percentage");
        }
    }

    /** The port-in steps, which a sign-up that already holds a number skips when it is resumed. */
    private static final String PORT_IN = "{\"root_id\": \"ui_mnp_form\", \"ui\": ["
            + "{\"id\": \"ui_mnp_form\", \"next_id\": \"ui_mnp_checkboxes\", \"resume_skip_flag\": \"is_number_selected\"},"
            + "{\"id\": \"ui_mnp_checkboxes\", \"next_id\": \"ui_mnp_confirmation\", \"resume_skip_flag\": \"is_number_selected\"},"
            + "{\"id\": \"ui_mnp_confirmation\", \"next_id\": \"ui_set_password\", \"resume_skip_flag\": \"is_number_selected\"},"
            + "{\"id\": \"ui_set_password\"}]}";

    /** Fills the transfer form with the number and the operator's logo and sends it. */
    private static void askToPort(Activity form, String number, int operator) {
        ((EditText) form.findViewById(R.id.edit_phone_number)).setText(number);
        AppHost.tap(form.findViewById(operator));
        ((CheckBox) form.findViewById(R.id.check_emirates_id)).setChecked(true);
        AppHost.tap(form.findViewById(R.id.btn_continue));
        AppHost.settle();
    }

    /** Joins us and asks to port du's 055 123 4567 in, through the form, the checklist and the confirmation. */
    private static void portIn() throws Exception {
        AppHost.backend().part(PortInPart.class).portableNumbers.put("551234567", 1);
        askToPort(joinUs(PORT_IN), "0551234567", R.id.img_operator_du);
        Activity step = AppHost.next();
        for (int check : new int[] {R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4, R.id.check_5, R.id.check_6}) {
            ((CheckBox) step.findViewById(check)).setChecked(true);
        }
        AppHost.tap(step.findViewById(R.id.btn_continue));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        AppHost.settle();
        step = AppHost.next();
        assertTrue(AppHost.visibleText(step).contains("Transferring from du"));
        assertEquals("055 123 4567", ((TextView) step.findViewById(R.id.label_number)).getText().toString());

        ((CheckBox) step.findViewById(R.id.check_agree)).setChecked(true);
        AppHost.tap(step.findViewById(R.id.btn_continue));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        AppHost.settle();
    }

    @Test
    public void aNumberOfAnotherOperatorIsPortedInOnSignUp() throws Exception {
        portIn();
        // The number's line waits on a temporary number while it moves over, and the sign-up goes on.
        JsonObject request = AppHost.backend().part(PortInPart.class).requests.get("551234567");
        assertEquals("971551234567", request.get("MSISDN").getAsString());
        assertEquals("971580000001", request.getAsJsonObject("MNPDetails").get("MSISDN").getAsString());
        Activity password = AppHost.next();
        assertEquals(NumberBookingSetPasswordFragment.class, step(password).getClass());
        // Back to the form: the customer is asked whether to give the transfer up, and yes frees the number.
        password.onBackPressed();
        AppHost.next().onBackPressed();
        Activity checklist = AppHost.next();
        checklist.onBackPressed();
        AppHost.settle();
        assertEquals(Arrays.asList(checklist.getString(R.string.s21_1_Number_SignupBackPopup_Label_Body)), dialogTexts(checklist));
        tapDialogButton(checklist, checklist.getString(R.string.s21_1_Number_SignupBackPopup_Button_Accept));
        assertFalse(AppHost.backend().part(PortInPart.class).requests.containsKey("551234567"));
        assertEquals(NumberBookingTransferFormFragment.class, step(AppHost.next()).getClass());
    }

    /** Opens the app again after a port-in that was left unfinished: it shows the number held. */
    private static Activity comeBack() throws Exception {
        portIn();
        AppHost.next();
        AppHost.launch();
        Activity held = AppHost.next();
        assertEquals(InitialNumberDetailsActivity.class, held.getClass());
        assertTrue(AppHost.visibleText(held).contains("055 123 4567"));
        return held;
    }

    @Test
    public void anUnfinishedPortInIsGivenUpWhenTheAppOpensAgain() throws Exception {
        Activity held = comeBack();
        AppHost.tap(held.findViewById(R.id.btn_cancel_mnp));
        AppHost.settle();
        tapDialogButton(held, R.id.hPositiveButton);
        assertFalse(AppHost.backend().part(PortInPart.class).requests.containsKey("551234567"));
        // With no number held, the sign-up starts over.
        assertEquals(NumberBookingTransferFormFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void anUnfinishedPortInGoesOnWhenTheAppOpensAgain() throws Exception {
        AppHost.tap(comeBack().findViewById(R.id.btn_continue_mnp));
        AppHost.settle();
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aCustomersUnfinishedBookingIsGivenUpWhenTheAppOpensAgain() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("omar@example.com", "Pass1234", "2002");
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971506667777");
        line.addProperty("Status", "1");
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(), JsonParser.parseString(
                "{\"root_id\": \"ui_numberbooking\", \"ui\": [{\"id\": \"ui_numberbooking\"}]}").getAsJsonObject());
        AppHost.signIn(account);
        // Opening the app shows the number booked and not yet taken.
        AppHost.launch();
        Activity held = AppHost.next();
        assertEquals(InitialNumberDetailsActivity.class, held.getClass());
        assertTrue(AppHost.visibleText(held).contains("050 666 7777"));
        AppHost.tap(held.findViewById(R.id.btn_cancel));
        AppHost.settle();
        tapDialogButton(held, R.id.hPositiveButton);
        assertEquals(0, account.numbers.size());
        // With the number given up, the sign-up starts over at the choice of a number.
        assertEquals(NumberBookingFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aNumberNamedWithTheWrongOperatorIsNotPorted() throws Exception {
        AppHost.backend().part(PortInPart.class).portableNumbers.put("557654321", 1);
        Activity form = joinUs(PORT_IN);
        askToPort(form, "0557654321", R.id.img_operator_etisalat);
        assertEquals(Arrays.asList("This number belongs to another operator"), dialogTexts(form));
        assertFalse(AppHost.backend().part(PortInPart.class).requests.containsKey("557654321"));
    }

    /** The messages of the app's dialogs showing over the screen. */
    private static List<String> dialogTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) {
                texts.add(((TextView) f.requireView().findViewById(R.id.bodyLabel)).getText().toString());
            }
        }
        return texts;
    }

    /** A customer who has paid, whose SIM was sent out at ten this morning, to come within the hour; signed in. */
    private static StandInBackend.Account paidWithSimOnItsWay(String status) throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("huda@example.com", "Pass1234", "2001");
        for (String flag : new String[] {"has_password", "is_plan_paid", "is_delivery_in_progress"}) {
            account.flowStatusFlags.addProperty(flag, true);
        }
        Calendar sent = Calendar.getInstance();
        sent.set(Calendar.HOUR_OF_DAY, 10);
        sent.set(Calendar.MINUTE, 0);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("status", status);
        delivery.addProperty("eta", 1500);
        delivery.addProperty("latitude", 25.2048);
        delivery.addProperty("longitude", 55.2708);
        delivery.addProperty("delivery_request_date_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(sent.getTime()));
        AppHost.backend().part(SimPart.class).deliveries.put(account.email, delivery);
        AppHost.signIn(account);
        return account;
    }

    @Test
    public void theSimOnItsWayCanBeDeliveredLater() throws Exception {
        StandInBackend.Account account = paidWithSimOnItsWay("Assigned");

        // Opening the app shows the order on its way.
        AppHost.launch();
        Activity confirmed = AppHost.next();
        assertEquals(DeliveryConfirmedActivity.class, confirmed.getClass());
        assertTrue(AppHost.visibleText(confirmed).containsAll(Arrays.asList("10:00 AM", "11:00 AM")));

        // Its support options put the delivery off: the operator calls it off.
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.btn_cancel_delivery).getVisibility());
        AppHost.tap(confirmed.findViewById(R.id.btn_cancel_delivery));
        Activity options = AppHost.next();
        assertEquals(DeliverySupportOptionsActivity.class, options.getClass());
        AppHost.tap(options.findViewById(R.id.rescheduleDeliveryButton));
        AppHost.settle();
        tapDialogButton(options, R.id.vPositiveButton);
        for (int i = 0; i < 30 && !AppHost.backend().part(SimPart.class).cancelledDeliveries.containsKey(account.email); i++) {
            AppHost.settle();
        }
        assertFalse(AppHost.backend().part(SimPart.class).deliveries.containsKey(account.email));
        assertTrue(AppHost.backend().part(SimPart.class).cancelledDeliveries.containsKey(account.email));
        AppHost.settle();
        assertTrue(dialogTitles(options).contains(options.getString(R.string.s15_8_4_Delivery_CancelledPopup_Label_Title)));

        // OK; opened again, the app no longer shows an order on its way but the SIM to get, whose Deliver now opens the map.
        tapDialogButton(options, R.id.vPositiveButton);
        assertEquals(DeliveryChooseLocationActivity.class, deliveryMapOfAPaidSim(account).getClass());
    }

    @Test
    public void aSimOutForDeliveryShowsItsDriver() throws Exception {
        StandInBackend.Account account = paidWithSimOnItsWay("DeliveryInProgress");
        SimPart sims = AppHost.backend().part(SimPart.class);
        JsonObject order = JsonParser.parseString("{navigation_instructions: 'Villa 12, Al Wasl Road', mobile_number: '0501234567',"
                + " driver_details: {name: 'Rashid', phone_number: '0509876543'}}").getAsJsonObject();
        sims.orders.put(account.email, order);
        sims.fees.put("DeliveryCancelation", 25.0);

        // Opening the app goes on from the order to its tracking: the driver, where and to whom, and what calling it off costs.
        AppHost.launch();
        AppHost.next();
        AppHost.settle();
        Activity tracking = AppHost.next();
        assertEquals(DeliveryTrackingActivity.class, tracking.getClass());
        AppHost.settle();
        assertTrue(AppHost.visibleText(tracking).containsAll(Arrays.asList("Rashid", "Villa 12, Al Wasl Road", "0501234567",
                tracking.getString(R.string.s15_6_Delivery_DriverDetails_Label_CancelationFee, "25"))));

        // Cancel delivery → Cancel order lists the operator's reasons; the one picked goes with the cancellation.
        sims.cancellationReasons.add(JsonParser.parseString("{id: 1, reason: 'Ordered by mistake'}"));
        AppHost.tap(tracking.findViewById(R.id.btn_cancel_delivery));
        Activity options = AppHost.next();
        AppHost.tap(options.findViewById(R.id.cancelDeliveryButton));
        AppHost.settle();
        View sheet = ((FragmentActivity) options).getSupportFragmentManager()
                .findFragmentByTag(DeliveryCancellationDialogFragment.TAG).requireView();
        AppHost.tap(sheet.findViewById(1));
        assertTrue(sheet.findViewById(R.id.confirmButton).isEnabled());
        AppHost.tap(sheet.findViewById(R.id.confirmButton));
        for (int i = 0; i < 30 && !"Ordered by mistake".equals(sims.cancelledDeliveries.get(account.email)); i++) {
            AppHost.settle();
        }
        assertEquals("Ordered by mistake", sims.cancelledDeliveries.get(account.email));
        assertFalse(sims.deliveries.containsKey(account.email));
        AppHost.settle();
        assertTrue(dialogTitles(options).contains(options.getString(R.string.s15_8_4_Delivery_CancelledPopup_Label_Title)));
    }

    @Test
    public void theDriversCarAndPlateAreShown() throws Exception {
        StandInBackend.Account account = paidWithSimOnItsWay("DeliveryInProgress");
        AppHost.backend().part(SimPart.class).orders.put(account.email, JsonParser.parseString("{driver_details: {name: 'Rashid'},"
                + " vehicle_details: {LicensePlate: 'Dubai K 12345', Color: 'White', Make: 'Nissan'}}").getAsJsonObject());

        AppHost.launch();
        AppHost.next();
        AppHost.settle();
        Activity tracking = AppHost.next();
        assertEquals(DeliveryTrackingActivity.class, tracking.getClass());
        AppHost.settle();
        assertTrue(AppHost.visibleText(tracking).containsAll(Arrays.asList("Dubai K 12345", "White Nissan")));
    }

    /**
     * A customer who has paid for the SIM, signed in. Opening the app resumes on getting the SIM: Deliver now, the ID
     * check on delivery agreed to, opens the map (returned).
     */
    private static Activity deliveryMapOfAPaidSim(StandInBackend.Account account) throws Exception {
        account.flowStatusFlags.addProperty("has_password", true);
        account.flowStatusFlags.addProperty("is_plan_paid", true);
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971502224444");
        line.add("SubFlowStatus", JsonParser.parseString("{is_sim_activated: false, is_plan_paid: true}"));
        AppHost.backend().state.graphs.put(ConfigStrings.getDefaultFlowId(),
                JsonParser.parseString("{\"root_id\": \"ui_get_sim\", \"ui\": [{\"id\": \"ui_get_sim\"}]}").getAsJsonObject());
        AppHost.signIn(account);
        AppHost.launch();
        AppHost.settle();
        Activity getSim = AppHost.next();
        assertEquals(GetYourSimNowFragment.class, step(getSim).getClass());
        AppHost.pauseFrames();
        getSim.findViewById(R.id.btn_activate_now).performClick();
        AppHost.settleFrames();
        tapDialogButton(step(getSim).getChildFragmentManager(), dialog -> dialog.findViewById(R.id.vPositiveButton));
        return AppHost.nextAfterFrames();
    }

    @Test
    public void aPaidSimIsDeliveredToThePlacePickedOnTheMap() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("huda@example.com", "Pass1234", "2001");
        SimPart sims = AppHost.backend().part(SimPart.class);
        sims.servedAreas.add(new double[] {24.7, 54.8, 25.4, 55.6});
        AppHost.locateDevice(23.59, 58.41);
        IdDriverTest.deliverTo(deliveryMapOfAPaidSim(account));

        // Drivers don't go there (the operator serves Dubai): no coverage; a different place is picked on the map.
        Activity noCoverage = AppHost.nextAfterFrames();
        assertEquals(DeliveryNoCoverageActivity.class, noCoverage.getClass());
        AppHost.locateDevice(25.2, 55.27);
        noCoverage.findViewById(R.id.btn_choose_diff_location).performClick();
        IdDriverTest.deliverTo(AppHost.nextAfterFrames());

        // The operator is asked for a driver to bring the SIM (operation 5) to the place; once one takes it, the order is confirmed.
        AppHost.settleFramesUntil(() -> sims.bookedDeliveries.get(account.email).size() == 2 && sims.deliveries.containsKey(account.email));
        JsonObject booking = sims.bookedDeliveries.get(account.email).get(1).getAsJsonObject();
        assertEquals("Al Wasl Road,14", booking.get("instructions").getAsString());
        assertEquals("5", booking.get("operation").getAsString());
        sims.deliveries.get(account.email).addProperty("status", "Confirmed");
        assertEquals(DeliveryConfirmedActivity.class, AppHost.nextAfterFrames().getClass());
    }

    @Test
    public void noDriverComesWhereEveryDriverIsBusy() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("amal@example.com", "Pass1234", "2003");
        SimPart sims = AppHost.backend().part(SimPart.class);
        sims.busyAreas.add(new double[] {25.3, 55.35, 25.45, 55.5});
        AppHost.locateDevice(25.35, 55.42);
        IdDriverTest.deliverTo(deliveryMapOfAPaidSim(account));

        // The place is in a served area whose drivers are all busy: the no-driver screen, and no delivery on its way.
        assertEquals(DeliveryNoDriverAvailableActivity.class, AppHost.nextAfterFrames().getClass());
        assertEquals(1, sims.bookedDeliveries.get(account.email).size());
        assertFalse(sims.deliveries.containsKey(account.email));
    }

    @Test
    public void aMessageToTheDriverReachesTheDriversChannel() throws Exception {
        StandInBackend.Account account = paidWithSimOnItsWay("DeliveryInProgress");
        String channel = StandInChatService.get().openDriverChannel("Rashid");
        SimPart sims = AppHost.backend().part(SimPart.class);
        sims.deliveries.get(account.email).addProperty("send_bird_url", channel);
        sims.orders.put(account.email, JsonParser.parseString("{driver_details: {name: 'Rashid'}}").getAsJsonObject());
        AppHost.backend().state.businessConfig.addProperty("show_delivery_chat", true);

        // From the tracking, Message the driver opens the chat with the driver's channel.
        AppHost.launch();
        AppHost.next();
        Activity tracking = AppHost.next();
        AppHost.settle();
        AppHost.tap(tracking.findViewById(R.id.btn_message_driver));
        Activity chat = AppHost.next();
        assertEquals(DriverChatActivity.class, chat.getClass());
        assertTrue(AppHost.visibleText(chat).contains("Rashid"));
        ((EditText) chat.findViewById(R.id.chatMessageEdit)).setText("I am at the gate");
        AppHost.tap(chat.findViewById(R.id.sendMessageButton));
        AppHost.settle();
        assertEquals("I am at the gate", StandInChatService.get().messages(channel).get(0).text);

        // The driver answers in the channel: the open chat shows the reply.
        StandInChatService.get().send(channel, "driver-Rashid", "Rashid", "Coming to the gate now", null);
        AppHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppHost.visibleText(chat).contains("Coming to the gate now"));

        // Each message that comes in leaves the chat listing the channel's history once: one row a message.
        RecyclerView rows = chat.findViewById(R.id.recycler_chat);
        assertEquals(2, rows.getAdapter().getItemCount());
        StandInChatService.get().send(channel, "driver-Rashid", "Rashid", "I see you", null);
        AppHost.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDeliveredSimTheDriverActivatedOpensTheHome() throws Exception {
        StandInBackend.Account account = new StandInBackend.Account("huda@example.com", "Pass1234", "2001");
        for (String flag : new String[] {"has_password", "is_plan_paid", "has_delivery_arrived", "isNewUserFlow"}) {
            account.flowStatusFlags.addProperty(flag, true);
        }
        JsonObject line = account.numbers.get(0).getAsJsonObject();
        line.addProperty("MSISDN", "971502224444");
        line.add("SubFlowStatus", JsonParser.parseString("{is_sim_activated: false, is_id_verified: true, is_plan_paid: true}"));
        AppHost.signIn(account);

        // The SIM has arrived: opening the app shows the customer's code for the driver to scan.
        AppHost.launch();
        Activity identification = AppHost.next();
        assertEquals(QRIdentificationActivity.class, identification.getClass());
        assertTrue(AppHost.visibleText(identification).contains(account.email));

        // Before the driver has activated the SIM, Continue finds it inactive.
        AppHost.tap(identification.findViewById(R.id.btn_continue));
        AppHost.settle();
        assertTrue(dialogTexts(identification).contains(identification.getString(R.string.s15_7_Delivery_Activation_ErrorPopupGeneric_Label_Body)));

        // Once the driver has scanned the code and activated the SIM, Continue goes on to the home.
        line.getAsJsonObject("SubFlowStatus").addProperty("is_sim_activated", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.tap(identification.findViewById(R.id.btn_continue));
        AppHost.pauseFrames();
        assertEquals(UDSHomeActivity.class, AppHost.nextAfterFrames().getClass());
    }

    @Test
    public void theEmiratesIdScannedOnSignUpIsShownAndSent() throws Exception {
        Activity step = joinUs("{\"root_id\": \"ui_scan_id\", \"ui\": ["
                + "{\"id\": \"ui_scan_id\", \"next_id\": \"ui_scan_id_results\"},"
                + "{\"id\": \"ui_scan_id_results\", \"next_id\": \"ui_set_password\"},"
                + "{\"id\": \"ui_set_password\"}]}");
        // Emirates ID, the scan notice's button, and the camera reads the card's machine-readable zone.
        AppHost.tap(step.findViewById(R.id.btn_eid));
        AppHost.settle();
        tapDialogButton(step, R.id.vPositiveButton);
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SALEM", "MARIAM",
                "123456789", "784199012345671", "ARE", "F", new Date(14, 5, 1990), new Date(1, 5, 2040));
        Activity scanner = AppHost.next();
        assertTrue(scanner.isFinishing());
        shadowOf(step).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Activity results = AppHost.next();
        assertTrue(AppHost.visibleText(results).containsAll(Arrays.asList("784199012345671", "14.05.1990", "01.05.2040")));
        AppHost.tap(results.findViewById(R.id.btn_continue));
        AppHost.settle();
        Map<String, String> sent = AppHost.backend().part(IdScanPart.class).idDetails.values().iterator().next();
        assertEquals("[1, 784199012345671, 14-05-1990 00:00:00]", Arrays.asList(sent.get("id_type"), sent.get("id_number"), sent.get("date_of_birth")).toString());
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    /**
     * With a SIM of one's own the operator's graph goes on to video identification; the camera and microphone are
     * allowed, the notice confirmed and the operator books the call; the agent ends it with this status
     * (VerificationStatus' code); the step the flow moves to after the call.
     */
    private static Fragment videoCallEndedWith(int status) throws Exception {
        Activity step = joinUs("{\"root_id\": \"ui_activation_type\", \"ui\": ["
                + "{\"id\": \"ui_activation_type\", \"next_id\": \"need_sim\"},"
                + "{\"id\": \"ui_activation_priming\", \"next_id\": \"ui_vv\"},"
                + "{\"id\": \"ui_vv\", \"next_id\": \"technical\"}, {\"id\": \"ui_vv_failed_technical\"}, {\"id\": \"ui_vv_fraud\"}, {\"id\": \"ui_vv_suspicious\"},"
                + "{\"id\": \"ui_vv_success\", \"next_id\": \"ui_set_password\"}, {\"id\": \"ui_set_password\"}, {\"id\": \"ui_numberbooking\"}], \"decisions\": ["
                + "{\"id\": \"need_sim\", \"check_flag\": \"need_sim\", \"truthy\": \"ui_numberbooking\", \"falsy\": \"ui_activation_priming\"},"
                + "{\"id\": \"technical\", \"check_flag\": \"vv_failed_technical\", \"truthy\": \"ui_vv_failed_technical\", \"falsy\": \"blacklisted\"},"
                + "{\"id\": \"blacklisted\", \"check_flag\": \"is_customer_blacklisted\", \"truthy\": \"ui_vv_fraud\", \"falsy\": \"suspicious\"},"
                + "{\"id\": \"suspicious\", \"check_flag\": \"is_verification_suspicious\", \"truthy\": \"ui_vv_suspicious\", \"falsy\": \"ui_vv_success\"}]}");
        AppHost.tap(step.findViewById(R.id.btn_i_have_sim));
        AppHost.tap(AppHost.next().findViewById(R.id.continueButton));
        step = AppHost.next();
        Fragment start = step(step);
        assertEquals(SignUpVideoVerificationStartFragment.class, start.getClass());
        shadowOf(step.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost.tap(step.findViewById(R.id.btn_start_video_call));
        AppHost.settle();
        AppHost.tap(start.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btn_continue));
        // The operator books the call; the agent ends it as the call screen opens (the screen gives up on a call
        // still pending 15 s after it opened, counted in real time, which a loaded machine can pass).
        WebIdPart webId = AppHost.backend().part(WebIdPart.class);
        JsonObject booked = null;
        for (int i = 0; i < 30 && booked == null; i++) {
            AppHost.settle();
            booked = webId.calls.values().stream().filter(c -> "0".equals(c.get("status_id").getAsString())).findFirst().orElse(null);
        }
        assertEquals("signup", booked.get("queue").getAsString());
        webId.end(booked.get("action_id").getAsString(), status);
        Activity call = AppHost.next();
        // The screen asks the status as it opens, and a second after each pending answer.
        for (int i = 0; i < 10 && !call.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppHost.settle();
        }
        assertTrue(call.isFinishing());
        shadowOf(step).receiveResult(call.getIntent(), shadowOf(call).getResultCode(), shadowOf(call).getResultIntent());
        return step(AppHost.next());
    }

    @Test
    public void aVideoCallTheAgentVerifiesLeadsToTheSuccessStepAndTheSignUpGoesOn() throws Exception {
        Fragment success = videoCallEndedWith(2);
        assertEquals(SignUpVideoVerificationResultSuccessFragment.class, success.getClass());
        // The operator holds the call booked in the guest's session as verified; Continue goes on to the sign-up's next step.
        assertEquals("2", AppHost.backend().part(WebIdPart.class).calls.get(SessionManager.getSessionId()).get("status_id").getAsString());
        AppHost.tap(success.requireView().findViewById(R.id.btn_continue));
        assertEquals(NumberBookingSetPasswordFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aVideoCallWhoseStatusComesBackEmptyIsAskedAgainUntilTheAgentEndsIt() throws Exception {
        // The operator answers the call screen's first status request with no body.
        AppHost.backend().part(WebIdPart.class).emptyAnswers = 1;
        assertEquals(SignUpVideoVerificationResultSuccessFragment.class, videoCallEndedWith(2).getClass());
    }

    @Test
    public void aVideoCallThatFailsTechnicallyIsTriedAgainFromTheSignUpsStart() throws Exception {
        Fragment failed = videoCallEndedWith(1);
        assertEquals(SignUpVideoVerificationResultFailedTechnicalFragment.class, failed.getClass());
        AppHost.tap(failed.requireView().findViewById(R.id.btn_try_again));
        assertEquals(SignUpActivationTypeSelectionFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    public void aVideoCallTheAgentFindsFraudulentEndsTheSignUp() throws Exception {
        Fragment fraud = videoCallEndedWith(3);
        assertEquals(SignUpVideoVerificationResultFailedFraudFragment.class, fraud.getClass());
        AppHost.tap(fraud.requireView().findViewById(R.id.btn_close));
        AppHost.settle();
        assertTrue(fraud.requireActivity().isFinishing());
    }

    @Test
    public void aVideoCallTheAgentFindsSuspiciousSendsTheCustomerToAStore() throws Exception {
        Fragment suspicious = videoCallEndedWith(4);
        assertEquals(SignUpVideoVerificationResultFailedSuspicionFragment.class, suspicious.getClass());
        assertEquals("4", AppHost.backend().part(WebIdPart.class).calls.get(SessionManager.getSessionId()).get("status_id").getAsString());
        assertTrue(AppHost.visibleText(suspicious.requireActivity()).contains(suspicious.getString(R.string.h34_find_your_nearest_store)));
        // Find your nearest store ends the sign-up.
        AppHost.tap(suspicious.requireView().findViewById(R.id.btn_find_your_nearest_store));
        AppHost.settle();
        assertTrue(suspicious.requireActivity().isFinishing());
    }

    /**
     * The operator's graph has the Emirates ID scanned (its front, then the back's zone) and goes on to read its chip
     * over NFC; the step that reads it.
     */
    private static Activity nfcStep() throws Exception {
        // The phone reads NFC.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity step = joinUs("{\"root_id\": \"ui_activation_id_type\", \"ui\": ["
                + "{\"id\": \"ui_activation_id_type\", \"next_id\": \"ui_nfc_landing\"},"
                + "{\"id\": \"ui_nfc_landing\", \"next_id\": \"nfc_data_matches\"},"
                + "{\"id\": \"ui_activation_id_scan_results\", \"next_id\": \"ui_vv\"}, {\"id\": \"ui_vv\"}, {\"id\": \"ui_nfc_data_mismatch\"}], \"decisions\": ["
                + "{\"id\": \"nfc_data_matches\", \"check_flag\": \"nfc_data_matches\", \"truthy\": \"ui_activation_id_scan_results\", \"falsy\": \"ui_nfc_data_mismatch\"}]}");
        AppHost.locateDevice(25.2, 55.3);
        AppHost.tap(step.findViewById(R.id.eidButton));
        AppHost.settle();
        // The camera reads the card's front, then (the scanner goes on a second later) the back's zone.
        RecognizerRunnerView.cardFront = true;
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SALEM", "MARIAM",
                "123456789", "784199012345671", "ARE", "F", new Date(14, 5, 1990), new Date(1, 5, 2040));
        Activity scanner = AppHost.next();
        for (int i = 0; i < 3 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(scanner.isFinishing());
        shadowOf(step).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        step = AppHost.next();
        assertEquals(SignUpVideoVerificationNFCReaderFragment.class, step(step).getClass());
        shadowOf(step.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return step;
    }

    /** NFC on, Scan now, and this card held to the phone: the system hands its tag to the step; the step the flow moves to. */
    private static Activity holdToPhone(Activity step, Map<String, String> card) throws Exception {
        shadowOf(NfcAdapter.getDefaultAdapter(step)).setEnabled(true);
        AppHost.tap(step.findViewById(R.id.btn_scan_now));
        AppHost.settle();
        ChannelEvent.card = card;
        Method mockTag = Arrays.stream(Tag.class.getMethods()).filter(m -> m.getName().equals("createMockTag")).findFirst().get();
        Object[] tagArgs = {new byte[] {4, 1, 2, 3}, new int[] {3}, new Bundle[] {new Bundle()}, 0L};
        Tag tag = (Tag) mockTag.invoke(null, Arrays.copyOf(tagArgs, mockTag.getParameterCount()));
        ReflectionHelpers.callInstanceMethod(step, "onNewIntent", ReflectionHelpers.ClassParameter.from(android.content.Intent.class,
                new android.content.Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)));
        return AppHost.next();
    }

    @Test
    @Config(shadows = {PlayServicesDevice.Location.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEmiratesIdsChipReadOverNfcIsShownAndSent() throws Exception {
        // The card held to the phone opens to the scanned card number and dates.
        Map<String, String> card = new HashMap<>();
        card.put("IdNumber", "784199012345671");
        card.put("CardNumber", "123456789");
        card.put("FullNameEnglish", "MARIAM,SALEM");
        card.put("DateOfBirth", "14/05/1990");
        card.put("ExpiryDate", "01/05/2040");
        card.put("IssueDate", "01/05/2035");
        card.put("NationalityCode", "ARE");
        card.put("Gender", "F");
        Activity results = holdToPhone(nfcStep(), card);
        assertEquals(SignUpIDScanResultsFragment.class, step(results).getClass());
        assertTrue(AppHost.visibleText(results).containsAll(Arrays.asList("MARIAM", "SALEM", "14-05-1990", "784199012345671", "01-05-2040")));
        // The customer confirms them and signs: the details read from the chip go to the operator, and the video call is next.
        ((CheckBox) results.findViewById(R.id.cb_confirm)).setChecked(true);
        AppHost.tap(results.findViewById(R.id.btn_continue));
        Activity signature = AppHost.next();
        NumberChangeTest.sign(signature.findViewById(R.id.signature_pad));
        ((CheckBox) signature.findViewById(R.id.cb_agree_to_terms)).setChecked(true);
        AppHost.tap(signature.findViewById(R.id.btn_continue));
        assertTrue(signature.isFinishing());
        shadowOf(results).receiveResult(signature.getIntent(), shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        AppHost.settle();
        Map<String, String> sent = AppHost.backend().part(IdScanPart.class).idDetails.values().stream()
                .filter(d -> "784199012345671".equals(d.get("eid_number"))).findFirst().get();
        assertEquals("[MARIAM, SALEM, 1990-05-14, 2035-05-01, 2]", Arrays.asList(sent.get("first_name"), sent.get("sur_name"),
                sent.get("date_of_birth"), sent.get("eid_date_of_issue"), sent.get("gender")).toString());
        assertEquals(SignUpVideoVerificationStartFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    @Config(shadows = {PlayServicesDevice.Location.class})
    public void aChipThatIsNotTheScannedIdsShowsTheMismatchAndScanAgain() throws Exception {
        // Another card held to the phone: it does not open to the scanned card's number.
        Map<String, String> other = new HashMap<>();
        other.put("IdNumber", "784198812345678");
        other.put("CardNumber", "987654321");
        Activity mismatch = holdToPhone(nfcStep(), other);
        assertEquals(SignUpVideoVerificationNFCMismatch.class, step(mismatch).getClass());
        assertTrue(AppHost.visibleText(mismatch).containsAll(Arrays.asList("Scan again", "Send a driver")));
        assertTrue(AppHost.backend().part(IdScanPart.class).idDetails.isEmpty());
        AppHost.tap(mismatch.findViewById(R.id.btn_scan_again));
        assertEquals(SignUpIDTypeSelectionFragment.class, step(AppHost.next()).getClass());
    }

    @Test
    @Config(shadows = {PlayServicesDevice.Location.class})
    public void scanningWithNfcSwitchedOffAsksToSwitchItOn() throws Exception {
        Activity step = nfcStep();
        shadowOf(NfcAdapter.getDefaultAdapter(step)).setEnabled(false);
        AppHost.tap(step.findViewById(R.id.btn_scan_now));
        AppHost.settle();
        assertTrue(step(step).getChildFragmentManager().getFragments().get(0) instanceof NfcDisabledDialogFragment);
    }

    static List<String> dialogTitles(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppDialog) {
                texts.add(((TextView) f.requireView().findViewById(R.id.titleLabel)).getText().toString());
            }
        }
        return texts;
    }
}
