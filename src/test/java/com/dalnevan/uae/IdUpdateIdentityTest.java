/*
 * Robolectric tests that walk a customer through proving who they are before an ID update: the
 * security-questions screen, the one-time code request and entry, and the verified screen that
 * leads to the scanner and the details check. Every test drives real screens and reads or seeds
 * the shared backend through AppHost.backend(), whose state and IdentityPart hold the records
 * checked here. Each step clicks a view, lets frames or the main looper settle, then takes the
 * next started activity, so the order click, settle, next must be kept. The picker and confirm
 * helpers find the date picker dialog and its button so birth dates can be chosen.
 */
package com.dalnevan.uae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevan.uae.activity.IdUpdateBlockedActivity;
import com.dalnevan.uae.activity.IdUpdateConfirmationActivity;
import com.dalnevan.uae.activity.IdUpdateOTPRequestActivity;
import com.dalnevan.uae.activity.IdUpdateOTPVerificationActivity;
import com.dalnevan.uae.activity.IdUpdateOTPVerifiedActivity;
import com.dalnevan.uae.activity.IdUpdateSecurityQuestionsActivity;
import com.dalnevan.uae.activity.VerificationPersonalDetailsActivity;
import com.dalnevan.uae.fragment.DatePickerDialogFragment;
import com.dalnevan.uae.model.enums.OtpChannel;
import com.dalnevan.uae.model.enums.OtpPurpose;
import com.dalnevan.uae.util.SessionManager;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.results.date.Date;
import com.microblink.view.recognition.RecognizerRunnerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import backend.IdScanPart;
import backend.IdentityPart;
import backend.StandInBackend;

/** Proving who one is before an ID update: security questions, then a one-time code (own class: the home draws with Compose). */
@RunWith(RobolectricTestRunner.class)
public class IdUpdateIdentityTest {
    /**
     * The identity records and one-time codes below are keyed by this e-mail, so it has to be the
     * account IdUpdateTest signs in for the records to apply to it.
     */
    private static final String EMAIL = IdUpdateTest.EMAIL;

    /**
     * The backend is shared across tests, so the flag, wrong-answer counts and wrong-code counts
     * added here are removed; otherwise a later test would start nearer a block.
     */
    @After
    public void signOut() throws Exception {
        SessionManager.clearUserSession();
        AppHost.backend().state.businessConfig.remove("enable_biometrics");
        AppHost.backend().part(IdentityPart.class).wrongAnswers.clear();
        AppHost.backend().state.wrongOtps.clear();
    }

    @Test
    public void customerWithBiometricsOnFileAnswersSecurityQuestionsAndEntersTheCode() throws Exception {
        StandInBackend.State state = AppHost.backend().state;
        // With biometrics enabled and on file, the lines screen continues to the security
        // questions rather than straight to the scanner.
        state.businessConfig.addProperty("enable_biometrics", true);
        IdentityPart identity = AppHost.backend().part(IdentityPart.class);
        identity.biometricsOnFile.add(EMAIL);
        // The answers are checked against this pair: "5671" is the last four digits of
        // "784198012345671", and the date is the birth date.
        identity.idsOnFile.put(EMAIL, new String[] {"784198012345671", "12.05.1980"});
        Activity family = IdUpdateTest.updateId(IdUpdateTest.takeover());
        family.findViewById(R.id.continueButton).performClick();

        Activity questions = AppHost.nextAfterFrames();
        assertEquals(IdUpdateSecurityQuestionsActivity.class, questions.getClass());
        // The questions and the fields' labels show.
        assertTrue(AppHost.visibleText(questions).toString(), AppHost.visibleText(questions).containsAll(Arrays.asList(
                "Answer these questions to confirm it is you", "Last four digits of your Emirates ID", "Date of birth")));
        ((EditText) questions.findViewById(R.id.idDigitsEditText)).setText("5671");
        // Tapping the field adds the date picker dialog; its view and button appear on later
        // frames, so the wait polls until the button has a listener.
        questions.findViewById(R.id.dobEditText).performClick();
        AppHost.settleFramesUntil(() -> confirm(questions) != null && confirm(questions).hasOnClickListeners());
        DatePicker date = picker(questions).requireView().findViewById(R.id.datePicker);
        // DatePicker months start at zero, so month 4 is May and the field shows "12.05.1980",
        // matching the date on file.
        date.updateDate(1980, 4, 12);
        assertEquals(questions.getString(R.string.btn_confirm), ((TextView) confirm(questions)).getText().toString());
        confirm(questions).performClick();
        TextView dob = questions.findViewById(R.id.dobEditText);
        // The field is filled only after the dialog closes and hands back the date, so this waits
        // for text.
        AppHost.settleFramesUntil(() -> dob.getText().length() > 0);
        assertEquals("12.05.1980", dob.getText().toString());
        questions.findViewById(R.id.continueButton).performClick();

        Activity request = AppHost.nextAfterFrames();
        assertEquals(IdUpdateOTPRequestActivity.class, request.getClass());
        request.findViewById(R.id.smsButton).performClick();
        Activity verification = AppHost.nextAfterFrames();
        assertEquals(IdUpdateOTPVerificationActivity.class, verification.getClass());
        ((EditText) verification.findViewById(R.id.otpView)).setText(state.otpCodes.get(EMAIL));
        Activity verified = AppHost.nextAfterFrames();
        assertEquals(IdUpdateOTPVerifiedActivity.class, verified.getClass());
        // The code is used up.
        assertFalse(state.otpCodes.containsKey(EMAIL));

        // Continue and the scan notice's button open the scanner, which reads the new card; its details are shown.
        IdUpdateTest.scanId(verified, R.id.continueButton, "OMAR");
    }

    @Test
    public void aWrongBirthDateIsMarkedAndTheThirdWrongAnswerOrCodeBlocksTheUpdate() throws Exception {
        // Biometrics are not enabled here, so the questions screen is started directly with the
        // same intent the lines screen would use.
        AppHost.signIn(ProfileTest.customer(EMAIL, "Secret123"));
        AppHost.backend().part(IdentityPart.class).idsOnFile.put(EMAIL, new String[] {"784198012345671", "12.05.1980"});
        // As the lines screen opens it for a customer with biometrics on file.
        Activity questions = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), IdUpdateSecurityQuestionsActivity.class));
        ((EditText) questions.findViewById(R.id.idDigitsEditText)).setText("5671");
        questions.findViewById(R.id.dobEditText).performClick();
        // Settling lets the dialog attach before its view is looked up.
        AppHost.settle();
        ((DatePicker) picker(questions).requireView().findViewById(R.id.datePicker)).updateDate(1981, 4, 12);
        confirm(questions).performClick();
        AppHost.settle();
        questions.findViewById(R.id.continueButton).performClick();
        View next = questions.findViewById(R.id.continueButton);
        // At most 30 settles while Continue stays enabled; a wrong answer disables it, and the
        // bound keeps the loop from hanging if it never does.
        for (int i = 0; i < 30 && next.isEnabled(); i++) {
            AppHost.settle();
        }
        assertFalse(next.isEnabled());
        assertEquals(View.VISIBLE, questions.findViewById(R.id.invalidDoBLabel).getVisibility());
        assertEquals(View.GONE, questions.findViewById(R.id.invalidEIDLabel).getVisibility());

        // Two more wrong dates: the operator blocks the update for a day, and the blocked screen replaces the questions.
        for (int year : new int[] {1982, 1983}) {
            questions.findViewById(R.id.dobEditText).performClick();
            AppHost.settle();
            ((DatePicker) picker(questions).requireView().findViewById(R.id.datePicker)).updateDate(year, 4, 12);
            confirm(questions).performClick();
            AppHost.settle();
            next.performClick();
            for (int i = 0; i < 30 && next.isEnabled() && !questions.isFinishing(); i++) {
                AppHost.settle();
            }
        }
        assertTrue(questions.isFinishing());
        assertEquals(IdUpdateBlockedActivity.class, AppHost.next().getClass());

        // On the code screen (as the request screen opens it once the code is sent), the third wrong code blocks it too.
        Activity verification = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), IdUpdateOTPVerificationActivity.class)
                .putExtra("EXTRA_OTP_CHANNEL", OtpChannel.SMS).putExtra(" EXTRA_VERIFICATION_TYPE", OtpPurpose.EID_UPDATE_OTP));
        TextView error = verification.findViewById(R.id.errorLabel);
        assertFalse(error.isShown());
        // Three different wrong codes; the screen must still be open before each, so the block
        // comes only with the third.
        for (String code : new String[] {"0001", "0002", "0003"}) {
            assertFalse(verification.isFinishing());
            ((EditText) verification.findViewById(R.id.otpView)).setText(code);
            AppHost.settle();
            // A wrong code says so.
            assertTrue(verification.isFinishing() || "The code you entered is not valid".equals(error.getText().toString()) && error.isShown());
        }
        assertTrue(verification.isFinishing());
        assertEquals(IdUpdateBlockedActivity.class, AppHost.next().getClass());
    }

    @Test
    public void theNewIdScannedOnceTheCodeIsVerifiedGoesForReview() throws Exception {
        AppHost.signIn(ProfileTest.customer(EMAIL, "Secret123"));
        // As the code screen opens it once the code is right; its Continue, then the scan notice's button.
        Activity verified = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), IdUpdateOTPVerifiedActivity.class)
                .putExtra("EXTRA_ACCOUNTS_NUMBERS", "5001"));
        verified.findViewById(R.id.continueButton).performClick();
        AppHost.settle();
        SignUpTest.tapDialogButton(verified, R.id.vPositiveButton);
        // The camera reads the new card's front, then (a second later) the back's zone.
        RecognizerRunnerView.cardFront = true;
        // Dates are day, month, year, so the expiry Date(1, 5, 2035) is sent as "2035-05-01".
        RecognizerRunnerView.document = new MrzResult(MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD, "ARE", "SAEED", "MARIAM",
                "223456789", "784198012345671", "ARE", "F", new Date(12, 5, 1980), new Date(1, 5, 2035));
        Activity scanner = AppHost.next();
        // The main looper is advanced a second at a time, up to three times, until the scanner
        // finishes after reading both sides.
        for (int i = 0; i < 3 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Activity details = AppHost.next();
        assertEquals(VerificationPersonalDetailsActivity.class, details.getClass());
        // Continue waits for the confirmation, which shows its words at a normal height.
        assertFalse(details.findViewById(R.id.btn_continue).isEnabled());
        CheckBox confirmation = details.findViewById(R.id.cb_confirm);
        assertEquals("I confirm these details are correct", confirmation.getText().toString());
        // The height is checked in the layout parameters, not a measured size.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, confirmation.getLayoutParams().height);
        confirmation.setChecked(true);
        assertTrue(details.findViewById(R.id.btn_continue).isEnabled());
        details.findViewById(R.id.btn_continue).performClick();
        assertEquals(IdUpdateConfirmationActivity.class, AppHost.nextAfterFrames().getClass());
        // IdScanPart keeps the details sent for each e-mail; the list pairs the scanned ID number,
        // the expiry in ISO form, the update flag and the account numbers from the intent.
        Map<String, String> sent = AppHost.backend().part(IdScanPart.class).idDetails.get(EMAIL);
        assertEquals("[784198012345671, 2035-05-01, true, 5001]",
                Arrays.asList(sent.get("eid_number"), sent.get("eid_expiry"), sent.get("update"), sent.get("account_numbers")).toString());
    }

    /**
     * Null until the dialog has been added under its tag; the cast needs the screen to be a
     * FragmentActivity.
     */
    private static DialogFragment picker(Activity screen) {
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.TAG);
    }

    /** The date picker's first button, once it shows. */
    private static View confirm(Activity screen) {
        // Returning null while the dialog or its view is absent lets callers poll; the button is
        // taken as the first child of the layout holding the DatePicker.
        DialogFragment picker = picker(screen);
        return picker == null || picker.getView() == null ? null
                : ((ViewGroup) picker.getView().findViewById(R.id.datePicker).getParent()).getChildAt(0);
    }
}
